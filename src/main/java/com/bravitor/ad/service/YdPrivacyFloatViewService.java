/*
 * Privacy float placement service: both overloads forward to the base show path with
 * PRIVACY_FLOAT_AD. It has no singleton accessor, so callers create it with new, and its
 * destroyStrategy asks neither show path to release anything.
 */
package com.bravitor.ad.service;

import android.app.Activity;
import android.view.WindowManager;

import com.bravitor.ad.enums.AdShowEnum;
import com.bravitor.ad.service.interfaces.YdAdListener;

import java.util.Map;

/**
 * @Desc 隐私浮窗
 */
public class YdPrivacyFloatViewService extends BaseViewService {


    @Override
    public void doAdStrategy(final Activity activity, WindowManager.LayoutParams params, YdAdListener ydAdListener) {
        baseDoAdStrategy(AdShowEnum.PRIVACY_FLOAT_AD.toString(), activity, params,null, ydAdListener);
    }

    @Override
    public void doAdStrategy(final Activity activity, WindowManager.LayoutParams params, Map<String,Object> extra, YdAdListener ydAdListener) {
        baseDoAdStrategy(AdShowEnum.PRIVACY_FLOAT_AD.toString(), activity, params,extra, ydAdListener);
    }


    @Override
    public void destroyStrategy() {
    }
}
