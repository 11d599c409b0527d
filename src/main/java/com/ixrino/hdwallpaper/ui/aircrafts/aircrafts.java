/*
 * Lists the images under the "aircrafts" database node in a three-column grid titled "Aircrafts".
 * onCreate builds options over that node, wraps them in craftsAdapter and attaches the adapter to
 * the RecyclerView. onStart and onStop start and stop its listening. The static progressBar is
 * shared with craftsAdapter, which hides it once data arrives.
 */
package com.ixrino.hdwallpaper.ui.aircrafts;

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

public class aircrafts extends AppCompatActivity {

    DatabaseReference myRef;
    /**
     * Set in onCreate before onStart begins listening, so craftsAdapter finds it set when it hides
     * the spinner.
     */
    public static ProgressBar progressBar;
    craftsAdapter adapter;
    RecyclerView rvCatg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.categ_layout);

        progressBar = findViewById(R.id.progressBar4);
        rvCatg = findViewById(R.id.rvcatg);
        MaterialToolbar toolbar = findViewById(R.id.catToolbar);

        toolbar.setTitle("Aircrafts");

        myRef = FirebaseDatabase.getInstance().getReference().child("aircrafts");

        // No lifecycle owner is set, so the adapter receives data only between the explicit
        // startListening and stopListening calls below.
        FirebaseRecyclerOptions<craftsViewModel> options = new FirebaseRecyclerOptions.Builder<craftsViewModel>()
                .setQuery(myRef, craftsViewModel.class)
                .build();

        adapter = new craftsAdapter(options);
        // Three columns means, for example, that ten images take four rows, with one image in the
        // last row.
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
        adapter.stopListening();
    }

}
