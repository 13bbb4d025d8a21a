/*
 * Builds an image ad as a FrameLayout holding an ImageView and a small text label at bottom-start.
 * Size comes from adData.image, else the first media of adData.creative, converted by
 * DisplayUtil.toPixels. With neither, the frame wraps its content. The bitmap is fetched on a new
 * thread on each createView call, so onAdLoaded fires before the image appears. An impression
 * tracker and ImageClickListener are then attached to the frame.
 */
package app.ads.view;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.ImpressionTracker;
import app.model.response.AdResponse;
import app.util.DisplayUtil;

public final class ImageAdView extends BaseAdView {
    public ImpressionTracker impressionTracker;

    public FrameLayout frameLayout;

    public ImageAdView(Context context, AdResponse adData) {
        super(context, adData);
    }

    @Override
    public final View createView(final String url) {
        frameLayout = new FrameLayout(context);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        if (adData.image != null) {
            params.width = DisplayUtil.toPixels(context, adData.image.width);
            params.height = DisplayUtil.toPixels(context, adData.image.height);
        } else if (adData.creative != null) {
            // Precondition: creative.medias has at least one entry, or get(0) throws.
            params.width = DisplayUtil.toPixels(context, adData.creative.medias.get(0).width);
            params.height = DisplayUtil.toPixels(context, adData.creative.medias.get(0).height);
        }

        frameLayout.setLayoutParams(params);

        final ImageView imageView = new ImageView(context);
        new Thread(new BitmapLoader(this, url, imageView)).start();
        // The image fills the whole frame. The label is added after it, so it is drawn on top.
        final FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        frameLayout.addView(imageView, imageParams);

        final TextView textView = new TextView(context);
        textView.setText("广告");
        // setTextSize with a bare number uses scaled pixels.
        textView.setTextSize(8);

        final FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        labelParams.gravity = Gravity.BOTTOM | Gravity.START;
        frameLayout.addView(textView, labelParams);

        if (listener != null) {
            listener.onAdLoaded();
        }

        // The tracker is created once per view and reused if createView runs again.
        if (impressionTracker == null) {
            impressionTracker = new ImpressionTracker(context);
        }

        impressionTracker.track(frameLayout, new ImageImpressionListener(this));
        frameLayout.setOnClickListener(new ImageClickListener(this));
        return frameLayout;
    }

}
