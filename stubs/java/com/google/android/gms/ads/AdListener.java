// Stand-in for the Google Mobile Ads SDK (not served here; ad services are not rebuilt):
// told by AdLoader when its ad has loaded.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}
