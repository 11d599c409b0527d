package com.ixrino.hdwallpaper.ui.sports;

import androidx.lifecycle.ViewModel;

/**
 * Holds one sports record's i string, which Firebase fills through getI and setI.
 */
public class sportsViewModel extends ViewModel {
     String i;

    public String getI() {
        return i;
    }

    public void setI(String i) {
        this.i = i;
    }
}
