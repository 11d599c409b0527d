/*
 * Holds the views of an ad row: the native template and its surrounding layout, both looked up
 * once by id so NativeAd can bind the ad and toggle their visibility.
 */
package com.ixrino.hdwallpaper.ViewHolders;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.ixrino.hdwallpaper.R;

public class AdViewHolder extends RecyclerView.ViewHolder {

   public View mView;
   public TemplateView template;
    public RelativeLayout rlNative;
    public AdViewHolder(@NonNull View itemView) {
        super(itemView);

        mView = itemView;
        template = mView.findViewById(R.id.my_template);
        rlNative = mView.findViewById(R.id.rlNative);
    }
}
