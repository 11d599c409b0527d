/*
 * Holds the views of one pager page. The constructor looks up the image and card views in the
 * inflated vp_item layout, VpFragment binds data through setDetails and attaches its click
 * listener to cardView.
 */
package com.ixrino.hdwallpaper.homevp;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ixrino.hdwallpaper.R;

public class homevpadapter extends RecyclerView.ViewHolder {
    ImageView pagerImage;
    CardView cardView;

    public homevpadapter(@NonNull View itemView) {
        super(itemView);
        pagerImage = itemView.findViewById(R.id.ivVp);
        cardView = itemView.findViewById(R.id.cardVp);
    }
    /**
     * Glide loads the image string using the given context, center-crops it and caches the decoded
     * resource on disk; if loading fails, the splash drawable is shown.
     */
    public void setDetails(Context ctx,  String image){

        Glide.with(ctx).load(image).error(R.drawable.splash)
                .apply(RequestOptions.centerCropTransform().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(pagerImage);
    }

}
