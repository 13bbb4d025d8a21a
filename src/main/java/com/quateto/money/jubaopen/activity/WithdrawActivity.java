/*
 * Drives the withdrawal screen: it shows the coin balance converted to cash, lets the user pick
 * one amount tile and tick an agreement, and starts the withdrawal flow. onCreate binds the views,
 * records an entry event, and fills in the balance, agreement link and ads. It then picks the
 * small-amount layout when the launch extra "from" equals "small_amount". Taps go through
 * onViewClicked, either to selectAmountOption, which keeps withdrawAmount in step with the
 * highlighted tile, or to submitWithdraw, which checks agreement and balance before a confirm
 * dialog or a server check. The static access methods let callback classes reach these steps,
 * including submitWithdrawAmount, which opens the check screen.
 */
package com.quateto.money.jubaopen.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.dati.callbacks.WithdrawAdListener;
import app.dati.callbacks.AccountStatusCallback;
import app.dati.callbacks.WithdrawMotivationClickListener;
import app.dati.callbacks.WithdrawRewardVideoListener;
import app.dati.callbacks.WithdrawCallback;
import app.ads.unit.AdUnitManager;
import app.net.ApiService;
import core.dati.app.base.user.data.model.UserInfo;
import core.dati.app.base.user.data.model.UserManager;
import app.dati.money.core.stat.EventTracker;
import app.quiz.main.core.util.TextLinkBuilder;
import app.util.ToastUtil;
import app.util.AdHelper;
import app.dati.quiz.main.view.dialog.MotivationDialog;

import com.quateto.money.jubaopen.R;
import com.quateto.money.jubaopen.view.dialog.InvalidInviteDialog;
import com.taurusx.ads.core.api.listener.AdListener;

import java.util.HashMap;
import java.util.Locale;

public class WithdrawActivity extends _BaseActivity {

    public ImageView back;
    public TextView withdrawTotalMoney;
    public TextView withDrawMoneyTextView;
    public ImageView read;
    public ConstraintLayout withDraw03;
    public LinearLayout withDraw03ll;
    public LinearLayout withDraw20;
    public LinearLayout withDraw50;
    public LinearLayout withDraw100;
    public TextView withdrawAgreeUrl;
    public Unbinder unbinder;
    /**
     * Starts at 100, matching option 1. selectAmountOption is the only place in this class that
     * changes it, and submitWithdraw compares it against the balance in cash units.
     */
    public float withdrawAmount = 100.0f;
    public AdListener adListener = new WithdrawAdListener(this);
    /**
     * Agreement tick state. It starts unticked, is flipped by taps on the read icon, and blocks
     * submitWithdraw while false.
     */
    public boolean isAgreed = false;

    // Accessors used by the callback classes.
    public static void accessShowInviteDialog(WithdrawActivity activity, int inviteCount, int remainCount) {
        activity.showInviteDialog(inviteCount, remainCount);
    }

    public static void accessShowRewardVideo(WithdrawActivity activity) {
        activity.showRewardVideo();
    }

    public static void accessRequestSmallAmountUnlock(WithdrawActivity activity) {
        activity.requestSmallAmountUnlock();
    }

    public static float accessWithdrawAmount(WithdrawActivity activity) {
        return activity.withdrawAmount;
    }

    public static void accessSubmitWithdrawAmount(WithdrawActivity activity, float amount) {
        activity.submitWithdrawAmount(amount);
    }

    public static void accessApplySmallAmountMode(WithdrawActivity activity, boolean smallAmount) {
        activity.applySmallAmountMode(smallAmount);
    }

    /**
     * Passing "small_amount" as from opens the screen with the 0.3 tile shown. Any other value,
     * including null, gives the standard tiles.
     */
    public static void launch(Context context, String from) {
        Intent intent = new Intent(context, WithdrawActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_withdraw_layout);
        unbinder = ButterKnife.bind(this);
        EventTracker.getInstance().track("withdraw_enter");
        // initWithdrawViews runs before applySmallAmountMode, so the balance and ads are set up
        // even when applySmallAmountMode then finishes the screen for a missing login or WeChat
        // binding.
        initWithdrawViews();
        String from = getIntent().getStringExtra("from");
        if ("small_amount".equals(from)) {
            applySmallAmountMode(true);
        } else {
            applySmallAmountMode(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view fields and click listeners set up by ButterKnife.bind in onCreate.
        unbinder.unbind();
    }

    /**
     * Routes taps by view id: the back icon closes the screen, and the three standard tiles map to
     * options 1 to 3. The draw button submits, and the read icon toggles isAgreed and swaps its
     * icon to match. Ids not listed are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.withDraw_20:
                selectAmountOption(1);
                break;
            case R.id.withDraw_50:
                selectAmountOption(2);
                break;
            case R.id.with_draw_draw:
                submitWithdraw();
                break;
            case R.id.withDraw_100:
                selectAmountOption(3);
                break;
            case R.id.read:
                isAgreed = !isAgreed;
                if (isAgreed) {
                    read.setImageResource(R.drawable.read_select);
                } else {
                    read.setImageResource(R.drawable.read_unselect);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Highlights one of the four tiles and sets both the amount text and withdrawAmount to the
     * same value. Options map as 0 to 0.3, 1 (withDraw20) to 100, 2 (withDraw50) to 200 and 3
     * (withDraw100) to 300. Any other option changes nothing, leaving the previous selection in
     * place.
     */
    public final void selectAmountOption(int option) {
        switch (option) {
            case 0:
                withDraw03ll.setBackgroundResource(R.drawable.with_draw_money_select);
                withDraw20.setBackgroundResource(R.drawable.with_draw_money_unselect);
                withDraw50.setBackgroundResource(R.drawable.with_draw_money_unselect);
                withDraw100.setBackgroundResource(R.drawable.with_draw_money_unselect);
                withDrawMoneyTextView.setText("0.3");
                withdrawAmount = 0.3f;
                break;
            case 1:
                withDraw03ll.setBackgroundResource(R.drawable.with_draw_money_unselect);
                withDraw20.setBackgroundResource(R.drawable.with_draw_money_select);
                withDraw50.setBackgroundResource(R.drawable.with_draw_money_unselect);
                withDraw100.setBackgroundResource(R.drawable.with_draw_money_unselect);
                withDrawMoneyTextView.setText("100");
                withdrawAmount = 100.0f;
                break;
            case 2:
                withDraw03ll.setBackgroundResource(R.drawable.with_draw_money_unselect);
                withDraw20.setBackgroundResource(R.drawable.with_draw_money_unselect);
                withDraw50.setBackgroundResource(R.drawable.with_draw_money_select);
                withDraw100.setBackgroundResource(R.drawable.with_draw_money_unselect);
                withDrawMoneyTextView.setText("200");
                withdrawAmount = 200.0f;
                break;
            case 3:
                withDraw03ll.setBackgroundResource(R.drawable.with_draw_money_unselect);
                withDraw20.setBackgroundResource(R.drawable.with_draw_money_unselect);
                withDraw50.setBackgroundResource(R.drawable.with_draw_money_unselect);
                withDraw100.setBackgroundResource(R.drawable.with_draw_money_select);
                withDrawMoneyTextView.setText("300");
                withdrawAmount = 300.0f;
                break;
            default:
                break;
        }
    }

    public final void initWithdrawViews() {
        // 10000 coins make one unit of cash. For example, 12345 coins give 1.2345, which the
        // two-decimal format shows as ¥1.23.
        float totalCash = UserManager.getCoins() / 10000f;
        withdrawTotalMoney.setText(String.format(Locale.getDefault(), "¥%.2f", totalCash));
        // Only the agreement title inside the sentence becomes a link, drawn in the given colour;
        // tapping it opens the agreement page in the in-app web screen.
        withdrawAgreeUrl.setText(TextLinkBuilder.buildLinkText("我已阅读，理解并同意答题聚宝盆结算协议", Color.parseColor("#FFF9B234"), 1.0f, view -> {
            CommonWebActivity.start(WithdrawActivity.this, "结算协议", "http://www.app-docs.example/withdraw_agreement.html", -1);
        }, new String[]{"结算协议"}));
        // Without LinkMovementMethod the link span would be drawn but would not respond to taps.
        withdrawAgreeUrl.setMovementMethod(LinkMovementMethod.getInstance());
        // Preloads the reward video so showRewardVideo can find it ready later, then shows the
        // withdraw ad unit with adListener.
        AdHelper.loadAd(this, AdUnitManager.adUnit.rewardUnitId());
        AdHelper.showAd(this, AdUnitManager.adUnit.withdrawUnitId(), adListener);
    }

    public final void submitWithdraw() {
        // Checks run in a fixed order: agreement first, then the 0.3 shortcut, then the balance.
        // So the 0.3 amount goes straight to the confirm dialog without a balance check.
        if (!isAgreed) {
            ToastUtil.showToast("请先同意用户服务协议,隐私政策以及结算协议");
            try {
                HashMap<String, String> params = new HashMap<>();
                params.put("status", "not agree privacy");
                EventTracker.getInstance().trackWithParams("withdraw_goto_next", params);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        // The exact float comparison matches because selectAmountOption assigns the same 0.3f
        // literal.
        if (withdrawAmount == 0.3f) {
            showWithdrawConfirmDialog(withdrawAmount);
            return;
        }

        // Example: 50000 coins give 5.0, so choosing 100 stops here with the low-balance toast and
        // a "not enough coin" event.
        float totalCoins = UserManager.getCoins() / 10000F;
        if (withdrawAmount > totalCoins) {
            Toast.makeText(WithdrawActivity.this, "金币余额不足，无法提现", Toast.LENGTH_SHORT).show();
            try {
                HashMap<String, String> params = new HashMap<>();
                params.put("status", "not enough coin");
                EventTracker.getInstance().trackWithParams("withdraw_goto_next", params);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        // Only a ticked agreement with enough balance reaches the server check. Its outcome goes
        // to AccountStatusCallback, which is given this activity.
        ApiService.checkWithdraw(this, false, null, new AccountStatusCallback(this));
    }

    public final void showInviteDialog(int inviteCount, int remainCount) {
        InvalidInviteDialog dialog = new InvalidInviteDialog(this);
        dialog.setInviteInfo(inviteCount, remainCount);
        dialog.show();
    }

    public final void showRewardVideo() {
        // If the reward ad is not ready, the user gets a retry toast and a fresh load starts, so a
        // later tap can succeed.
        if (AdHelper.isAdReady(AdUnitManager.adUnit.rewardUnitId())) {
            AdHelper.showAd(this, AdUnitManager.adUnit.rewardUnitId(), new WithdrawRewardVideoListener(this));
        } else {
            ToastUtil.showToast("视频加载中，请稍后再试！");
            AdHelper.loadAd(this, AdUnitManager.adUnit.rewardUnitId());
        }
    }

    public final void requestSmallAmountUnlock() {
        // Sends the fixed small-amount key and titles to the server; the reply goes to a
        // WithdrawCallback built with this activity.
        ApiService.unlockSmallAmount(this, "small_amount_with_draw_0_3", "答题聚宝盆提现", "答题聚宝盆提现", new WithdrawCallback(this));
    }

    public final void showWithdrawConfirmDialog(float amount) {
        // The click event is recorded before the dialog appears, so it counts even if the user
        // then leaves the dialog.
        EventTracker.getInstance().track("nowcredit_withdraw_click");
        MotivationDialog dialog = new MotivationDialog(this);
        dialog.setListener(new WithdrawMotivationClickListener(this, dialog));
        dialog.show();
    }

    public final void submitWithdrawAmount(float amount) {
        // The "ok" event is logged before navigation; a tracking failure is only printed and does
        // not stop the launch.
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("status", "ok");

            EventTracker.getInstance().trackWithParams("withdraw_goto_next", params);

        } catch (Exception e) {
            e.printStackTrace();
        }

        String from;
        // Builds the source tag from withdrawAmount: 200 gives no_limit_200 and 300 gives
        // no_limit_300. 100, or any other value such as 0.3, falls back to no_limit_100.
        if (this.withdrawAmount != 100f) {
            if (this.withdrawAmount == 200f) {
                from = "no_limit_200";
            } else if (this.withdrawAmount == 300f) {
                from = "no_limit_300";
            } else {
                from = "no_limit_100";
            }
        } else {
            from = "no_limit_100";
        }

        WithDrawCheckActivity.start(WithdrawActivity.this, from, this.withdrawAmount);
    }

    /**
     * Selects the default tile for the mode and swaps which of the 0.3 and 300 tiles is visible,
     * so the two never show together.
     */
    public final void applySmallAmountMode(boolean smallAmount) {
        if (smallAmount) {
            selectAmountOption(0);
            withDraw03.setVisibility(View.VISIBLE);
            withDraw100.setVisibility(View.GONE);
        } else {
            selectAmountOption(1);
            withDraw03.setVisibility(View.GONE);
            withDraw100.setVisibility(View.VISIBLE);
        }
        // The login and WeChat checks run after the tiles are set. With no user info, or an empty
        // WeChat open id, the screen shows a toast and finishes.
        UserInfo info = UserManager.getUserInfo();
        if (info == null) {
            ToastUtil.showToast("您还未登录, 请先登录");
            finish();
            return;
        }

        if (TextUtils.isEmpty(info.wechatOpenId)) {
            ToastUtil.showToast("您还未绑定微信, 请先去绑定微信");
            finish();
        }
    }
}
