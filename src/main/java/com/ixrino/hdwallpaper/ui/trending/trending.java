package com.ixrino.hdwallpaper.ui.trending;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.ixrino.hdwallpaper.Open;
import com.ixrino.hdwallpaper.R;

public class trending extends Fragment {

    RecyclerView rvTrend;
    FirebaseDatabase mFirebaseDatabase;
    DatabaseReference myRef;
    public ProgressBar Tprogress;
    FirebaseRecyclerAdapter<TrendingViewModel, trendingAdapter> firebaseRecyclerAdapter;
    FirebaseRecyclerOptions<TrendingViewModel> options;
    public InterstitialAd mInterstitialAd;
    trendingAdapter clickedAdapter;
    int clickedPosition;
    TrendingViewModel clickedViewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.trending_fragment, container, false);
        Tprogress = v.findViewById(R.id.TprogressBar);
        rvTrend = v.findViewById(R.id.rvTrending);

        mFirebaseDatabase = FirebaseDatabase.getInstance();
        myRef = mFirebaseDatabase.getReference().child("Home");
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                showAds();
            }
        });
        showData();
        return v;
    }

    private void showData() {
        options = new FirebaseRecyclerOptions.Builder<TrendingViewModel>()
                .setQuery(myRef, TrendingViewModel.class)
                .build();

        firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<TrendingViewModel, trendingAdapter>(options) {
            @Override
            public void onBindViewHolder(@NonNull trendingAdapter holder, int position, @NonNull TrendingViewModel model) {
                holder.setDetails(holder.itemView.getContext(), model.getI());
                Tprogress.setVisibility(View.GONE);
                SharedPreferences sharedPreferences = (getActivity().getSharedPreferences("MY_BILLING", Context.MODE_PRIVATE));
                String num = sharedPreferences.getString("billed", "vis");
                holder.cv.setOnClickListener(view -> {
                    clickedAdapter = holder;
                    clickedViewModel = model;
                    clickedPosition = holder.getBindingAdapterPosition();
                    if (num.contentEquals("invis")) {
                        Intent intent = new Intent(holder.itemView.getContext(), Open.class);
                        intent.putExtra("Image", model.i);
                        intent.putExtra("position", clickedPosition);
                        intent.putExtra("path", "Home");
                        holder.itemView.getContext().startActivity(intent);
                    } else if (mInterstitialAd != null) {
                        mInterstitialAd.show(getActivity());
                    } else {
                        Intent intent = new Intent(holder.itemView.getContext(), Open.class);
                        intent.putExtra("Image", model.i);
                        intent.putExtra("position", clickedPosition);
                        intent.putExtra("path", "Home");
                        holder.itemView.getContext().startActivity(intent);
                    }
                });
                showAds();
            }

            @Override
            public void onDataChanged() {
                Tprogress.setVisibility(View.GONE);
            }

            @NonNull
            @Override
            public trendingAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View v = LayoutInflater.from(parent.getContext()).
                        inflate
                                (R.layout.homelayout, parent, false);
                return new trendingAdapter(v);
            }
        };
        firebaseRecyclerAdapter.startListening();
        rvTrend.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvTrend.setAdapter(firebaseRecyclerAdapter);
    }

    public void showAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        createAds(adRequest);
    }

    public void createAds(AdRequest adRequest) {
        InterstitialAd.load(getContext(), getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                showAds();
                                {
                                    Intent intent = new Intent(getContext(), Open.class);
                                    intent.putExtra("Image", clickedViewModel.i);
                                    intent.putExtra("position", clickedPosition);
                                    intent.putExtra("path", "Home");
                                    startActivity(intent);
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // The wallpaper opens anyway, and the ad that failed is dropped.
                                mInterstitialAd = null;
                                onAdDismissedFullScreenContent();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Set the ad reference to null so you don't show the
                                // ad a second time.
                                mInterstitialAd = null;
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        if (firebaseRecyclerAdapter != null) {
            firebaseRecyclerAdapter.startListening();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // onStart listens again, or showData does for a new view.
        if (firebaseRecyclerAdapter != null) {
            firebaseRecyclerAdapter.stopListening();
        }
    }
}
