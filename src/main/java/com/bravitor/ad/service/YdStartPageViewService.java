/*
 * Start-page placement service: both overloads send START_PAGE_AD to the base show path, the short
 * form with null extras. Its destroyStrategy asks neither AdShowViewHandler nor AdDialogUtil to
 * release anything.
 */
package com.bravitor.ad.service;

import android.app.Activity;
import android.view.WindowManager;

import com.bravitor.ad.enums.AdShowEnum;
import com.bravitor.ad.service.interfaces.YdAdListener;

import java.util.Map;

/**
 * @Desc 启动页（闪屏广告）
 */
public class YdStartPageViewService extends BaseViewService {

    @Override
    public void doAdStrategy(final Activity activity, WindowManager.LayoutParams params, YdAdListener ydAdListener) {
        baseDoAdStrategy(AdShowEnum.START_PAGE_AD.toString(), activity, params,null, ydAdListener);
    }


    @Override
    public void doAdStrategy(final Activity activity, WindowManager.LayoutParams params, Map<String,Object> extra, YdAdListener ydAdListener) {
        baseDoAdStrategy(AdShowEnum.START_PAGE_AD.toString(), activity, params,extra, ydAdListener);
    }


    @Override
    public void destroyStrategy() {

    }
}
