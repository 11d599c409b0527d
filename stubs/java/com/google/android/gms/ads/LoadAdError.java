// Stand-in for the Google Mobile Ads SDK (not served here; ad services are not rebuilt):
// a load's error; the stand-in never fails.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
