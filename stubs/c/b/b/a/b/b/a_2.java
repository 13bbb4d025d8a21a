// Stand-in for the user-feedback SDK (obfuscated c.b.b.a.b.b.a_2): records the user and logs each open of the feedback screen.
package c.b.b.a.b.b;

import android.util.Log;

public class a_2 {
    public static String userId;
    public static int openCount;

    // Sets the user the feedback is sent for.
    public static void a(String id) {
        userId = id;
    }

    // Opens the feedback screen; here it is logged and counted.
    public static void e() {
        openCount++;
        Log.i("Feedback", "open feedback, user " + userId);
    }
}
