/*
 * Lets the user turn automatic wallpaper changes on or off. The switch starts from the saved
 * "checked" preference. Pressing the button stores the new choice and then either schedules
 * AutoReceiver through AlarmManager to run every half hour, or rebuilds the same PendingIntent and
 * cancels it. Either way, the screen is then left with a back press.
 */
package com.ixrino.hdwallpaper.auto;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;

import androidx.fragment.app.Fragment;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.ixrino.hdwallpaper.R;

public class Auto extends Fragment {

    Button button;
    AlarmManager alarmManager;
    /**
     * Set by startAlert; the off branch needs it filled in before it calls cancel.
     */
    PendingIntent pendingIntent;
    DatabaseReference databaseReference;
    Switch aSwitch;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.auto_fragment,container,false);

        button = view.findViewById(R.id.btnAuto);

         aSwitch = view.findViewById(R.id.sbox);

        databaseReference = FirebaseDatabase.getInstance().getReference().child("Home");

        // Defaults to false when nothing has been saved, so the switch starts off on first use.
        final boolean sw = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("checked",false);

         aSwitch.setChecked(sw);




        // Must be set before the button can be pressed, because startAlert and the off branch both
        // use it.
        alarmManager = (AlarmManager)getActivity().getSystemService(Context.ALARM_SERVICE);





        button.setOnClickListener(view1 -> {
            if(aSwitch.isChecked()) {
                // Saved before scheduling, so the switch reopens checked.
                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putBoolean("checked", true).apply();
                startAlert();


                getActivity().onBackPressed();
            }else  {
                // Builds the same PendingIntent so the running alarm can be cancelled
                startAlert();
                alarmManager.cancel(pendingIntent);

                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putBoolean("checked", false).apply();
                getActivity().onBackPressed();


            }

        });



        return view;
    }



    public void startAlert() {



                Intent intent = new Intent(getActivity(), AutoReceiver.class);
                // With the package set, as AutoReceiver and again set it, so one cancel stops all.
                intent.setPackage(getActivity().getPackageName());

                // getService starts AutoReceiver as a service each time the alarm fires, rather
                // than delivering a broadcast.
                pendingIntent = PendingIntent.getService(getActivity(), 234324243, intent,PendingIntent.FLAG_IMMUTABLE);
                // The first run is now, then about every 30 minutes; the system may
                // shift inexact alarms.
                alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                        System.currentTimeMillis(), AlarmManager.INTERVAL_HALF_HOUR, pendingIntent);

        }





}
