/*
 * Fills the sports grid from Firebase records. Glide loads each record's i string as a
 * center-cropped image and shows the splash drawable on error. Tapping a card opens Open with that
 * string, the row's position and the node name sports. The adapter hides the spinner in sports'
 * static field, both on each bind and when the data changes, so sports.onCreate must assign that
 * field before any callback runs.
 */
package com.ixrino.hdwallpaper.ui.sports;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.ixrino.hdwallpaper.Open;
import com.ixrino.hdwallpaper.R;

public class sportsAdapter extends FirebaseRecyclerAdapter<sportsViewModel,sportsAdapter.viewHolder> {

    public sportsAdapter(FirebaseRecyclerOptions<sportsViewModel> options) {



        super(options);

    }

    @Override
    public void onDataChanged() {
        // Runs once the data has loaded, so an empty node hides the spinner too.
        sports.progressBar.setVisibility(View.GONE);
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.homelayout,parent,false);
        return new viewHolder(view);
    }

    @Override

    protected void onBindViewHolder(viewHolder holder, int position, final sportsViewModel model)  {


        // The override size comes from the view's current size and is 0 before its first layout.
        // RESOURCE caches the cropped result on disk, so a later load of the same image skips
        // decoding and cropping.
        Glide.with(holder.itemView)
                .load(model.getI())
                .error(R.drawable.splash)
                .apply(new RequestOptions()
                        .override(holder.imageView.getWidth(), holder.imageView.getHeight())
                )
                .apply(RequestOptions.centerCropTransform().diskCacheStrategy(DiskCacheStrategy.RESOURCE ))
                .into(holder.imageView);
        // Runs on every bind. If the query returns no records, nothing is bound and onDataChanged
        // hides the bar.
        sports.progressBar.setVisibility(View.GONE);

        holder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(holder.itemView.getContext(), Open.class);
                intent.putExtra("Image",model.i);
                // getBindingAdapterPosition returns NO_POSITION, which is -1, if the row was
                // removed after it was bound.
                intent.putExtra("position",holder.getBindingAdapterPosition());
                // Tells Open which node the image came from; the search grid sends no such extra.
                intent.putExtra("path","sports");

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
        // Ids repeat position numbers, so a record's id changes when rows above it are added or
        // removed.
        return position;
    }


    public static class viewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public CardView cv ;
        public viewHolder(View itemView) {
            super(itemView);

            imageView=itemView.findViewById(R.id.ivHome);

            cv=itemView.findViewById(R.id.cv);


        }
    }
}
