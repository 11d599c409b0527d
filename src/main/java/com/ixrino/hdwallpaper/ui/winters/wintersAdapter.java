package com.ixrino.hdwallpaper.ui.winters;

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

public class wintersAdapter extends FirebaseRecyclerAdapter<wintersViewModel, wintersAdapter.viewHolder> {

    public wintersAdapter(@NonNull FirebaseRecyclerOptions<wintersViewModel> options) {
        super(options);
    }

    @Override
    public void onDataChanged() {
        // Runs once the data has loaded, so an empty node hides the spinner too.
        winters.progressBar.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate
                        (
                                R.layout.homelayout, parent, false);
        return new viewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull viewHolder holder, int position, @NonNull wintersViewModel model) {
        Glide.with(holder.itemView).load(model.getI())
                .error(R.drawable.splash)
                .apply(new RequestOptions().override(holder.imageView.getWidth(), holder.imageView.getHeight()))
                .apply(RequestOptions.centerCropTransform().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(holder.imageView);
        winters.progressBar.setVisibility(View.GONE);
        holder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(holder.itemView.getContext(), Open.class);
                intent.putExtra("Image", model.i);
                intent.putExtra("position", holder.getBindingAdapterPosition());
                intent.putExtra("path", "winters");
                holder.itemView.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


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
