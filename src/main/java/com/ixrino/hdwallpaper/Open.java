/*
 * Shows one wallpaper per page of a ViewPager2, fed by a FirebaseUI adapter over the node that
 * reference() picks. Every action works on the page shown: current() reads its image URL,
 * setWallpaper loads it with Glide and hands it to WallpaperManager, favourite() adds it to this
 * device's list, and the preview button passes it to PreviewFragment inside favP. The adapter
 * listens only between onStart and onStop. A subclass can override reference() and favourite() to
 * page over another node and change what the favourite button does.
 */
package com.ixrino.hdwallpaper;

import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.ixrino.hdwallpaper.preview.PreviewFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.Objects;

/**
 * The wallpaper viewer: pages through the node named by "path" ("Home" when none is given),
 * starting at "position", and sets, saves or previews the page shown.
 */
public class Open extends AppCompatActivity {
    /**
     * The container the preview is shown in; PreviewFragment's cancel hides it.
     */
    public static View favP;
    protected ViewPager2 viewPager2;
    protected adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open);
        // favP is static, so each Open created overwrites it; the most recent one holds the
        // container.
        favP = findViewById(R.id.favP);
        viewPager2 = findViewById(R.id.vpOpen);

        // reference() is called from onCreate, so an override runs before a subclass's own
        // onCreate body and cannot rely on anything set there.
        FirebaseRecyclerOptions<openModel> options = new FirebaseRecyclerOptions.Builder<openModel>()
                .setQuery(reference(), openModel.class).build();
        adapter = new adapter(options) {
            boolean positioned;

            @Override
            public void onDataChanged() {
                // The tapped row is shown once, when the data first arrives: the row holding the
                // tapped image (search's position counts its results, not this node's rows), else
                // the given position.
                if (!positioned) {
                    positioned = true;
                    String image = getIntent().getStringExtra("Image");
                    int position = getIntent().getIntExtra("position", 0);
                    // Example: with an Image extra of "b", position 0 and rows a, b, c, the loop
                    // stops at row 1 and that page is shown. When no row matches, the given
                    // position stands, and a missing position extra gives 0. A missing Image extra
                    // is null and matches a row whose image is also null.
                    for (int row = 0; row < getItemCount(); row++) {
                        if (Objects.equals(getItem(row).getI(), image)) {
                            position = row;
                            break;
                        }
                    }
                    // false jumps straight to the page instead of scrolling through the pages
                    // before it.
                    viewPager2.setCurrentItem(position, false);
                }
            }
        };
        viewPager2.setAdapter(adapter);

        findViewById(R.id.btnSet).setOnClickListener(v -> setWallpaper());
        findViewById(R.id.btnFav).setOnClickListener(v -> favourite());
        findViewById(R.id.btnPreview).setOnClickListener(v -> {
            PreviewFragment previewFragment = new PreviewFragment();
            Bundle args = new Bundle();
            // The URL is read when the button is pressed, so it follows the page shown at that
            // moment.
            args.putString("pUrl", current());
            previewFragment.setArguments(args);
            // The container is made visible before the fragment is committed into it.
            favP.setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction().replace(R.id.favP, previewFragment).commit();
        });
    }

    protected DatabaseReference reference() {
        String path = getIntent().getStringExtra("path");
        // A missing path extra falls back to the "Home" node.
        return FirebaseDatabase.getInstance().getReference().child(path == null ? "Home" : path);
    }

    /**
     * Favourites are kept per device under favorite/<ANDROID_ID>, as favFragment reads them.
     */
    protected DatabaseReference favourites() {
        // Because the key is the ANDROID_ID, another device writes and reads a different favourite
        // list.
        @SuppressLint("HardwareIds") String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        return FirebaseDatabase.getInstance().getReference().child("favorite").child(deviceId);
    }

    String current() {
        // Relies on the adapter holding a row at the current page, so it only gives a URL once
        // data has arrived.
        return adapter.getItem(viewPager2.getCurrentItem()).getI();
    }

    protected void favourite() {
        // push() makes a new key on each call, so favouriting the same image twice stores it
        // twice.
        favourites().push().setValue(Collections.singletonMap("i", current()));
        // The toast is shown once the write has been issued, without waiting for it to finish.
        Toast.makeText(this, "Added to favourites", Toast.LENGTH_SHORT).show();
    }

    void setWallpaper() {
        Glide.with(this).asBitmap().load(current()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                try {
                    // The IOException is turned into a toast, so a failed set leaves the activity
                    // running.
                    WallpaperManager.getInstance(Open.this).setBitmap(bitmap);
                    Toast.makeText(Open.this, "Wallpaper set", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    Toast.makeText(Open.this, "Could not set the wallpaper", Toast.LENGTH_SHORT).show();
                }
            }

            // Nothing keeps the bitmap after setBitmap, so there is nothing to release when the
            // load is cleared.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The first onDataChanged, and with it the initial positioning, can only arrive after this
        // call.
        adapter.startListening();
    }

    @Override
    protected void onStop() {
        super.onStop();
        adapter.stopListening();
    }
}
