/*
 * Holds one space record's i string, which Firebase fills through getI and setI.
 */
package com.ixrino.hdwallpaper.ui.space;

import androidx.lifecycle.ViewModel;

public class spaceViewModel extends ViewModel {
     String i;

    public String getI() {
        return i;
    }

    public void setI(String i) {
        this.i = i;
    }
}
