/*
 * Sends a named tracking event for an ad to a fixed event endpoint through RequestSender, as a
 * payload built by EventPayloadBuilder. The two methods differ only in passing a caller-given
 * extra or an empty string, and in which logging callback receives the result.
 */
package app.ads.tracking;

import android.content.Context;

import app.model.response.AdResponse;
import app.net.RequestSender;

/**
 * @description 用来上报一些 click / wb_open / dn_open 等事件
 */
public final class EventReporter {

    public static void reportEventWithExtra(final Context context, final String action, final AdResponse adResponse, final String extra) {

        String url = "https://events.example/v1/event";
        String content = EventPayloadBuilder.build(context, action, adResponse, extra);
        RequestSender.send(url, null, content, new SubmitterLogger());
    }

    public static void reportEvent(final Context context, final String action, final AdResponse adResponse) {
        String url = "https://events.example/v1/event";
        String content = EventPayloadBuilder.build(context, action, adResponse, "");
        RequestSender.send(url, null, content, new SubmitterListener());
    }
}
