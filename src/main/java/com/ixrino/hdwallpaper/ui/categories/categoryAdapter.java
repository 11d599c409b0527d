/*
 * Binds each category record to a card with a picture and a label, and launches a category screen
 * when the card is tapped. FirebaseUI supplies the records and their positions. onCreateViewHolder
 * inflates the card layout, viewHolder caches its three views, and onBindViewHolder fills them and
 * sets the click listener. The screen that opens depends only on the row's position, not on the
 * record's content, so the order of children in the database must match the fixed order of
 * activities below.
 */
package com.ixrino.hdwallpaper.ui.categories;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.ixrino.hdwallpaper.R;
import com.ixrino.hdwallpaper.ui.Abstrct.abs;
import com.ixrino.hdwallpaper.ui.aircrafts.aircrafts;
import com.ixrino.hdwallpaper.ui.animal.animals;
import com.ixrino.hdwallpaper.ui.arts.arts;
import com.ixrino.hdwallpaper.ui.cars.cars;
import com.ixrino.hdwallpaper.ui.flowers.flowers;
import com.ixrino.hdwallpaper.ui.nature.nature;
import com.ixrino.hdwallpaper.ui.space.space;
import com.ixrino.hdwallpaper.ui.sports.sports;
import com.ixrino.hdwallpaper.ui.tourism.tourism;
import com.ixrino.hdwallpaper.ui.winters.winters;

public class categoryAdapter extends FirebaseRecyclerAdapter<CategoryViewModel, categoryAdapter.viewHolder> {
    public categoryAdapter(@NonNull FirebaseRecyclerOptions<CategoryViewModel> options) {
        super(options);
    }

    @Override
    public categoryAdapter.viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout's parameters are resolved against it.
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.categorydesign,parent,false);
        return new viewHolder(v);
    }

    @Override
    protected void onBindViewHolder(@NonNull categoryAdapter.viewHolder holder, int position, @NonNull CategoryViewModel model) {


        // Glide loads the value returned by getI into the image view and falls back to the splash
        // drawable if that load fails.
        Glide.with(holder.itemView).load(model.getI()).error(R.drawable.splash).into(holder.ivCategory);
        holder.tvCategory.setText(model.getT());

        // The listener captures the position passed to this bind call, and rebinding the holder
        // installs a new listener in its place.
        holder.cvCategory.setOnClickListener(v -> {

            // Each index from 0 to 10 starts one activity from the card's context; for example,
            // position 2 opens space and position 10 opens cars. A position above 10 matches no
            // branch, so the tap does nothing.
            if (position==0){
                Intent i= new Intent(holder.itemView.getContext(), abs.class);
                holder.itemView.getContext().startActivity(i);}
            else if(position==1){
                Intent i1= new Intent(holder.itemView.getContext(), animals.class);
                holder.itemView.getContext().startActivity(i1);
            }
            else if(position==2){
                Intent i1= new Intent(holder.itemView.getContext(), space.class);
                holder.itemView.getContext().startActivity(i1);
            }
            else if(position==3){
                Intent i1= new Intent(holder.itemView.getContext(), arts.class);
                holder.itemView.getContext().startActivity(i1);
            }
            else if(position==4){
                Intent i1= new Intent(holder.itemView.getContext(), sports.class);
                holder.itemView.getContext().startActivity(i1);
            }
            else if(position==5){
                Intent i1= new Intent(holder.itemView.getContext(), aircrafts.class);
                holder.itemView.getContext().startActivity(i1);
            }
            else if(position==6){
                Intent i1= new Intent(holder.itemView.getContext(), tourism.class);
                holder.itemView.getContext().startActivity(i1);
            }
            else if(position==7){
                Intent i1= new Intent(holder.itemView.getContext(), nature.class);
                holder.itemView.getContext().startActivity(i1);            }
            else if(position==8){
                Intent i1= new Intent(holder.itemView.getContext(), winters.class);
                holder.itemView.getContext().startActivity(i1);            }
            else if(position==9){
                Intent i1= new Intent(holder.itemView.getContext(), flowers.class);
                holder.itemView.getContext().startActivity(i1);            }
            else if(position==10){
                Intent i1= new Intent(holder.itemView.getContext(), cars.class);
                holder.itemView.getContext().startActivity(i1);
            }



        });

    }



    /**
     * Looks up the image, label and card views once for each inflated row, so binding doesn't
     * search the layout again.
     */
    public static class viewHolder extends RecyclerView.ViewHolder {
        public ImageView ivCategory;
        public TextView tvCategory;
        public CardView cvCategory;

        public viewHolder(@NonNull View v) {
            super(v);
            ivCategory=v.findViewById(R.id.ivCategory);
            tvCategory=v.findViewById(R.id.tvCategory);
            cvCategory=v.findViewById(R.id.cvCategory);
        }
    }
}
