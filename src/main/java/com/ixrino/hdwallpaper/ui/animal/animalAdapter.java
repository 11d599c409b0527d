/*
 * Shows a list of animalViewModel entries from Firebase as image cards in a RecyclerView, with
 * Glide loading each image from the entry's "i" URL. Tapping a card starts the Open activity with
 * that URL, the row's position and the fixed category name "animals". The adapter shares one piece
 * of state with its activity, the static animals.progressBar, and hides it from both the bind and
 * data-changed callbacks. The activity must therefore assign that field before it calls
 * startListening.
 */
package com.ixrino.hdwallpaper.ui.animal;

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

/**
 * FirebaseRecyclerAdapter keeps its snapshot list in step with the query between startListening
 * and stopListening, and hands onBindViewHolder each entry already mapped to an animalViewModel.
 */
public class animalAdapter extends FirebaseRecyclerAdapter<animalViewModel, animalAdapter.viewHolder> {

    public animalAdapter(@NonNull FirebaseRecyclerOptions<animalViewModel> options) {
        super(options);
    }

    @Override
    public void onDataChanged() {
        // Runs once the data has loaded, so an empty node hides the spinner too.
        animals.progressBar.setVisibility(View.GONE);
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, but parent is still
        // passed so the layout's width and height params are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.homelayout, parent, false); //parent as the viewgroup
        return new viewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull viewHolder holder, int position, @NonNull animalViewModel model) {
        // Center-crops the image to the card and caches the transformed result on disk. If the
        // load fails, the splash drawable is shown instead.
        Glide.with(holder.itemView)
                .load(model.getI())
                .error(R.drawable.splash)
                .apply(RequestOptions.centerCropTransform().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(holder.imageView);
        // The activity's spinner is hidden by the first row that binds. If the node is empty, no
        // row binds and onDataChanged hides it.
        animals.progressBar.setVisibility(View.GONE);
        holder.cv.setOnClickListener(view -> {
            Intent intent = new Intent(holder.itemView.getContext(), Open.class);
            intent.putExtra("Image", model.i);
            // The position is read when the card is tapped, not taken from the bind-time argument,
            // so it follows any moves since binding. It is -1 (NO_POSITION) if the row is no
            // longer bound.
            intent.putExtra("position", holder.getBindingAdapterPosition());
            intent.putExtra("path", "animals");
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
