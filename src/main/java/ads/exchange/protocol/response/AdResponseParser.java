/*
 * Gson fills this object from the JSON text, and a missing or null result is replaced by an empty
 * Result. Callers can therefore always call getResult().getAd(), which gives null on no fill.
 */
package ads.exchange.protocol.response;

import app.model.response.AdResponse;
import com.google.gson.Gson;
import org.json.JSONObject;

/**
 * The server's reply {"result": {"ad": {...}}}; an empty result is no fill.
 */
public class AdResponseParser {
    public Result result;

    public static class Result {
        public AdResponse ad;

        public AdResponse getAd() {
            return ad;
        }
    }

    public static AdResponseParser parse(JSONObject json) {
        AdResponseParser parser = new Gson().fromJson(json.toString(), AdResponseParser.class);
        // Without this, a reply with no result key would hand callers a null Result.
        if (parser.result == null) {
            parser.result = new Result();
        }
        return parser;
    }

    public Result getResult() {
        return result;
    }
}
