/*
 * Inflates a layout into itself and looks up the image, title, summary and action views by the ids
 * passed in, so a subclass can reuse the card with its own layout. The public string fields hold
 * the ad's data; the image loader reads imageUrl from them.
 */
package ads.exchange.sdk.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import ads.exchange.IdRes;
import ads.exchange.LayoutRes;

/**
 * The card shown when the video ends: image, title, summary and the action button.
 */
public class EndCoverView extends LinearLayout {
    public String imageUrl, title, summary, appName, packageName, buttonText;
    public int actionMode;
    public ImageView imageView;
    public TextView titleView, summaryView, actionButton;

    public EndCoverView(Context context) {
        // The default card uses the end-view layout and its ids.
        this(context, LayoutRes.layout_nath_ads_video_end_view, IdRes.endcover_icon, IdRes.endcover_title, IdRes.endcover_desc, IdRes.endcover_call_action);
    }

    public EndCoverView(Context context, int layout, int image, int title, int summary, int action) {
        super(context);
        // Inflating with this as root attaches the layout's views here so the lookups below find
        // them. An id missing from the layout leaves its field null.
        LayoutInflater.from(context).inflate(layout, this);
        imageView = findViewById(image);
        titleView = findViewById(title);
        summaryView = findViewById(summary);
        actionButton = findViewById(action);
    }
}
