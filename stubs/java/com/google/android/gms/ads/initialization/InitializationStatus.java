// Stand-in for the Google Mobile Ads SDK (not served here; ad services are not rebuilt):
// the status handed to OnInitializationCompleteListener.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
