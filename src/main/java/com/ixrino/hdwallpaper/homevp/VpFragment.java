/*
 * Shows a horizontally swiping pager of images read from the "homevp" node of the Firebase
 * Realtime Database, and opens a category screen when a page's card is tapped. onCreateView
 * inflates the layout, points databaseReference at that node and then calls showData, which builds
 * a FirebaseRecyclerAdapter over the node, starts it listening and attaches it to the ViewPager2.
 * Each child record becomes a homevpModel, and the homevpadapter holder loads its image string.
 * onStart and onStop then resume and pause the adapter's live listening.
 */
package com.ixrino.hdwallpaper.homevp;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.ixrino.hdwallpaper.R;
import com.ixrino.hdwallpaper.ui.Abstrct.abs;
import com.ixrino.hdwallpaper.ui.cars.cars;
import com.ixrino.hdwallpaper.ui.nature.nature;
import com.ixrino.hdwallpaper.ui.tourism.tourism;

public class VpFragment extends Fragment {
    DatabaseReference databaseReference;
    ViewPager2 viewPager2;

    FirebaseRecyclerOptions<homevpModel> options;
    /**
     * Stays null until showData builds it, which is why onStart and onStop check it before use.
     */
    FirebaseRecyclerAdapter<homevpModel, homevpadapter> firebaseRecyclerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vp, container, false);
        viewPager2 = view.findViewById(R.id.vp);


        databaseReference = FirebaseDatabase.getInstance().getReference().child("homevp");
        // Every override here either forwards to the base class or is empty, so page changes alter
        // no state in this fragment.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // showData builds its query from databaseReference and attaches to viewPager2, so both
        // must already be set above.
        showData();
        return view;
    }

    private void showData() {
        options = new FirebaseRecyclerOptions.Builder<homevpModel>()
                .setQuery(databaseReference, homevpModel.class)
                .build();


        firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<homevpModel, homevpadapter>(options) {
            @Override
            public void onBindViewHolder(@NonNull homevpadapter holder, int position, @NonNull homevpModel item) {
                // The image string is read from the bound record's field i through getI.
                holder.setDetails(getContext(), item.getI());
                holder.cardView.setOnClickListener(v -> {
                    // The position is read when the card is tapped, not captured at bind time, so
                    // the choice follows the item's current index. Index 1 opens cars, 2 opens abs
                    // and 3 opens tourism. Anything else, such as 0, 4, or -1 for a holder no
                    // longer bound, opens nature.
                    int page = holder.getBindingAdapterPosition();
                    if (page == 1) {
                        Intent intent = new Intent(holder.itemView.getContext(),cars.class);
                        holder.itemView.getContext().startActivity(intent);
                    } else if (page == 2) {
                        Intent intent = new Intent(holder.itemView.getContext(),abs.class);
                        holder.itemView.getContext().startActivity(intent);
                    } else if (page == 3) {
                        Intent intent = new Intent(holder.itemView.getContext(),tourism.class);
                        holder.itemView.getContext().startActivity(intent);
                    } else {
                        Intent intent = new Intent(holder.itemView.getContext(),nature.class);
                        holder.itemView.getContext().startActivity(intent);
                    }
                });
            }

            @NonNull
            @Override
            public homevpadapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vp_item, parent, false);
                return new homevpadapter(view);
            }
        };
        // Listening starts as soon as the adapter is built, and onStart may call startListening on
        // the same adapter again.
        firebaseRecyclerAdapter.startListening();
        viewPager2.setAdapter(firebaseRecyclerAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The null check covers the case where showData has not yet built the adapter.
        if (firebaseRecyclerAdapter != null) {
            firebaseRecyclerAdapter.startListening();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // onStart listens again, or showData does for a new view.
        if (firebaseRecyclerAdapter != null) {
            firebaseRecyclerAdapter.stopListening();
        }
    }
}
