/*
 * Checks the channel ad service's strategy rules and its interstitial and reward settings under
 * Robolectric: which id is used, retried or refreshed next, when abnormal or forced loads are
 * allowed, how show intervals are kept per ad kind, and how window layout params are filled. Ids
 * are written as "id:kind", and the tests expect kind 2 to give the native ad type and kind 1 the
 * plain one. Show times and the small-banner flag live in static fields, so every test starts from
 * the reset below.
 */
package com.bravitor.ad.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.bravitor.ad.strategy.entity.AdInterstitial;
import com.bravitor.ad.strategy.entity.AdReward;
import com.bravitor.ad.strategy.service.BaseChannelAdViewService;
import com.bravitor.ad.strategy.vo.YdAdJsonVo;
import com.bravitor.ad.strategy.vo.YdAdShowVo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class StrategyRulesTest {

    /**
     * JUnit builds a fresh test object for each test, so this instance is new each time, but the
     * show times it reads are static.
     */
    private final BaseChannelAdViewService service = new BaseChannelAdViewService();

    @Before
    public void resetShowTimes() {
        // Without this reset a show time recorded by an earlier test would still be counted, and
        // the first interval check could be refused.
        BaseChannelAdViewService.BANNER_SHOW_TIME = 0;
        BaseChannelAdViewService.INTERSTITIAL_SHOW_TIME = 0;
        BaseChannelAdViewService.REWARD_SHOW_TIME = 0;
        // The interval test sets this static flag to true; left set, it would change how a later
        // banner check is judged.
        BaseChannelAdViewService.SHOW_SMALL_BANNER.set(false);
    }

    /**
     * LinkedHashSet keeps the ids in the order given, which is what "next" and "wrap around" are
     * measured against. No arguments give an empty set, and List.of throws on a null id.
     */
    private static Set<String> ids(String... ids) {
        return new LinkedHashSet<>(List.of(ids));
    }

    /**
     * Only the type and id are set; every other field keeps its default, such as no show interval.
     */
    private static YdAdJsonVo ad(String adType, String adId) {
        YdAdJsonVo ad = new YdAdJsonVo();
        ad.setAdType(adType);
        ad.setAdId(adId);
        return ad;
    }

    @Test
    public void interstitialCurrentIdFollowsTheNativeSwitchesAndUseRule() {
        // Trace: at 100 percent native, the native "n1:2" is taken. Switching native off, or a
        // percentage of 0, falls to the first kind-1 id, "a1:1". With only a native id and the
        // kindless "bare" left and no percentage, no id is usable.
        AdInterstitial interstitial = new AdInterstitial();
        interstitial.interstitialAdIdSet = ids("n1:2", "a1:1", "a2:1", "bare");
        interstitial.nativeNumPercent = 100;
        assertEquals("n1:2", interstitial.currentUseAdId());
        interstitial.interstitialNoNative = true;
        assertEquals("a1:1", interstitial.currentUseAdId());
        interstitial.interstitialNoNative = null;
        interstitial.nativeNumPercent = 0;
        assertEquals("a1:1", interstitial.currentUseAdId());
        interstitial.nativeNumPercent = null;
        interstitial.interstitialAdIdSet = ids("n1:2", "bare");
        assertNull(interstitial.currentUseAdId());
    }

    @Test
    public void abnormalAndForceLoadAtTheirEdges() {
        // New settings allow both loads; a zero, null or negative percentage each turns them off.
        AdInterstitial interstitial = new AdInterstitial();
        AdReward reward = new AdReward();
        assertTrue(interstitial.canAbnormalLoad());
        assertTrue(reward.canForceLoad());
        interstitial.abnormalLoadNumPercent = 0;
        reward.forceLoadNumPercent = null;
        assertFalse(interstitial.canAbnormalLoad());
        assertFalse(reward.canForceLoad());
        interstitial.abnormalLoadNumPercent = null;
        reward.forceLoadNumPercent = -5;
        assertFalse(interstitial.canAbnormalLoad());
        assertFalse(reward.canForceLoad());
    }

    @Test
    public void nextAdStopsAtTheEndAndRefreshAdWrapsAround() {
        Set<String> set = ids("a:1", "b:2", "c:1");
        // getNextAd moves one step forward and gives null past the last id, for a one-id set, and
        // for a null or empty set.
        assertEquals("b:2", service.getNextAd("a:1", set));
        assertNull(service.getNextAd("c:1", set));
        // An id missing from the set yields the second entry, "b:2", rather than the first.
        assertEquals("b:2", service.getNextAd("unknown", set));
        assertNull(service.getNextAd("a:1", ids("a:1")));
        assertNull(service.getNextAd("a:1", null));
        assertNull(service.getNextAd("a:1", ids()));

        // getRefreshAd wraps from the last id back to the first, and a one-id set gives the same
        // id back.
        assertEquals("a:1", service.getRefreshAd("c:1", set));
        assertEquals("c:1", service.getRefreshAd("b:2", set));
        assertEquals("a:1", service.getRefreshAd("a:1", ids("a:1")));
        assertNull(service.getRefreshAd("a:1", null));
    }

    @Test
    public void failedIdRetriesTheNextIdWithItsType() {
        // The activity is built but not started; it serves only as a context.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        YdAdJsonVo banner = ad("BANNER_AD", "a");
        // The failed banner "a" moves on to "b", whose kind 2 gives the native banner type, and
        // the listener is handed on with it.
        YdAdShowVo next = service.baseFailToRetryAdId(ids("a:1", "b:2"), activity, banner, null, "listener");
        assertEquals("b", next.getYdAdJson().getAdId());
        assertEquals("NATIVE_BANNER_AD", next.getYdAdJson().getAdType());
        assertEquals("listener", next.getYdAdListener());
        // For a banner, a null listener gives no retry at all, while the interstitial and reward
        // retries below still return one without a listener.
        assertNull(service.baseFailToRetryAdId(ids("a:1", "b:2"), activity, banner, null, null));

        YdAdJsonVo interstitial = ad("NATIVE_INTERSTITIAL_AD", "n");
        assertEquals("INTERSTITIAL_AD", service.baseFailToRetryAdId(ids("n:2", "i:1"), activity, interstitial, null, null)
                .getYdAdJson().getAdType());
        YdAdJsonVo reward = ad("REWARD_AD", "r1");
        // Ids without a kind part are still stepped through: "r1" fails over to "r2".
        assertEquals("r2", service.baseFailToRetryAdId(ids("r1", "r2"), activity, reward, null, null).getYdAdJson().getAdId());
    }

    @Test
    public void refreshBannerTakesTheNextIdAndRiskSettingsOnlyWhenAllowed() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // No config has been saved yet, so there is nothing to refresh to.
        assertNull(service.getRefreshBanner(activity, ad("BANNER_AD", "a")));

        String banner = "\"adBanner\":{\"c1\":[\"a:1\",\"b:2\"],\"c7\":3,\"c12\":true,\"c2\":30}";
        // The config is stored under the package name in the default preferences; commit writes
        // before returning, so the next read sees it.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(activity.getPackageName(), "{" + banner + "}").commit();
        YdAdJsonVo refreshed = service.getRefreshBanner(activity, ad("BANNER_AD", "a"));
        assertEquals("b", refreshed.getAdId());
        assertEquals("NATIVE_BANNER_AD", refreshed.getAdType());
        // Without runRisk the id list and the 30 are used, but the delay stays 0 and the download
        // switch unset.
        assertEquals(Integer.valueOf(30), refreshed.getBannerRefreshTime());
        assertEquals(0, refreshed.getDelayTime());
        assertNull(refreshed.getDownLoadSwitch());

        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(activity.getPackageName(), "{" + banner + ",\"runRisk\":true}").commit();
        // From "b" the refresh wraps to "a", and with runRisk true the config's 3 and true now
        // reach the delay and the download switch.
        refreshed = service.getRefreshBanner(activity, ad("NATIVE_BANNER_AD", "b"));
        assertEquals("a", refreshed.getAdId());
        assertEquals("BANNER_AD", refreshed.getAdType());
        assertEquals(3, refreshed.getDelayTime());
        assertTrue(refreshed.getDownLoadSwitch());
    }

    @Test
    public void showIntervalIsKeptPerAdKindAndSkippedForTheSmallBanner() {
        YdAdJsonVo interstitial = ad("INTERSTITIAL_AD", "i");
        interstitial.setIntervalShowTime(60);
        YdAdJsonVo reward = ad("REWARD_AD", "r");
        reward.setIntervalShowTime(60);
        YdAdJsonVo banner = ad("NATIVE_BANNER_AD", "b");
        banner.setIntervalShowTime(60);

        // The first check passes and records the show; the second, made at once, falls inside the
        // interval of 60 and is refused.
        assertTrue(service.hasIntervalShowAd(interstitial));
        assertFalse(service.hasIntervalShowAd(interstitial));
        // Reward and banner keep their own show times, so the interstitial just shown does not
        // hold them back.
        assertTrue(service.hasIntervalShowAd(reward));
        assertTrue(service.hasIntervalShowAd(banner));
        BaseChannelAdViewService.SHOW_SMALL_BANNER.set(true);
        // With the small banner showing, the banner is let through without an interval check.
        assertTrue(service.hasIntervalShowAd(banner));
        // A reward ad with no interval set passes even right after the earlier reward check.
        assertTrue(service.hasIntervalShowAd(ad("REWARD_AD", "r")));
    }

    @Test
    public void layoutParamsFillOnlyWhatTheCallerLeftUnset() {
        // With no params given, a fresh set is made; position 1 gives a bottom-centred,
        // wrap-content, non-focusable window.
        WindowManager.LayoutParams bottom = service.getLayoutParams(null, 1);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, bottom.gravity);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, bottom.height);
        assertEquals(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, bottom.flags);

        WindowManager.LayoutParams own = new WindowManager.LayoutParams();
        own.gravity = Gravity.TOP;
        own.height = 200;
        // The result is not read: the test only checks that the gravity and height set on own
        // survive the call.
        service.getLayoutParams(own, 3);
        assertEquals(Gravity.TOP, own.gravity);
        assertEquals(200, own.height);
        // Position 3 with no params gives horizontal centring instead.
        assertEquals(Gravity.CENTER_HORIZONTAL, service.getLayoutParams(null, 3).gravity);
    }
}
