/*
 * Callback given to EventReporter.reportEventWithExtra. It logs the response on success and the
 * error code on failure under the "Submitter" tag; nothing is retried.
 */
package app.ads.tracking;

import app.net.RequestSender;
import app.util.Logger;

public final class SubmitterLogger implements RequestSender.ResponseCallback {


    @Override
    public final void onSuccess(String response) {
        Logger.log("Submitter", "result is " + response);
    }

    @Override
    public final void onError(int code) {
        Logger.log("Submitter", "the errer code is " + code);
    }
}
