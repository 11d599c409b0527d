// Stand-in for the Google Mobile Ads SDK (not served here; ad services are not rebuilt):
// told by InterstitialAd.show as the ad is shown and closed.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
