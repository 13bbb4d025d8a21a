/*
 * Logs events in one tracker shared by the whole app, created when the class loads. Each alias
 * method (track, report, trackEvent and the rest) funnels into onEvent(name, values). That method
 * appends the name to a shared list and writes an info log line.
 */
package app.dati.money.core.stat;

import android.util.Log;

import java.util.ArrayList;
import java.util.Map;

/**
 * The app's stats tracker: logs each event with its values and keeps the names reported so far.
 */
public class EventTracker {

    private static final EventTracker INSTANCE = new EventTracker();

    /**
     * Grows with every event and is never cleared by the methods shown here.
     */
    public final ArrayList<String> events = new ArrayList<>();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public static EventTracker instance() {
        return INSTANCE;
    }

    public void onEvent(String name) {
        onEvent(name, null);
    }

    public void onEvent(String name, Map<String, String> values) {
        events.add(name);
        // Logs the name alone when values is null. Otherwise it logs the name, a space and the
        // map's text, so onEvent("x", {user=7}) logs "x {user=7}".
        Log.i("EventTracker", name + (values == null ? "" : " " + values));
    }

    public void track(String name) {
        onEvent(name);
    }

    public void trackWithParams(String name, Map<String, String> values) {
        onEvent(name, values);
    }

    public void onEventWithValues(String name, Map<String, String> values) {
        onEvent(name, values);
    }

    public void trackEvent(String name) {
        onEvent(name);
    }

    public void report(String name) {
        onEvent(name);
    }
}
