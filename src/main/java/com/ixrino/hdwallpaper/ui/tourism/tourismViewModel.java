package com.ixrino.hdwallpaper.ui.tourism;

import androidx.lifecycle.ViewModel;

public class tourismViewModel extends ViewModel {
    String i;

    public String getI() {
        return i;
    }

    public void setI(String i) {
        this.i = i;
    }

}
