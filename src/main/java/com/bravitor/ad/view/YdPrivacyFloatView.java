/*
 * Lazily created singleton that logs each privacy float request and hands the activity, window
 * layout parameters, request map and listener unchanged to a new YdPrivacyFloatViewService.
 */
package com.bravitor.ad.view;

import android.app.Activity;
import android.util.Log;
import android.view.WindowManager;

import com.bravitor.ad.service.YdPrivacyFloatViewService;
import com.bravitor.ad.service.interfaces.YdAdListener;

import java.util.Map;

public class YdPrivacyFloatView {

    // 单一实例
    public static YdPrivacyFloatView privacyFloatView;

    private YdPrivacyFloatView() {

    }

    /**
     * 获取单一实例
     */
    public synchronized static YdPrivacyFloatView getInstance() {
        // Synchronized so two threads racing on the first call cannot both create an instance.
        if (privacyFloatView == null)
            privacyFloatView = new YdPrivacyFloatView();
        return privacyFloatView;
    }

    /**
     * 显示隐私浮窗
     */
    public void showPrivacyFloat(Activity activity, final WindowManager.LayoutParams windowLP,
                                final Map<String, Object> request, YdAdListener listener) {
        Log.i("hz","cp request showPrivacyFloat");
        // A fresh service per call, so this class keeps no strategy state between requests.
        new YdPrivacyFloatViewService().doAdStrategy(activity, windowLP, request, listener);
    }

}
