/*
 * Looks up five required views in the inflated award layout and assigns them to the
 * MoneyAwardDialog's public fields as TextView, ImageView or RelativeLayout. unbind nulls those
 * fields and its own target. It works once, and a second call throws IllegalStateException.
 * MoneyAwardDialog keeps to one call by dropping its Unbinder reference after the first dismiss.
 */
package com.quateto.money.jubaopen.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.quateto.money.jubaopen.R;

public class MoneyAwardDialog_ViewBinding implements Unbinder {
  public MoneyAwardDialog target;

  @UiThread
  public MoneyAwardDialog_ViewBinding(MoneyAwardDialog target, View source) {
    this.target = target;

    target.mBottomAdContainer = Utils.findRequiredViewAsType(source, R.id.bottom_ad_container, "field 'mBottomAdContainer'", RelativeLayout.class);
    target.mGetNumTv = Utils.findRequiredViewAsType(source, R.id.getnumbertv, "field 'mGetNumTv'", TextView.class);
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'mTipTv'", TextView.class);
    target.mTip2Tv = Utils.findRequiredViewAsType(source, R.id.tip2, "field 'mTip2Tv'", TextView.class);
    // The dialog attaches its click listener to mLingqu, so a layout without R.id.lingqu fails
    // here rather than when the user taps.
    target.mLingqu = Utils.findRequiredViewAsType(source, R.id.lingqu, "field 'mLingqu'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyAwardDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomAdContainer = null;
    target.mGetNumTv = null;
    target.mTipTv = null;
    target.mTip2Tv = null;
    target.mLingqu = null;
  }
}
