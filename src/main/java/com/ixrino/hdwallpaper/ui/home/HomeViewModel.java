/*
 * Firebase data class for one trending entry, whose field i holds the image string Glide loads.
 */
package com.ixrino.hdwallpaper.ui.home;

import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {

    String i;

    public String getI() {
        return i;
    }

    public void setI(String i) {
        this.i = i;
    }
}
