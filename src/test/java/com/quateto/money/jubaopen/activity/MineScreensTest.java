/*
 * Robolectric tests for the account screens: settings, about, account info with logout, the shared
 * web page, the friend list and the coin record. A test saves a user through signIn, starts a
 * screen, and taps views with tap, which returns the intent the screen started next. That intent
 * is then passed to start, so a chain of screens is followed as a user would walk it. Web pages
 * are checked through the WebView shadow's last loaded URL. Before each test ApiService is reset
 * and the saved user cleared, so screens never see a user from an earlier test.
 */
package com.quateto.money.jubaopen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.ads.prefs.PrefKeys;
import app.dati.callbacks.CommonWebViewClient;
import app.net.ApiService;
import core.dati.app.base.user.data.model.UserInfo;
import core.dati.app.base.user.data.model.UserManager;
import core.dati.app.base.util.SpUtil;

import com.quateto.money.jubaopen.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    @Before
    public void setUp() {
        ApiService.reset();
        UserManager.save(null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // A signed-in user as the main screen saves it; weChat binds the account
    private static void signIn(boolean weChat) {
        // The invite code J7 is checked later in the share text, and 12345 coins in the coin
        // record. The account field decides whether settings shows the account row: it holds a
        // value when bound and is null when not.
        UserInfo user = new UserInfo();
        user.userId = "7";
        user.inviteCode = "J7";
        user.nickname = "微信用户7";
        user.coin = 12345;
        user.wechatAccount = weChat ? "openid-7" : null;
        UserManager.save(user);
    }

    /**
     * A null intent is enough for screens that read no extras.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Returns null when the tap started no activity, as with the update-check row.
     */
    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String lastUrl(CommonWebActivity web) {
        return shadowOf(web.webView).getLastLoadedUrl();
    }

    @Test
    public void settingsRowsOpenTheirScreens() {
        signIn(true);
        SettingActivity settings = start(SettingActivity.class, null);
        // A bound user sees the version text and a visible account row.
        assertEquals("v1.0.3", text(settings, R.id.setting_current_version));
        assertEquals(View.VISIBLE, settings.settingSafeLayout.getVisibility());
        // The about intent comes from tapping the row, and back finishes the about screen.
        AboutActivity about = start(AboutActivity.class, tap(settings, R.id.setting_about_layout));
        assertEquals("关于我们", text(about, R.id.text_page_title_tv));
        tap(about, R.id.back);
        assertTrue(about.isFinishing());
        assertEquals(UserInfoActivity.class.getName(), tap(settings, R.id.setting_safe_layout).getComponent().getClassName());
        // The update-check row starts nothing and only shows a toast.
        assertNull(tap(settings, R.id.setting_check_layout));
        assertEquals("已经是最新版了", ShadowToast.getTextOfLatestToast());
        // Each agreement row shows its own document
        CommonWebActivity web = start(CommonWebActivity.class, tap(settings, R.id.setting_proxy_layout));
        assertEquals("隐私政策", web.commonWebNavTitleText.getText().toString());
        assertEquals("file:///android_asset/user_privacy.html", lastUrl(web));
        web = start(CommonWebActivity.class, tap(settings, R.id.setting_user_layout));
        assertEquals("用户服务协议", web.commonWebNavTitleText.getText().toString());
        assertEquals("file:///android_asset/user_service.html", lastUrl(web));
        tap(settings, R.id.back);
        assertTrue(settings.isFinishing());

        // Without a WeChat-bound user there is no account row
        signIn(false);
        assertEquals(View.GONE, start(SettingActivity.class, null).settingSafeLayout.getVisibility());
    }

    @Test
    public void logoutForgetsTheUserAndRestartsTheLauncher() throws Exception {
        signIn(true);
        // A real 8x8 PNG is written to a temp file, and its path is set as the avatar of the saved
        // user. The image loads off the main thread, so the loop polls up to 200 times at 25 ms
        // each, about five seconds, until a BitmapDrawable appears.
        File avatar = File.createTempFile("avatar", ".png");
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(avatar));
        UserManager.get().avatarUrl = avatar.getPath();
        UserInfoActivity account = start(UserInfoActivity.class, null);
        assertEquals("微信用户7", text(account, R.id.info_user_name_tv));
        for (int i = 0; i < 200 && !(account.infoAvatarImg.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(account.infoAvatarImg.getDrawable() instanceof BitmapDrawable);
        tap(account, R.id.login_out_tv);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel leaves the saved user in place, with id "7".
        dialog.findViewById(R.id.logout_cancel_tv).performClick();
        idle();
        assertEquals("7", UserManager.get().userId);

        tap(account, R.id.login_out_tv);
        // Confirm clears the saved user and starts SplashActivity from the application with
        // FLAG_ACTIVITY_CLEAR_TASK set.
        ShadowDialog.getLatestDialog().findViewById(R.id.logout_confirm_tv).performClick();
        idle();
        assertNull(UserManager.get());
        Intent next = shadowOf(account.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        tap(account, R.id.back);
        assertTrue(account.isFinishing());
    }

    @Test
    public void webPageLoadsLinksOnceAndHandsOnApks() {
        // A bare Activity serves as the caller of CommonWebActivity.start, and the screen is built
        // from the intent that call starts.
        Activity host = start(Activity.class, null);
        CommonWebActivity.start(host, "活动", "http://127.0.0.1/page.html", 0);
        CommonWebActivity web = start(CommonWebActivity.class, shadowOf(host).getNextStartedActivity());
        assertEquals("活动", web.commonWebNavTitleText.getText().toString());
        assertEquals("http://127.0.0.1/page.html", lastUrl(web));

        // A link is loaded by the client and not again by the WebView
        assertTrue(new CommonWebViewClient(web).shouldOverrideUrlLoading(web.webView, "http://127.0.0.1/next.html"));
        assertEquals("http://127.0.0.1/next.html", lastUrl(web));

        // A download ending in .zip starts nothing. One ending in .apk starts ACTION_VIEW on the
        // same URI.
        shadowOf(web.webView).getDownloadListener().onDownloadStart("http://127.0.0.1/a.zip", "", "", "", 1);
        assertNull(shadowOf(web).getNextStartedActivity());
        shadowOf(web.webView).getDownloadListener().onDownloadStart("http://127.0.0.1/a.apk", "", "", "", 1);
        Intent open = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse("http://127.0.0.1/a.apk"), open.getData());
        tap(web, R.id.common_web_nav_back_img);
        assertTrue(web.isFinishing());
    }

    @Test
    public void friendListShowsTheLedgerFriends() {
        signIn(true);
        // Two friends worth 10 and 25 coins give a count of 2 and a total of 35, and the second
        // row reads "b  +25金币".
        ApiService.addFriend("a", 10, true);
        ApiService.addFriend("b", 25, false);
        FriendListActivity friends = start(FriendListActivity.class, null);
        assertEquals("2", friends.countTv.getText().toString());
        assertEquals("35", friends.coinTotalTv.getText().toString());
        assertEquals(2, friends.recyclerView.getAdapter().getItemCount());
        assertEquals("b  +25金币", ((TextView) friends.recyclerView.getChildAt(1)).getText().toString());
        // The count seen here is what the mine tab's badge compares with
        assertEquals(2, SpUtil.getInt(PrefKeys.friendCountKey, 0));

        // The invite button starts an intent that wraps another in EXTRA_INTENT, and that inner
        // share text carries the invite code J7.
        Intent share = tap(friends, R.id.friend_list_goto_invite_tv).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("J7"));
        tap(friends, R.id.back);
        assertTrue(friends.isFinishing());
    }

    @Test
    public void coinRecordShowsCoinsAndLeadsToWithdraw() {
        signIn(true);
        CoinRecordActivity record = start(CoinRecordActivity.class, null);
        // The coin text shows the 12345 coins saved by signIn next to an amount of 1.23. Both the
        // withdraw buttons and back are checked after it.
        assertEquals("金币：12345 ≈ 1.23元", text(record, R.id.coin_record_coin_tv));
        assertEquals(WithdrawActivity.class.getName(), tap(record, R.id.coin_record_withdraw_tv).getComponent().getClassName());
        assertEquals(WithdrawRecordsActivity.class.getName(), tap(record, R.id.coin_record_withdraw_record_tv).getComponent().getClassName());
        tap(record, R.id.back);
        assertTrue(record.isFinishing());
    }
}
