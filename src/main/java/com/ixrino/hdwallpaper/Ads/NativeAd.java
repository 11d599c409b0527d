/*
 * Fills a recycler row with a native ad. The caller passes an AdViewHolder, and showNative builds
 * an AdLoader for the native unit named in string resources. The row's container and template are
 * hidden while the request is pending, and the loaded ad is bound to the template with a default
 * style. The load result then shows or hides both views.
 */
package com.ixrino.hdwallpaper.Ads;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.ixrino.hdwallpaper.R;
import com.ixrino.hdwallpaper.ViewHolders.AdViewHolder;

public class NativeAd {


    Context context;
    /**
     * Must be an AdViewHolder: every callback casts it, and any other holder type throws
     * ClassCastException.
     */
    RecyclerView.ViewHolder holder;

    public NativeAd(Context context, RecyclerView.ViewHolder holder){
        this.context = context;
        this.holder = holder;

    }

    public void showNative(){


        AdLoader adLoader = new AdLoader.Builder(context, context.getString(R.string.native_ad_unit_id))
                .forNativeAd(nativeAd -> {

                    NativeTemplateStyle styles = new
                            NativeTemplateStyle.Builder().build();

                    (((AdViewHolder)holder).template).setStyles(styles);
                    (((AdViewHolder)holder).template).setNativeAd(nativeAd);
                })

                .withAdListener(new AdListener() {
                    // On failure both the container and the template are set to GONE, so the row
                    // collapses instead of showing an empty frame.
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                        (((AdViewHolder)holder).rlNative).setVisibility(View.GONE);
                        (((AdViewHolder)holder).template).setVisibility(View.GONE);


                    }


                    @Override
                    public void onAdLoaded() {
                        (((AdViewHolder)holder).rlNative).setVisibility(View.VISIBLE);
                    (((AdViewHolder)holder).template).setVisibility(View.VISIBLE);
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        // Methods in the NativeAdOptions.Builder class can be
                        // used here to specify individual options settings.
                        .build()).build();

        adLoader.loadAd(new AdRequest.Builder().build());


          // Hides both views while the request is still pending; the listener above makes them
          // visible again once the ad arrives.
          if (adLoader.isLoading()){
              (((AdViewHolder)holder).rlNative).setVisibility(View.GONE);
              (((AdViewHolder)holder).template).setVisibility(View.GONE);
          }
    }
}
