/*
 * Robolectric tests cover the withdraw flow: amount choice and refusals on WithdrawActivity,
 * identity and SMS verification on WithDrawCheckActivity, the small-amount path and
 * WithdrawRecordsActivity. State is shared through the static ApiService ledger (coins, friends,
 * records, values and the online flag), UserManager's saved user, SpUtil and SMSSDK.sentCodes.
 * signIn seeds the ledger, then fetches and saves the UserInfo. openWithdraw and openCheck launch
 * from a plain host Activity, and follow builds whatever activity was started. signIn must run
 * before a screen is opened: without a saved user the withdraw screen toasts and finishes.
 */
package com.quateto.money.jubaopen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.unit.AdUnitManager;
import app.dati.quiz.main.view.dialog.MotivationDialog;
import app.net.ApiCallback;
import app.net.ApiService;
import app.util.AdHelper;
import cn.smssdk.SMSSDK;
import core.dati.app.base.user.data.model.UserInfo;
import core.dati.app.base.user.data.model.UserManager;
import core.dati.app.base.util.SpUtil;

import com.quateto.money.jubaopen.R;
import com.quateto.money.jubaopen.view.dialog.InvalidInviteDialog;
import com.quateto.money.jubaopen.view.dialog.SmallAmountEndDialog;
import com.quateto.money.jubaopen.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    /**
     * Keeps the last success value and ignores failures, so a failed call leaves value null.
     */
    static class Result<T> extends ApiCallback<T> {
        T value;

        @Override
        public void onSuccess(T value) {
            this.value = value;
        }

        @Override
        public void onFailure(int code, String message) {
        }
    }

    /**
     * A plain Activity used only as the Context that launches the screens under test.
     */
    private Activity host;

    @Before
    public void setUp() {
        ApiService.reset();
        // Clears the saved user so each test starts signed out.
        UserManager.save(null);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    // A user whose ledger holds these coins and friends, signed in as the main screen does
    private void signIn(int coins, boolean weChat, int friends, int active) {
        // Coins go straight into the ledger. Friend i counts as active when i < active, so
        // signIn(..., 5, 4) makes five friends with the first four active.
        ApiService.addCoins(coins);
        for (int i = 0; i < friends; i++) {
            ApiService.addFriend("好友" + i, 0, i < active);
        }
        if (weChat) {
            // The bind result goes to a throwaway Result and is not checked.
            ApiService.bindWechat("code", new Result<>());
        }
        Result<UserInfo> user = new Result<>();
        // The fetch is answered on the main looper, so idle must run before user.value is read.
        // Saving that value is what later screens read.
        ApiService.fetchUserInfo(null, false, false, null, user);
        idle();
        UserManager.save(user.value);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View view) {
        view.performClick();
        idle();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Asserts the next started intent targets cls, builds that activity from the intent and idles
     * so its posted work runs. If nothing was started, the intent is null and this throws.
     */
    private static <T extends Activity> T follow(Class<T> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    private WithdrawActivity openWithdraw(String from) {
        WithdrawActivity.launch(host, from);
        return follow(WithdrawActivity.class);
    }

    /**
     * RecyclerView creates no child rows until it is measured and laid out, so a fixed 1080x1920
     * pass is forced before the first row is read.
     */
    private static View row(WithdrawRecordsActivity records) {
        RecyclerView list = records.findViewById(R.id.withdraw_record_list_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }

    @Test
    public void withdrawScreenShowsBalanceAmountsAndAgreement() {
        // 1234500 coins are shown as ¥123.45, i.e. 1234500 / 10000.
        signIn(1234500, true, 0, 0);
        WithdrawActivity a = openWithdraw("");
        assertEquals("¥123.45", text(a.findViewById(R.id.withdraw_total_money)));
        // The default amount is 100 and the 0.3 tile is hidden outside small-amount mode. The
        // tiles with ids withDraw_50 and withDraw_100 set the amount to 200 and 300.
        assertEquals("100", text(a.findViewById(R.id.with_draw_money_textView)));
        assertEquals(View.GONE, a.findViewById(R.id.withDraw_03).getVisibility());
        tap(a.findViewById(R.id.withDraw_50));
        assertEquals("200", text(a.findViewById(R.id.with_draw_money_textView)));
        tap(a.findViewById(R.id.withDraw_100));
        assertEquals("300", text(a.findViewById(R.id.with_draw_money_textView)));
        // Each tap on read toggles isAgreed.
        tap(a.findViewById(R.id.read));
        assertTrue(a.isAgreed);
        tap(a.findViewById(R.id.read));
        assertFalse(a.isAgreed);
        // The reward ad for the current unit's reward ID must report ready.
        assertTrue(AdHelper.isAdReady(AdUnitManager.adUnit.rewardUnitId()));

        // The first clickable span on the agreement text starts CommonWebActivity with the
        // settlement-agreement title extra. The back button then finishes the withdraw screen.
        TextView agreement = a.findViewById(R.id.withdraw_agree_url);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("结算协议", web.getStringExtra("param_title"));
        tap(a.findViewById(R.id.back));
        assertTrue(a.isFinishing());
    }

    @Test
    public void withdrawScreenClosesWithoutUserOrWeChat() {
        // With no saved user the screen toasts and finishes. A signed-in user without WeChat gets
        // a different toast and the same finish.
        WithdrawActivity a = openWithdraw("");
        assertEquals("您还未登录, 请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        signIn(0, false, 0, 0);
        a = openWithdraw("");
        assertEquals("您还未绑定微信, 请先去绑定微信", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void submitIsRefusedWithoutAgreementCoinsOrFriends() {
        signIn(0, true, 0, 0);
        WithdrawActivity a = openWithdraw("");
        // Refusals come in order: the agreement is checked before the coin balance.
        tap(a.findViewById(R.id.with_draw_draw));
        assertEquals("请先同意用户服务协议,隐私政策以及结算协议", ShadowToast.getTextOfLatestToast());
        tap(a.findViewById(R.id.read));
        tap(a.findViewById(R.id.with_draw_draw));
        assertEquals("金币余额不足，无法提现", ShadowToast.getTextOfLatestToast());

        // Reset so the second signIn does not add to the first ledger.
        ApiService.reset();
        signIn(1000000, true, 5, 4);
        a = openWithdraw("");
        tap(a.findViewById(R.id.read));
        tap(a.findViewById(R.id.with_draw_draw));
        // Five invited with four active opens InvalidInviteDialog with both counts in its message,
        // and nothing is started.
        Dialog invite = ShadowDialog.getLatestDialog();
        assertTrue(invite instanceof InvalidInviteDialog);
        assertEquals("提现需邀请5位好友且5位好友活跃\n已邀请5位, 活跃4位", text(invite.findViewById(R.id.message_dialog_message)));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Offline, the account-status check fails and the toast carries code -1.
        ApiService.online = false;
        tap(a.findViewById(R.id.with_draw_draw));
        assertEquals("检查账号状态错误 -1 请联系客服", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submit100ThroughIdentityCheckAndSeeTheRecord() {
        signIn(1000000, true, 5, 5);
        WithdrawActivity w = openWithdraw("");
        tap(w.findViewById(R.id.read));
        tap(w.findViewById(R.id.with_draw_draw));
        // With 1000000 coins and the default 100, submitting opens the check screen for task
        // no_limit_100.
        WithDrawCheckActivity c = follow(WithDrawCheckActivity.class);
        assertEquals("no_limit_100", c.taskId);
        assertEquals("￥100", text(c.findViewById(R.id.withdraw_check_real_money)));

        View done = c.findViewById(R.id.withdraw_check_done_btn);
        // Done is refused until WeChat authorizes. Building WXEntryActivity from the started
        // intent completes the authorization, and the row then shows as authorized.
        tap(done);
        assertEquals("请先去微信授权", ShadowToast.getTextOfLatestToast());
        tap(c.findViewById(R.id.withdraw_check_check_weChat_action_layout));
        Intent wx = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(WXEntryActivity.class, wx).create();
        idle();
        assertEquals("已授权", text(c.findViewById(R.id.withdraw_check_check_weChat_action)));

        // Each row holds name, ID number, phone and the expected toast. The first invalid field is
        // reported, in the order name, ID present, ID valid, phone, then the missing code.
        String[][] steps = {
                {"", "", "", "请输入您的实名姓名"},
                {"张三", "", "", "请输入您的身份证号码"},
                {"张三", "123", "", "请输入有效的身份证号码"},
                {"张三", "11010519491231002X", "123", "请输入正确的手机号"},
                {"张三", "11010519491231002X", "13800138000", "请输入手机验证码"}};
        for (String[] step : steps) {
            ((EditText) c.findViewById(R.id.withdraw_check_name_input)).setText(step[0]);
            ((EditText) c.findViewById(R.id.withdraw_check_idcard_input)).setText(step[1]);
            ((EditText) c.findViewById(R.id.withdraw_check_phone_input)).setText(step[2]);
            tap(done);
            assertEquals(step[3], ShadowToast.getTextOfLatestToast());
        }
        View send = c.findViewById(R.id.withdraw_check_send_phone_code_btn);
        // Sending a code starts a 60s countdown on the disabled button. The code is stored in
        // SMSSDK.sentCodes under country code and phone.
        tap(send);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertEquals("60s", text(send));
        assertFalse(send.isEnabled());
        String code = SMSSDK.sentCodes.get("86 13800138000");
        EditText codeInput = c.findViewById(R.id.withdraw_check_phone_code_input);
        // A wrong code, made by appending a digit, is refused and leaves the coins untouched.
        codeInput.setText(code + "9");
        tap(done);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(1000000, ApiService.coins);
        codeInput.setText(code);
        // The right code shows the success dialog and sets coins to 0 both in the ledger and in
        // UserManager.
        tap(done);
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("提现申请成功!", text(result.findViewById(R.id.message_dialog_title)));
        assertEquals(0, ApiService.coins);
        assertEquals(0, UserManager.getCoins());

        // The records screen's first row shows the 100 withdrawal under review. The success
        // dialog's button finishes the check screen.
        tap(c.findViewById(R.id.withdraw_check_record_rl));
        WithdrawRecordsActivity records = follow(WithdrawRecordsActivity.class);
        assertEquals("现金提现 +100.0", text(row(records).findViewById(R.id.withdraw_record_item_title)));
        assertEquals("审核中", text(row(records).findViewById(R.id.withdraw_record_item_status)));
        tap(result.findViewById(R.id.message_dialog_button));
        assertTrue(c.isFinishing());
    }

    // The check screen for a task, authorized through WeChat, with a name, ID and phone filled in
    private WithDrawCheckActivity openCheck(String taskId) {
        // start passes the task ID and the 100f amount directly, bypassing WithdrawActivity.
        WithDrawCheckActivity.start(host, taskId, 100f);
        WithDrawCheckActivity c = follow(WithDrawCheckActivity.class);
        tap(c.findViewById(R.id.withdraw_check_check_weChat_action_layout));
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).create();
        idle();
        ((EditText) c.findViewById(R.id.withdraw_check_name_input)).setText("张三");
        ((EditText) c.findViewById(R.id.withdraw_check_idcard_input)).setText("11010519491231002X");
        ((EditText) c.findViewById(R.id.withdraw_check_phone_input)).setText("13800138000");
        return c;
    }

    /**
     * Sends a code, enters it from SMSSDK.sentCodes, submits and returns the latest dialog's
     * message. It throws if no dialog was shown.
     */
    private static String submitWithCode(WithDrawCheckActivity c) {
        tap(c.findViewById(R.id.withdraw_check_send_phone_code_btn));
        ((EditText) c.findViewById(R.id.withdraw_check_phone_code_input)).setText(SMSSDK.sentCodes.get("86 13800138000"));
        tap(c.findViewById(R.id.withdraw_check_done_btn));
        return text(ShadowDialog.getLatestDialog().findViewById(R.id.message_dialog_message));
    }

    @Test
    public void checkScreenRefusesMissingTaskAndShowsTheServerRefusals() {
        signIn(1000000, true, 0, 0);
        // A null task ID is refused locally with a toast.
        WithDrawCheckActivity c = openCheck(null);
        tap(c.findViewById(R.id.withdraw_check_done_btn));
        assertEquals("状态异常, 请联系客服反馈", ShadowToast.getTextOfLatestToast());
        // no_limit_200 is refused by the server with the real-name message. The first no_limit_100
        // succeeds and a repeat is refused as already done, so coins stay at 0 after the one
        // payout.
        assertTrue(submitWithCode(openCheck("no_limit_200")).startsWith("提现失败, 请检查您填写的实名信息"));
        assertEquals("我们会在15个工作日内完成审核，请您耐心等待~", submitWithCode(openCheck("no_limit_100")));
        assertEquals("你已经完成过此提现, 去尝试其他额度的提现吧", submitWithCode(openCheck("no_limit_100")));
        assertEquals(0, ApiService.coins);
    }

    @Test
    public void smallAmountPaysAfterTheVideoOnce() {
        signIn(0, true, 0, 0);
        // Lottery counters seeded at own 2 and used 3. After the payout they read 1 and 4, so one
        // count moves from own to used.
        SpUtil.putInt("money_own_lottery_time", 2);
        SpUtil.putInt("money_used_lottery_time", 3);
        // The "small_amount" origin shows the 0.3 tile and hides the 100 tile.
        WithdrawActivity a = openWithdraw("small_amount");
        assertEquals("0.3", text(a.findViewById(R.id.with_draw_money_textView)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.withDraw_03).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.withDraw_100).getVisibility());
        tap(a.findViewById(R.id.read));
        // Submitting shows MotivationDialog, and its button leads to the payout.
        tap(a.findViewById(R.id.with_draw_draw));
        Dialog motivation = ShadowDialog.getLatestDialog();
        assertTrue(motivation instanceof MotivationDialog);
        tap(motivation.findViewById(R.id.message_dialog_button));

        SmallAmountEndDialog end = (SmallAmountEndDialog) ShadowDialog.getLatestDialog();
        // A success shows the success background and one 0.3 record, sets user_is_get_money both
        // in ApiService.values and SpUtil, and resets the amount text to 100.
        assertEquals(R.drawable.small_amount_success_bg, shadowOf(end.bg.getDrawable()).getCreatedFromResId());
        assertEquals(0.3f, ApiService.withdrawRecords.get(0).amount, 0.001f);
        assertEquals("true", ApiService.values.get("user_is_get_money"));
        assertTrue(SpUtil.get("user_is_get_money", false));
        assertEquals(1, SpUtil.getInt("money_own_lottery_time", 0));
        assertEquals(4, SpUtil.getInt("money_used_lottery_time", 0));
        assertEquals("100", text(a.findViewById(R.id.with_draw_money_textView)));
        tap(end.bg);
        assertFalse(end.isShowing());

        // A second small-amount attempt shows the failed background, keeps 0.3 and adds no record.
        a = openWithdraw("small_amount");
        tap(a.findViewById(R.id.read));
        tap(a.findViewById(R.id.with_draw_draw));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.message_dialog_button));
        end = (SmallAmountEndDialog) ShadowDialog.getLatestDialog();
        assertEquals(R.drawable.small_amount_failed_bg, shadowOf(end.bg.getDrawable()).getCreatedFromResId());
        assertEquals("0.3", text(a.findViewById(R.id.with_draw_money_textView)));
        assertEquals(1, ApiService.withdrawRecords.size());
    }

    @Test
    public void recordsShowEmptyRowThenARejectionWithItsReason() {
        // An offline load toasts with -1. Online with no records, the adapter holds one
        // placeholder row.
        ApiService.online = false;
        Robolectric.buildActivity(WithdrawRecordsActivity.class).setup();
        idle();
        assertEquals("加载提现记录失败 -1", ShadowToast.getTextOfLatestToast());
        ApiService.online = true;
        WithdrawRecordsActivity records = Robolectric.buildActivity(WithdrawRecordsActivity.class).setup().get();
        idle();
        assertEquals(1, ((RecyclerView) records.findViewById(R.id.withdraw_record_list_view)).getAdapter().getItemCount());
        assertEquals("暂无记录", text(row(records)));

        signIn(1000000, true, 5, 5);
        // A real request creates the record; setting type 5 with a reason makes the next records
        // screen show it as rejected.
        ApiService.requestWithdraw(null, "no_limit_100", "张三", "11010519491231002X", "13800138000", "无门槛红包提现", new Result<>());
        // The server's review rejects it with a reason
        ApiService.withdrawRecords.get(0).type = 5;
        ApiService.withdrawRecords.get(0).reason = "实名信息与微信不一致";
        records = Robolectric.buildActivity(WithdrawRecordsActivity.class).setup().get();
        idle();
        assertEquals("审核未通过", text(row(records).findViewById(R.id.withdraw_record_item_status)));
        // Tapping the status opens the reason dialog, and its button closes it.
        tap(row(records).findViewById(R.id.withdraw_record_item_status));
        Dialog reason = ShadowDialog.getLatestDialog();
        assertEquals("实名信息与微信不一致", text(reason.findViewById(R.id.alert_withdraw_status_info_my_reason_tv)));
        tap(reason.findViewById(R.id.alert_withdraw_status_info_iknow_tv));
        assertFalse(reason.isShowing());
        // The back button finishes the records screen.
        tap(records.findViewById(R.id.back));
        assertTrue(records.isFinishing());
    }
}
