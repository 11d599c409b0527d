/*
 * Maps one child record of the abstract node, and its field i holds the image string.
 */
package com.ixrino.hdwallpaper.ui.Abstrct;

import androidx.lifecycle.ViewModel;

public class absviewmodel extends ViewModel {
    String i;

    public String getI() {
        return i;
    }

    public void setI(String i) {
        this.i = i;
    }
}
