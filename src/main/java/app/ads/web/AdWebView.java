/*
 * A WebView with JavaScript on. load chooses between loading an address and rendering markup.
 * Touch handling reports each finger lift to the ad click listener while the WebView still handles
 * the touch.
 */
package app.ads.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

/**
 * Web view of an HTML ad: load takes an address or the markup itself; a tap is the ad click.
 */
public class AdWebView extends WebView {
    public View.OnClickListener adClickListener;

    public AdWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    public void load(String html) {
        // (?s) lets the dot match newlines. A string starting with http:, https: or file: loads as
        // an address. Markup such as "<p>hi</p>", "HTTP:..." (the match is case-sensitive) and
        // null go to loadDataWithBaseURL as inline HTML.
        if (html != null && html.matches("(?s)^(https?|file):.*")) {
            loadUrl(html);
        } else {
            loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    public void setAdClickListener(View.OnClickListener listener) {
        adClickListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no listener set, taps only reach the page.
        if (event.getAction() == MotionEvent.ACTION_UP && adClickListener != null) {
            adClickListener.onClick(this);
        }
        // Passing the event on keeps scrolling and link handling working.
        return super.onTouchEvent(event);
    }
}
