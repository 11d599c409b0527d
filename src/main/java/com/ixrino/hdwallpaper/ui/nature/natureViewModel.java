/*
 * Firebase data class for one nature entry, whose field i holds the image string.
 */
package com.ixrino.hdwallpaper.ui.nature;

import androidx.lifecycle.ViewModel;

public class natureViewModel extends ViewModel {

    String i;

    public String getI() {
        return i;
    }

    public void setI(String i) {
        this.i = i;
    }
}
