package app.dati.quiz.main.analytics;

import android.content.Context;

import app.dati.money.core.stat.EventTracker;

import java.util.HashMap;

/**
 * Attribution: ties the stats to the signed-in user and marks a new user once.
 */
public class UserTracker {

    public static void bindUser(Context context, String userId) {
        HashMap<String, String> values = new HashMap<>();
        values.put("user", userId);
        EventTracker.getInstance().onEvent("bind_user", values);
    }

    public static void markNewUser(Context context) {
        EventTracker.getInstance().onEvent("new_user");
    }
}
