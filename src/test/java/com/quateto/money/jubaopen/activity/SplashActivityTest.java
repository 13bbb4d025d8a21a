/*
 * Robolectric tests drive SplashActivity through first-launch consent, the permission request, the
 * splash ad and the hand-off to MainActivity. setUp clears the static ApiService, CloudMatch and
 * ad-unit state before each test so a cloud switch set in one test cannot reach the next. Time
 * moves only when a test idles the main looper, so delayed navigation is seen by idling for three
 * seconds. returningUser stores the consent flag and grants both permissions before building the
 * activity, so setup skips the dialog and the request. nextStarted pops the next started intent
 * from the application shadow, so each call consumes one.
 */
package com.quateto.money.jubaopen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ads.unit.AdUnitCommon;
import app.ads.unit.AdUnitDouyin;
import app.ads.unit.AdUnitManager;
import app.ads.unit.AdUnitShenhe;
import app.net.ApiService;
import app.quiz.money.core.ui.handler.PrivacyPolicySpan;
import app.quiz.money.core.ui.handler.UserAgreementSpan;
import com.quateto.money.jubaopen.R;
import com.quateto.money.jubaopen.view.dialog.PrivacyDialog;
import com.walkfun.cloudmatch.CloudMatch;
import core.dati.app.base.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The two permissions granted in returningUser and passed back in the denial callback; the
     * request-length assertion expects exactly these two.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Robolectric's application; its shadow records granted permissions and started intents for
     * the whole test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Static state persists between tests in one JVM, so it is cleared here. Selecting an ad
        // unit with an empty name sets the same starting selection for every test.
        ApiService.reset();
        CloudMatch.settings.clear();
        AdUnitManager.selectAdUnit("");
    }

    /**
     * Runs only main-looper tasks that are already due; it does not advance the clock, so posted
     * delays stay pending.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // A returning user who granted the permissions
    private ActivityController<SplashActivity> returningUser() {
        // With consent stored and both permissions granted, setup goes straight to the ad path,
        // which the next-start test relies on when it asserts no dialog and no request.
        SpUtil.put("sp_is_agree_privacy", true);
        shadowOf(app).grantPermissions(PERMISSIONS);
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        // Lets main-looper work posted during setup run before the caller inspects the activity.
        idle();
        return c;
    }

    /**
     * Returns null when no intent is queued, otherwise the target class name; the returned intent
     * is removed, so a second call sees the next one.
     */
    private String nextStarted() {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstStartAsksConsentThenPermissionsAndGoesOnEvenWhenDenied() {
        // No consent is stored, so setup shows the PrivacyDialog.
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof PrivacyDialog && d.isShowing());
        // The dialog is not cancelable, so back cannot dismiss it without a choice.
        assertFalse(shadowOf(d).isCancelable());
        Spanned text = (Spanned) ((TextView) d.findViewById(R.id.content_tv)).getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two clickable spans are expected. Each span's covered text must match its type;
        // any span that is not a UserAgreementSpan is checked against the privacy-policy link
        // text.
        assertEquals(2, spans.length);
        for (ClickableSpan s : spans) {
            String link = text.subSequence(text.getSpanStart(s), text.getSpanEnd(s)).toString();
            assertEquals(s instanceof UserAgreementSpan ? "《用户协议》" : "《隐私政策》", link);
        }

        // Agreeing must store the consent flag, close the dialog and request both permissions
        // under request code 1024.
        d.findViewById(R.id.agree_tv).performClick();
        idle();
        assertTrue(SpUtil.getBoolean("sp_is_agree_privacy", false));
        assertFalse(d.isShowing());
        ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        assertEquals(1024, req.requestCode);
        assertEquals(2, req.requestedPermissions.length);

        // Robolectric does not answer permission requests, so the denial of both is fed to the
        // callback directly. The splash ad must still load; its first child view shows the text
        // "Ad".
        a.onRequestPermissionsResult(1024, PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
        ViewGroup container = a.findViewById(R.id.splash_ad_container);
        assertEquals("Ad", ((TextView) container.getChildAt(0)).getText().toString());
    }

    @Test
    public void disagreeEndsTheAppWithoutConsent() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog d = ShadowDialog.getLatestDialog();
        // A one-element array lets the anonymous SecurityManager write the exit status; -1 means
        // exit was never called.
        int[] exit = {-1};
        // This manager turns System.exit into a SecurityException and records the status.
        // checkPermission is empty, so every other check passes, including removing the manager
        // afterwards.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exit[0] = status;
                throw new SecurityException("exit");
            }
        });
        try {
            d.findViewById(R.id.disagree_tv).performClick();
        } catch (SecurityException expected) {
        } finally {
            // Removing the manager in finally restores normal exits even when the click throws
            // nothing or an assertion fails later.
            System.setSecurityManager(null);
            idle();
        }
        // The disagree path must exit with status 0, close the dialog and leave the consent flag
        // unset.
        assertEquals(0, exit[0]);
        assertFalse(d.isShowing());
        assertFalse(SpUtil.getBoolean("sp_is_agree_privacy", false));
    }

    @Test
    public void eachAgreementLinkShowsItsOwnDocument() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.content_tv);
        Spanned text = (Spanned) content.getText();
        // Expected title and asset file name pairs, at the same indexes as spanTypes.
        String[][] expected = {{"用户服务协议", "user_service.html"}, {"隐私政策", "user_privacy.html"}};
        Class<?>[] spanTypes = {UserAgreementSpan.class, PrivacyPolicySpan.class};
        for (int i = 0; i < 2; i++) {
            ((ClickableSpan) text.getSpans(0, text.length(), spanTypes[i])[0]).onClick(content);
            Intent next = shadowOf(app).getNextStartedActivity();
            CommonWebActivity web = Robolectric.buildActivity(CommonWebActivity.class, next).setup().get();
            assertEquals(expected[i][0], web.commonWebNavTitleText.getText().toString());
            assertEquals("file:///android_asset/" + expected[i][1], shadowOf(web.webView).getLastLoadedUrl());
            web.findViewById(R.id.common_web_nav_back_img).performClick();
            assertTrue(web.isFinishing());
            // Drains work posted by the finishing page before the next span is clicked.
            idle();
        }
    }

    @Test
    public void nextStartShowsTheSplashAdAtOnceThenGoesToMain() {
        SplashActivity a = returningUser().get();
        // instanceof is false for null, so this holds whether no dialog or some other dialog was
        // shown.
        assertFalse(ShadowDialog.getLatestDialog() instanceof PrivacyDialog);
        assertNull(shadowOf(a).getLastRequestedPermission());
        // With no cloud settings, AdUnitCommon is selected. Right after setup the container holds
        // one ad view and nothing has been started yet.
        assertTrue(AdUnitManager.adUnit instanceof AdUnitCommon);
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.splash_ad_container)).getChildCount());
        assertNull(nextStarted());

        // Advancing the clock three seconds runs the delayed hand-off, which starts MainActivity
        // and finishes the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), nextStarted());
        assertTrue(a.isFinishing());
    }

    @Test
    public void cloudSwitchOffSelectsShenheWhoseEmptyUnitFailsStraightToMain() {
        // The cloud switch set to "false" selects AdUnitShenhe. Its splash adds no view, and
        // MainActivity starts without any clock advance.
        CloudMatch.settings.put("version_open_100_official", "false");
        SplashActivity a = returningUser().get();
        assertTrue(AdUnitManager.adUnit instanceof AdUnitShenhe);
        assertEquals(0, ((ViewGroup) a.findViewById(R.id.splash_ad_container)).getChildCount());
        assertEquals(MainActivity.class.getName(), nextStarted());

        // Called directly, "douyin" selects AdUnitDouyin, while "Shenhe" with a capital letter
        // selects AdUnitCommon.
        AdUnitManager.selectAdUnit("douyin");
        assertTrue(AdUnitManager.adUnit instanceof AdUnitDouyin);
        AdUnitManager.selectAdUnit("Shenhe");
        assertTrue(AdUnitManager.adUnit instanceof AdUnitCommon);
        // On the common unit the lottery unit, the lottery video ID and the money-chance video
        // unit are the same value.
        assertEquals(AdUnitManager.adUnit.getLotteryUnit(), AdUnitManager.adUnit.getLotteryVideoId());
        assertEquals(AdUnitManager.adUnit.getLotteryUnit(), AdUnitManager.adUnit.getMoneyChanceVideoUnit());
    }

    @Test
    public void pausedSplashWaitsForResumeAndSwallowsBackAndHome() {
        ActivityController<SplashActivity> c = returningUser();
        SplashActivity a = c.get();
        // onKeyDown returns true for both back and home, consuming them, and the activity keeps
        // running.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        assertFalse(a.isFinishing());

        // While paused, the three seconds elapse without starting anything. Resume alone starts
        // MainActivity, without any further idle.
        c.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(nextStarted());
        c.resume();
        assertEquals(MainActivity.class.getName(), nextStarted());
    }

    @Test
    public void splashThatIsNotTheTaskRootOnlyFinishes() {
        SpUtil.put("sp_is_agree_privacy", true);
        shadowOf(app).grantPermissions(PERMISSIONS);
        // The activity is built without setup so its shadow can be marked as not the task root
        // before onCreate runs.
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class);
        shadowOf(c.get()).setIsTaskRoot(false);
        c.setup();
        // After the delay the splash only finishes; no activity is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(c.get().isFinishing());
        assertNull(nextStarted());
    }
}
