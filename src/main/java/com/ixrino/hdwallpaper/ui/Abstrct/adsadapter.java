/*
 * Feeds the abs grid from the "abstract" node. Each child becomes an absviewmodel, which is drawn
 * into a homelayout cell, and tapping a cell opens the Open activity with that image. Both
 * onDataChanged and onBindViewHolder write to abs.progressBarabs, so that static field must be set
 * before the adapter starts listening.
 */
package com.ixrino.hdwallpaper.ui.Abstrct;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.ixrino.hdwallpaper.Open;
import com.ixrino.hdwallpaper.R;

public class adsadapter extends FirebaseRecyclerAdapter<absviewmodel,adsadapter.viewHolder> {


    public adsadapter(@NonNull FirebaseRecyclerOptions<absviewmodel> options) {
        super(options);
    }

    @Override
    public void onDataChanged() {
        // Runs once the data has loaded, so an empty node hides the spinner too.
        abs.progressBarabs.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The homelayout cell must contain the ivHome and cv views that viewHolder looks up.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.homelayout,parent,false);
        return new viewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull viewHolder holder, int position, @NonNull absviewmodel model) {
        Glide.with(holder.itemView).load(model.getI())
                .error(R.drawable.splash)
                .apply(RequestOptions.centerCropTransform().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(holder.imageView);
        // The spinner is hidden again on every bind, and setting GONE on a view that is already
        // hidden changes nothing.
        abs.progressBarabs.setVisibility(View.GONE);
        // The listener is replaced on every bind, so a recycled holder always opens the record it
        // currently shows.
        holder.cv.setOnClickListener(v -> {
            Intent intent = new Intent(holder.itemView.getContext(), Open.class);
            // "position" is the holder's index when tapped, and "path" repeats the name of the
            // database node this adapter reads.
            intent.putExtra("Image",model.i);
            intent.putExtra("position",holder.getBindingAdapterPosition());
            intent.putExtra("path","abstract");
            holder.itemView.getContext().startActivity(intent);
        });
    }

    /**
     * Looks up the image and card views once for each inflated cell, so binding does not search
     * the layout again.
     */
    public static class viewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public CardView cv;
        public viewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.ivHome);
            cv = itemView.findViewById(R.id.cv);
        }
    }

}
