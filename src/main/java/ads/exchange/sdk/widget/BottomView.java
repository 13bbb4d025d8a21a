package ads.exchange.sdk.widget;

import android.content.Context;
import ads.exchange.IdRes;
import ads.exchange.LayoutRes;

// The strip under a playing video: the end cover's fields in a row
public class BottomView extends EndCoverView {
    public BottomView(Context context) {
        super(context, LayoutRes.layout_nath_ads_video_bottom_view, IdRes.ms_app_icon, IdRes.ms_app_title, IdRes.ms_app_description, IdRes.ms_app_call_action);
    }
}
