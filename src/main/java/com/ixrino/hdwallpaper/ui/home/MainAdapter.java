/*
 * Row holder for the trending grid. It finds the ivHome image and the cv card once, when
 * constructed. setDetails then loads an image string into ivHome with Glide, showing the splash
 * drawable if the load fails. HomeFragment casts content holders to this type and hangs its click
 * listener on cv.
 */
package com.ixrino.hdwallpaper.ui.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ixrino.hdwallpaper.R;

public class MainAdapter extends RecyclerView.ViewHolder {
   public ImageView imageView;
   public CardView cv;
    View mView;

    public MainAdapter(View itemView) {
        super(itemView);
        mView = itemView;
        imageView = mView.findViewById(R.id.ivHome);
        cv = mView.findViewById(R.id.cv);


    }

    /**
     * Requests the image at the view's current width and height and center-crops it. The
     * transformed result is kept in Glide's disk cache, so rebinding the same string can skip
     * decoding and cropping.
     */
    public void setDetails(Context ctx, String imageUrl) {
        Glide.with(ctx).load(imageUrl).error(R.drawable.splash)
                .apply(new RequestOptions().override(imageView.getWidth(), imageView.getHeight()))
                .apply(RequestOptions.centerCropTransform().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(imageView);
    }



}
