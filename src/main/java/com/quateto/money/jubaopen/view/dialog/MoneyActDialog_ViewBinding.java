/*
 * Copies five views out of an inflated layout into public fields of a MoneyActDialog and later
 * nulls those fields again. Each view is checked to exist and to have the expected widget type.
 * The constructor runs on the UI thread with a source view that is already inflated. unbind works
 * only once: the first call clears target, and any later call throws IllegalStateException.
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

public class MoneyActDialog_ViewBinding implements Unbinder {
  public MoneyActDialog target;

  @UiThread
  public MoneyActDialog_ViewBinding(MoneyActDialog target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing or the view is of another class,
    // and puts the quoted field description in the error message.
    target.mBottomAdContainer = Utils.findRequiredViewAsType(source, R.id.bottom_ad_container, "field 'mBottomAdContainer'", RelativeLayout.class);
    target.mGetNumTv = Utils.findRequiredViewAsType(source, R.id.getnumbertv, "field 'mGetNumTv'", TextView.class);
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.numbertv, "field 'mNumTv'", TextView.class);
    target.mGoLottery = Utils.findRequiredViewAsType(source, R.id.go_lottery, "field 'mGoLottery'", ImageView.class);
    target.mDati = Utils.findRequiredViewAsType(source, R.id.dati, "field 'mDati'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyActDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomAdContainer = null;
    target.mGetNumTv = null;
    target.mNumTv = null;
    target.mGoLottery = null;
    target.mDati = null;
  }
}
