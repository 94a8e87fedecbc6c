package com.bravitor.ad.strategy.vo;

import android.app.Activity;
import android.view.WindowManager;

/**
 * One ad to show: where, with which settings and window, and whom to tell.
 */
public class YdAdShowVo {

    /**
     * Its window manager is the one that hosts the ad window.
     */
    private Activity activity;

    /**
     * ChannelAdViewService may set its id and type when it takes them from the config.
     */
    private YdAdJsonVo ydAdJson;

    /**
     * show replaces these with params carrying the ad type's gravity.
     */
    private WindowManager.LayoutParams layoutParams;

    /**
     * Held as an Object and told through YdListenerUtil.
     */
    private Object ydAdListener;

    /**
     * The listener is held as an Object, so any class with the right method names can receive the
     * calls.
     */
    public Activity getActivity() {
        return activity;
    }

    public YdAdJsonVo getYdAdJson() {
        return ydAdJson;
    }

    public WindowManager.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    public Object getYdAdListener() {
        return ydAdListener;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setYdAdJson(YdAdJsonVo ydAdJson) {
        this.ydAdJson = ydAdJson;
    }

    public void setLayoutParams(WindowManager.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    public void setYdAdListener(Object ydAdListener) {
        this.ydAdListener = ydAdListener;
    }
}
