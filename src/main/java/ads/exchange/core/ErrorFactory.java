package ads.exchange.core;

import ads.exchange.AdError;

public class ErrorFactory {
    // 204 no fill (code 2), -1 network, 5xx server, any other code an invalid response
    public static AdError fromCode(int code) {
        if (code == 204) {
            return new AdError(2, "No Fill");
        } else if (code == -1) {
            return AdError.networkError("Network Error");
        } else if (code >= 500) {
            return AdError.serverError("Server Error " + code);
        }
        return AdError.invalidResponseError("Invalid Response " + code);
    }
}
