/*
 * Shared show path for the ad placement services. Each subclass supplies an AdShowEnum name, and
 * this class chooses how that placement is shown: through AdShowViewHandler when hasChannelAd is
 * true, or otherwise through an AdDialogUtil dialog.
 */
package com.bravitor.ad.service;

import android.app.Activity;
import android.view.WindowManager;

import com.bravitor.ad.service.handler.AdShowViewHandler;
import com.bravitor.ad.service.interfaces.YdAdListener;
import com.bravitor.ad.utils.AdDialogUtil;
import com.bravitor.ad.view.YdAds;

import java.util.Map;

/**
 * @Desc View service
 */
public abstract class BaseViewService {

    /**
     * Read once, when the class is initialised, so every subclass sees the same value for the rest
     * of the process.
     */
    protected static boolean hasChannelAd = YdAds.hasChannelAd();

    public abstract void doAdStrategy(final Activity activity, WindowManager.LayoutParams params, YdAdListener ydAdListener);

    public abstract void doAdStrategy(final Activity activity, WindowManager.LayoutParams params, Map<String,Object> extra,YdAdListener ydAdListener) ;

    public abstract void destroyStrategy();

    protected void baseDoAdStrategy(final String viewType, final Activity activity, WindowManager.LayoutParams params, Map<String,Object> extra, YdAdListener ydAdListener) {
        //渠道 true 则处理渠道广告 false为分发广告
        if (hasChannelAd) {
            // A null or empty extra map uses the handler overload without extras.
            if(null != extra && !extra.isEmpty()){
                AdShowViewHandler.getInstance().adShow(viewType, activity, params,extra, ydAdListener);
            }else{
                AdShowViewHandler.getInstance().adShow(viewType,activity,params,ydAdListener);
            }

        } else {
            // 分发渠道 直接展示分发渠道广告
            AdDialogUtil.showAdDialog(activity, viewType, ydAdListener);
        }
    }
}
