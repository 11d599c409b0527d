/*
 * Lists the images under the "abstract" database node in a three-column grid titled "Abstract".
 * onCreate builds FirebaseRecyclerOptions over that node, wraps them in adsadapter and attaches
 * the adapter to the RecyclerView. onStart and onStop start and stop the adapter's listening, so
 * data flows only between those calls. progressBarabs is static so that adsadapter can hide it
 * once data arrives.
 */
package com.ixrino.hdwallpaper.ui.Abstrct;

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

public class abs extends AppCompatActivity {
    boolean isLoading = false;
    RecyclerView rvCatg;
    adsadapter adapter;
    absviewmodel absviewmodel;
    /**
     * Set in onCreate, and adsadapter reads it once the adapter is listening. Because onCreate
     * runs before onStart, the field is set before any data can arrive.
     */
    public static ProgressBar progressBarabs;
    DatabaseReference myRef;
    String key = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.categ_layout);
        progressBarabs = findViewById(R.id.progressBar4);
        rvCatg = findViewById(R.id.rvcatg);
        MaterialToolbar toolbar = findViewById(R.id.catToolbar);

        absviewmodel = new absviewmodel();
        toolbar.setTitle("Abstract");


        myRef = FirebaseDatabase.getInstance().getReference().child("abstract");


        // The builder is given no lifecycle owner, so listening depends entirely on the explicit
        // calls in onStart and onStop.
        FirebaseRecyclerOptions<absviewmodel> options =
                new FirebaseRecyclerOptions.Builder<absviewmodel>().setQuery(myRef, absviewmodel.class).build();

        adapter = new adsadapter(options);
        // With three columns, seven images fill three rows, and the last row holds one image.
        rvCatg.setLayoutManager(new GridLayoutManager(this, 3));

        rvCatg.setAdapter(adapter);

    }

    @Override
    protected void onStart() {
        super.onStart();
        adapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        adapter.stopListening();
    }
}
