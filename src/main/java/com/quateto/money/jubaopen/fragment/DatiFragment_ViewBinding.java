/*
 * Binds DatiFragment's twelve view fields to views in the inflated layout by id, and clears them
 * again on unbind. The constructor assigns the fields, and unbind sets them and the target back to
 * null.
 */
package com.quateto.money.jubaopen.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quateto.money.jubaopen.R;

public class DatiFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  public DatiFragment target;

  @UiThread
  public DatiFragment_ViewBinding(DatiFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view isn't of the given class. The
    // quoted field text names the field in that error.
    target.mTiliTime = Utils.findRequiredViewAsType(source, R.id.tili_time, "field 'mTiliTime'", TextView.class);
    target.mTiliLayout = Utils.findRequiredViewAsType(source, R.id.tili_ll, "field 'mTiliLayout'", RelativeLayout.class);
    target.mTili = Utils.findRequiredViewAsType(source, R.id.tili, "field 'mTili'", TextView.class);
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressbar'", ProgressBar.class);
    target.mJingyan = Utils.findRequiredViewAsType(source, R.id.jingyan, "field 'mJingyan'", TextView.class);
    target.mLevel = Utils.findRequiredViewAsType(source, R.id.level, "field 'mLevel'", TextView.class);
    target.mStart = Utils.findRequiredViewAsType(source, R.id.start, "field 'mStart'", TextView.class);
    target.mCoin = Utils.findRequiredViewAsType(source, R.id.coin, "field 'mCoin'", TextView.class);
    target.mRedPackageLayout = Utils.findRequiredViewAsType(source, R.id.red_package_layout, "field 'mRedPackageLayout'", LinearLayout.class);
    target.mRedPackageTip = Utils.findRequiredViewAsType(source, R.id.red_package_tip, "field 'mRedPackageTip'", ImageView.class);
    target.mRedNumTv = Utils.findRequiredViewAsType(source, R.id.red_num, "field 'mRedNumTv'", TextView.class);
    target.mXjdcjImg = Utils.findRequiredViewAsType(source, R.id.xjdcj, "field 'mXjdcjImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DatiFragment target = this.target;
    // Unbinding twice throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding holds no reference to the fragment
    // afterwards.
    this.target = null;

    target.mTiliTime = null;
    target.mTiliLayout = null;
    target.mTili = null;
    target.mProgressbar = null;
    target.mJingyan = null;
    target.mLevel = null;
    target.mStart = null;
    target.mCoin = null;
    target.mRedPackageLayout = null;
    target.mRedPackageTip = null;
    target.mRedNumTv = null;
    target.mXjdcjImg = null;
  }
}
