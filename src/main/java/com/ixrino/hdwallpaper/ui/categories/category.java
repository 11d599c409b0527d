/*
 * Shows the records under the database's "category" node as a vertical list inside a fragment.
 * onCreateView builds a FirebaseUI query on that node, passes it to categoryAdapter and attaches
 * the adapter to the RecyclerView. onStart and onStop then start and stop the adapter's listening,
 * so the list updates live only while the fragment is started.
 */
package com.ixrino.hdwallpaper.ui.categories;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.ixrino.hdwallpaper.R;

public class category extends Fragment {

    RecyclerView rvCateg;
    DatabaseReference myRef;
    categoryAdapter categoryAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.category_fragment, container, false);
        rvCateg=v.findViewById(R.id.rvCategory);

        // The order of this node's children sets each row's position, and categoryAdapter uses
        // that position to pick a screen.
        myRef= FirebaseDatabase.getInstance().getReference().child("category");
        FirebaseRecyclerOptions<CategoryViewModel> options= new FirebaseRecyclerOptions.Builder<CategoryViewModel>()
                .setQuery(myRef,CategoryViewModel.class)
                .build();
        categoryAdapter =new categoryAdapter(options);


        rvCateg.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCateg.setAdapter(categoryAdapter);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onCreateView runs before onStart in the fragment lifecycle, so the adapter already
        // exists when listening begins.
        categoryAdapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        categoryAdapter.stopListening();
    }
}
