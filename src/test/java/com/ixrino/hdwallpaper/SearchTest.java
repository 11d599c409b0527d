/*
 * Drives search end to end under Robolectric: the main toolbar's search item starts the search
 * activity, which first lists every seeded Home image, then after an IME search for "sea" lists
 * only the two matches, and tapping the second match opens the viewer on that image. Each screen
 * is built from the intent the one before it started, so the extras it was sent are the ones it
 * reads.
 */
package com.ixrino.hdwallpaper;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.ixrino.hdwallpaper.ui.search.search;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchTest extends AppTest {

    @Test
    public void toolbarOpensSearchWhichListsHomeThenJustTheTypedPrefixAndOpensTheTappedOne() {
        seed("Home", "sea-0", "sky-0", "sea-1", "sand-0");
        MainActivity main = MainActivityTest.start();
        ((MaterialToolbar) main.findViewById(R.id.mainToolbar)).getMenu().performIdentifierAction(R.id.menuSearch, 0);
        // The toolbar action only starts an activity, so the test takes the started intent and
        // builds the search screen from it.
        Intent opened = nextStarted();
        assertEquals(search.class.getName(), opened.getComponent().getClassName());
        search screen = Robolectric.buildActivity(search.class, opened).setup().get();
        settle();
        RecyclerView rvSearch = screen.findViewById(R.id.rvSearch);
        // Before any query, all four images seeded after "Home" are listed.
        assertEquals(4, rvSearch.getAdapter().getItemCount());

        EditText etSearch = screen.findViewById(R.id.etSearch);
        etSearch.setText("sea");
        etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Lets the search's posted work finish before its rows are counted.
        settle();

        // Prefix "sea" keeps sea-0 and sea-1; sky-0 and sand-0 share only the first letter.
        assertEquals(2, rvSearch.getAdapter().getItemCount());
        // Row 1 is sea-1, the second match.
        row(rvSearch, 1).performClick();
        Intent viewer = nextStarted();
        MainActivityTest.assertOpens(viewer, Open.class, "sea-1", 1, null);

        // Result row 1 is row 2 of Home: the viewer shows the tapped image, not Home's row 1.
        Open open = Robolectric.buildActivity(Open.class, viewer).setup().get();
        settle();
        assertEquals("sea-1", open.current());
    }
}
