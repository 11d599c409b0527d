// Stand-in for the Google Mobile Ads SDK (not served here; ad services are not rebuilt):
// an ad's error; the stand-in never fails.
package com.google.android.gms.ads;

public class AdError {
}
