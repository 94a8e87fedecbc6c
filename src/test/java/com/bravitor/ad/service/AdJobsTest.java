/*
 * Robolectric tests that drive the ad services from a real game activity. They check the windows
 * listed by WindowManagerGlobal and the calls a recording listener receives. Each test starts with
 * a fresh activity, banner show time zero and no privacy float service. Each ends by destroying
 * channel windows, clearing unfilled ids and turning channel ads back on, because those services
 * are singletons whose state would carry over. Loads and closes run on the main looper, so tests
 * idle it before checking, and timed closes and fades are reached by advancing the looper clock.
 */
package com.bravitor.ad.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.adnetwork.AdNetwork;
import com.bravitor.ad.service.handler.AdShowViewHandler;
import com.bravitor.ad.service.interfaces.YdAdListener;
import com.bravitor.ad.strategy.service.BaseChannelAdViewService;
import com.bravitor.ad.strategy.service.PrivacyFloatWidgetService;
import com.bravitor.ad.view.YdPrivacyFloatView;
import com.bravitor.ad.view.YdStartPageView;
import com.cocos.game.MyCocosActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdJobsTest.RecordingWebView.class)
public class AdJobsTest {

    /** Keeps the last WebView that loaded a page, so that a test can finish its load. */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * Static, so it outlives each WebView; it holds whichever view loaded a page last, such as
         * the age tip or a privacy page.
         */
        static WebView last;
        @RealObject
        WebView webView;

        @Implementation
        @Override
        protected void loadUrl(String url) {
            // Calling super keeps the shadow's record of the URL, which tests read with
            // getLastLoadedUrl.
            super.loadUrl(url);
            last = webView;
        }
    }

    /**
     * Records each callback in order as a word, with the failure code added, so a test can compare
     * the whole sequence at once, e.g. [success, failed 500].
     */
    static class Recorder implements YdAdListener {
        final List<String> events = new ArrayList<>();

        public void onAdSuccess() {
            events.add("success");
        }

        public void onAdClosed() {
            events.add("closed");
        }

        public void onAdFailed(int code, String msg) {
            events.add("failed " + code);
        }
    }

    private Activity activity;
    private final Recorder listener = new Recorder();

    @Before
    public void startGame() {
        // Reset so banner timing from an earlier test does not carry into this one.
        BaseChannelAdViewService.BANNER_SHOW_TIME = 0;
        // Drops the privacy float singleton so a float from an earlier test is not reused.
        PrivacyFloatWidgetService.instance = null;
        activity = Robolectric.buildActivity(MyCocosActivity.class).setup().get();
    }

    @After
    public void clear() {
        // Runs after every test so leftover windows, unfilled ids and the channel switch do not
        // leak into the next.
        AdShowViewHandler.getInstance().adDestroy();
        AdNetwork.clearUnfilled();
        BaseViewService.hasChannelAd = true;
    }

    private static void idle() {
        // Runs every task already due on the main looper without advancing its clock, which is
        // where ad loads and closes complete.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void storeConfig(String json) {
        // The package name is the key ChannelAdViewService reads the config from; commit writes at
        // once, so the next show sees it.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(activity.getPackageName(), json).commit();
    }

    /** The ad windows showing, each by its placeholder's label. */
    private static List<View> adWindows() {
        List<View> ads = new ArrayList<>();
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            // A window counts as an ad only when its first child is a TextView whose text starts
            // with "Ad ", e.g. "Ad BANNER_AD b1".
            if (view instanceof ViewGroup && ((ViewGroup) view).getChildAt(0) instanceof TextView
                    && label(view).startsWith("Ad ")) {
                ads.add(view);
            }
        }
        return ads;
    }

    private static String label(View adView) {
        return ((TextView) ((ViewGroup) adView).getChildAt(0)).getText().toString();
    }

    /**
     * Returns the first window holding a view with that resource id, or null when none does.
     */
    private static View windowWith(String idName) {
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (view.findViewById(id(view, idName)) != null) {
                return view;
            }
        }
        return null;
    }

    private static int countWindowsWith(String idName) {
        int count = 0;
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            // Counts windows, not views, so a test can check that showing again replaced a window
            // rather than adding one.
            count += view.findViewById(id(view, idName)) != null ? 1 : 0;
        }
        return count;
    }

    /** Closes the windows of a screen, as Android does when the screen is destroyed. */
    private static void closeScreenWindows(Activity screen) {
        // Passing the screen's window token closes every window added with that token, as the
        // system does when the screen is destroyed.
        WindowManagerGlobal.getInstance().closeAll(screen.getWindow().getAttributes().token, null, null);
        idle();
    }

    private static int id(View view, String name) {
        return view.getResources().getIdentifier(name, "id", view.getContext().getPackageName());
    }

    @Test
    public void bannerWithAnIdShowsAndItsCloseControlClosesIt() {
        // A banner with a given id goes straight to load. In the window, child 0 is the label and
        // child 1 is clicked as the close control.
        YdBannerViewService.getInstance().doAdStrategy(activity, null, Map.of("adId", "b1"), listener);
        idle();

        View ad = adWindows().get(0);
        assertEquals("Ad BANNER_AD b1", label(ad));
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, ((WindowManager.LayoutParams) ad.getLayoutParams()).gravity);
        ((ViewGroup) ad).getChildAt(1).performClick();
        idle();

        assertTrue(adWindows().isEmpty());
        // Success comes on load and closed from the control, and close has removed the window.
        assertEquals(List.of("success", "closed"), listener.events);
    }

    @Test
    public void interstitialAndRewardTakeTheirIdsFromTheStoredConfig() {
        // Interstitial entries are an array under d1, beside d2, while the reward set holds plain
        // ids. The assertions expect the interstitial's current id to be i2:2 and the reward's
        // first id to be r1.
        storeConfig("{\"adInterstitial\":{\"d1\":[\"i1:1\",\"i2:2\"],\"d2\":100},\"adReward\":{\"f1\":[\"r1\",\"r2\"]}}");

        // Neither call passes extras, so both ids come from the stored config.
        YdInterstitialViewService.getInstance().doAdStrategy(activity, null, listener);
        YdRewardViewService.getInstance().doAdStrategy(activity, null, listener);
        idle();

        List<View> ads = adWindows();
        assertEquals("Ad NATIVE_INTERSTITIAL_AD i2", label(ads.get(0)));
        // The native interstitial type gets the native interstitial gravity, which here is
        // centered horizontally.
        assertEquals(Gravity.CENTER_HORIZONTAL, ((WindowManager.LayoutParams) ads.get(0).getLayoutParams()).gravity);
        // r1 has no colon, so it is used whole and the type stays REWARD_AD.
        assertEquals("Ad REWARD_AD r1", label(ads.get(1)));
        assertEquals(List.of("success", "success"), listener.events);
    }

    @Test
    public void failedIdRetriesTheNextConfiguredOneUntilNoneIsLeft() {
        // With b1 unfilled, the load of the given id fails and the next entry, b2:2, is retried as
        // a native banner.
        storeConfig("{\"adBanner\":{\"c1\":[\"b1:1\",\"b2:2\"]}}");
        AdNetwork.markUnfilled("b1");
        YdBannerViewService.getInstance().doAdStrategy(activity, null, Map.of("adId", "b1"), listener);
        idle();
        assertEquals("Ad NATIVE_BANNER_AD b2", label(adWindows().get(0)));

        AdNetwork.markUnfilled("b2");
        // The splash service is given BANNER_AD as its type. Both banner ids are now unfilled, so
        // once no id is left it reports 500 and adds no second window.
        new YdSplashViewService().doAdStrategy(activity, null, Map.of("adId", "b1", "adType", "BANNER_AD"), listener);
        idle();
        assertEquals(List.of("success", "failed 500"), listener.events);
        assertEquals(1, adWindows().size());
    }

    @Test
    public void secondShowInsideTheIntervalIsRefused() {
        // An interval of 60 puts the second call inside the first call's interval. The refusal is
        // reported before the first load lands, hence failed comes before success.
        Map<String, Object> extra = Map.of("adId", "b1", "intervalShowTime", 60);
        YdBannerViewService.getInstance().doAdStrategy(activity, null, extra, listener);
        YdBannerViewService.getInstance().doAdStrategy(activity, null, extra, listener);
        idle();

        assertEquals(List.of("failed 500", "success"), listener.events);
        assertEquals(1, adWindows().size());
    }

    @Test
    public void adWithNoIdFailsAndDestroyStrategyRemovesTheWindows() {
        // A splash without an id never takes a configured one, so it fails at once, while reward
        // and interstitial have ids and show.
        new YdSplashViewService().doAdStrategy(activity, null, listener);
        YdRewardViewService.getInstance().doAdStrategy(activity, null, Map.of("adId", "r1"), listener);
        YdInterstitialViewService.getInstance().doAdStrategy(activity, null, Map.of("adId", "i1"), listener);
        idle();
        assertEquals(2, adWindows().size());

        // The banner service's destroyStrategy is expected to remove the reward and interstitial
        // windows too.
        YdBannerViewService.getInstance().destroyStrategy();
        idle();

        assertTrue(adWindows().isEmpty());
        assertEquals(List.of("failed 500", "success", "success"), listener.events);
    }

    @Test
    public void startPageShowsOwnerAndNumberOpensTheAgeTipAndCloses() {
        // The start page is looked up without idling, so it must show at once.
        YdStartPageView.getInstance().showStartPage(activity, null,
                Map.of("gameOwner", "Owner Co", "gameNumber", "2024SR01", "ageTipUrl", "https://age.example/tip"), listener);

        View page = windowWith("game_owner");
        // The owner and the number are each shown after a fixed label prefix.
        assertEquals("著作权人：Owner Co", ((TextView) page.findViewById(id(page, "game_owner"))).getText().toString());
        assertEquals("软著号：2024SR01", ((TextView) page.findViewById(id(page, "game_number"))).getText().toString());

        // The age tip link loads its URL in a WebView, and finishing that page load by hand is
        // what brings up the tip dialog.
        page.findViewById(id(page, "age_appropriate")).performClick();
        WebView web = RecordingWebView.last;
        assertEquals("https://age.example/tip", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://age.example/tip");
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(tip.isShowing());
        tip.dismiss();

        // Advancing two seconds lets the start page's timed close run, and the listener hears
        // closed exactly once.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertNull(windowWith("game_owner"));
        assertEquals(List.of("closed"), listener.events);
    }

    @Test
    public void startPageWhoseScreenClosedEarlyClosesAndTheNextOneShows() {
        // The screen's windows close under the page, as on destroy, and its timed close must still
        // report closed.
        YdStartPageView.getInstance().showStartPage(activity, null, Map.of("gameOwner", "Owner Co"), listener);
        closeScreenWindows(activity);
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(List.of("closed"), listener.events);

        Activity next = Robolectric.buildActivity(MyCocosActivity.class).setup().get();
        YdStartPageView.getInstance().showStartPage(next, null, Map.of("gameOwner", "Owner Co"), listener);
        // A start page on a new screen shows exactly one window.
        assertEquals(1, countWindowsWith("game_owner"));
        closeScreenWindows(next);
        // The earlier page on this screen closed along with it. So only one window exists, and the
        // two shows on this screen report closed only once between them.
        YdStartPageView.getInstance().showStartPage(next, null, Map.of("gameOwner", "Owner Co"), listener);
        assertEquals(1, countWindowsWith("game_owner"));
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(0, countWindowsWith("game_owner"));
        assertEquals(List.of("closed", "closed"), listener.events);
    }

    @Test
    public void privacyFloatOpensItsButtonsOnTapAndDragsAndFades() {
        // privacyY sets the float's starting y, and the two URLs are what its buttons open.
        YdPrivacyFloatView.getInstance().showPrivacyFloat(activity, null, Map.of("privacyY", 120,
                "privacyUrl", "https://p.example/privacy", "privacyUserUrl", "https://p.example/user"), listener);
        View float_ = windowWith("btn_privacy");
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) float_.getLayoutParams();
        View buttons = float_.findViewById(id(float_, "button_container"));
        assertEquals(120, params.y);
        // The buttons start hidden; a tap shows them and keeps the float at full opacity.
        assertEquals(View.GONE, buttons.getVisibility());

        float_.performClick();
        assertEquals(View.VISIBLE, buttons.getVisibility());
        assertEquals(1.0f, params.alpha, 0);
        ((Button) float_.findViewById(id(float_, "btn_privacy"))).performClick();
        assertEquals("https://p.example/privacy", shadowOf(RecordingWebView.last).getLastLoadedUrl());
        ((Button) float_.findViewById(id(float_, "btn_user"))).performClick();
        assertEquals("https://p.example/user", shadowOf(RecordingWebView.last).getLastLoadedUrl());

        long now = SystemClock.uptimeMillis();
        // Dragging from (10,10) to (40,70) moves the window by the pointer's travel: x goes from 0
        // to 0+30=30 and y from 120 to 120+60=180.
        float_.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        float_.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 40, 70, 0));
        assertEquals(30, params.x);
        assertEquals(180, params.y);

        // After five idle seconds the buttons hide again and the float fades to 0.3 opacity.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.GONE, buttons.getVisibility());
        assertEquals(0.3f, params.alpha, 0);
    }

    @Test
    public void privacyFloatShownAgainMovesToTheNewScreenAndEndsWithIt() {
        // A second show on a new screen must move the one float rather than add another: one
        // window remains, and it carries the new screen's token.
        YdPrivacyFloatView.getInstance().showPrivacyFloat(activity, null, Map.of("privacyY", 120), listener);
        Activity next = Robolectric.buildActivity(MyCocosActivity.class).setup().get();
        YdPrivacyFloatView.getInstance().showPrivacyFloat(next, null, Map.of("privacyY", 120), listener);
        idle();

        assertEquals(1, countWindowsWith("btn_privacy"));
        View float_ = windowWith("btn_privacy");
        assertEquals(next.getWindow().getAttributes().token, ((WindowManager.LayoutParams) float_.getLayoutParams()).token);

        float_.performClick();
        // The tap starts the float's timers, then the screen's windows close. Once five seconds
        // pass nothing is left scheduled, so the timers ended with the screen.
        closeScreenWindows(next);
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void withChannelAdsOffTheDistributionDialogReachesTheListener() {
        // With channel ads off, each ad call shows a dialog titled with the ad type, whose three
        // buttons report success, closed and failure.
        BaseViewService.hasChannelAd = false;
        YdRewardViewService service = YdRewardViewService.getInstance();
        String[] buttons = {"success", "closed", "fail"};
        int[] which = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
        for (int i = 0; i < 3; i++) {
            service.doAdStrategy(activity, null, listener);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("REWARD_AD", shadowOf(dialog).getTitle().toString());
            assertEquals(buttons[i], dialog.getButton(which[i]).getText().toString());
            // Clicking one button per dialog, in turn, gives exactly one event each.
            dialog.getButton(which[i]).performClick();
            idle();
        }
        // A fourth dialog is shown, and destroyStrategy must dismiss it without reporting
        // anything.
        service.doAdStrategy(activity, null, listener);
        service.destroyStrategy();

        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(List.of("success", "closed", "failed 500"), listener.events);
    }
}
