package ads.exchange.core;

import ads.exchange.AdError2;

public class ErrorFactory {
    // 204 no fill (code 2), -1 network, 5xx server, any other code an invalid response
    public static AdError2 fromCode(int code) {
        if (code == 204) {
            return new AdError2(2, "No Fill");
        } else if (code == -1) {
            return AdError2.networkError("Network Error");
        } else if (code >= 500) {
            return AdError2.serverError("Server Error " + code);
        }
        return AdError2.invalidResponseError("Invalid Response " + code);
    }
}
