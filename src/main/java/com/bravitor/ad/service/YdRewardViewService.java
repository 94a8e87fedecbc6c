/*
 * Rewarded-ad placement service. It is a synchronized lazy singleton that routes both doAdStrategy
 * overloads through the base show path as REWARD_AD, passing null extras from the short overload.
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
 * @Desc 激励广告
 */
public class YdRewardViewService extends BaseViewService {

    private static YdRewardViewService instance;

    private YdRewardViewService() {

    }

    /**
     * Synchronized, so the first concurrent callers still share one instance.
     */
    public static synchronized YdRewardViewService getInstance() {
        if (instance == null) {
            instance = new YdRewardViewService();
        }
        return instance;
    }

    @Override
    public void doAdStrategy(final Activity activity, WindowManager.LayoutParams params, YdAdListener ydAdListener) {
        baseDoAdStrategy(AdShowEnum.REWARD_AD.toString(), activity, params,null, ydAdListener);
    }

    @Override
    public void doAdStrategy(final Activity activity, WindowManager.LayoutParams params, Map<String,Object> extra, YdAdListener ydAdListener) {
        baseDoAdStrategy(AdShowEnum.REWARD_AD.toString(), activity, params,extra, ydAdListener);
    }

    @Override
    public void destroyStrategy() {
        // Destroys through the same hasChannelAd branch that chose the show path.
        if (hasChannelAd) {
            AdShowViewHandler.getInstance().adDestroy();
        } else {
            AdDialogUtil.destroy();
        }
    }
}
