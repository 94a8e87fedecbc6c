/*
 * Shows a draggable floating widget with privacy-policy and user-agreement buttons in the app's
 * own window, through one shared instance. initFloatWidget takes the WindowManager of the given
 * context and fixes the layout params; loadView then removes any earlier float, inflates a new one
 * by resource name, wires its listeners and adds it. Tapping the float restores full opacity and
 * shows the button row for 2 s. A check every 5 s hides the row and dims the float to 0.3 while it
 * stays attached. The touch, click and fade handlers all change the one params object passed in.
 */
package com.bravitor.ad.strategy.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bravitor.ad.strategy.util.AdDialogUtil;
import com.bravitor.ad.strategy.util.GetResourceUtil;
import com.bravitor.ad.strategy.vo.YdAdJsonVo;

public class PrivacyFloatWidgetService extends BaseChannelAdViewService {
    /**
     * Holds the views of the latest float, and those views keep a reference to their Context.
     */
    @SuppressLint("StaticFieldLeak")
    public static PrivacyFloatWidgetService instance;

    /**
     * Replaced on every initFloatWidget call; every later add, update and remove goes through it.
     */
    private WindowManager windowManager;
    /**
     * Root of the latest float; its parent is non-null only while it is attached to a window.
     */
    private LinearLayout mContentLayout;

    /**
     * Window position and raw touch point captured on ACTION_DOWN; each ACTION_MOVE measures from
     * them.
     */
    private int initialX;

    private int initialY;
    private float initialTouchX;
    private float initialTouchY;

    /**
     * Rebuilt on every loadView, so it captures that call's context and URL.
     */
    private View.OnClickListener privacyListener;
    /**
     * 用户协议监听
     */
    private View.OnClickListener userListener;

    /**
     * Synchronized so concurrent first calls create only one instance; the private constructor
     * leaves this as the only way to get one.
     */
    public synchronized static PrivacyFloatWidgetService getInstance() {
        if (instance == null) {
            instance = new PrivacyFloatWidgetService();
        }
        return instance;
    }

    // 初始化浮窗
    public void initFloatWidget(Context context, WindowManager.LayoutParams layoutParams, YdAdJsonVo ydAdJson, Integer privacyY) {
        Log.i("hz", "initFloatWidget : " + context);
        // 获取 WindowManager 对象, the given context's each time, so the float joins its window
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Any exception while building or adding the view is logged and swallowed, so the caller
        // gets no sign of failure.
        try {
            // Because privacyY is an Integer, this resolves to the private overload below rather
            // than the base class's int version. That overload overwrites format, flags and
            // gravity outright.
            layoutParams = buildLayoutParams(layoutParams, privacyY);
            loadView(context, ydAdJson, layoutParams);
        } catch (Exception e) {
            Log.e("hz", "e", e);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void loadView(Context context, YdAdJsonVo ydAdJsonVo, WindowManager.LayoutParams layoutParams) {
        // 悬浮按钮显示逻辑
        // A float added by an earlier call leaves its window first, so one float shows at a time.
        if (mContentLayout != null && mContentLayout.getParent() != null) {
            windowManager.removeView(mContentLayout);
        }
        // 构建自定义的悬浮按钮的布局
        int layoutId = GetResourceUtil.getResourceLayoutId(context, "privacy_float_widget");
        // Inflated without a parent, so the root's own layout attributes are ignored and the
        // window params decide its size.
        mContentLayout = (LinearLayout) LayoutInflater.from(context).inflate(layoutId, null);
        // 初始化触摸和点击监听
        initOnTouchListener(layoutParams);
        initClickListener(context, layoutParams);
        // Default pages, replaced by any non-empty URLs in ydAdJsonVo.
        String privacyUrl = "https://privacy.example/yinsi/base_yinsi.html";
        String privacyUserUrl = "https://privacy.example/yinsi/base_user.html";
        if (ydAdJsonVo != null) {
            if (ydAdJsonVo.getPrivacyUrl() != null && !ydAdJsonVo.getPrivacyUrl().isEmpty()) {
                privacyUrl = ydAdJsonVo.getPrivacyUrl();
            }
            if (ydAdJsonVo.getPrivacyUserUrl() != null && !ydAdJsonVo.getPrivacyUserUrl().isEmpty()) {
                privacyUserUrl = ydAdJsonVo.getPrivacyUserUrl();
            }
        }
        // 展示的隐私内容
        showPrivacyContent(context, privacyUrl);
        showPrivacyUserContent(context, privacyUserUrl);

        // 悬浮按钮可拖动
        mContentLayout.setOnTouchListener(onTouchListener);
        // 设置点击事件，恢复透明度并展开按钮
        mContentLayout.setOnClickListener(mClickListener);
        // The layout must contain views named btn_privacy and btn_user; otherwise findViewById
        // returns null, setOnClickListener throws, and initFloatWidget logs the error.
        Button privacyPolicyButton = mContentLayout.findViewById(GetResourceUtil.getResourceId(context, "btn_privacy"));
        privacyPolicyButton.setOnClickListener(privacyListener);  // 隐私政策的点击监听器
        Button userAgreementButton = mContentLayout.findViewById(GetResourceUtil.getResourceId(context, "btn_user"));
        userAgreementButton.setOnClickListener(userListener);  // 用户协议的点击监听器


        // 添加视图到 WindowManager
        windowManager.addView(mContentLayout, layoutParams);

        // 完成初始化后，手动触发淡出动画
        privacyFloatAlpha(context, layoutParams);
    }

    // 构建弹窗配置 默认靠左
    private WindowManager.LayoutParams buildLayoutParams(WindowManager.LayoutParams layoutParams, Integer privacyY) {
        if (layoutParams == null) {
            layoutParams = new WindowManager.LayoutParams();
        }

        // 设置 Window 类型为普通应用窗口
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        // 设置窗口的属性
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.gravity = Gravity.LEFT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The float starts half transparent. The 5 s check dims it only when alpha is exactly 1.0,
        // which happens after a tap.
        layoutParams.alpha = 0.5f;
        layoutParams = buildLayoutPositionY(layoutParams, privacyY);
        return layoutParams;
    }

    // 根据 privacyY 设置高度
    private WindowManager.LayoutParams buildLayoutPositionY(WindowManager.LayoutParams layoutParams, Integer privacyY) {
        // A null, zero or negative privacyY keeps the caller's y.
        if (privacyY != null && privacyY > 0) {
            layoutParams.y = privacyY;
        }
        return layoutParams;
    }

    private void showPrivacyLayout(Context context) {
        LinearLayout linearLayout = mContentLayout.findViewById(GetResourceUtil.getResourceId(context, "button_container"));
        // Only a hidden row is shown and scheduled to hide after 2000 ms, so taps while it is
        // visible queue no extra hides.
        if (linearLayout.getVisibility() == View.GONE) {
            linearLayout.setVisibility(View.VISIBLE);
            mainHandler.postDelayed(() -> privacyLayoutToGone(context, linearLayout), 2000);
        }
    }

    private void privacyLayoutToGone(Context context, LinearLayout linearLayout) {
        // A null container is looked up on the current float; the periodic check calls it this
        // way.
        if (linearLayout == null) {
            linearLayout = mContentLayout.findViewById(GetResourceUtil.getResourceId(context, "button_container"));
        }

        if (linearLayout.getVisibility() == View.VISIBLE) {
            linearLayout.setVisibility(View.GONE);
        }
    }

    // 悬浮按钮渐隐渐现方法
    private void updateViewAlpha(WindowManager.LayoutParams layoutParams, float targetAlpha) {
        // The shared params object is changed and pushed to the window, so the touch handler later
        // moves the window with this alpha.
        layoutParams.alpha = targetAlpha;
        // 更新悬浮按钮的透明度
        windowManager.updateViewLayout(mContentLayout, layoutParams);
    }

    private PrivacyFloatWidgetService() {
    }

    private View.OnClickListener mClickListener;

    /**
     * Captures layoutParams, so the listener keeps updating the same object the view was added
     * with.
     */
    private void initClickListener(Context context, WindowManager.LayoutParams layoutParams) {
        mClickListener = v -> {
            // 重置透明度
            if (layoutParams.alpha != 1.0f) {
                updateViewAlpha(layoutParams, 1.0f);
            }
            showPrivacyLayout(context);
        };
    }

    private View.OnTouchListener onTouchListener;

    @SuppressLint("ClickableViewAccessibility")
    private void initOnTouchListener(WindowManager.LayoutParams layoutParams) {
        // Returning false lets the layout's own onTouchEvent run. Because the layout has a click
        // listener it claims the gesture, so later moves still reach this listener and a tap can
        // still fire mClickListener.
        onTouchListener = (v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 记录悬浮按钮的初始位置和触摸点的初始位置
                    initialX = layoutParams.x;
                    initialY = layoutParams.y;
                    initialTouchX = event.getRawX();
                    initialTouchY = event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // 悬浮按钮随触摸移动时更新其位置
                    layoutParams.x = initialX + (int) (event.getRawX() - initialTouchX);
                    layoutParams.y = initialY + (int) (event.getRawY() - initialTouchY);

                    // 更新悬浮按钮的布局参数
                    windowManager.updateViewLayout(mContentLayout, layoutParams);
                    break;
            }
            // 返回 false 允许传递触摸事件给其他页面控件
            return false;
        };
    }

    /**
     * 悬浮按钮渐隐渐现方法，每 5s 检查一次
     */
    private void privacyFloatAlpha(Context context, WindowManager.LayoutParams layoutParams) {
        // 延迟 5s 隐藏
        View floatView = mContentLayout;
        // Captures the float that is current now, so a check left over from an earlier float sees
        // that view detached and stops.
        mainHandler.postDelayed(() -> {
            // The checks end once their float has left its window (closed with its screen, or
            // replaced by a later float).
            if (floatView.getParent() == null) {
                return;
            }
            // 继续下一轮检查
            privacyFloatAlpha(context, layoutParams);
            // The next check is queued before the alpha test, so checks keep running every 5 s
            // even when nothing changes.
            if (layoutParams.alpha != 1.0f) {
                // 已处于半透明状态，无需处理
                return;
            }
            // At full opacity the button row is hidden and the float dimmed to 0.3, and a tap
            // brings it back to 1.0.
            privacyLayoutToGone(context, null);
            // 更新悬浮按钮的透明度
            updateViewAlpha(layoutParams, 0.3f);
        }, 5000);
    }

    private void showPrivacyContent(Context context, String loadUrl) {
        // Must run before loadView attaches privacyListener to the button, which it does.
        privacyListener = view -> AdDialogUtil.showDialogByUrl(context, "", loadUrl);
    }

    private void showPrivacyUserContent(Context context, String loadUrl) {
        userListener = view -> AdDialogUtil.showDialogByUrl(context, "", loadUrl);
    }

}
