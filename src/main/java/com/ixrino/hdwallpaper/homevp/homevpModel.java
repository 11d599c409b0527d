/*
 * Holds one pager record, whose single field i is loaded as an image.
 */
package com.ixrino.hdwallpaper.homevp;

public class homevpModel {
    String i;

    public String getI() {
        return i;
    }

    public void setI(String i) {
        this.i = i;
    }
}
