/*
 * Banner placement service. It is a lazily created singleton whose two doAdStrategy overloads both
 * call the base show path with BANNER_AD; the short form passes null extras.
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
 * @Desc Banner广告
 */
public class YdBannerViewService extends BaseViewService {

    private static YdBannerViewService instance;

    private YdBannerViewService() {

    }

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized YdBannerViewService getInstance() {
        if (instance == null) {
            instance = new YdBannerViewService();
        }
        return instance;
    }


    @Override
    public void doAdStrategy(final Activity activity, WindowManager.LayoutParams params, YdAdListener ydAdListener) {
        baseDoAdStrategy(AdShowEnum.BANNER_AD.toString(), activity, params,null, ydAdListener);
    }


    @Override
    public void doAdStrategy(final Activity activity, WindowManager.LayoutParams params, Map<String,Object> extra, YdAdListener ydAdListener) {
        baseDoAdStrategy(AdShowEnum.BANNER_AD.toString(), activity, params,extra, ydAdListener);
    }

    @Override
    public void destroyStrategy() {
        // Takes the same hasChannelAd branch that was used for showing, so the path that displayed
        // the ad is the one torn down.
        if (hasChannelAd) {
            AdShowViewHandler.getInstance().adDestroy();
        } else {
            AdDialogUtil.destroy();
        }
    }
}
