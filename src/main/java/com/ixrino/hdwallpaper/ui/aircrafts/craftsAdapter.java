/*
 * Feeds the aircrafts grid from the "aircrafts" node. Each child becomes a craftsViewModel, which
 * is drawn into a homelayout cell, and tapping a cell opens the Open activity with that image.
 * onDataChanged and onBindViewHolder both hide the static aircrafts.progressBar, so that field
 * must be set before the adapter starts listening.
 */
package com.ixrino.hdwallpaper.ui.aircrafts;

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

public class craftsAdapter extends FirebaseRecyclerAdapter<craftsViewModel, craftsAdapter.viewHolder> {

    public craftsAdapter(@NonNull FirebaseRecyclerOptions<craftsViewModel> options) {
        super(options);

    }


    @Override
    public void onDataChanged() {
        // Runs once the data has loaded, so an empty node hides the spinner too.
        aircrafts.progressBar.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.homelayout, parent, false);
        return new viewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    protected void onBindViewHolder(@NonNull viewHolder holder, int position, @NonNull craftsViewModel model) {

        Glide.with(holder.itemView).load(model.getI())
                .error(R.drawable.splash)
                .apply(RequestOptions.centerCropTransform().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(holder.imageView);
        // The spinner is hidden again on every bind, and setting GONE on a view that is already
        // hidden changes nothing.
        aircrafts.progressBar.setVisibility(View.GONE);

        // The listener is replaced on every bind, so a recycled holder always opens the record it
        // currently shows.
        holder.cv.setOnClickListener(v -> {
            Intent intent = new Intent(holder.itemView.getContext(), Open.class);
            intent.putExtra("Image", model.i);
            // The index is taken when the cell is tapped, and it is -1 if the holder is no longer
            // bound.
            intent.putExtra("position", holder.getBindingAdapterPosition());
            intent.putExtra("path","aircrafts");
            holder.itemView.getContext().startActivity(intent);
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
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
