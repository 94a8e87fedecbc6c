/*
 * Shows a full-screen start page as a window added over an Activity, with owner and number text
 * from the ad config and a tappable age image, then closes it two seconds later. initStartPage
 * stores the listener, gets the WindowManager, drops pending callbacks on the inherited
 * mainHandler, builds layout params, inflates and attaches the view, then posts destroy after 2000
 * ms. destroy detaches the view, clears the window state and reports closing through
 * YdListenerUtil.onAdClosed. All state sits on the one instance from getInstance, so a new call
 * replaces the page of an earlier one.
 */
package com.bravitor.ad.strategy.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravitor.ad.strategy.util.AdDialogUtil;
import com.bravitor.ad.strategy.util.GetResourceUtil;
import com.bravitor.ad.strategy.util.YdListenerUtil;
import com.bravitor.ad.strategy.vo.YdAdJsonVo;

public class StartPageService extends BaseChannelAdViewService {

    /**
     * Root view of the page now attached; set by loadView and cleared by destroy, so non-null
     * means a page was built and not yet closed.
     */
    private LinearLayout mContentLayout;

    /**
     * Fetched from the first context passed in and cleared by destroy, so the next page fetches it
     * again from its own context.
     */
    private WindowManager windowManager;

    @SuppressLint("StaticFieldLeak")
    public static StartPageService instance;

    /**
     * Overwritten on every initStartPage, so destroy reports closing to the listener of the latest
     * call.
     */
    private static Object ydAdListener;

    /**
     * Synchronized so two threads calling at once cannot each create an instance.
     */
    public static synchronized StartPageService getInstance() {
        if (instance == null) {
            instance = new StartPageService();
        }
        return instance;
    }

    /**
     * Rebuilt by showImageClick for every page, so a click opens the URL from the current config.
     */
    private View.OnClickListener imageOnClickListener;

    private WindowManager.LayoutParams showPageParams;

    private StartPageService() {}

    /**
     * context must be an Activity, since loadView casts it; a null layoutParams is replaced, and a
     * given one is changed in place.
     */
    public void initStartPage(Context context, WindowManager.LayoutParams layoutParams, YdAdJsonVo ydAdJsonVo, Object listener) {
        Log.i("hz", "initStartPage : " + context);
        StartPageService.ydAdListener = listener;
        if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        // The close of an earlier page still pending is dropped; this page takes its place.
        this.mainHandler.removeCallbacksAndMessages(null);
        try {
            showPageParams = buildLayoutParams(layoutParams);
            loadView(context, ydAdJsonVo, showPageParams);
            // The auto-close is scheduled only once loadView has returned without throwing.
            this.mainHandler.postDelayed(this::destroy, 2000);
        } catch (Exception e) {
            Log.e("hz", "e", e);
            // A page that failed to show is dropped, and the listener is told it closed.
            destroy();
        }
    }

    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    private void loadView(Context context, YdAdJsonVo ydAdJsonVo, WindowManager.LayoutParams localLayoutParams) {
        // Removes the window of an earlier call still showing, so two start pages are never
        // attached at once; one whose window closed with its screen is only dropped.
        if (mContentLayout != null) {
            if (mContentLayout.getParent() != null) {
                windowManager.removeView(mContentLayout);
            }
            mContentLayout = null;
        }
        mContentLayout = new LinearLayout(context);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Portrait selects the portrait layout; every other orientation uses the landscape one.
        if (GetResourceUtil.getScreenOrientation((Activity) context) == Configuration.ORIENTATION_PORTRAIT) { //竖屏
            mContentLayout = (LinearLayout) layoutInflater.inflate(GetResourceUtil.getResourceLayoutId(context, "start_page_vertical"), null);
        } else {
            mContentLayout = (LinearLayout) layoutInflater.inflate(GetResourceUtil.getResourceLayoutId(context, "start_page_landscape"), null);
        }
        // Each text view is optional in the layout: a missing id skips it, and a null or empty
        // value leaves the layout's own text.
        TextView gameOwnerView = mContentLayout.findViewById(GetResourceUtil.getResourceId(context, "game_owner"));
        if(gameOwnerView != null) {
            if(ydAdJsonVo.getGameOwner() != null && !ydAdJsonVo.getGameOwner().isEmpty()) {
                gameOwnerView.setText("著作权人："+ydAdJsonVo.getGameOwner());
            }
        }
        TextView gameNumberView = mContentLayout.findViewById(GetResourceUtil.getResourceId(context, "game_number"));
        if(gameNumberView != null) {
            if(ydAdJsonVo.getGameNumber() != null && !ydAdJsonVo.getGameNumber().isEmpty()) {
                gameNumberView.setText("软著号："+ydAdJsonVo.getGameNumber());
            }
        }

        // age_tip_url
        showImageClick(context, ydAdJsonVo);
        // Unlike the text views, this lookup is not null-checked, so both layouts need an
        // age_appropriate view.
        final ImageView imageView = mContentLayout.findViewById(GetResourceUtil.getResourceId(context, "age_appropriate"));
        imageView.setOnClickListener(imageOnClickListener);

        // Attached last, so a throw in any step above leaves nothing on screen, and the catch in
        // initStartPage calls destroy.
        windowManager.addView(mContentLayout, localLayoutParams);
    }

    /**
     * Uses the config's ageTipUrl when it is non-null and non-empty, else the built-in page; an
     * empty string falls back just as null does.
     */
    private void showImageClick(Context context, YdAdJsonVo ydAdJsonVo) {
        String ageTipUrl = "https://res.adhost.example/public/h5/age_tip.html";
        if(ydAdJsonVo != null) {
            if(ydAdJsonVo.getAgeTipUrl() != null && !ydAdJsonVo.getAgeTipUrl().isEmpty()) {
                ageTipUrl = ydAdJsonVo.getAgeTipUrl();
            }
        }
        String finalAgeTipUrl = ageTipUrl;
        imageOnClickListener = view -> AdDialogUtil.showDialogByUrl(context, "", finalAgeTipUrl);
    }

    /**
     * 构建布局参数
     */
    private WindowManager.LayoutParams buildLayoutParams(WindowManager.LayoutParams layoutParams) {
        // Whatever the caller set in type, format, flags, gravity, width and height is overwritten
        // below; its other fields are kept.
        if(layoutParams == null) {
            layoutParams = new WindowManager.LayoutParams();
        }
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        layoutParams.format = PixelFormat.RGBA_8888;
        // Plain assignment replaces every caller flag; a window that is not focusable leaves key
        // events to the window behind it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        return layoutParams;
    }

    public void destroy() {
        // The view is removed only when all three fields are set and it is still in its window
        // (one that failed to show, or closed with its screen, is not); onAdClosed is still called
        // when nothing was shown.
        if (windowManager != null && mContentLayout != null && showPageParams != null) {
            if (mContentLayout.getParent() != null) {
                windowManager.removeView(mContentLayout);
            }
            mContentLayout = null;
            windowManager = null;
            showPageParams = null;
        }

        // ------------------------------------------------------------------------------------
        // 关闭
        YdListenerUtil.onAdClosed(ydAdListener);
        // ------------------------------------------------------------------------------------
    }

}
