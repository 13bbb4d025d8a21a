/*
 * Binds timeTv and sets a TimedRedpacketClickListener, built with this binding and the dialog, on
 * the bg_iv view. bgView is kept so unbind can detach that listener. unbind nulls target first, so
 * a second call throws IllegalStateException.
 */
package com.quateto.money.jubaopen.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.quiz.money.core.ui.handler.TimedRedpacketClickListener;

import com.quateto.money.jubaopen.R;

public class TimedRedpacketDialog_ViewBinding implements Unbinder {
  public TimedRedpacketDialog target;

  public View bgView;

  @UiThread
  public TimedRedpacketDialog_ViewBinding(final TimedRedpacketDialog target, View source) {
    this.target = target;

    View view;
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    // bg_iv is required: findRequiredView throws if it is missing and names viewClick in its
    // message.
    view = Utils.findRequiredView(source, R.id.bg_iv, "method 'viewClick'");
    bgView = view;
    view.setOnClickListener(new TimedRedpacketClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TimedRedpacketDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;

    bgView.setOnClickListener(null);
    bgView = null;
  }
}
