package com.ixrino.hdwallpaper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * What every test shares: an empty database, the device's ANDROID_ID, and ways to let the main
 * Looper run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String DEVICE = "test-device";

    @Before
    public void emptyDatabaseAndDeviceId() {
        FirebaseDatabase.getInstance().getReference().setValue(null);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, DEVICE);
    }

    /** Writes rows {i: image} under path, keyed 0, 1, 2, ... */
    protected static void seed(String path, String... images) {
        Map<String, Object> rows = new HashMap<>();
        for (int n = 0; n < images.length; n++) {
            rows.put(String.valueOf(n), row(images[n]));
        }
        FirebaseDatabase.getInstance().getReference(path).setValue(rows);
    }

    protected static Map<String, Object> row(String image) {
        Map<String, Object> row = new HashMap<>();
        row.put("i", image);
        return row;
    }

    protected static String[] images(String prefix, int count) {
        String[] images = new String[count];
        for (int n = 0; n < count; n++) {
            images[n] = prefix + n;
        }
        return images;
    }

    /** What path holds now, read as the app reads it. */
    protected static DataSnapshot read(String path) {
        DataSnapshot[] read = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference(path).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                read[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        settle();
        return read[0];
    }

    /** The images of the rows, in order. */
    protected static List<String> images(DataSnapshot rows) {
        List<String> images = new ArrayList<>();
        for (DataSnapshot row : rows.getChildren()) {
            images.add(row.getValue(openModel.class).getI());
        }
        return images;
    }

    /** A file:// image of one colour (real pixels need @GraphicsMode(NATIVE)). */
    protected static String image(int color) throws IOException {
        File file = File.createTempFile("image", ".png");
        file.deleteOnExit();
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return "file://" + file.getAbsolutePath();
    }

    /** Runs the main Looper, frames included, until nothing more is due. */
    protected static void settle() {
        for (int n = 0; n < 10; n++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** For work on other threads (Glide, Picasso): runs the main Looper until done holds. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int n = 0; n < 250 && !done.getAsBoolean(); n++) {
            settle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The view of the row at position, scrolled into place. */
    protected static View row(RecyclerView recyclerView, int position) {
        recyclerView.scrollToPosition(position);
        settle();
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
