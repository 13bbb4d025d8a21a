/*
 * Binds the five required views of the no-chance layout onto MoneyChanceDialog and fails at once
 * if any id is missing or has a different type. again and dati are both looked up as ImageView,
 * and tip2 as TextView. unbind nulls the same fields and the target, so only the first call
 * succeeds and later calls throw IllegalStateException. The dialog's guarded dismiss keeps it to
 * one call.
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

public class MoneyChanceDialog_ViewBinding implements Unbinder {
  public MoneyChanceDialog target;

  @UiThread
  public MoneyChanceDialog_ViewBinding(MoneyChanceDialog target, View source) {
    this.target = target;

    target.mBottomAdContainer = Utils.findRequiredViewAsType(source, R.id.bottom_ad_container, "field 'mBottomAdContainer'", RelativeLayout.class);
    target.mGetNumTv = Utils.findRequiredViewAsType(source, R.id.getnumbertv, "field 'mGetNumTv'", TextView.class);
    target.mAgain = Utils.findRequiredViewAsType(source, R.id.again, "field 'mAgain'", ImageView.class);
    // The dialog's initView switches visibility between this view and mAgain, so both ids must
    // exist in the layout.
    target.mDati = Utils.findRequiredViewAsType(source, R.id.dati, "field 'mDati'", ImageView.class);
    target.mTip2 = Utils.findRequiredViewAsType(source, R.id.tip2, "field 'mTip2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyChanceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomAdContainer = null;
    target.mGetNumTv = null;
    target.mAgain = null;
    target.mDati = null;
    target.mTip2 = null;
  }
}
