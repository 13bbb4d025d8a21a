/*
 * Builds a video ad. createView derives AdInfo from the response and returns null if that fails.
 * Otherwise it sets up a media view whose clicks and closes are forwarded through
 * AdEventForwarder. The media view's own click handling and click tracking are turned off, so
 * VideoClickListener does both with the same AdInfo that VideoImpressionListener uses.
 * impressionUrls and clickUrls are filled in later by those listeners.
 */
package app.ads.view;

import android.content.Context;
import android.view.View;

import app.ads.ImpressionTracker;
import app.ads.info.AdInfo;
import app.ads.info.AdInfoHelper;
import app.model.response.AdResponse;
import com.obtador.ads.widget.NathMediaView;

import java.util.ArrayList;

public final class VideoAdView extends BaseAdView {

    public final String tag;

    public ImpressionTracker impressionTracker;
    public NathMediaView mediaView;
    public ArrayList<String> impressionUrls;
    public ArrayList<String> clickUrls;

    public VideoAdView(Context context, AdResponse adData) {
        super(context, adData);
        tag = "BannerAdViewVideo";
    }

    @Override
    public final View createView(String vast){
        AdInfo adInfo = AdInfoHelper.buildAdInfo(context, adData);
        // With no AdInfo, no view is built and the listener gets no onAdLoaded.
        if (adInfo == null) {
            return null;
        }
        if (listener != null) {
            listener.onAdLoaded();
        }
        mediaView = new NathMediaView(context);
        mediaView.adListener = new AdEventForwarder(this);
        mediaView.setupView(adData);
        mediaView.setNeedHandleClick(false);
        mediaView.setNeedReportClickTrack(false);

        if (impressionTracker == null) {
            impressionTracker = new ImpressionTracker(context);
        }

        impressionTracker.track(mediaView, new VideoImpressionListener(this, adInfo));
        mediaView.setOnClickListener(new VideoClickListener(this, adInfo));
        return mediaView;
    }
}
