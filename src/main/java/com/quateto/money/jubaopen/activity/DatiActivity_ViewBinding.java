/*
 * Fills 22 view fields of DatiActivity from its layout and sets them back to null on unbind; it
 * attaches no listeners. A missing id, or a view of another class than the one listed, makes the
 * constructor throw, so the layout must contain every one of these ids with the matching widget
 * class.
 */
package com.quateto.money.jubaopen.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.quateto.money.jubaopen.R;

public class DatiActivity_ViewBinding implements Unbinder {
    public DatiActivity target;

    @UiThread
    public DatiActivity_ViewBinding(DatiActivity target, View source) {
        // target is kept so unbind can reach the same activity, and it doubles as the flag that
        // the bindings are live.
        this.target = target;

        // Fields are assigned straight into the activity from another class, so they must not be
        // private there. If the view is missing, the quoted text names the field in the exception.
        target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
        target.mTiliLayout = Utils.findRequiredViewAsType(source, R.id.tili_ll, "field 'mTiliLayout'", RelativeLayout.class);
        target.mTili = Utils.findRequiredViewAsType(source, R.id.tili, "field 'mTili'", TextView.class);
        target.mTiliTime = Utils.findRequiredViewAsType(source, R.id.tili_time, "field 'mTiliTime'", TextView.class);
        // The view with id progressbar must be a ProgressBar, or the type check throws.
        target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressbar'", ProgressBar.class);
        target.mJingyan = Utils.findRequiredViewAsType(source, R.id.jingyan, "field 'mJingyan'", TextView.class);
        target.mLevel = Utils.findRequiredViewAsType(source, R.id.level, "field 'mLevel'", TextView.class);
        target.mTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'mTip'", TextView.class);
        target.mTimeLayout = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'mTimeLayout'", RelativeLayout.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTimeTv'", TextView.class);
        target.mQuestion = Utils.findRequiredViewAsType(source, R.id.question, "field 'mQuestion'", TextView.class);
        // Only the RecyclerView itself is bound; nothing here sets its adapter or layout manager.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mExpDouble = Utils.findRequiredViewAsType(source, R.id.exp_double, "field 'mExpDouble'", RelativeLayout.class);
        target.mQuestionTip = Utils.findRequiredViewAsType(source, R.id.question_tip, "field 'mQuestionTip'", RelativeLayout.class);
        // Both coin animations are Lottie views, and the binding only finds them without starting
        // them.
        target.mCoinFAnim = Utils.findRequiredViewAsType(source, R.id.coin_f_anim, "field 'mCoinFAnim'", LottieAnimationView.class);
        target.mCoinAnim = Utils.findRequiredViewAsType(source, R.id.coin_anim, "field 'mCoinAnim'", LottieAnimationView.class);
        target.mTipImage = Utils.findRequiredViewAsType(source, R.id.tip_image, "field 'mTipImage'", ImageView.class);
        target.mBoostImg = Utils.findRequiredViewAsType(source, R.id.boost_img, "field 'mBoostImg'", ImageView.class);
        target.mBoostTv = Utils.findRequiredViewAsType(source, R.id.boost_tv, "field 'mBoostTv'", TextView.class);
        target.mJiasuTime = Utils.findRequiredViewAsType(source, R.id.jiasu_time, "field 'mJiasuTime'", TextView.class);
        target.mActLayout = Utils.findRequiredViewAsType(source, R.id.act_layout, "field 'mActLayout'", RelativeLayout.class);
        target.mRedNumTv = Utils.findRequiredViewAsType(source, R.id.red_num, "field 'mRedNumTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DatiActivity target = this.target;
        // This guards against a second unbind: target is null after the first call, so the call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here, so the activity holds no views after
        // unbind; code that reads them later gets null.
        target.mBack = null;
        target.mTiliLayout = null;
        target.mTili = null;
        target.mTiliTime = null;
        target.mProgressbar = null;
        target.mJingyan = null;
        target.mLevel = null;
        target.mTip = null;
        target.mTimeLayout = null;
        target.mTimeTv = null;
        target.mQuestion = null;
        target.mRecyclerView = null;
        target.mExpDouble = null;
        target.mQuestionTip = null;
        target.mCoinFAnim = null;
        target.mCoinAnim = null;
        target.mTipImage = null;
        target.mBoostImg = null;
        target.mBoostTv = null;
        target.mJiasuTime = null;
        target.mActLayout = null;
        target.mRedNumTv = null;
    }
}
