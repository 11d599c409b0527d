/*
 * Binds each flowers record to a grid cell and opens Open when the cell is tapped. FirebaseUI
 * supplies flowersViewModel records. onCreateViewHolder inflates the shared homelayout cell, and
 * onBindViewHolder loads the image with Glide and sets the click handler. Both binding and
 * onDataChanged hide the activity's static spinner. A tap passes the record's image value, the
 * row's current position and the "flowers" path to Open.
 */
package com.ixrino.hdwallpaper.ui.flowers;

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

public class flowersAdapter extends FirebaseRecyclerAdapter<flowersViewModel, flowersAdapter.viewHolder> {
    public flowersAdapter(@NonNull FirebaseRecyclerOptions<flowersViewModel> options) {

        super(options);
    }

    @Override
    public void onDataChanged() {
        // Runs once the data has loaded, so an empty node hides the spinner too.
        flowers.progressBar.setVisibility(View.GONE);
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.homelayout,parent,false);

        return new viewHolder(v);
    }

    @Override
    protected void onBindViewHolder(@NonNull flowersAdapter.viewHolder holder, int position, @NonNull flowersViewModel model) {

        // Sized to the view's current width and height and center-cropped, with the cropped result
        // cached on disk; the splash drawable replaces a failed load.
        Glide.with(holder.itemView).load(model.getI()).error(R.drawable.splash)
                .apply(new RequestOptions().override(holder.imageView.getWidth(),holder.imageView.getHeight()))
                .apply(RequestOptions.centerCropTransform().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(holder.imageView);
        // Hidden when any row binds; if the node is empty, onDataChanged hides it.
        flowers.progressBar.setVisibility(View.GONE);
        holder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i= new Intent(holder.itemView.getContext(), Open.class);
                i.putExtra("Image",model.i);
                // Read when the cell is clicked, so it matches the row's present place in the list
                // rather than its position at bind time.
                i.putExtra("position",holder.getBindingAdapterPosition());
                // Same name as the node that the flowers activity reads from.
                i.putExtra("path","flowers");
                holder.itemView.getContext().startActivity(i);
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply the adapter positions; for example, the fifth row has id 4.
        return position;
    }

    /**
     * Caches the image and card views once for each inflated cell.
     */
    public static class viewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public CardView cv;



        public  viewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.ivHome);
            cv=itemView.findViewById(R.id.cv);
        }
    }
}
