/*
 * Shows the Firebase "cars" node as a three-column grid of images. onCreate sets the static
 * spinner reference used by carsAdapter, then builds the query and the adapter. Listening is
 * limited to the span between onStart and onStop.
 */
package com.ixrino.hdwallpaper.ui.cars;

import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.ixrino.hdwallpaper.R;

public class cars extends AppCompatActivity {

    RecyclerView rvCatg;
    /**
     * This is shared statically with carsAdapter, which hides it. Each onCreate points it at the
     * newest view.
     */
    public static ProgressBar progressBar;

    DatabaseReference myRef;

    carsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.categ_layout);
        rvCatg = findViewById(R.id.rvcatg);
        progressBar = findViewById(R.id.progressBar4);
        MaterialToolbar catToolbar = findViewById(R.id.catToolbar);
        catToolbar.setTitle("Cars");
        myRef = FirebaseDatabase.getInstance().getReference().child("cars");


        // Each child of the node is mapped to a carsViewModel through its "i" property.
        FirebaseRecyclerOptions<carsViewModel> options = new FirebaseRecyclerOptions.Builder<carsViewModel>()
                .setQuery(myRef, carsViewModel.class).build();

        adapter = new carsAdapter(options);
        rvCatg.setLayoutManager(new GridLayoutManager(this, 3));
        rvCatg.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        adapter.startListening();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaches the listener while the activity is not visible; onStart reattaches it.
        adapter.stopListening();

    }

}
