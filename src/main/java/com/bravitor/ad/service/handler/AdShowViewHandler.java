/*
 * Routes an ad request by its view type. Start pages and the privacy float go to their own
 * services, and every other type is wrapped with its activity, window params and listener and sent
 * to ChannelAdViewService. Before routing, the extras map becomes a YdAdJsonVo through a JSON
 * round trip. The handler is a lazily created singleton with no state of its own, and adDestroy
 * reaches only the channel ad windows.
 */
package com.bravitor.ad.service.handler;

import android.app.Activity;
import android.view.WindowManager;

import com.bravitor.ad.enums.AdShowEnum;
import com.bravitor.ad.service.interfaces.YdAdListener;
import com.bravitor.ad.strategy.service.ChannelAdViewService;
import com.bravitor.ad.strategy.service.PrivacyFloatWidgetService;
import com.bravitor.ad.strategy.service.StartPageService;
import com.bravitor.ad.strategy.util.GsonUtils;
import com.bravitor.ad.strategy.vo.YdAdJsonVo;
import com.bravitor.ad.strategy.vo.YdAdShowVo;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands each channel ad request to the strategy service that shows that kind of view.
 */
public class AdShowViewHandler {

    private static AdShowViewHandler instance;

    public static synchronized AdShowViewHandler getInstance() {
        if (instance == null) {
            instance = new AdShowViewHandler();
        }
        return instance;
    }

    private AdShowViewHandler() {
    }

    public void adShow(String viewType, Activity activity, WindowManager.LayoutParams params, YdAdListener listener) {
        // With no extras, the ad type becomes viewType and no id is given.
        adShow(viewType, activity, params, new HashMap<>(), listener);
    }

    /**
     * The extras' keys are AdConstant's, and so the names of YdAdJsonVo's fields; the ad type is
     * viewType unless the extras name one.
     */
    public void adShow(String viewType, Activity activity, WindowManager.LayoutParams params,
                       Map<String, Object> extra, YdAdListener listener) {
        // The round trip keeps only entries whose keys match YdAdJsonVo's fields. For example,
        // {"adId":"b1"} sets the id, and unknown keys are dropped.
        YdAdJsonVo ydAdJson = GsonUtils.toBean(GsonUtils.toJson(extra), YdAdJsonVo.class);
        if (ydAdJson.getAdType() == null || ydAdJson.getAdType().isEmpty()) {
            ydAdJson.setAdType(viewType);
        }
        // Routing compares viewType, not the type taken from the extras, so an extra adType only
        // changes what the channel service loads.
        if (AdShowEnum.START_PAGE_AD.toString().equals(viewType)) {
            StartPageService.getInstance().initStartPage(activity, params, ydAdJson, listener);
        } else if (AdShowEnum.PRIVACY_FLOAT_AD.toString().equals(viewType)) {
            // privacyY is read from the raw map rather than the bean. A missing or non-number
            // value is passed on as null.
            Object privacyY = extra.get("privacyY");
            PrivacyFloatWidgetService.getInstance().initFloatWidget(activity, params, ydAdJson,
                    privacyY instanceof Number ? ((Number) privacyY).intValue() : null);
        } else {
            YdAdShowVo ydAdShowVo = new YdAdShowVo();
            ydAdShowVo.setActivity(activity);
            ydAdShowVo.setYdAdJson(ydAdJson);
            ydAdShowVo.setLayoutParams(params);
            ydAdShowVo.setYdAdListener(listener);
            ChannelAdViewService.getInstance().show(ydAdShowVo);
        }
    }

    public void adDestroy() {
        ChannelAdViewService.getInstance().destroy();
    }
}
