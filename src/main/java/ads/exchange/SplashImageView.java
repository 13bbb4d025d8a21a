/*
 * View for an image splash: a FrameLayout holding one ImageView that fills it with center-crop
 * scaling, so the picture covers the frame and any overflow is cut off.
 */
package ads.exchange;

import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

// The splash picture filling its frame; a tap is the ad click
public class SplashImageView extends FrameLayout {
    public final ImageView imageView;

    public SplashImageView(SplashAd.SplashView view, Bitmap bitmap) {
        super(view.getContext());
        imageView = new ImageView(view.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(bitmap);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The click listener sits on the frame and is flagged non-HTML, so taps go through
        // ClickHandler.
        setOnClickListener(new SplashAdClickListener(view, false));
    }
}
