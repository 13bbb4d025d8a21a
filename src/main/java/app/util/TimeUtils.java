package app.util;

public class TimeUtils {

    // The wall-clock time in milliseconds
    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
