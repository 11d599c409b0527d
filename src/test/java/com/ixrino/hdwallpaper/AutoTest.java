/*
 * Drives the Auto screen through MainActivity's toolbar and checks its two effects: the "checked"
 * default preference and a repeating alarm whose PendingIntent starts the AutoReceiver service.
 * AutoReceiver is also started directly as a service, to see it set a Home image as both home and
 * lock wallpaper. A "my.action.start" broadcast is sent to see the same alarm scheduled without
 * opening the screen.
 */
package com.ixrino.hdwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Switch;

import com.google.android.material.appbar.MaterialToolbar;
import com.ixrino.hdwallpaper.auto.Auto;
import com.ixrino.hdwallpaper.auto.AutoReceiver;
import com.ixrino.hdwallpaper.ui.home.HomeFragment;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPendingIntent;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.util.Arrays;
import java.util.List;

/**
 * The automatic change: the Auto screen's alarm, AutoReceiver setting a wallpaper, and again.
 */
public class AutoTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

    /** Opens Auto from the toolbar, sets the switch and presses the button. */
    private static void applyAuto(MainActivity activity, boolean on) {
        ((MaterialToolbar) activity.findViewById(R.id.mainToolbar)).getMenu().performIdentifierAction(R.id.menuAuto, 0);
        // Lets the toolbar's fragment transaction commit, so the container holds Auto when it is
        // looked up below.
        settle();
        View auto = ((Auto) activity.getSupportFragmentManager().findFragmentById(R.id.container)).getView();
        ((Switch) auto.findViewById(R.id.sbox)).setChecked(on);
        auto.findViewById(R.id.btnAuto).performClick();
        // Lets the button's work and Auto's closing transaction run before the caller checks the
        // result.
        settle();
    }

    private void assertAutoReceiverEvery30Minutes() {
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // 1800000 ms is 30 × 60 × 1000, the 30 minutes in the test names.
        assertEquals(1800000, alarm.getIntervalMs());
        ShadowPendingIntent operation = shadowOf(alarm.operation);
        // The alarm's PendingIntent targets a service, so it is checked as a service intent aimed
        // at AutoReceiver.
        assertTrue(operation.isServiceIntent());
        assertEquals(AutoReceiver.class.getName(), operation.getSavedIntent().getComponent().getClassName());
    }

    private boolean checked() {
        // Reads "checked" from the default shared preferences; it is false when the key was never
        // written.
        return PreferenceManager.getDefaultSharedPreferences(app).getBoolean("checked", false);
    }

    @Test
    public void switchOnSchedulesAutoReceiverEvery30MinutesAndCloses() {
        MainActivity activity = MainActivityTest.start();
        applyAuto(activity, true);

        assertTrue(checked());
        assertAutoReceiverEvery30Minutes();
        // HomeFragment is back in the container, so Auto closed itself after applying.
        assertEquals(HomeFragment.class, activity.getSupportFragmentManager().findFragmentById(R.id.container).getClass());
    }

    @Test
    public void switchOffCancelsTheAlarmAlsoWhenAutoReceiverHasRun() {
        MainActivity activity = MainActivityTest.start();
        applyAuto(activity, true);
        // Runs AutoReceiver once (flags 0, startId 1) before switching off, so the cancel is also
        // checked after a run.
        Robolectric.buildService(AutoReceiver.class).create().startCommand(0, 1);
        settle();
        applyAuto(activity, false);

        assertFalse(checked());
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void autoReceiverSetsAHomeImageAsHomeAndLockWallpaperOncePerStart() throws Exception {
        // Registers Picasso's content provider under the app's package followed by Picasso's
        // suffix, so Picasso can set itself up inside Robolectric.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.ixrino.hdwallpaper.com.squareup.picasso");
        // The first start happens while "Home" is still empty.
        ServiceController<AutoReceiver> service = Robolectric.buildService(AutoReceiver.class).create().startCommand(0, 1);
        settle();

        // "Home" was empty at that start; what is written later waits for the next start.
        seed("Home", image(Color.RED), image(Color.BLUE));
        ShadowWallpaperManager wallpaper = shadowOf(WallpaperManager.getInstance(app));
        // About a second of looper and sleep rounds, so that a late wallpaper set would have had
        // time to land before the null check.
        for (int n = 0; n < 50; n++) {
            settle();
            Thread.sleep(20);
        }
        assertNull(wallpaper.getBitmap(WallpaperManager.FLAG_SYSTEM));

        // The second start (startId 2) is the one that sees the two seeded rows.
        service.startCommand(0, 2);
        waitFor(() -> wallpaper.getBitmap(WallpaperManager.FLAG_LOCK) != null);
        List<Integer> seeded = Arrays.asList(Color.RED, Color.BLUE);
        // Either seeded colour passes, so the test does not depend on which row is picked, only
        // that home and lock each get one of them.
        assertTrue(seeded.contains(wallpaper.getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0)));
        assertTrue(seeded.contains(wallpaper.getBitmap(WallpaperManager.FLAG_LOCK).getPixel(0, 0)));
    }

    @Test
    public void myActionStartReachesAgainWhichSchedulesAutoReceiver() {
        // setPackage limits the broadcast to this app, so the app's own receiver gets it.
        app.sendBroadcast(new Intent("my.action.start").setPackage(app.getPackageName()));
        settle();

        assertAutoReceiverEvery30Minutes();
    }
}
