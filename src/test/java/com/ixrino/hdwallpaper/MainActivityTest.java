/*
 * Checks MainActivity's screens against data seeded through AppTest: which node each grid lists,
 * where a tap leads, and when FirebaseUI adapters listen. start(), select() and assertOpens are
 * also used by AdsTest and AutoTest. assertOpens spells out what every grid's tap must send to an
 * image viewer: the Image, position and path extras.
 */
package com.ixrino.hdwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.FirebaseDatabase;
import com.ixrino.hdwallpaper.favorite.favOpen;
import com.ixrino.hdwallpaper.ui.Abstrct.abs;
import com.ixrino.hdwallpaper.ui.aircrafts.aircrafts;
import com.ixrino.hdwallpaper.ui.animal.animals;
import com.ixrino.hdwallpaper.ui.arts.arts;
import com.ixrino.hdwallpaper.ui.cars.cars;
import com.ixrino.hdwallpaper.ui.categories.category;
import com.ixrino.hdwallpaper.ui.fav.favFragment;
import com.ixrino.hdwallpaper.ui.flowers.flowers;
import com.ixrino.hdwallpaper.ui.home.HomeFragment;
import com.ixrino.hdwallpaper.ui.nature.nature;
import com.ixrino.hdwallpaper.ui.space.space;
import com.ixrino.hdwallpaper.ui.sports.sports;
import com.ixrino.hdwallpaper.ui.tourism.tourism;
import com.ixrino.hdwallpaper.ui.trending.trending;
import com.ixrino.hdwallpaper.ui.winters.winters;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivityTest extends AppTest {
    /** categoryAdapter's order, with the node each screen lists. */
    static final List<Class<? extends Activity>> CATEGORY_SCREENS = Arrays.asList(abs.class, animals.class,
            space.class, arts.class, sports.class, aircrafts.class, tourism.class, nature.class, winters.class,
            flowers.class, cars.class);
    /**
     * Index n here pairs with index n of CATEGORY_SCREENS. For example, index 2 is the space
     * screen, which lists the "space" node, so the two lists must keep the same length and order.
     */
    static final String[] CATEGORY_NODES = {"abstract", "animals", "space", "arts", "sports", "aircrafts",
            "tourism", "nature", "winters", "flowers", "cars"};

    static MainActivity start() {
        // setup() takes the activity through create, start, resume and visible; the settle below
        // lets database callbacks and layout land.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    static void select(MainActivity activity, int item) {
        ((BottomNavigationView) activity.findViewById(R.id.bottomNav)).setSelectedItemId(item);
        settle();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mainScreenShowsTrendingInTheHomeGrid() throws Exception {
        // Four rows with two reds; only the third is blue, so the pixel of row 2 shows that rows
        // keep the node's order.
        seed("trending", image(Color.RED), image(Color.GREEN), image(Color.BLUE), image(Color.RED));
        MainActivity activity = start();

        RecyclerView rvHome = activity.findViewById(R.id.rvHome);
        assertEquals(4, rvHome.getAdapter().getItemCount());
        ImageView third = row(rvHome, 2).findViewById(R.id.ivHome);
        // The image is loaded on another thread, so the test polls until a bitmap drawable is set.
        waitFor(() -> third.getDrawable() instanceof BitmapDrawable);
        assertEquals(Color.BLUE, ((BitmapDrawable) third.getDrawable()).getBitmap().getPixel(0, 0));
        // The progress bar is gone once the grid's data has arrived.
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void eachBottomItemShowsItsScreen() {
        MainActivity activity = start();
        int[] items = {R.id.navCategories, R.id.navTrending, R.id.navFav, R.id.navHome};
        Class<?>[] screens = {category.class, trending.class, favFragment.class, HomeFragment.class};
        for (int n = 0; n < items.length; n++) {
            select(activity, items[n]);
            assertEquals(screens[n], activity.getSupportFragmentManager().findFragmentById(R.id.container).getClass());
        }
    }

    @Test
    public void gridsListenOnlyWhileTheirScreenIsStarted() {
        // The controller is kept so the lifecycle can be stepped by hand below.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        MainActivity activity = controller.get();
        RecyclerView.Adapter<?> home = ((RecyclerView) activity.findViewById(R.id.rvHome)).getAdapter();
        RecyclerView.Adapter<?> banner = ((ViewPager2) activity.findViewById(R.id.vp)).getAdapter();
        select(activity, R.id.navTrending);
        RecyclerView.Adapter<?> trending = ((RecyclerView) activity.findViewById(R.id.rvTrending)).getAdapter();
        // Switching to trending replaced the home fragment, so its grid and banner adapters
        // stopped listening.
        assertFalse(listening(home));
        assertFalse(listening(banner));
        assertTrue(listening(trending));

        // pause comes before stop, as the activity lifecycle requires.
        controller.pause().stop();
        assertFalse(listening(trending));
        controller.start();
        assertTrue(listening(trending));
    }

    private static boolean listening(RecyclerView.Adapter<?> adapter) {
        FirebaseRecyclerAdapter<?, ?> firebase = (FirebaseRecyclerAdapter<?, ?>) adapter;
        // Asks whether this adapter is registered as a listener on its snapshot array.
        return firebase.getSnapshots().isListening(firebase);
    }

    @Test
    public void bannerPageOpensItsCategoryScreen() {
        // The expected screens depend only on the page index; the seeded images just give the
        // pager four pages.
        seed("homevp", images("banner-", 4));
        MainActivity activity = start();
        ViewPager2 vp = activity.findViewById(R.id.vp);
        Class<?>[] screens = {nature.class, cars.class, abs.class, tourism.class};
        for (int page = 0; page < screens.length; page++) {
            vp.setCurrentItem(page, false);
            // The pager's pages are rows of its inner RecyclerView (child 0), so row() can scroll
            // to one and fetch its view.
            row((RecyclerView) vp.getChildAt(0), page).findViewById(R.id.cardVp).performClick();
            assertEquals(screens[page].getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void categoriesRowOpensItsScreen() {
        Map<String, Object> rows = new HashMap<>();
        for (int n = 0; n < CATEGORY_NODES.length; n++) {
            Map<String, Object> row = row("image-" + n);
            // Category rows need a title under "t" as well as an image under "i".
            row.put("t", "Title " + n);
            rows.put(String.valueOf(n), row);
        }
        FirebaseDatabase.getInstance().getReference("category").setValue(rows);
        MainActivity activity = start();
        select(activity, R.id.navCategories);

        RecyclerView rvCategory = activity.findViewById(R.id.rvCategory);
        for (int n = 0; n < CATEGORY_NODES.length; n++) {
            View row = row(rvCategory, n);
            assertEquals("Title " + n, ((TextView) row.findViewById(R.id.tvCategory)).getText().toString());
            row.performClick();
            // Row n must open CATEGORY_SCREENS entry n; the order of the rows decides the screen,
            // not the title.
            assertEquals(CATEGORY_SCREENS.get(n).getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void categoryScreenListsItsNodeAndOpensTheTappedImage() {
        for (int n = 0; n < CATEGORY_NODES.length; n++) {
            String node = CATEGORY_NODES[n];
            seed(node, node + "-0", node + "-1");
            // Each category screen is built on its own, without MainActivity.
            Activity screen = Robolectric.buildActivity(CATEGORY_SCREENS.get(n)).setup().get();
            settle();

            RecyclerView rvcatg = screen.findViewById(R.id.rvcatg);
            assertEquals(node, 2, rvcatg.getAdapter().getItemCount());
            row(rvcatg, 1).performClick();
            // The tapped second row opens Open with position 1 and the screen's own node as path.
            assertOpens(nextStarted(), Open.class, node + "-1", 1, node);
        }
    }

    @Test
    public void trendingListsHome() {
        // The trending screen lists the "Home" node.
        seed("Home", images("home-", 3));
        MainActivity activity = start();
        select(activity, R.id.navTrending);

        RecyclerView rvTrending = activity.findViewById(R.id.rvTrending);
        assertEquals(3, rvTrending.getAdapter().getItemCount());
        // Called only to scroll to the last row and settle, so the screen reaches its loaded
        // state.
        row(rvTrending, 2);
        assertEquals(View.GONE, activity.findViewById(R.id.TprogressBar).getVisibility());
    }

    @Test
    public void favouritesListThisDevicesFavourites() {
        seed("favorite/" + DEVICE, images("fav-", 2));
        // Rows under another device's key must not show: the grid expects 2 rows, not 5 or 7.
        seed("favorite/other-device", images("other-", 5));
        MainActivity activity = start();
        select(activity, R.id.navFav);

        RecyclerView rvFav = activity.findViewById(R.id.rvFav);
        assertEquals(2, rvFav.getAdapter().getItemCount());
        row(rvFav, 1).performClick();
        // The path extra is "favorite", but favOpen's reference() ignores it and reads this
        // device's favourites.
        assertOpens(nextStarted(), favOpen.class, "fav-1", 1, "favorite");
    }

    static void assertOpens(Intent intent, Class<?> screen, String image, int position, String path) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(image, intent.getStringExtra("Image"));
        // The default of -1 makes a missing position extra fail rather than pass as 0.
        assertEquals(position, intent.getIntExtra("position", -1));
        assertEquals(path, intent.getStringExtra("path"));
    }
}
