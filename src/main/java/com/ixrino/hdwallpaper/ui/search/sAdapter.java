/*
 * Binds search results from a Firebase query to grid cells. Glide loads each record's i string
 * into a card image and shows the splash drawable if the load fails. Tapping a card opens Open
 * with that string and the row's position. The owning activity supplies the query and starts and
 * stops listening.
 */
package com.ixrino.hdwallpaper.ui.search;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.ixrino.hdwallpaper.Open;
import com.ixrino.hdwallpaper.R;

public class sAdapter extends FirebaseRecyclerAdapter<sModel,sAdapter.viewHolder> {

    public sAdapter(FirebaseRecyclerOptions<sModel> options) {



        super(options);
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the same cell layout the home grid uses; attachToRoot is false because
        // RecyclerView adds the view itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.homelayout,parent,false);
        return new viewHolder(view);
    }

    @Override

    protected void onBindViewHolder(viewHolder holder, int position, final sModel model)  {

        Glide.with(holder.itemView)
                .load(model.getI())
                .error(R.drawable.splash)
                .into(holder.imageView);

        // A new listener is set on every bind and replaces the one from the view's previous row,
        // so a recycled card opens the image of its current record.
        holder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(holder.itemView.getContext(), Open.class);
                intent.putExtra("Image",model.i);
                // The row's position now, not at bind time.
                intent.putExtra("position",holder.getBindingAdapterPosition());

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
        // Ids equal positions, so an id follows the slot and not the record.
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
