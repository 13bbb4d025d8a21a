/*
 * Binds contentTv and wires the disagree and agree views of the privacy layout to click listeners
 * built with this binding and the dialog. It keeps references to both views so unbind can detach
 * their listeners as well as null the dialog's field. unbind works once and throws
 * IllegalStateException on a repeat call.
 */
package com.quateto.money.jubaopen.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.quiz.money.core.ui.handler.PrivacyAgreeClickListener;
import app.quiz.money.core.ui.handler.PrivacyDisagreeClickListener;

import com.quateto.money.jubaopen.R;

public class PrivacyDialog_ViewBinding implements Unbinder {
  public PrivacyDialog target;

  public View disagreeView;

  public View agreeView;

  @UiThread
  public PrivacyDialog_ViewBinding(final PrivacyDialog target, View source) {
    this.target = target;

    View view;
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    // The "method 'viewClick'" text is only the description findRequiredView puts in its error
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.disagree_tv, "method 'viewClick'");
    disagreeView = view;
    view.setOnClickListener(new PrivacyDisagreeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.agree_tv, "method 'viewClick'");
    agreeView = view;
    view.setOnClickListener(new PrivacyAgreeClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;

    disagreeView.setOnClickListener(null);
    disagreeView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
