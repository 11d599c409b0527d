/*
 * Firebase fills one search record's i string through this getter and setter.
 */
package com.ixrino.hdwallpaper.ui.search;

public class sModel  {
     String i;

    public String getI() {
        return i;
    }

    public void setI(String i) {
        this.i = i;
    }
}
