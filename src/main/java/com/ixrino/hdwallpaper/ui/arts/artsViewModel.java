package com.ixrino.hdwallpaper.ui.arts;

import androidx.lifecycle.ViewModel;

/**
 * Firebase fills one per child through the implicit no-arg constructor and setI.
 */
public class artsViewModel extends ViewModel {

    // Mapped by Firebase to the "i" key of each entry (the image URL)
    String i;

    public String getI() {
        return i;
    }

    public void setI(String i) {
        this.i = i;
    }
}
