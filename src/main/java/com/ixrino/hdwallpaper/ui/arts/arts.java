/*
 * Shows the Firebase "arts" node as a three-column image grid titled "Arts and Drawing". onCreate
 * sets the static progressBar that artsAdapter hides, builds the query, and installs the adapter.
 * Data flows only while the activity is started, from onStart to onStop.
 */
package com.ixrino.hdwallpaper.ui.arts;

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

public class arts extends AppCompatActivity {

    RecyclerView rvCatg;

    DatabaseReference myRef;
    /**
     * This is static so artsAdapter can reach it without a reference to the activity. Every new
     * instance replaces it in onCreate.
     */
    public static ProgressBar progressBar;

    artsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.categ_layout);
        rvCatg = findViewById(R.id.rvcatg);
        progressBar = findViewById(R.id.progressBar4);
        MaterialToolbar catToolbar = findViewById(R.id.catToolbar);
        catToolbar.setTitle("Arts and Drawing");
        myRef = FirebaseDatabase.getInstance().getReference().child("arts");


        // Each child of the node is mapped to an artsViewModel through its "i" property.
        FirebaseRecyclerOptions<artsViewModel> options = new FirebaseRecyclerOptions.Builder<artsViewModel>()
                .setQuery(myRef, artsViewModel.class).build();

        adapter = new artsAdapter(options);
        rvCatg.setLayoutManager(new GridLayoutManager(this, 3));
        rvCatg.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts Firebase updates, which drive both the binding and the spinner hiding.
        adapter.startListening();

    }

    @Override
    public void onStop() {
        super.onStop();
        adapter.stopListening();

    }

}
