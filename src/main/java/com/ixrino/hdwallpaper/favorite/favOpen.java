package com.ixrino.hdwallpaper.favorite;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.firebase.database.DatabaseReference;
import com.ixrino.hdwallpaper.Open;
import com.ixrino.hdwallpaper.R;

/**
 * The viewer over this device's favourites, with Remove in place of Favourite.
 */
public class favOpen extends Open {
    /**
     * This screen's preview container; null once it is destroyed, so that Open's can be closed.
     */
    public static View favP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        favP = findViewById(R.id.favP);
        ((Button) findViewById(R.id.btnFav)).setText("Remove");
    }

    @Override
    protected DatabaseReference reference() {
        return favourites();
    }

    @Override
    protected void favourite() {
        adapter.getRef(viewPager2.getCurrentItem()).removeValue();
        Toast.makeText(this, "Removed from favourites", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        favP = null;
    }
}
