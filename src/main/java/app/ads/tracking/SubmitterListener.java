/*
 * Callback given to EventReporter.reportEvent. It logs the response on success and the error code
 * on failure under the "Submitter" tag; nothing is retried.
 */
package app.ads.tracking;

import app.net.RequestSender;
import app.util.Logger;

public final class SubmitterListener implements RequestSender.ResponseCallback {
    @Override
    public final void onSuccess(String result) {
        Logger.log("Submitter", "result is " + result);
    }

    @Override
    public final void onError(int code) {
        Logger.log("Submitter", "the errer code is " + code);
    }

}
