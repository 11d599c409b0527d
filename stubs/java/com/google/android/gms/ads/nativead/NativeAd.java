// Stand-in for the Google Mobile Ads SDK (not served here; ad services are not rebuilt):
// a native ad with no content.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
