/*
 * Lists the favorites stored under this device's id in a three-column grid. onCreateView publishes
 * the spinner through the static progressBar3, which favAdapter hides once data loads or a row
 * binds. It then builds a FirebaseUI query on favorite/<device id> and attaches the adapter.
 * onStart and onStop start and stop the adapter's listening.
 */
package com.ixrino.hdwallpaper.ui.fav;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.ixrino.hdwallpaper.R;

public class favFragment extends Fragment {

  /**
   * Static so that favAdapter can reach it; it points at the view from the most recent
   * onCreateView.
   */
  public static ProgressBar progressBar3;
    RecyclerView rvFav;
    DatabaseReference myRef;
    public favAdapter favAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_fav, container, false);
        rvFav=v.findViewById(R.id.rvFav);
        progressBar3=v.findViewById(R.id.progressBar3);
        // ANDROID_ID keys the favorites by device, so each device reads only its own list from the
        // shared database.
        @SuppressLint("HardwareIds") final String deviceId = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        myRef= FirebaseDatabase.getInstance().getReference().child("favorite").child(deviceId);

        FirebaseRecyclerOptions<favViewModel> options= new FirebaseRecyclerOptions.Builder<favViewModel>()
                .setQuery(myRef,favViewModel.class)
                .build();
        favAdapter =new favAdapter(options);


        rvFav.setLayoutManager(new GridLayoutManager(getContext(),3));
        rvFav.setAdapter(favAdapter);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        favAdapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        favAdapter.stopListening();
    }
}
