/*
 * Binds the single required bg ImageView of the small-amount-end layout onto the dialog. unbind
 * nulls that field and the target, so it succeeds once and throws IllegalStateException on any
 * later call.
 */
package com.quateto.money.jubaopen.view.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.quateto.money.jubaopen.R;

public class SmallAmountEndDialog_ViewBinding implements Unbinder {
  public SmallAmountEndDialog target;

  @UiThread
  public SmallAmountEndDialog_ViewBinding(SmallAmountEndDialog target, View source) {
    this.target = target;

    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallAmountEndDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg = null;
  }
}
