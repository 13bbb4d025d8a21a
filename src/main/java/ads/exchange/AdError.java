/*
 * Immutable error value that pairs an integer code with a message. The static factories differ
 * only in the fixed code they store, and toString joins code and message for logging.
 */
package ads.exchange;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Each factory stores the message exactly as passed, null included; only the code varies: 0,
     * 1, 3 or 4.
     */
    public static AdError unknownError(String message) {
        return new AdError(0, message);
    }

    public static AdError networkError(String message) {
        return new AdError(1, message);
    }

    public static AdError invalidResponseError(String message) {
        return new AdError(3, message);
    }

    public static AdError serverError(String message) {
        return new AdError(4, message);
    }

    @Override
    public String toString() {
        return "ErrorCode is " + code + ", Messsage is " + getMessage();
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
