/*
 * Splash placement service that shows through the base path as SPLASH_AD. Unlike the banner,
 * interstitial and reward services, it has no getInstance accessor and is created with new.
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
 * @Desc 开屏广告
 */
public class YdSplashViewService extends BaseViewService {

    @Override
    public void doAdStrategy(final Activity activity, WindowManager.LayoutParams params, YdAdListener ydAdListener) {
        baseDoAdStrategy(AdShowEnum.SPLASH_AD.toString(), activity, params,null, ydAdListener);
    }

    @Override
    public void doAdStrategy(final Activity activity, WindowManager.LayoutParams params, Map<String,Object> extra, YdAdListener ydAdListener) {
        baseDoAdStrategy(AdShowEnum.SPLASH_AD.toString(), activity, params,extra, ydAdListener);
    }

    @Override
    public void destroyStrategy() {
        // Uses the class-wide hasChannelAd flag to pick which side to destroy, matching the branch
        // that showed the ad.
        if (hasChannelAd) {
            AdShowViewHandler.getInstance().adDestroy();
        } else {
            AdDialogUtil.destroy();
        }
    }
}
