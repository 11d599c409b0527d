/*
 * Reschedules the wallpaper service when it receives the "my.action.start" broadcast that
 * AutoReceiver sends on each start.
 */
package com.ixrino.hdwallpaper.auto;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class again extends BroadcastReceiver {


    @SuppressLint("UnspecifiedImmutableFlag")
    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals("my.action.start")){



            Intent myService = new Intent(context, AutoReceiver.class);
            myService.setPackage(context.getPackageName());

            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // The same PendingIntent as Auto and AutoReceiver build (request code 234324243,
            // package, flags), repeating every 30 minutes.
            PendingIntent pendingIntent = PendingIntent.getService(context,234324243, myService, PendingIntent.FLAG_IMMUTABLE);


            // Because the PendingIntent matches, this replaces the existing alarm. With the
            // trigger time set to now, the first run is due at once rather than after 30 minutes.
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), AlarmManager.INTERVAL_HALF_HOUR, pendingIntent);

        }

    }

}
