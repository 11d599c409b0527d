/*
 * Holds one string, i, which the database fills from each favorite record through setI.
 */
package com.ixrino.hdwallpaper.ui.fav;

import androidx.lifecycle.ViewModel;

public class favViewModel extends ViewModel {
  String i;

    public String getI() {
        return i;
    }

    public void setI(String i) {
        this.i = i;
    }
}
