/*
 * Shows the Firebase "animals" node as a three-column grid of images. onCreate builds the query
 * and the adapter, and publishes the spinner through a static field that animalAdapter reads. The
 * adapter listens for data only between onStart and onStop.
 */
package com.ixrino.hdwallpaper.ui.animal;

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

public class animals extends AppCompatActivity {

    RecyclerView rvCatg;
    DatabaseReference myRef;
    /**
     * This is static so the adapter can hide it without holding the activity. Each onCreate
     * overwrites it with the newest instance's view.
     */
    public static ProgressBar progressBar;

    animalAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.categ_layout);
        progressBar = findViewById(R.id.progressBar4);
        rvCatg = findViewById(R.id.rvcatg);
        MaterialToolbar catToolbar = findViewById(R.id.catToolbar);
        catToolbar.setTitle("Animals");
        myRef = FirebaseDatabase.getInstance().getReference().child("animals");


        // Each child of the node is mapped to an animalViewModel through its "i" property.
        FirebaseRecyclerOptions<animalViewModel> options = new FirebaseRecyclerOptions.Builder<animalViewModel>()
                .setQuery(myRef, animalViewModel.class).build();

        adapter = new animalAdapter(options);
        rvCatg.setLayoutManager(new GridLayoutManager(this, 3));
        rvCatg.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Attaches the database listener. It must follow onCreate, which creates the adapter and
        // sets progressBar.
        adapter.startListening();

    }

    @Override
    public void onStop() {
        super.onStop();
        adapter.stopListening();

    }

}
