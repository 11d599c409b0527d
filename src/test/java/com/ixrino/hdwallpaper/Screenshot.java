/*
 * Starts MainActivity under Robolectric with native graphics and waits until the home grid's first
 * image has a drawable. It then draws the whole window into a bitmap and writes it to
 * target/screenshot.png. As in the app, it needs an ANDROID_ID and the Picasso provider before the
 * activity starts.
 */
package com.ixrino.hdwallpaper;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start (see README): MainActivity under Robolectric on the data that firebase.database.file
 * names, with a picture of the main screen written to target/screenshot.png. Not part of the test
 * run; it does the device's part only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Screenshot {

    @Test
    public void start() throws Exception {
        // An ANDROID_ID is set so that code keyed by device, such as the favourites path, has a
        // value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-1");
        Robolectric.setupContentProvider(PicassoProvider.class, "com.ixrino.hdwallpaper.com.squareup.picasso");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        ImageView firstImage = null;
        // Up to 200 rounds of 50 ms looper time and a 20 ms sleep. findViewById returns the first
        // ivHome in the tree; if it never gets a drawable, the loop still ends and the picture is
        // written without it.
        for (int n = 0; n < 200 && (firstImage == null || firstImage.getDrawable() == null); n++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            firstImage = activity.findViewById(R.id.ivHome);
        }
        // One more second of looper time lets the frames after the image load draw.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));

        View screen = activity.getWindow().getDecorView();
        // The decor view's size covers the whole window, toolbar and bottom bar included.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, and the target directory must already
        // exist.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
