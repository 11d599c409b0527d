package com.ixrino.hdwallpaper.ui.cars;

import androidx.lifecycle.ViewModel;

/**
 * Firebase fills one per child through the implicit no-arg constructor and setI.
 */
public class carsViewModel extends ViewModel {

    // Mapped by Firebase to the "i" key of each entry (the image URL)
    String i;

    public String getI() {
        return i;
    }

    public void setI(String i) {
        this.i = i;
    }
}
