package com.ixrino.hdwallpaper.ui.trending;

import androidx.lifecycle.ViewModel;

public class TrendingViewModel extends ViewModel {
    String i;

    public String getI() {
        return i;
    }

    public void setI(String i) {
        this.i = i;
    }
}
