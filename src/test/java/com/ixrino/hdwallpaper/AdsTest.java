/*
 * Checks the ad logic on the home and trending grids. The home grid puts a full-width native-ad
 * row among the trending images. A tap first shows an interstitial and starts Open only after the
 * looper settles. The billing preference that adFree writes turns both off.
 */
package com.ixrino.hdwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Ads on the home grid and on trending, and the ad-free purchase that hides them.
 */
public class AdsTest extends AppTest {

    /**
     * commit() writes the preference at once, so it is in place before the activity that reads it
     * is started.
     */
    static void adFree() {
        RuntimeEnvironment.getApplication().getSharedPreferences("MY_BILLING", Context.MODE_PRIVATE)
                .edit().putString("billed", "invis").commit();
    }

    /**
     * Each call starts a fresh MainActivity and returns the grid after switching to the given
     * screen.
     */
    static RecyclerView grid(int screen, int grid) {
        MainActivity activity = MainActivityTest.start();
        MainActivityTest.select(activity, screen);
        return activity.findViewById(grid);
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void homeGridShowsAFullWidthAdRowAtPosition15AndStillEveryImage() {
        seed("trending", images("trending-", 18));
        RecyclerView rvHome = grid(R.id.navHome, R.id.rvHome);

        View adRow = row(rvHome, 15);
        TemplateView template = adRow.findViewById(R.id.my_template);
        assertEquals(rvHome.getWidth(), adRow.getWidth());
        assertEquals(View.VISIBLE, template.getVisibility());
        assertEquals("Ad", ((TextView) template.getChildAt(0)).getText().toString());

        // 18 images plus the ad row make 19 items. Position 16 is the first image after the ad,
        // trending-15, and the intent carries the adapter position 16, not the image's index.
        assertEquals(19, rvHome.getAdapter().getItemCount());
        row(rvHome, 16).performClick();
        settle();
        MainActivityTest.assertOpens(nextStarted(), Open.class, "trending-15", 16, "trending");
    }

    @Test
    public void tapShowsTheInterstitialThenOpensTheImage() {
        seed("trending", images("trending-", 3));
        seed("Home", images("home-", 3));
        // The home grid lists the trending node and the trending grid lists Home, as the expected
        // paths show.
        int[][] grids = {{R.id.navHome, R.id.rvHome}, {R.id.navTrending, R.id.rvTrending}};
        String[][] opened = {{"trending-2", "trending"}, {"home-2", "Home"}};
        for (int n = 0; n < grids.length; n++) {
            row(grid(grids[n][0], grids[n][1]), 2).performClick();
            // Nothing is started right after the tap, because the interstitial comes first; the
            // path string is only the failure message.
            assertNull(opened[n][1], nextStarted());
            settle();
            MainActivityTest.assertOpens(nextStarted(), Open.class, opened[n][0], 2, opened[n][1]);
        }
    }

    @Test
    public void adFreeLoadsNoNativeAdAndOpensAtOnce() {
        adFree();
        seed("trending", images("trending-", 18));
        seed("Home", images("home-", 3));
        RecyclerView rvHome = grid(R.id.navHome, R.id.rvHome);
        // The ad row still exists at position 15, but its template has no children when ad-free,
        // because no native ad was loaded into it.
        assertEquals(0, ((TemplateView) row(rvHome, 15).findViewById(R.id.my_template)).getChildCount());
        row(rvHome, 1).performClick();
        // There is no settle before this check: ad-free, the tap starts Open at once.
        MainActivityTest.assertOpens(nextStarted(), Open.class, "trending-1", 1, "trending");

        RecyclerView rvTrending = grid(R.id.navTrending, R.id.rvTrending);
        row(rvTrending, 1).performClick();
        MainActivityTest.assertOpens(nextStarted(), Open.class, "home-1", 1, "Home");
    }
}
