/*
 * Starts the app's launch activity, or the screen named by the screen property, and plays a list
 * of taps on it. After each step it prints the top screen and any dialog, their visible texts and
 * the latest toast, and saves a PNG of the window under target/screens. ActivityControllers are
 * kept on a stack that stands in for the back stack: started intents are pushed, finished screens
 * are popped, and lifecycle calls follow a device's order. Between steps the main looper is idled
 * in half-second slices and each permission request is granted, so work the app posts or delays
 * runs before the next step.
 */
package com.quateto.money.jubaopen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as a device would: mvn -q -B test -Dtest=AppStart [-Dscreen=ClassName] [-Dtaps=id,id=text,...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Number of the next printed step, which is also the prefix of the next PNG file name.
     */
    private int step;
    /**
     * The request already granted, so later ticks do not answer the same one again.
     */
    private Object answered;

    @Test
    public void start() throws Exception {
        // the screens of this run only
        File[] old = new File("target/screens").listFiles();
        if (old != null) for (File f : old) f.delete();
        String screen = System.getProperty("screen", "");
        // A bare class name is looked up in the app's activity package; a name with a dot is used
        // as given.
        Intent intent = screen.isEmpty() ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, screen.contains(".") ? screen : app.getPackageName() + ".activity." + screen);
        open(intent);
        show("start");
        settle();
        // Each item is an id resource name, or "name=text" to type into that view; empty items,
        // such as one from an empty property, are skipped.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isEmpty()) continue;
            // The limit of 2 keeps any further "=" as part of the typed text.
            String[] p = tap.split("=", 2);
            // The id is looked up in the dialog's window when one is shown over the top screen,
            // otherwise in the activity's; a view given text must be a TextView for the cast.
            View v = window().findViewById(app.getResources().getIdentifier(p[0], "id", app.getPackageName()));
            if (v == null) {
                System.out.println("no view " + p[0]);
            } else if (!v.isShown()) {
                // a user can't tap what is not shown
                System.out.println("hidden view " + p[0]);
            } else if (p.length > 1) {
                ((TextView) v).setText(p[1]);
            } else {
                v.performClick();
            }
            show(tap);
            settle();
        }
    }

    // Prints each screen the app moves on to by itself
    private void settle() throws Exception {
        // Each tick covers one second, so this follows up to ten seconds of screen changes,
        // printing a "then" step after each one.
        for (int i = 0; i < 10; i++) {
            Activity before = top();
            tick();
            if (top() != before) show("then");
        }
    }

    // The screen beneath is paused while the new one starts, then stopped, as on a device
    private void open(Intent intent) throws Exception {
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
        // The class is loaded from the intent's component, so only explicit intents can be opened;
        // tick skips the others.
        stack.add(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
        // The old top is stopped only after the new screen is set up, in pause, start, stop order.
        if (stack.size() > 1) stack.get(stack.size() - 2).stop();
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    // Lets a second pass, answers permission requests (allow), follows started activities, drops finished ones and
    // brings back the screen beneath
    private void tick() throws Exception {
        for (int i = 0; i < 2; i++) {
            // Two passes of 500 ms each, so one tick moves delayed work on by one second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Activity a = top();
            ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
            // getLastRequestedPermission keeps returning the latest request, hence the identity
            // check against answered.
            if (req != null && req != answered) {
                answered = req;
                shadowOf(app).grantPermissions(req.requestedPermissions);
                int[] granted = new int[req.requestedPermissions.length];
                java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                // Delivers the result as if the user had allowed every permission asked for.
                a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, granted);
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) open(next);
            // The bottom screen is never popped, so top always has a screen; an uncovered screen
            // is restarted and resumed unless it is finishing too, in which case the loop pops it
            // as well.
            while (stack.size() > 1 && top().isFinishing()) {
                stack.remove(stack.size() - 1).pause().stop().destroy();
                if (!top().isFinishing()) stack.get(stack.size() - 1).restart().resume();
            }
        }
    }

    // The latest dialog shown over the top screen: one of a screen beneath or of a finished screen is gone
    private Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context c = shown.get(i).getContext();
            while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
            // Searched newest first, so the most recent showing dialog of the top screen wins.
            if (shown.get(i).isShowing() && c == top()) return shown.get(i);
        }
        return null;
    }

    private View window() throws Exception {
        Dialog d = dialog();
        return d != null ? d.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    private void show(String what) throws Exception {
        // Ticks first, so the output reflects work that was still pending.
        tick();
        Activity a = top();
        Dialog d = dialog();
        System.out.println("== step " + step + " (" + what + "): " + a.getClass().getSimpleName() + (d != null ? " + " + d.getClass().getSimpleName() : ""));
        texts(a.getWindow().getDecorView());
        if (d != null) texts(d.getWindow().getDecorView());
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        View decor = a.getWindow().getDecorView();
        // Both sizes are kept at least 1, because createBitmap rejects a zero size, which a window
        // not yet laid out has.
        Bitmap b = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        decor.draw(c);
        if (d != null) {
            // a dialog window sits in the middle of the screen
            View dv = d.getWindow().getDecorView();
            // Centres the dialog: a 1080 by 1920 screen and an 800 by 400 dialog give an offset of
            // 140, 760.
            c.translate((b.getWidth() - dv.getWidth()) / 2f, (b.getHeight() - dv.getHeight()) / 2f);
            dv.draw(c);
        }
        new File("target/screens").mkdirs();
        // %02d pads the step number, so step 3 becomes "03-" plus the activity's simple name and
        // the files sort in step order.
        try (FileOutputStream out = new FileOutputStream(String.format("target/screens/%02d-%s.png", step++, a.getClass().getSimpleName()))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void texts(View v) {
        // Only text that is on screen is printed: shown, with some visible area, and not empty.
        if (v instanceof TextView && v.isShown() && v.getGlobalVisibleRect(new Rect()) && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            // Recurses into every child in child order, so texts in nested layouts are printed
            // too.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i));
        }
    }
}
