/*
 * Lazily created singleton that logs each start page request and forwards the activity, window
 * layout parameters, request map and listener unchanged to a new YdStartPageViewService.
 */
package com.bravitor.ad.view;

import android.app.Activity;
import android.util.Log;
import android.view.WindowManager;

import com.bravitor.ad.service.YdStartPageViewService;
import com.bravitor.ad.service.interfaces.YdAdListener;

import java.util.Map;

public class YdStartPageView {

    // 单一实例
    public static YdStartPageView instance;

    private YdStartPageView() {

    }

    /**
     * 获取单一实例
     */
    public synchronized static YdStartPageView getInstance() {
        // Synchronized so concurrent first calls yield a single instance.
        if (instance == null)
            instance = new YdStartPageView();
        return instance;
    }

    /**
     * 显示启动页
     */
    public void showStartPage(Activity activity, final WindowManager.LayoutParams windowLP,
                              final Map<String, Object> request, YdAdListener listener) {
        Log.i("hz","cp request showStartPage");
        // Each call builds its own service, so nothing is shared between requests here.
        new YdStartPageViewService().doAdStrategy(activity, windowLP, request, listener);
    }

}
