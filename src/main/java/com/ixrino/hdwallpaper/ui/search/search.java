/*
 * Shows a three-column grid of images from the Home node whose i value starts with the typed text.
 * onCreate builds the adapter with the field's initial text. Each search key press swaps a new
 * prefix query into that same adapter. The adapter listens for data only between onStart and
 * onStop, so onCreate must create it first.
 */
package com.ixrino.hdwallpaper.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.ixrino.hdwallpaper.R;

public class search extends AppCompatActivity {

    /**
     * The Home node, kept so each new search can build its query from it.
     */
    DatabaseReference myRef;
    RecyclerView rvSearch;
    EditText etSearch;
    ImageView backButton;
    ImageView clearButton;
    sAdapter sAdapter;
    String searchText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        rvSearch=findViewById(R.id.rvSearch);
        etSearch=findViewById(R.id.etSearch);
        backButton=findViewById(R.id.ivB);
        clearButton=findViewById(R.id.ivC);
        // The first query uses the field's text at creation (empty), so every image is listed
        // until the user searches.
        searchText=etSearch.getText().toString();

        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT);


        myRef= FirebaseDatabase.getInstance().getReference().child("Home");


        // Prefix match on "i": everything from searchText up to searchText followed by the highest code point
        Query query = myRef.orderByChild("i").startAt(searchText).endAt(searchText+"\uf8ff");

        FirebaseRecyclerOptions<sModel> options =
                new FirebaseRecyclerOptions.Builder<sModel>()
                        .setQuery(query, sModel.class)
                        .build();
        sAdapter = new sAdapter(options);
        rvSearch.setLayoutManager(new GridLayoutManager(this,3));

        rvSearch.setAdapter(sAdapter);

        etSearch .setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a new query. Returning true consumes that
                // action, and false leaves every other action to its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchText = etSearch.getText().toString();
                    // Replaces the adapter's query with a prefix query for the current text, so
                    // Firebase refills the grid without a new adapter being created.
                    sAdapter.updateOptions(new FirebaseRecyclerOptions.Builder<sModel>()
                            .setQuery(myRef.orderByChild("i").startAt(searchText).endAt(searchText + "\uf8ff"), sModel.class)
                            .build());
                    sAdapter.notifyDataSetChanged();
                    return true;
                } else
                    return false;
            }
        });





        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empties the field; the grid keeps its results until the next search action
                // runs a query.
                etSearch.setText("");
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        sAdapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();

        sAdapter.stopListening();
    }
}
