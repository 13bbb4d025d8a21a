package ads.exchange;

/**
 * Error code and message passed to the ad listeners. The factories below give codes 0, 1, 3 and 4.
 */
public class AdError2 {
    public final int code;
    public final String message;

    public AdError2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static AdError2 unknownError(String message) {
        return new AdError2(0, message);
    }

    public static AdError2 networkError(String message) {
        return new AdError2(1, message);
    }

    public static AdError2 invalidResponseError(String message) {
        return new AdError2(3, message);
    }

    public static AdError2 serverError(String message) {
        return new AdError2(4, message);
    }

    @Override
    public String toString() {
        // A null message prints as "null".
        return "ErrorCode is " + code + ", Messsage is " + getMessage();
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
