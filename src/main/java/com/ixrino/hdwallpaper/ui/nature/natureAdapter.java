/*
 * FirebaseUI adapter for the nature grid. Each child of the query becomes a natureViewModel, bound
 * into a homelayout card whose image Glide loads from the model's string. Binding any row, or
 * finishing a load, hides the static spinner held by nature, so nature.onCreate must have assigned
 * it before listening starts. A tap opens Open with the image string, the row's current adapter
 * position and the path "nature". The view type is the superclass default, and row ids are simply
 * positions.
 */
package com.ixrino.hdwallpaper.ui.nature;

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

public class natureAdapter extends FirebaseRecyclerAdapter<natureViewModel, natureAdapter.viewHolder> {



    public natureAdapter(@NonNull FirebaseRecyclerOptions<natureViewModel> options) {
        super(options);

    }

    @Override
    public void onDataChanged() {
        // Runs once the data has loaded, so an empty node hides the spinner too.
        nature.progressBar.setVisibility(View.GONE);
    }

    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType  )
    { View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.homelayout, parent, false);

        return new viewHolder(view);
    }
    
    @Override
    protected void onBindViewHolder(@NonNull viewHolder holder
            , int position, @NonNull natureViewModel model) {

        // Sized to the image view's current dimensions, center-cropped and cached on disk after
        // transformation, with the splash drawable shown if loading fails.
        Glide.with(holder.itemView).load(model.getI()).error(R.drawable.splash)
                .apply(new RequestOptions().override(holder.imageView.getWidth(), holder.imageView.getHeight()))
                .apply(RequestOptions.centerCropTransform().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(holder.imageView);
              
        nature.progressBar.setVisibility(View.GONE);
      
        holder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(holder.itemView.getContext(), Open.class);
                intent.putExtra("Image", model.i);
                // Read at tap time rather than bind time, so it reflects rows inserted or removed
                // since the bind. No ad rows exist here, so it counts only children.
                intent.putExtra("position", holder.getBindingAdapterPosition());
                intent.putExtra("path", "nature");
                holder.itemView.getContext().startActivity(intent);

            }
        });
    }

    /**
     * Looks up ivHome and cv once per inflated view, so binds reuse the references.
     */
    public static class viewHolder extends RecyclerView.ViewHolder {
       public ImageView imageView;
       public CardView cv;

        public viewHolder(View itemView)
        {
            super(itemView);
            imageView = itemView.findViewById(R.id.ivHome);
            cv=itemView.findViewById(R.id.cv);

        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Ids equal positions, so a row's id changes whenever a child is inserted or removed above it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

}
