/*
 * Hosts the app's main screens. A toolbar menu starts the search activity or swaps in the Auto
 * fragment, and a bottom bar decides which of four fragments fills R.id.container. Both paths
 * replace the container's fragment, but only the Auto swap goes on the back stack, so Back from
 * Auto returns to the screen shown before it.
 */
package com.ixrino.hdwallpaper;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixrino.hdwallpaper.auto.Auto;
import com.ixrino.hdwallpaper.ui.categories.category;
import com.ixrino.hdwallpaper.ui.fav.favFragment;
import com.ixrino.hdwallpaper.ui.home.HomeFragment;
import com.ixrino.hdwallpaper.ui.search.search;
import com.ixrino.hdwallpaper.ui.trending.trending;

/**
 * The start: a toolbar that opens search and Auto, and a bottom bar that switches the four main
 * screens in the container.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        MaterialToolbar toolbar = findViewById(R.id.mainToolbar);
        toolbar.inflateMenu(R.menu.main_menu);
        // Any menu item other than search is taken as Auto, so a new menu item would land in the
        // else branch.
        toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menuSearch) {
                startActivity(new Intent(this, search.class));
            } else {
                // Auto closes itself with onBackPressed, which pops this entry.
                getSupportFragmentManager().beginTransaction().replace(R.id.container, new Auto())
                        .addToBackStack(null).commit();
            }
            // Returning true marks the click as handled.
            return true;
        });

        BottomNavigationView bottomNav = findViewById(R.id.bottomNav);
        bottomNav.setOnItemSelectedListener(item -> show(item.getItemId()));
        // On recreation the fragment manager restores the container's fragment itself; calling
        // show here too would replace it with a fresh HomeFragment.
        if (savedInstanceState == null) {
            show(R.id.navHome);
        }
    }

    /**
     * Maps a bottom item id to a new fragment, with HomeFragment for any id not matched, so a
     * screen's state is not kept between switches. The transaction is not added to the back stack,
     * so Back does not step through tabs. Returning true lets the bottom bar mark the item
     * selected.
     */
    private boolean show(int itemId) {
        Fragment fragment;
        if (itemId == R.id.navCategories) {
            fragment = new category();
        } else if (itemId == R.id.navTrending) {
            fragment = new trending();
        } else if (itemId == R.id.navFav) {
            fragment = new favFragment();
        } else {
            fragment = new HomeFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        return true;
    }
}
