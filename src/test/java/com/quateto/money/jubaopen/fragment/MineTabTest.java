/*
 * Drives the mine tab, page 3 of MainActivity's pager, under Robolectric and checks the profile
 * header, menu rows, WeChat binding and the invite-code dialog. setUp resets ApiService, the saved
 * user, a_2.userId, a_2.openCount and WXAPIFactory.installed. Tests then seed coins, friends and
 * SpUtil keys before the activity is built. openMineTab builds MainActivity, and tapTab clicks the
 * fourth pager button and takes the MineFragment out of main.tabs. After that, tap clicks views
 * inside the fragment and idles the main looper. Started screens are read through next, toasts
 * through ShadowToast and dialogs through ShadowDialog.
 */
package com.quateto.money.jubaopen.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import app.ads.prefs.PrefKeys;
import app.net.ApiService;
import c.b.b.a.b.b.a_2;
import core.dati.app.base.user.data.model.UserManager;
import core.dati.app.base.util.SpUtil;

import com.quateto.money.jubaopen.R;
import com.quateto.money.jubaopen.activity.CoinRaidersActivity;
import com.quateto.money.jubaopen.activity.CoinRecordActivity;
import com.quateto.money.jubaopen.activity.FriendListActivity;
import com.quateto.money.jubaopen.activity.MainActivity;
import com.quateto.money.jubaopen.activity.QaActivity;
import com.quateto.money.jubaopen.activity.SettingActivity;
import com.quateto.money.jubaopen.activity.WithdrawActivity;
import com.quateto.money.jubaopen.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    private MainActivity main;
    /**
     * Set only by tapTab; tap and every field assertion need it, so the tab must be opened first.
     */
    private MineFragment mine;

    @Before
    public void setUp() {
        ApiService.reset();
        UserManager.save(null);
        a_2.userId = null;
        a_2.openCount = 0;
        // bindWechatShowsTheInviteCode sets this to false to reach the not-installed toast, so it
        // is set back to true here.
        WXAPIFactory.installed = true;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The main screen as the splash starts it, with the mine tab (page 3) tapped
    private void openMineTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        tapTab();
    }

    private void tapTab() {
        // mainViewPagerButtons[3] and main.tabs.get(3) both index the fourth page; the cast fails
        // if that page is not a MineFragment.
        main.mainViewPagerButtons[3].performClick();
        idle();
        mine = (MineFragment) main.tabs.get(3);
    }

    private void tap(int id) {
        // getView() is null until the fragment's view exists, which is why tapTab must run before
        // any tap.
        mine.getView().findViewById(id).performClick();
        idle();
    }

    private static String text(View view) {
        return ((android.widget.TextView) view).getText().toString();
    }

    private Intent next() {
        // Consumes one queued start, so successive calls each see only the next intent.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void profileShowsTheLedgerUser() throws Exception {
        ApiService.addCoins(12345);
        ApiService.wechatOpenId = "openid-1";
        ApiService.addFriend("a", 10, true);
        ApiService.addFriend("b", 20, true);
        ApiService.addFriend("c", 30, false);
        SpUtil.putInt(PrefKeys.friendCountKey, 1);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // A WeChat avatar in the holder goes through Glide
        File avatar = File.createTempFile("avatar", ".png");
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(avatar));
        // The path is set after launch but before the tab opens, so the fragment picks it up when
        // the tab is shown.
        UserManager.get().avatarUrl = avatar.getPath();
        tapTab();
        // Glide decodes off the main thread, so this polls up to 200 times with 25 ms sleeps
        // (about 5 s), draining the main looper each time, until a BitmapDrawable arrives.
        for (int i = 0; i < 200 && !(mine.mainMineAvatarImg.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(mine.mainMineAvatarImg.getDrawable() instanceof BitmapDrawable);

        // With an openid bound, the name carries the WeChat prefix, the invite code shows and the
        // bind button hides. 12345 coins read as 1.23 cash, that is 10000 coins to one unit at two
        // decimals.
        assertEquals("微信用户100001", text(mine.mineUserNameTv));
        assertEquals("12345", text(mine.mineCurrentCoinTv));
        assertEquals("1.23", text(mine.mineCurrentCashTv));
        assertEquals(View.VISIBLE, mine.mineInviteCodeTv.getVisibility());
        assertEquals("我的邀请码:J100001", text(mine.mineInviteCodeTv));
        assertEquals(View.GONE, mine.mineBindWechatTv.getVisibility());
        // 3 friends on the server, 1 seen in the friend list
        assertEquals(View.VISIBLE, mine.friendCountTv.getVisibility());
        assertEquals("+2", text(mine.friendCountTv));
        assertEquals(View.VISIBLE, mine.inputFriendInviteLayout.getVisibility());
    }

    @Test
    public void unboundUserSeesBindButtonAndNoBadge() {
        // invitedCodeKey 2 is the value a successful claim stores in
        // inviteDialogClaimsTheInviteRewardOnce.
        SpUtil.putInt(PrefKeys.invitedCodeKey, 2);
        openMineTab();
        // With no openid, the name is plain and the bind button shows. The invite code is
        // INVISIBLE, so it keeps its space, and with no friends there is no badge.
        assertEquals("用户100001", text(mine.mineUserNameTv));
        assertEquals(View.VISIBLE, mine.mineBindWechatTv.getVisibility());
        assertEquals(View.INVISIBLE, mine.mineInviteCodeTv.getVisibility());
        assertEquals(View.GONE, mine.friendCountTv.getVisibility());
        // An invite code already entered hides its row
        assertEquals(View.GONE, mine.inputFriendInviteLayout.getVisibility());
    }

    @Test
    public void menuRowsOpenTheirScreens() {
        openMineTab();
        // ids and screens are parallel arrays; coin_record_layout and coin_layout both open
        // CoinRecordActivity.
        int[] ids = {R.id.coin_record_layout, R.id.coin_layout, R.id.mine_friend_list_layout, R.id.mine_coin_raiders_layout,
                R.id.withdraw_record_layout, R.id.mine_question_layout, R.id.mine_setting_layout};
        Class<?>[] screens = {CoinRecordActivity.class, CoinRecordActivity.class, FriendListActivity.class, CoinRaidersActivity.class,
                WithdrawActivity.class, QaActivity.class, SettingActivity.class};
        for (int i = 0; i < ids.length; i++) {
            tap(ids[i]);
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }

        tap(R.id.mine_earn_coin_layout);
        // The earn row starts a chooser, and the wrapped EXTRA_INTENT carries share text that
        // contains the user's invite code.
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("J100001"));

        tap(R.id.mine_feedback_layout);
        // Feedback records the user id "100001" on a_2 and counts one open.
        assertEquals("100001", a_2.userId);
        assertEquals(1, a_2.openCount);

        tap(R.id.mine_invite_code_tv);
        // Tapping the invite code copies it to the clipboard and confirms with a toast.
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("J100001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("邀请码：J100001已复制到剪切板", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bindWechatShowsTheInviteCode() {
        openMineTab();
        // Without WeChat installed, the bind tap only toasts.
        WXAPIFactory.installed = false;
        tap(R.id.mine_bind_wechat_tv);
        assertEquals("未检测到微信, 请下载并安装最新版微信", ShadowToast.getTextOfLatestToast());
        WXAPIFactory.installed = true;
        tap(R.id.mine_bind_wechat_tv);
        Intent auth = next();
        assertEquals(WXEntryActivity.class.getName(), auth.getComponent().getClassName());
        // The auth intent is replayed into WXEntryActivity, whose create finishes the login. The
        // mine view then switches to the bound state without the tab being reopened.
        Robolectric.buildActivity(WXEntryActivity.class, auth).create();
        idle();
        assertTrue(ApiService.wechatOpenId.startsWith("openid-wxcode"));
        assertEquals(View.GONE, mine.mineBindWechatTv.getVisibility());
        assertEquals("我的邀请码:J100001", text(mine.mineInviteCodeTv));
        assertEquals("微信用户100001", text(mine.mineUserNameTv));
    }

    @Test
    public void inviteDialogClaimsTheInviteRewardOnce() {
        openMineTab();
        tap(R.id.mine_invite_friend_layout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty code is refused with a toast, and the dialog stays open.
        dialog.findViewById(R.id.invite_code_confirm_tv).performClick();
        idle();
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.invite_code_et)).setText("J100002");
        dialog.findViewById(R.id.invite_code_confirm_tv).performClick();
        idle();
        assertEquals("领取成功 +3000金币", ShadowToast.getTextOfLatestToast());
        assertEquals(2, SpUtil.getInt(PrefKeys.invitedCodeKey, 0));
        assertEquals(View.GONE, mine.inputFriendInviteLayout.getVisibility());
        assertEquals("3000", text(mine.mineCurrentCoinTv));

        // The invite task is the same one, so claiming it again fails
        mine.showInviteDialog();
        dialog = ShadowDialog.getLatestDialog();
        // The reopened dialog lists the invite task row; tapping it toasts that the reward is
        // already claimed, and the coins stay at 3000.
        assertEquals("输入邀请码奖励", text(dialog.findViewById(R.id.invite_task_tv)));
        dialog.findViewById(R.id.invite_task_tv).performClick();
        idle();
        assertEquals("奖励已领取", ShadowToast.getTextOfLatestToast());
        assertEquals(3000, ApiService.coins);
    }
}
