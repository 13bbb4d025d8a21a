/*
 * Receiver held by the main screen that acts only on a broadcast whose reason extra is homekey.
 * For that reason it logs an exit_time event and posts a HomeKeyEvent on the default EventBus for
 * any subscriber.
 */
package app.dati.callbacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.dati.money.core.stat.EventTracker;
import app.dati.quiz.main.data.event.HomeKeyEvent;

import com.quateto.money.jubaopen.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class HomeKeyReceiver extends BroadcastReceiver {

    public final MainActivity activity;

    public HomeKeyReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String reason = intent.getStringExtra("reason");
        // Calling equals on the literal makes a missing extra (null) fail this test instead of
        // throwing.
        if ("homekey".equals(reason)) {
            HashMap<String, String> values = new HashMap<>();
            // The appended number is the constant 0, so the value is always time_0.
            values.put("time", "time_" + 0);
            EventTracker.getInstance().onEventWithValues("exit_time", values);
            EventBus.getDefault().post(new HomeKeyEvent());
        }
    }
}
