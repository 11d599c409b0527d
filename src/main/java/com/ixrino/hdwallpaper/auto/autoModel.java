package com.ixrino.hdwallpaper.auto;

/**
 * Firebase builds this from each "Home" child through the implicit no-arg constructor and setI.
 */
public class autoModel {

    // Firebase maps the stored image URL to this property by name
    String i;

    public String getI() {
        return i;
    }

    public void setI(String i) {
        this.i = i;
    }
}
