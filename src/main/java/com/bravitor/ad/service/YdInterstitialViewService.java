/*
 * Interstitial placement service. It is a lazily created singleton that sends both doAdStrategy
 * overloads to the base show path under INTERSTITIAL_AD, with null extras from the three-argument
 * form.
 */
package com.bravitor.ad.service;

import android.app.Activity;
import android.view.WindowManager;

import com.bravitor.ad.enums.AdShowEnum;
import com.bravitor.ad.service.handler.AdShowViewHandler;
import com.bravitor.ad.service.interfaces.YdAdListener;
import com.bravitor.ad.utils.AdDialogUtil;

import java.util.Map;

/**
 * @Desc  插屏广告
 */
public class YdInterstitialViewService extends BaseViewService {

    private static YdInterstitialViewService instance;

    private YdInterstitialViewService() {

    }

    /**
     * Synchronized lazy creation, so only one instance is built even if threads race on the first
     * call.
     */
    public static synchronized YdInterstitialViewService getInstance() {
        if (instance == null) {
            instance = new YdInterstitialViewService();
        }
        return instance;
    }

    @Override
    public void doAdStrategy(final Activity activity, WindowManager.LayoutParams params, YdAdListener ydAdListener) {
        baseDoAdStrategy(AdShowEnum.INTERSTITIAL_AD.toString(), activity, params,null, ydAdListener);
    }

    @Override
    public void doAdStrategy(final Activity activity, WindowManager.LayoutParams params, Map<String,Object> extra, YdAdListener ydAdListener) {
        baseDoAdStrategy(AdShowEnum.INTERSTITIAL_AD.toString(), activity, params,extra, ydAdListener);
    }

    @Override
    public void destroyStrategy() {
        // Mirrors the show branch: the channel handler is destroyed when hasChannelAd is true, and
        // the dialog utility otherwise.
        if (hasChannelAd) {
            AdShowViewHandler.getInstance().adDestroy();
        } else {
            AdDialogUtil.destroy();
        }
    }
}
