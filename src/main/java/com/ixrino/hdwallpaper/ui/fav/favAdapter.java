/*
 * Shows the current device's favorite images in a grid and opens a tapped image in favOpen.
 * FirebaseUI supplies favViewModel records. Each bind loads the image with Glide and sets a click
 * handler that passes the image value, the row's position and the "favorite" path as intent
 * extras. The adapter reaches into favFragment's static progressBar3 to hide the spinner, so the
 * fragment must inflate its view before any data arrives.
 */
package com.ixrino.hdwallpaper.ui.fav;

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
import com.ixrino.hdwallpaper.R;
import com.ixrino.hdwallpaper.favorite.favOpen;

public class favAdapter extends FirebaseRecyclerAdapter<favViewModel, favAdapter.ViewHolder> {
    public favAdapter(@NonNull FirebaseRecyclerOptions<favViewModel> options) {

        super(options);
    }

    @Override
    public void onDataChanged() {
        // Runs once the data has loaded, so an empty node hides the spinner too.
        favFragment.progressBar3.setVisibility(View.GONE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.homelayout, parent, false);

        return new ViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(@NonNull favAdapter.ViewHolder holder, int position, @NonNull favViewModel model) {


            // The request is sized to the view's current width and height and center-cropped, and
            // the transformed result is cached on disk; the splash drawable is shown if the load
            // fails.
            Glide.with(holder.itemView).load(model.getI()).error(R.drawable.splash)
                    .apply(new RequestOptions().override(holder.imageView.getWidth(), holder.imageView.getHeight()))
                    .apply(RequestOptions.centerCropTransform().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(holder.imageView);
            // The progress bar is hidden as soon as any row binds; with no favorites,
            // onDataChanged hides it.
            favFragment.progressBar3.setVisibility(View.GONE);
            holder.cv.setOnClickListener(v -> {
                Intent i = new Intent(holder.itemView.getContext(), favOpen.class);
                i.putExtra("Image", model.i);
                // This is read when the card is clicked, so it gives the row's current position
                // rather than the one it had at bind time. It is NO_POSITION (-1) if the row has
                // been removed while its view is still on screen.
                i.putExtra("position", holder.getBindingAdapterPosition());
                // Same name as the node that favFragment reads favorites from.
                i.putExtra("path", "favorite");

                holder.itemView.getContext().startActivity(i);
            });

        }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public CardView cv;


        public ViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.ivHome);
            cv=itemView.findViewById(R.id.cv);
        }
    }

}
