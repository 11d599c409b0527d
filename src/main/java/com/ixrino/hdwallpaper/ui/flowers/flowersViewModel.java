/*
 * Holds a single string, i, which the database fills from each flowers record through setI.
 */
package com.ixrino.hdwallpaper.ui.flowers;

import androidx.lifecycle.ViewModel;

public class flowersViewModel extends ViewModel {
  String i;

    public String getI() {
        return i;
    }

    public void setI(String i) {
        this.i = i;
    }
}
