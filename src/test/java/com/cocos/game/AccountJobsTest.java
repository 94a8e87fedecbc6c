/*
 * Drives the game activity's account jobs through YDAccount under Robolectric: sign-in, sign-out,
 * payment, role report, update dialog, back-key exit and channel name. Pages started for a result
 * never run; answer() hands the test's chosen result back and drains the main looper, and the
 * checks then read the scripts the bridge logged or the "hz" log. GameServices and JosApps hold
 * static state, so billing is switched off before each test and any offered upgrade is cleared
 * after it.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;

import com.bravitor.account.YDAccount;
import com.huawei.hms.jos.GameServices;
import com.huawei.hms.jos.JosApps;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private MyCocosActivity activity;

    @Before
    public void startGame() {
        GameServices.setBillingPays(false);
        // setup() takes the activity through create, start and resume, so the start-up work has
        // run before each test.
        activity = Robolectric.buildActivity(MyCocosActivity.class).setup().get();
    }

    @After
    public void clearOffers() {
        // Left set, the offer would make the next activity built find an upgrade and show its
        // dialog.
        JosApps.offerUpgrade(null);
    }

    /** Answers the last page that the game started for a result. */
    private void answer(int resultCode, Intent data) {
        // This takes the entry off the started list, so each answer uses up one started page; with
        // none started, started is null and the next line throws.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(started.intent, resultCode, data);
        // Script calls that the activity queues with runOnGLThread run on the main looper, so they
        // reach the log only after this idle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void loginReachesTheEngineWithTheNameEscaped() {
        YDAccount.getInstance().login(activity);
        // peek leaves the page on the list for answer() to take.
        Intent started = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(GameServices.ACTION_SIGN_IN, started.getAction());

        answer(Activity.RESULT_OK, GameServices.signedIn("p1", "a'b\\c"));

        // Trace for the name a'b\c: JSON doubles the backslash, then the single-quoted script
        // escapes the quote and doubles each backslash again, giving a\'b and four backslashes
        // before c.
        assertEquals(List.of("window.LoginCallBack('{\"uid\":\"p1\",\"key\":\"a\\'b\\\\\\\\c\"}')"),
                logs(Cocos2dxJavascriptJavaBridge.TAG));
        // Reading the answer's player id also records that player as signed in.
        assertEquals("p1", GameServices.getSignedInPlayerId());
    }

    @Test
    public void cancelledAndFailedSignInGiveAnEmptyUidAndKey() {
        YDAccount.getInstance().login(activity);
        answer(Activity.RESULT_CANCELED, null);
        YDAccount.getInstance().login(activity);
        answer(Activity.RESULT_FIRST_USER, GameServices.signInFailed(7, "network"));

        String empty = "window.LoginCallBack('{\"uid\":\"\",\"key\":\"\"}')";
        // A cancel with no data and a failure with code 7 both reach the script as an empty uid
        // and key.
        assertEquals(List.of(empty, empty), logs(Cocos2dxJavascriptJavaBridge.TAG));
    }

    @Test
    public void logoutSignsOutWithTheChannel() {
        YDAccount.getInstance().login(activity);
        answer(Activity.RESULT_OK, GameServices.signedIn("p1", "player"));

        YDAccount.getInstance().logout(activity);

        assertNull(GameServices.getSignedInPlayerId());
        // Logging out clears the signed-in player and logs "onLogout".
        assertTrue(logs("hz").contains("onLogout"));
    }

    @Test
    public void payIsUnpaidUntilTheBillingPays() {
        // Billing is off here, so the answer's paid flag is false and the expected result is code
        // 500 for gem6.
        YDAccount.getInstance().pay(activity, "gem6", "1", "gem", "six gems", 6, "game", "info");
        Intent purchase = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals("gem6", purchase.getStringExtra(GameServices.EXTRA_PRODUCT_ID));
        // answerPurchase copies the product id and takes the paid flag from billing at the moment
        // it is called.
        answer(Activity.RESULT_OK, GameServices.answerPurchase(purchase));

        GameServices.setBillingPays(true);
        YDAccount.getInstance().pay(activity, "gem30", "gems", "gem", "thirty gems", 30, "role1", "role", "s1");
        purchase = shadowOf(activity).peekNextStartedActivityForResult().intent;
        answer(Activity.RESULT_OK, GameServices.answerPurchase(purchase));

        // Start-up also logs under "hz", so only the payment results are compared.
        List<String> results = logs("hz").stream().filter(m -> m.startsWith("onPayResult:")).collect(Collectors.toList());
        assertEquals(List.of("onPayResult:{\"code\":500,\"msg\":\"pay fail\",\"goodsId\":\"gem6\"}",
                "onPayResult:{\"code\":200,\"msg\":\"pay success\",\"goodsId\":\"gem30\"}"), results);
    }

    @Test
    public void otherResultsAreIgnoredAndPermissionsLogged() {
        // Request code 77 is not one the game answers, so the sign-in data that follows must not
        // reach the script.
        activity.startActivityForResult(new Intent("other"), 77);
        answer(Activity.RESULT_OK, GameServices.signedIn("p9", "x"));
        activity.onRequestPermissionsResult(3, new String[]{"android.permission.CAMERA"}, new int[]{0});
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(logs(Cocos2dxJavascriptJavaBridge.TAG).isEmpty());
        // The permission arrays are logged in their bracketed list form.
        assertTrue(logs("hz").contains("onRequestPermissionsResult 3 [android.permission.CAMERA] [0]"));
    }

    @Test
    public void roleReportReachesTheChannel() {
        // The role JSON is expected to reach the channel's player info unchanged.
        YDAccount.getInstance().submitExtraData("{\"roleId\":\"r1\"}");
        assertEquals("{\"roleId\":\"r1\"}", GameServices.getPlayerInfo());
    }

    @Test
    public void upgradeFoundShowsTheUpdateDialogAndCheckUpdatePopShowsItAgain() {
        ApkUpgradeInfo upgrade = new ApkUpgradeInfo("38.0");
        JosApps.offerUpgrade(upgrade);
        // A new activity is built after the offer so its start-up update check finds the upgrade;
        // the dialog is already up when setup() returns.
        Activity game = Robolectric.buildActivity(MyCocosActivity.class).setup().get();

        AlertDialog forced = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(forced.isShowing());
        assertEquals("New version 38.0", shadowOf(forced).getMessage());
        // The upgrade info is kept in YDAccount, which is what lets checkUpdatePop show the dialog
        // again.
        assertSame(upgrade, YDAccount.apkUpgradeInfo);

        YDAccount.getInstance().checkUpdatePop(false);
        AlertDialog later = ShadowAlertDialog.getLatestAlertDialog();
        // checkUpdatePop builds a second dialog rather than reshowing the first.
        assertTrue(later != forced && later.isShowing());
        assertEquals("New version 38.0", shadowOf(later).getMessage());
        // ydActivity follows the most recently created activity, not the one from the setup
        // method.
        assertSame(game, YDAccount.ydActivity);
    }

    @Test
    public void backKeyAsksBeforeExit() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative answer only closes the dialog; the activity keeps running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // The positive answer both finishes the activity and kills the process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void channelInfo() {
        // Both forms name the channel that this build was made for.
        assertEquals("huawei", YDAccount.getInstance().getChannelInfo());
        assertEquals("huawei", YDAccount.getInstance().getChannelInfo(activity));
    }
}
