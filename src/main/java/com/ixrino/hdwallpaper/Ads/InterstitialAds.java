/*
 * Loads an interstitial ad for other code to show. The constructor starts the Mobile Ads SDK. Once
 * the SDK has initialized, showAds builds a default request and createAds loads the unit named in
 * string resources into the public field.
 */
package com.ixrino.hdwallpaper.Ads;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ixrino.hdwallpaper.R;

public class InterstitialAds {
    Context context;
    /**
     * Null until a load succeeds and set back to null when a load fails, so callers must check it
     * before showing.
     */
    public InterstitialAd interstitialAd;

    public InterstitialAds(Context context){
        this.context = context;
        MobileAds.initialize(context, initializationStatus -> showAds());

    }

    public void showAds(){
        AdRequest adRequest = new AdRequest.Builder().build();
        createAds(adRequest);
    }


    public void createAds(AdRequest adRequest){

        InterstitialAd.load(context, context.getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;

            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                interstitialAd = null;
            }
        });





    }
}
