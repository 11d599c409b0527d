/*
 * Binds artsViewModel entries from Firebase to image cards, loading each picture with Glide from
 * the entry's "i" URL. The static arts.progressBar is hidden by both the bind and data-changed
 * callbacks, so the arts activity must set it before listening starts. Tapping a card launches
 * Open with the image URL, the row's position and "arts" as the category.
 */
package com.ixrino.hdwallpaper.ui.arts;

import android.annotation.SuppressLint;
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

public class artsAdapter extends FirebaseRecyclerAdapter<artsViewModel, artsAdapter.viewHolder> {


    public artsAdapter(@NonNull FirebaseRecyclerOptions<artsViewModel> options) {
        super(options);
    }

    @Override
    public void onDataChanged() {
        // Runs once the data has loaded, so an empty node hides the spinner too.
        arts.progressBar.setVisibility(View.GONE);
    }

    /**
     * This delegates unchanged. onCreateViewHolder ignores viewType and inflates the same layout
     * for every row.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's index is used as its id. RecyclerView consults ids only when stable ids are
        // enabled.
        return position;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.homelayout, parent, false); //parent as the viewgroup
        return new viewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull viewHolder holder, int position, @NonNull artsViewModel model) {
        // Crops the image to fill the card and caches the transformed result on disk. On a failed
        // load, the splash drawable is shown.
        Glide.with(holder.itemView)
                .load(model.getI())
                .error(R.drawable.splash)
                .apply(RequestOptions.centerCropTransform().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(holder.imageView);
        // The first bound row hides the activity's spinner; onDataChanged covers an empty node.
        arts.progressBar.setVisibility(View.GONE);
        holder.cv.setOnClickListener(view -> {
            Intent intent = new Intent(holder.itemView.getContext(), Open.class);
            intent.putExtra("Image", model.i);
            // Uses the holder's current position at tap time rather than the bind-time one. It is
            // -1 if the row has been unbound.
            intent.putExtra("position", holder.getBindingAdapterPosition());
            intent.putExtra("path", "arts");
            holder.itemView.getContext().startActivity(intent);
        });


    }

    public static class viewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public CardView cv;


        @SuppressLint("CutPasteId")
        public viewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.ivHome);
            cv = itemView.findViewById(R.id.cv);
        }

    }

}
