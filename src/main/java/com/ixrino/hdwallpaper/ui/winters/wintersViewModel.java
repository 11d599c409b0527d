package com.ixrino.hdwallpaper.ui.winters;

import androidx.lifecycle.ViewModel;

public class wintersViewModel extends ViewModel {
    String i;

    public String getI() {
        return i;
    }

    public void setI(String i) {
        this.i = i;
    }
}
