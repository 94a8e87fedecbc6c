/*
 * Shows channel ads through AdNetwork. show checks the show interval, fills in a missing id from
 * the stored config, sets the window gravity for the ad type, then loads. A loaded view is added
 * as a window on the activity's WindowManager and kept in adViews, so its own close control or
 * destroy can remove it. A failed load asks the base service for the next configured id and loads
 * again. Once none is left, it reports AdConstant.FAIL_CODE. Listeners are held as Objects and
 * told through YdListenerUtil.
 */
package com.bravitor.ad.strategy.service;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.adnetwork.AdNetwork;
import com.bravitor.ad.enums.AdShowEnum;
import com.bravitor.ad.strategy.constants.AdConstant;
import com.bravitor.ad.strategy.entity.AdConfig;
import com.bravitor.ad.strategy.util.GsonUtils;
import com.bravitor.ad.strategy.util.PreferenceManagerUtil;
import com.bravitor.ad.strategy.util.YdListenerUtil;
import com.bravitor.ad.strategy.vo.YdAdJsonVo;
import com.bravitor.ad.strategy.vo.YdAdShowVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Shows the channel's banner, interstitial, reward and splash ads from the ad network, each in a
 * window over the activity; a failed load retries the next configured id.
 */
public class ChannelAdViewService extends BaseChannelAdViewService {

    private static ChannelAdViewService instance;

    /**
     * Windows added and not yet removed; close and destroy remove only views held here.
     */
    private final List<View> adViews = new ArrayList<>();

    /**
     * Set again on each successful load; close and destroy use whichever manager was set last.
     */
    private WindowManager windowManager;

    public static synchronized ChannelAdViewService getInstance() {
        if (instance == null) {
            instance = new ChannelAdViewService();
        }
        return instance;
    }

    private ChannelAdViewService() {
    }

    public void show(YdAdShowVo ydAdShow) {
        YdAdJsonVo ydAdJson = ydAdShow.getYdAdJson();
        Object listener = ydAdShow.getYdAdListener();
        // The interval check runs before any id lookup, so a refused show neither reads the config
        // nor loads.
        if (!hasIntervalShowAd(ydAdJson)) {
            YdListenerUtil.onAdFailed(listener, AdConstant.FAIL_CODE, "inside the show interval");
            return;
        }
        // An id from the extras wins, and the stored config is read only when none was given. The
        // id is checked again because the config may have none either.
        if (isEmpty(ydAdJson.getAdId())) {
            useConfiguredAdId(ydAdShow.getActivity(), ydAdJson);
        }
        if (isEmpty(ydAdJson.getAdId())) {
            YdListenerUtil.onAdFailed(listener, AdConstant.FAIL_CODE, "no ad id for " + ydAdJson.getAdType());
            return;
        }
        // The gravity comes from the type as useConfiguredAdId may have changed it. For example, a
        // "b2:2" entry turns BANNER_AD into NATIVE_BANNER_AD and so takes the native banner
        // gravity.
        ydAdShow.setLayoutParams(getLayoutParams(ydAdShow.getLayoutParams(), gravityOf(ydAdJson.getAdType())));
        load(ydAdShow);
    }

    private void load(YdAdShowVo ydAdShow) {
        Activity activity = ydAdShow.getActivity();
        YdAdJsonVo ydAdJson = ydAdShow.getYdAdJson();
        Object listener = ydAdShow.getYdAdListener();
        // The close callback gets a view inside the added window, and its root view is the window
        // removed in close.
        AdNetwork.load(activity, ydAdJson.getAdId(), ydAdJson.getAdType(), v -> close(v.getRootView(), listener),
                new AdNetwork.LoadListener() {
                    @Override
                    public void onLoaded(View adView) {
                        // On each success the view is added as a window and tracked before the
                        // listener hears success.
                        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                        windowManager.addView(adView, ydAdShow.getLayoutParams());
                        adViews.add(adView);
                        YdListenerUtil.onAdSuccess(listener);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        // baseFailToRetryAdId gets the type's whole id set and returns the next
                        // attempt, or null when no id is left. Each retry goes back through load,
                        // so it can retry again.
                        YdAdShowVo next = baseFailToRetryAdId(getAdIdSet(activity, ydAdJson), activity, ydAdJson,
                                ydAdShow.getLayoutParams(), listener);
                        if (next != null) {
                            load(next);
                        } else {
                            YdListenerUtil.onAdFailed(listener, AdConstant.FAIL_CODE, message);
                        }
                    }
                });
    }

    /**
     * The listener hears closed even when destroy already removed the view, but a view is removed
     * only while it is still held.
     */
    private void close(View adView, Object listener) {
        if (adViews.remove(adView)) {
            windowManager.removeView(adView);
        }
        YdListenerUtil.onAdClosed(listener);
    }

    /**
     * Removes every ad window that is showing.
     */
    public void destroy() {
        // Empties the list after removing, so a later close finds nothing to remove and only
        // reports closed.
        for (View adView : adViews) {
            windowManager.removeView(adView);
        }
        adViews.clear();
    }

    /**
     * Takes the id from the stored config: the interstitial's current one, or the first of the
     * type's set. Entries are "id:1" for a normal ad and "id:2" for a native one.
     */
    private void useConfiguredAdId(Activity activity, YdAdJsonVo ydAdJson) {
        String entry = null;
        // Any type whose name contains INTERSTITIAL_AD, native ones included, takes the config's
        // current id. Splash never takes a configured id, and every other type takes the first
        // entry of its set.
        if (ydAdJson.getAdType().contains(AdShowEnum.INTERSTITIAL_AD.toString())) {
            // The config is the JSON stored under the package name in default preferences. toBean
            // gives null for text it cannot read, which the null check covers.
            AdConfig adConfig = GsonUtils.toBean(PreferenceManagerUtil.getInstance(activity)
                    .getString(activity.getPackageName(), ""), AdConfig.class);
            if (adConfig != null && adConfig.adInterstitial != null && adConfig.adInterstitial.interstitialAdIdSet != null) {
                entry = adConfig.adInterstitial.currentUseAdId();
            }
        } else if (!ydAdJson.getAdType().equals(AdShowEnum.SPLASH_AD.toString())) {
            Set<String> adIdSet = getAdIdSet(activity, ydAdJson);
            if (adIdSet != null && !adIdSet.isEmpty()) {
                entry = adIdSet.iterator().next();
            }
        }
        // An entry without a colon is used whole as the id and keeps the requested type. With no
        // entry the id stays null, which show reports as a failure.
        if (entry == null || !entry.contains(":")) {
            ydAdJson.setAdId(entry);
            return;
        }
        // For example, "i2:2" for an interstitial gives id i2 and type NATIVE_INTERSTITIAL_AD, and
        // "b1:1" for a banner gives b1 and BANNER_AD. Any kind other than "2" counts as normal,
        // and any type without BANNER_AD in its name is set to an interstitial type.
        String[] split = entry.split(":");
        ydAdJson.setAdId(split[0]);
        boolean banner = ydAdJson.getAdType().contains(AdShowEnum.BANNER_AD.toString());
        if ("2".equals(split[1])) {
            ydAdJson.setAdType((banner ? AdShowEnum.NATIVE_BANNER_AD : AdShowEnum.NATIVE_INTERSTITIAL_AD).toString());
        } else {
            ydAdJson.setAdType((banner ? AdShowEnum.BANNER_AD : AdShowEnum.INTERSTITIAL_AD).toString());
        }
    }

    /**
     * Only BANNER_AD and NATIVE_BANNER_AD get their own gravities. Every other type, reward and
     * splash included, gets the native interstitial gravity.
     */
    private static int gravityOf(String adType) {
        if (AdShowEnum.BANNER_AD.toString().equals(adType)) {
            return AdConstant.BANNER_GRAVITY;
        }
        if (AdShowEnum.NATIVE_BANNER_AD.toString().equals(adType)) {
            return AdConstant.NATIVE_BANNER_GRAVITY;
        }
        return AdConstant.NATIVE_INTERSTITIAL_GRAVITY;
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
