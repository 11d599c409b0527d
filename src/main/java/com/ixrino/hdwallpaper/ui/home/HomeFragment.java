/*
 * Shows the Firebase "trending" node as a three-column image grid and opens a tapped image in
 * Open. A full-width native ad row sits at position 15 and at every 21st position after it.
 * onCreateView inflates the layout, looks up the database reference, spinner and grid, creates the
 * interstitial helper and then calls showData. showData builds a FirebaseRecyclerAdapter whose
 * getItemCount, getItemViewType and getItem share one position scheme, and a span lookup that
 * repeats the ad test. A "billed" preference, read on each bind, turns both native and
 * interstitial ads off when it is "invis". onStart and onStop start and stop the adapter's
 * listening.
 */
package com.ixrino.hdwallpaper.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.common.ChangeEventType;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.ixrino.hdwallpaper.Ads.InterstitialAds;
import com.ixrino.hdwallpaper.Ads.NativeAd;
import com.ixrino.hdwallpaper.Open;
import com.ixrino.hdwallpaper.R;
import com.ixrino.hdwallpaper.ViewHolders.AdViewHolder;

public class HomeFragment extends Fragment {
    FirebaseDatabase mFirebaseDatabase;
    DatabaseReference mDatabaseReference;
    RecyclerView rvHome;
    /**
     * The click handler sets these three to the tapped holder, its item and its adapter position.
     */
    MainAdapter clickedAdapter;
    HomeViewModel clickedViewModel;
      int clickedPosition;

    /**
     * Overwritten with the item view's context on every bind, then passed to NativeAd for ad rows.
     */
    Context context;
    private InterstitialAds interstitialAds;
    FirebaseRecyclerAdapter<HomeViewModel, RecyclerView.ViewHolder> firebaseRecyclerAdapter;
    FirebaseRecyclerOptions<HomeViewModel> options;

    /**
     * Set to AD_TYPE by onCreateViewHolder whenever it creates an ad holder.
     */
    int viewtype;
    /**
     * View-type codes returned by getItemViewType and tested in both onCreateViewHolder and
     * onBindViewHolder.
     */
    int  AD_TYPE = 1;
    int  CONTENT_TYPE = 0 ;

    /**
     * This fragment's bar; the adapter below reaches it through the fragment.
     */
    public ProgressBar progressBar;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);
       
        // Uses the top-level "trending" child of the default database, and the same name goes to
        // Open as the "path" extra.
        mFirebaseDatabase = FirebaseDatabase.getInstance();
        mDatabaseReference = mFirebaseDatabase.getReference("trending");
        rvHome = root.findViewById(R.id.rvHome);
        // Wraps the whole fragment root as a holder until a tap replaces it with the tapped row's
        // holder.
        clickedAdapter = new MainAdapter(root);
        progressBar = root.findViewById(R.id.progressBar);
      
        // Created before any row binds, because the click handler reads its interstitialAd field.
        interstitialAds = new InterstitialAds(getContext());

        rvHome.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // Relies on rvHome, progressBar and mDatabaseReference having been assigned above.
        showData();
        return root;
    }


    private void showData() {
        // Shown here and hidden when the first content row binds or the data has loaded, so an
        // empty "trending" node hides it too.
        progressBar.setVisibility(View.VISIBLE);
       
        // Each child under the query becomes a HomeViewModel, whose getI string is the image Glide
        // loads.
        options = new FirebaseRecyclerOptions.Builder<HomeViewModel>().setQuery(mDatabaseReference, HomeViewModel.class).build();
        firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<HomeViewModel, RecyclerView.ViewHolder>(options) {
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull HomeViewModel homeViewModel) {

                // Read on every bind, so a changed value affects rows bound afterwards. A missing
                // key yields "vis", which keeps ads on.
                SharedPreferences sharedPref = getActivity().getSharedPreferences("MY_BILLING", Context.MODE_PRIVATE);
                String billed = sharedPref.getString("billed", "vis");

                      context = holder.itemView.getContext();

                    // An ad position comes in addition to the Firebase items (see getItemCount), so
                    // every image is shown. When billed is "invis", the full-width ad row stays empty.
                    if (getItemViewType(position) == AD_TYPE) {
                        if(!billed.contentEquals("invis"))
                        {
                            // The holder here is an AdViewHolder, because onCreateViewHolder picks
                            // the holder class by this same view type.
                            NativeAd nativeAd = new NativeAd(context, holder);
                            nativeAd.showNative();

                        }

                    } else if (getItemViewType(position) == CONTENT_TYPE) {

                    // The cast holds because onCreateViewHolder returns a MainAdapter for every
                    // non-ad view type.
                    final MainAdapter mainAdapter = (MainAdapter) holder;
                    // homeViewModel comes from the overridden getItem, so for example position 16
                    // binds image index 15.
                    mainAdapter.setDetails(mainAdapter.itemView.getContext(), homeViewModel.getI());
                        progressBar.setVisibility(View.GONE);
                    mainAdapter.cv.setOnClickListener(new View.OnClickListener() {
                       
                        @Override
                        public void onClick(View v) {
                            // Records the tapped row in fragment fields that outlive this
                            // listener.
                            clickedAdapter = mainAdapter;
                            clickedViewModel = homeViewModel;
                            clickedPosition = position;

                            // With ads off, the wallpaper opens at once and without the slide
                            // transition the other two branches apply.
                            if(billed.contentEquals("invis"))
                            {
                                Intent intent = new Intent(mainAdapter.itemView.getContext(), Open.class);
                                intent.putExtra("Image", homeViewModel.getI());
                                // This is the adapter position, ad rows included. Tapping row 16
                                // sends 16 even though that row shows image index 15.
                                intent.putExtra("position", position);
                                intent.putExtra("path", "trending");
                                mainAdapter.itemView.getContext().startActivity(intent);

                            }

                          else if (interstitialAds.interstitialAd != null) {
                                // The callback is attached right after show and runs when the ad
                                // is closed or fails to appear.
                                interstitialAds.interstitialAd.show((Activity) holder.itemView.getContext());
                                interstitialAds.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {

                                        interstitialAds.showAds();
                                        // After the ad closes, the same extras as in the other
                                        // branches are sent, followed by the slide transition.
                                        Intent intent = new Intent(mainAdapter.itemView.getContext(), Open.class);
                                        intent.putExtra("Image", homeViewModel.getI());
                                        intent.putExtra("position", position);
                                        intent.putExtra("path", "trending");
                                        mainAdapter.itemView.getContext().startActivity(intent);
                                         getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

                                        // This callback will be targeted upon dismissing the ad

                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                        // The wallpaper opens anyway, and the used ad is dropped.
                                        interstitialAds.interstitialAd = null;
                                        onAdDismissedFullScreenContent();
                                    }
                                });

                            } else {
                                // No interstitial is loaded, so the wallpaper opens directly, with
                                // the slide transition.
                                Intent intent = new Intent(mainAdapter.itemView.getContext(), Open.class);
                                intent.putExtra("Image", homeViewModel.getI());
                                intent.putExtra("position", position);
                                intent.putExtra("path", "trending");
                                mainAdapter.itemView.getContext().startActivity(intent);
                                 getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

                            }

                        }
                    });

                }
            }
         
            @Override
            public int getItemViewType(int position) {
                // Ads land at positions 15, 36, 57 and so on. The span lookup below repeats this
                // test, so the two must change together.
                if (position % 21 == 15) {
                    return AD_TYPE;
                } else {
                    return CONTENT_TYPE;
                }
            }

            // Worked example: 15 images give 15 + 19/20 = 15 rows and no ad, 16 images give 16 +
            // 20/20 = 17 rows with an ad at 15, and 36 images give 38 rows with ads at 15 and 36.
            @Override
            public int getItemCount() {
                // One ad row after every 20 images from the 16th on, taking no image's place.
                return super.getItemCount() + (super.getItemCount() + 4) / 20;
            }

            // Worked example: position 14 maps to item 14, positions 15 and 16 both map to item
            // 15, and position 37 maps to 37 - 42/21 = 35.
            @NonNull
            @Override
            public HomeViewModel getItem(int position) {
                // Skips the ad rows above position; an ad row gets the image that follows it.
                return super.getItem(position - (position + 5) / 21);
            }

            @Override
            public void onChildChanged(@NonNull ChangeEventType type, @NonNull DataSnapshot snapshot, int newIndex, int oldIndex) {
                // Item indexes are not adapter positions once ad rows are counted in, so the whole
                // grid is rebound.
                notifyDataSetChanged();
            }

            // Called once the snapshot has loaded, which covers a node with no children, where no
            // content row ever binds.
            @Override
            public void onDataChanged() {
                progressBar.setVisibility(View.GONE);
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

                      if (viewType == AD_TYPE) {
                        viewtype = AD_TYPE;
                        return new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ads, parent, false));
                    } else {

                        // homelayout must contain the ivHome and cv views that MainAdapter looks
                        // up.
                        return new MainAdapter(LayoutInflater.from(parent.getContext()).inflate(R.layout.homelayout, parent, false));
                    }

            }


        };
        // onStart runs after onCreateView and calls startListening on this same adapter again.
        firebaseRecyclerAdapter.startListening();

        // Three columns, so a span size of 3 makes an ad row fill a whole line.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        // Ad rows span the full width of the grid
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Must match getItemViewType's test; otherwise ad rows would take one cell and
                // some content rows a whole line.
                if (position % 21 == 15)
                    return 3;
                else
                    return 1;
            }
        });
        rvHome.setLayoutManager(gridLayoutManager);
        rvHome.setAdapter(firebaseRecyclerAdapter);
    }



    /**
     * The adapter comes from showData during onCreateView. This resumes updates after onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (this.firebaseRecyclerAdapter != null) {
            this.firebaseRecyclerAdapter.startListening();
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
