/*
 * Binds contentTv and attaches a PunchRuleCloseClickListener, built with this binding and the
 * dialog, to the close view. closeView is kept so unbind can remove that listener. unbind clears
 * target first, so it runs once and a repeat call throws IllegalStateException.
 */
package com.quateto.money.jubaopen.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.quiz.money.core.ui.handler.PunchRuleCloseClickListener;

import com.quateto.money.jubaopen.R;

public class PunchRuleDialog_ViewBinding implements Unbinder {
  public PunchRuleDialog target;

  public View closeView;

  @UiThread
  public PunchRuleDialog_ViewBinding(final PunchRuleDialog target, View source) {
    this.target = target;

    View view;
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    // The quoted method description appears only in the exception findRequiredView throws when
    // close_iv is absent.
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'viewClick'");
    closeView = view;
    view.setOnClickListener(new PunchRuleCloseClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchRuleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
