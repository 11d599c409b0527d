/*
 * Binds wallpaper entries from a Firebase query to rows. FirebaseRecyclerAdapter keeps the items
 * in sync with the options it is given, and onCreateViewHolder inflates R.layout.item for each
 * row. Each bind starts loading that row's image.
 */
package com.ixrino.hdwallpaper;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.ixrino.hdwallpaper.ViewHolders.pagerViewHolder;

public class adapter extends  FirebaseRecyclerAdapter<openModel, pagerViewHolder> {




    public adapter(@NonNull FirebaseRecyclerOptions<openModel> options) {
        super(options);
    }



    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void onBindViewHolder(@NonNull pagerViewHolder holder, int position, @NonNull openModel model) {
        holder.setData(model,holder);
        // The bar is hidden as soon as the load is started, not when the image arrives.
        holder.progressBar2.setVisibility(View.GONE);


    }

    @NonNull
    @Override
    public pagerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item,parent,false);
        return new pagerViewHolder(view);
    }




}
