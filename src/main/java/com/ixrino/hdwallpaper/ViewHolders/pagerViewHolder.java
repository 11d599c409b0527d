/*
 * Holds one wallpaper row, with an image view and a progress bar found by id when the holder is
 * constructed.
 */
package com.ixrino.hdwallpaper.ViewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixrino.hdwallpaper.R;
import com.ixrino.hdwallpaper.openModel;

public class pagerViewHolder extends RecyclerView.ViewHolder {
    public ImageView pagerImage;

    public ProgressBar progressBar2;

    public pagerViewHolder(@NonNull View itemView) {
        super(itemView);
         pagerImage = itemView.findViewById(R.id.pagerImage);
        progressBar2 = itemView.findViewById(R.id.progressBar2);


    }

    public void setData(openModel model,RecyclerView.ViewHolder holder){
        // Glide ties the request to the passed holder's view, loads the model's URL at the image
        // view's current width and height, and shows the splash drawable if loading fails.
        Glide.with(holder.itemView)  .load(model.getI()).apply(new RequestOptions().override(pagerImage.getWidth(),pagerImage.getHeight())).error(R.drawable.splash).into(pagerImage);

    }

}
