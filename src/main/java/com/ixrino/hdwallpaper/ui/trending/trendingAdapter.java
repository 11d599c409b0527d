package com.ixrino.hdwallpaper.ui.trending;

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

class trendingAdapter extends RecyclerView.ViewHolder {
    View view;
    public ImageView imageview;
    public CardView cv;

    public trendingAdapter(@NonNull View itemView) {
        super(itemView);
        view = itemView;
        imageview = itemView.findViewById(R.id.ivHome);
        cv = itemView.findViewById(R.id.cv);
    }

    public void setDetails(Context context, String url) {

        Glide.with(itemView).load(url)
                .error(R.drawable.splash)

                .apply(RequestOptions.centerCropTransform().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(imageview);

    }
}
