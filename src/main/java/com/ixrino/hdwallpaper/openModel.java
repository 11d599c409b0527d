package com.ixrino.hdwallpaper;

/**
 * Firebase builds this through the implicit no-arg constructor and setI.
 */
public class openModel {
    // Firebase maps the stored image URL to this property by name
    String i;

    public String getI() {
        return i;
    }

    public void setI(String i) {
        this.i = i;
    }
}
