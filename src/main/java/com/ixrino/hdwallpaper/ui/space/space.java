/*
 * Shows every record under the space node in a three-column grid titled Space, with a loading
 * spinner. spaceAdapter hides the spinner through a static field, so that field is set before the
 * adapter is built. The adapter listens only between onStart and onStop.
 */
package com.ixrino.hdwallpaper.ui.space;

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

public class space extends AppCompatActivity {

    DatabaseReference myRef;
    RecyclerView rvCatg;
    spaceAdapter adapter;

    /**
     * spaceAdapter reaches this through the class. It holds the spinner of the most recently
     * created space screen.
     */
    public static ProgressBar progressBar;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.categ_layout);

        progressBar=findViewById(R.id.progressBar4);
        rvCatg=findViewById(R.id.rvcatg);

        MaterialToolbar catToolbar=findViewById(R.id.catToolbar);

        catToolbar.setTitle("Space");




        // Passing the node itself as the query lists all its children, ordered by key.
        myRef= FirebaseDatabase.getInstance().getReference().child("space");
        FirebaseRecyclerOptions<spaceViewModel> options =
                new FirebaseRecyclerOptions.Builder<spaceViewModel>()
                        .setQuery(myRef, spaceViewModel.class)
                        .build();
        adapter = new spaceAdapter(options);
        rvCatg.setLayoutManager(new GridLayoutManager(this,3));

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
