/*
 * Changes the device wallpaper to a random image each time it is started. Every start first
 * re-arms the half-hourly alarm through onTaskRemoved and reads the screen size. It then reads the
 * "Home" node once, picks one child's URL at random, and has Picasso load it resized and
 * center-cropped to the screen. The target writes the bitmap to the home and lock screens on
 * Android 7.0 and later, or as the single wallpaper before that.
 */
package com.ixrino.hdwallpaper.auto;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AutoReceiver extends Service {

    DatabaseReference databaseReference;
    /**
     * Rebuilt empty on each start, so the pick only draws from the latest read of "Home".
     */
    List<autoModel> list;
    String url;
    /**
     * Kept in a field because Picasso holds targets only by weak reference; a local target could
     * be collected before the bitmap arrives.
     */
    Target target;



    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Reschedules the alarm before doing anything else, so the next run stays scheduled even
        // if this one fails to load.
        onTaskRemoved(intent);


        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager =
                (WindowManager) getSystemService(WINDOW_SERVICE);


        windowManager.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        databaseReference = FirebaseDatabase.getInstance().getReference().child("Home");
        list = new ArrayList<>();


        // Firebase delivers this on the main thread after onStartCommand returns, so target is
        // assigned by then. Each start reads "Home" once; the next start reads it again.
        databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Detached on its first delivery, so later edits to "Home" do not trigger more
                // wallpaper changes while the service lives.
                databaseReference.removeEventListener(this);

                if (snapshot.exists()) {
                    Random random = new Random();
                    for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                        autoModel model = dataSnapshot.getValue(autoModel.class);

                        list.add(model);
                    }


                    // Picks a random wallpaper and loads it into the target below
                    url = list.get(random.nextInt(Math.abs(list.size()))).getI();
                    Picasso.get().load(url).resize(width,height).centerCrop().into(target);


                }


            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });




        target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

                WallpaperManager wallpaperManager = WallpaperManager.getInstance(AutoReceiver.this);
                try {
                    // A step of 1 on both axes describes a single virtual screen, and the
                    // suggested size matches the display.
                    wallpaperManager.setWallpaperOffsetSteps(1, 1);
                    wallpaperManager.suggestDesiredDimensions(width, height);

                    // The overload that takes flags exists only from API 24; older devices fall
                    // back to the plain call, which has no separate lock-screen target.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {


                        // Written once per flag so the home and lock screens show the same image;
                        // a null crop hint uses the whole bitmap.
                        wallpaperManager.setBitmap(bitmap, null, false,
                                WallpaperManager.FLAG_SYSTEM);
                        wallpaperManager.setBitmap(bitmap, null, false,
                                WallpaperManager.FLAG_LOCK);

                    } else {

                        wallpaperManager.setBitmap(bitmap);

                    }


                } catch (IOException e) {
                    // A failed write is only logged; the next alarm tries again with a new pick.
                    e.printStackTrace();
                }

            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };

        // Asks the system to recreate the service after it is killed; on such a restart the intent
        // is null.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

      }

    @SuppressLint("UnspecifiedImmutableFlag")
    @Override
    public void onTaskRemoved(Intent rootIntent) {

        // The again receiver reschedules the same alarm when it gets this action.
        Intent broadcastIntent = new Intent("my.action.start");
        // Addressed to this app: from Android 8 on, a receiver declared in the manifest gets no
        // implicit broadcast.
        broadcastIntent.setPackage(getPackageName());
        sendBroadcast(broadcastIntent);

        Intent restartServiceIntent = new Intent(getApplicationContext(),this.getClass());
        restartServiceIntent.setPackage(getPackageName());


        AlarmManager alarmService = (AlarmManager)getApplicationContext().getSystemService(ALARM_SERVICE);
        // The same PendingIntent as Auto and again build (request code 234324243, package, flags),
        // so Auto's cancel stops it; every 30 minutes from now.
        PendingIntent restartServicePendingIntent = PendingIntent.getService(getApplicationContext(), 234324243, restartServiceIntent, PendingIntent.FLAG_IMMUTABLE);
        // Replaces any alarm already set with a matching PendingIntent rather than adding a second
        // one.
        alarmService.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis(), AlarmManager.INTERVAL_HALF_HOUR, restartServicePendingIntent);

        super.onTaskRemoved(rootIntent);


    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
