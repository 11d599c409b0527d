package com.ixrino.hdwallpaper.ui.tourism;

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

public class tourism extends AppCompatActivity {
    DatabaseReference myRef;
    public static ProgressBar progressBar;
    RecyclerView rvCatg;
    tourismAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.categ_layout);
        progressBar = findViewById(R.id.progressBar4);
        rvCatg = findViewById(R.id.rvcatg);
        MaterialToolbar toolbar = findViewById(R.id.catToolbar);
        toolbar.setTitle("Tourism");
        myRef = FirebaseDatabase.getInstance().getReference().child("tourism");

        FirebaseRecyclerOptions<tourismViewModel> options = new FirebaseRecyclerOptions.Builder<tourismViewModel>()
                .setQuery(myRef, tourismViewModel.class)
                .build();

        adapter = new tourismAdapter(options);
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
