/*
 * Shows the records under the "flowers" node as a three-column grid of images. onCreate publishes
 * the spinner through the static progressBar, sets the toolbar title, builds a FirebaseUI query on
 * the node and attaches flowersAdapter. onStart and onStop start and stop live listening.
 * flowersAdapter hides the spinner through that static field, so onCreate must run before any data
 * arrives.
 */
package com.ixrino.hdwallpaper.ui.flowers;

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

public class flowers extends AppCompatActivity {

    /**
     * Static so that flowersAdapter can hide it; it points at the view of the most recently
     * created flowers activity.
     */
    public static ProgressBar progressBar;
    RecyclerView rvCatg;
    DatabaseReference myRef;
    flowersAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.categ_layout);
        progressBar=findViewById(R.id.progressBar4);
        rvCatg=findViewById(R.id.rvcatg);
        MaterialToolbar catToolbar=findViewById(R.id.catToolbar);
        catToolbar.setTitle("Flowers");
        myRef= FirebaseDatabase.getInstance().getReference().child("flowers");
        FirebaseRecyclerOptions<flowersViewModel> options= new FirebaseRecyclerOptions.Builder<flowersViewModel>()
                .setQuery(myRef, flowersViewModel.class)
                .build();
        adapter =new flowersAdapter(options);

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
