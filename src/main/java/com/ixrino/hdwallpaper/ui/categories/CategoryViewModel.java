package com.ixrino.hdwallpaper.ui.categories;

import androidx.lifecycle.ViewModel;

/**
 * Row class for one "category" child: i is the image and t the title. The database fills them
 * through setI and setT, so the names must match the child's keys.
 */
public class CategoryViewModel extends ViewModel {
    String i;
    String t;

    public String getI() {
        return i;
    }

    public void setI(String i) {
        this.i = i;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }
}
