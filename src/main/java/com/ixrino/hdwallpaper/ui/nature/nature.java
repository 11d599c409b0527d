/*
 * Activity that lists the Firebase "nature" node as a three-column image grid through
 * natureAdapter. onCreate sets the layout and stores the spinner in the static progressBar field
 * that the adapter hides. It then titles the toolbar and binds the adapter to the "nature" query.
 * onStart and onStop start and stop the adapter's listening, so the grid receives updates only
 * while the activity is started.
 */
package com.ixrino.hdwallpaper.ui.nature;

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

public class nature extends AppCompatActivity {

    DatabaseReference myRef;
    RecyclerView rvCatg;
    /**
     * Static, so natureAdapter can hide it on the first bind, or once an empty node has loaded.
     */
    public static ProgressBar progressBar;


    natureAdapter adapter;
    public static nature newInstance() {
        return new nature();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.categ_layout);
        // Must be assigned before the adapter starts listening, since both its bind and
        // onDataChanged hide this bar.
        progressBar = findViewById(R.id.progressBar4);
        rvCatg = findViewById(R.id.rvcatg);
        MaterialToolbar toolbar =findViewById(R.id.catToolbar);
        toolbar.setTitle("Nature");
      
        myRef = FirebaseDatabase.getInstance().getReference().child("nature");

        FirebaseRecyclerOptions<natureViewModel> options =
                new FirebaseRecyclerOptions.Builder<natureViewModel>()
                        .setQuery(myRef, natureViewModel.class)
                        .build();

        // Attached here, but it receives data only once onStart calls startListening.
        adapter = new natureAdapter(options);
        rvCatg.setLayoutManager(new GridLayoutManager(this, 3));
        rvCatg.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        adapter.startListening();
    }
    @Override public void onStop() {
        super.onStop();
        adapter.stopListening();
    }
}
