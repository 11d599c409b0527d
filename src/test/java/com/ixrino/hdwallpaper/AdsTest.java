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

    static void adFree() {
        RuntimeEnvironment.getApplication().getSharedPreferences("MY_BILLING", Context.MODE_PRIVATE)
                .edit().putString("billed", "invis").commit();
    }

    static RecyclerView grid(int screen, int grid) {
        MainActivity activity = MainActivityTest.start();
        MainActivityTest.select(activity, screen);
        return activity.findViewById(grid);
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void homeGridShowsAFullWidthAdRowAtPosition15() {
        seed("trending", images("trending-", 18));
        RecyclerView rvHome = grid(R.id.navHome, R.id.rvHome);

        View adRow = row(rvHome, 15);
        TemplateView template = adRow.findViewById(R.id.my_template);
        assertEquals(rvHome.getWidth(), adRow.getWidth());
        assertEquals(View.VISIBLE, template.getVisibility());
        assertEquals("Ad", ((TextView) template.getChildAt(0)).getText().toString());
    }

    @Test
    public void homeTapShowsTheInterstitialThenOpensTheImage() {
        seed("trending", images("trending-", 3));
        RecyclerView rvHome = grid(R.id.navHome, R.id.rvHome);

        row(rvHome, 2).performClick();
        assertNull(nextStarted());
        settle();
        MainActivityTest.assertOpens(nextStarted(), Open.class, "trending-2", 2, "trending");
    }

    @Test
    public void adFreeHomeLoadsNoNativeAdAndOpensAtOnce() {
        adFree();
        seed("trending", images("trending-", 18));
        RecyclerView rvHome = grid(R.id.navHome, R.id.rvHome);

        assertEquals(0, ((TemplateView) row(rvHome, 15).findViewById(R.id.my_template)).getChildCount());
        row(rvHome, 1).performClick();
        MainActivityTest.assertOpens(nextStarted(), Open.class, "trending-1", 1, "trending");
    }

    @Test
    public void trendingTapShowsTheInterstitialThenOpensTheImage() {
        seed("Home", images("home-", 3));
        RecyclerView rvTrending = grid(R.id.navTrending, R.id.rvTrending);

        row(rvTrending, 2).performClick();
        assertNull(nextStarted());
        settle();
        MainActivityTest.assertOpens(nextStarted(), Open.class, "home-2", 2, "Home");
    }

    @Test
    public void adFreeTrendingOpensAtOnce() {
        adFree();
        seed("Home", images("home-", 3));
        RecyclerView rvTrending = grid(R.id.navTrending, R.id.rvTrending);

        row(rvTrending, 1).performClick();
        MainActivityTest.assertOpens(nextStarted(), Open.class, "home-1", 1, "Home");
    }
}
