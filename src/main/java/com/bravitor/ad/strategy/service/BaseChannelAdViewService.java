/*
 * Shared helpers for channel ad views. They read per-ad settings from a YdAdJsonVo with fallbacks,
 * prepare WindowManager.LayoutParams for floating ad windows, and pick ad IDs from the AdConfig
 * JSON saved in preferences under the package name. Banner and interstitial IDs in the config sets
 * have the form "id:kind", where kind 1 is a plain ad and 2 a native ad; reward IDs are matched
 * without a kind. baseFailToRetryAdId moves forward through a set and stops at its end, while
 * getRefreshBanner wraps round so banners keep cycling. Static last-show times, shared by every
 * instance, limit how often each ad kind may show.
 */
package com.bravitor.ad.strategy.service;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.bravitor.ad.strategy.constants.AdConstant;
import com.bravitor.ad.strategy.entity.AdBanner;
import com.bravitor.ad.strategy.entity.AdConfig;
import com.bravitor.ad.strategy.entity.AdInterstitial;
import com.bravitor.ad.strategy.entity.AdReward;
import com.bravitor.ad.enums.AdShowEnum;
import com.bravitor.ad.strategy.util.GsonUtils;
import com.bravitor.ad.strategy.util.PreferenceManagerUtil;
import com.bravitor.ad.strategy.vo.YdAdJsonVo;
import com.bravitor.ad.strategy.vo.YdAdShowVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class BaseChannelAdViewService {
    /**
     * Process-wide switch; while true, hasIntervalShowAd lets banner types through without
     * checking or updating BANNER_SHOW_TIME.
     */
    public static AtomicBoolean SHOW_SMALL_BANNER = new AtomicBoolean(false);

    protected final AtomicBoolean LOAD_FLAG = new AtomicBoolean(false);

    /**
     * 是否刷新下一个 Banner 广告
     *
     */
    protected static boolean HAS_REFRESH = true;
    /**
     * 是否展示 Banner 广告
     */
    protected static String SHOW_BANNER_AD = "";
    /**
     * 是否展示 插屏 广告
     */
    protected static String SHOW_INTERSTITIAL_AD = "";

    /**
     * 是否展示 激励 广告
     */
    protected static String SHOW_REWARD_AD = "";

    /**
     * Must be assigned before showCountDownTimer runs, because every tick and the finish write to
     * it.
     */
    protected TextView tvCountdown;

    /**
     * Posts to the main looper, so delayed work touches views on the UI thread whichever thread
     * schedules it.
     */
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds only the latest timer; showCountDownTimer cancels it before starting another.
     */
    private CountDownTimer countDownTimer;

    // 存储上次展示时间
    public static long BANNER_SHOW_TIME = 0;          // Banner 上次展示时间
    /**
     * Times are epoch milliseconds; 0 means that kind has not shown yet, so its first request
     * passes the interval check.
     */
    public static long INTERSTITIAL_SHOW_TIME = 0;    // 插屏 上次展示时间
    public static long REWARD_SHOW_TIME = 0;          // 激励 上次展示时间

    public BaseChannelAdViewService() {
    }

    // Top On 获取 AppKey
    public String getTopOnAppKey(YdAdJsonVo ydAdJson) {
        // A missing config or ID yields an empty string, never null.
        if (ydAdJson == null || ydAdJson.getAdId() == null) {
            return "";
        }
        return ydAdJson.getAdId();
    }

    // 获取 Top On Banner 广告刷新时间
    public int getRefreshTime(YdAdJsonVo ydAdJson) {
        // 60 is the fallback only when the config or its bannerRefreshTime is absent; a configured
        // value, even 0 or negative, is returned unchanged.
        Integer refreshTime = 60;   // 默认刷新时间
        if (ydAdJson == null || ydAdJson.getBannerRefreshTime() == null) {
            return refreshTime;
        }
        return ydAdJson.getBannerRefreshTime();
    }

    // 获取当前屏幕的竖屏或者横屏参数
    public int getScreenOrientation(Context context) {
        // Anything other than landscape, including an undefined orientation, is reported as
        // portrait.
        int orientation;
        // 检查设备的方向
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 当前为横屏
            orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else {
            // 当前为竖屏
            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        return orientation;
    }

    // 获取广告是否自动播放的类型
    public int getAutoPlayNetwork(YdAdJsonVo ydAdJson, int defaultType) {
        // defaultType comes back only when the config or its rewardAutoPlayType is missing.
        if (ydAdJson == null || ydAdJson.getRewardAutoPlayType() == null) {
            return defaultType;
        }
        return ydAdJson.getRewardAutoPlayType();
    }

    // 是否静音 获取激励的配置
    public boolean getRewardStartMuted(YdAdJsonVo ydAdJson) {
        boolean startMuted = false;     // 默认不静音
        if (ydAdJson == null || ydAdJson.getRewardStartMuted() == null) {
            return startMuted;
        }
        return ydAdJson.getRewardStartMuted();
    }


    // 返回 LayoutParams 配置类
    public WindowManager.LayoutParams getLayoutParams(WindowManager.LayoutParams layoutParams, int position) {
        // A null argument gets fresh params; otherwise the caller's object is changed in place and
        // returned.
        if (layoutParams == null) {
            layoutParams = new WindowManager.LayoutParams();
        }
        // 设置 Window 类型为普通应用窗口
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        // 构建 Layout 配置参数
        buildLayoutParams(layoutParams, position);

        // 隐藏状态栏和导航栏的配置
        layoutParams.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        // Type and systemUiVisibility are always overwritten, while buildLayoutParams fills
        // format, flags, gravity and height only where they still hold their initial values.
        return layoutParams;
    }


    public void updateSmallBannerHeight(WindowManager.LayoutParams layoutParams, YdAdJsonVo ydAdJson) {
        // Params change only when bannerSize and bannerY are both set, bannerY is positive and the
        // size is not the big one; e.g. y 100 with bannerY 40 becomes 140 and x becomes 0. Calling
        // it twice on the same params adds bannerY twice.
        if (ydAdJson == null || layoutParams == null) {
            return;
        }

        // 设置顶部 和 底部的 Banner 显示位置
        if (ydAdJson.getBannerSize() != null && ydAdJson.getBannerY() != null) {
            // A positive bannerY shifts the window further from its gravity edge, relative to the
            // current y. The big banner size is excluded from this shift.
            if (ydAdJson.getBannerY() > 0 && !ydAdJson.getBannerSize().equals(AdConstant.BIG_BANNER_SIZE)) {
                layoutParams.x = 0;
                layoutParams.y = layoutParams.y + ydAdJson.getBannerY();
            }
        }
    }

    /**
     * Each field is set only while it still has the value a new WindowManager.LayoutParams starts
     * with (OPAQUE format, no flags, NO_GRAVITY, MATCH_PARENT height), so values the caller set
     * beforehand survive.
     */
    public void buildLayoutParams(WindowManager.LayoutParams params, int position) {
        // 设置窗口的属性
        if (params.format == PixelFormat.OPAQUE) {
            params.format = PixelFormat.RGBA_8888;
        }
        if (params.flags == 0) {
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }
        // A position equal to none of the three gravity constants leaves gravity unset.
        if (params.gravity == Gravity.NO_GRAVITY) {
            // 底部 Banner
            if (AdConstant.BANNER_GRAVITY == position) {
                // 让浮窗出现在底部中间
                params.gravity = Gravity.BOTTOM | Gravity.CENTER;
            }

            // 底部开屏
            if (AdConstant.NATIVE_BANNER_GRAVITY == position) {
                params.gravity = Gravity.BOTTOM | Gravity.CENTER;
            }

            // 中间位置的话
            if (AdConstant.NATIVE_INTERSTITIAL_GRAVITY == position) {
                // 让浮窗水平居中
                params.gravity = Gravity.CENTER_HORIZONTAL;
            }
        }
        // Full-height params are shrunk to wrap the content, so the floating window does not span
        // the whole screen; any other height is kept.
        if (params.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    // 设置圆角
    public void setStroke(View view) {
        // 创建一个 GradientDrawable 作为背景
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.WHITE); // 设置背景颜色为白色
        // The radius is in pixels, so the visible rounding varies with screen density.
        gradientDrawable.setCornerRadius(32);  // 设置圆角半径为32
        view.setBackground(gradientDrawable);
    }

    // 获取 Banner 支持的 ID
    public Set<String> getAdIdSet(Activity activity, YdAdJsonVo ydAdJson) {
        // 获取配置类配置
        String adConfigJson = PreferenceManagerUtil.getInstance(activity).getString(
                activity.getPackageName(), "");

        // Returns null when no config is saved for this package; it also returns null when the
        // config lacks the section for the requested kind.
        if (adConfigJson == null || adConfigJson.isEmpty()) {
            return null;
        }
        AdConfig adConfig = GsonUtils.toBean(adConfigJson, AdConfig.class);
        // valueOf throws IllegalArgumentException when the type string is not an AdShowEnum
        // constant name.
        AdShowEnum adType = AdShowEnum.valueOf(ydAdJson.getAdType());
        Set<String> adIdSet = null;

        // 切换广告 ID
        switch (adType) {
            // Plain and native ads of one format share a single ID set, whose entries carry their
            // kind after the colon.
            case BANNER_AD:
            case NATIVE_BANNER_AD:
                AdBanner adBanner = adConfig.adBanner;
                if (adBanner == null) {
                    break;
                }
                adIdSet = adBanner.bannerAdIdSet;
                break;
            case INTERSTITIAL_AD:
            case NATIVE_INTERSTITIAL_AD:
                AdInterstitial adInterstitial = adConfig.adInterstitial;
                if (adInterstitial == null) {
                    break;
                }
                adIdSet = adInterstitial.interstitialAdIdSet;
                break;
            case REWARD_AD:
                AdReward adReward = adConfig.adReward;
                if (adReward == null) {
                    break;
                }
                adIdSet = adReward.rewardAdIdSet;
                break;
        }
        // Any enum constant not listed in the switch leaves the result null.
        return adIdSet;
    }

    // 获取下一个 Banner 广告 ID
    public String getNextAd(String currentAdId, Set<String> bannerAdIdSet) {
        // 获取下一个 Banner ID 列表
        if (bannerAdIdSet == null || bannerAdIdSet.size() <= 1) {
            // A set with zero or one ID offers nothing else to try.
            return null;
        }

        List<String> bannerAdIdList = new ArrayList<>(bannerAdIdSet);
        // If currentAdId is not in the list, index stays 0 and the second entry is returned; e.g.
        // with [a:1, b:2, c:1], current b:2 gives c:1, current c:1 gives null and an unknown ID
        // gives b:2.
        int index = 0;
        for (int i = 0; i < bannerAdIdList.size(); i++) {
            if (bannerAdIdList.get(i).equals(currentAdId)) {
                index = i;
                break;
            }
        }

        // 从当前位置的下一个位置开始查找下一个ID
        index += 1;

        // 已经是最后一个 ID 则没有下一个
        if (index == bannerAdIdList.size()) {
            return null;
        }

        return bannerAdIdList.get(index);
    }

    public YdAdShowVo baseFailToRetryAdId(Set<String> adIdSet, Activity activity, YdAdJsonVo ydAdJson
            , WindowManager.LayoutParams layoutParams, Object listener) {
        // Rebuilds the current ID in the config's id:kind form so it can be found in adIdSet,
        // using kind 2 for NATIVE_ types and 1 otherwise; e.g. ID 123 of type NATIVE_BANNER_AD
        // becomes 123:2.
        String currentAdId = ydAdJson.getAdId() + ":" +
                (ydAdJson.getAdType().startsWith("NATIVE_") ? 2 : 1);

        // 激励广告没有 AdType 区分开，只进行 ID 的切换
        String nextId = ydAdJson.getAdType().equals(AdShowEnum.REWARD_AD.toString()) ? ydAdJson.getAdId() : currentAdId;

        // 获取下一层的 AdId
        String adId = getNextAd(nextId, adIdSet);

        // 执行广告播放
        if (adId != null && !adId.isEmpty()) {
            // For an entry with a colon, the kind after it chooses plain or native, while the
            // current type chooses banner or interstitial; any type that is not a banner type
            // becomes an interstitial.
            if (adId.contains(":")) {
                // 拆分 ID+类型
                String[] split = adId.split(":");
                adId = split[0];
                String adType = ydAdJson.getAdType();
                // ydAdJson is changed in place, and that same object goes into the returned
                // YdAdShowVo, so the caller's config now describes the next ad.
                ydAdJson.setAdId(adId);
                if ("1".equals(split[1])) {
                    // 普通广告
                    if (adType.equals(AdShowEnum.BANNER_AD.toString()) || adType.equals(AdShowEnum.NATIVE_BANNER_AD.toString())) {
                        // 转为普通横幅播放
                        ydAdJson.setAdType(AdShowEnum.BANNER_AD.toString());
                    } else {
                        // 转为普通插屏播放
                        ydAdJson.setAdType(AdShowEnum.INTERSTITIAL_AD.toString());
                    }
                } else {
                    // 原生广告
                    if (adType.equals(AdShowEnum.BANNER_AD.toString()) || adType.equals(AdShowEnum.NATIVE_BANNER_AD.toString())) {
                        // 转为原生横幅播放
                        ydAdJson.setAdType(AdShowEnum.NATIVE_BANNER_AD.toString());
                    } else {
                        // 转为原生插屏播放
                        ydAdJson.setAdType(AdShowEnum.NATIVE_INTERSTITIAL_AD.toString());
                    }
                }
            } else {
                // 激励广告没有 AdType 区分开
                ydAdJson.setAdId(adId);
                ydAdJson.setAdType(AdShowEnum.REWARD_AD.toString());
            }

            Log.e("hz", "fail find Next AdId : " + ydAdJson.getAdType() + " <===> " + ydAdJson.getAdId());
            return buildYdAdShow(activity, ydAdJson, layoutParams, listener);
        }
        // null means there is no further ID, and in that case ydAdJson is left unchanged.
        return null;
    }

    private YdAdShowVo buildYdAdShow(Activity activity, YdAdJsonVo ydAdJson
            , WindowManager.LayoutParams layoutParams, Object listener) {
        // Bundles the four values into a new YdAdShowVo and checks none of them.
        YdAdShowVo ydAdShowVo = new YdAdShowVo();
        ydAdShowVo.setActivity(activity);
        ydAdShowVo.setYdAdJson(ydAdJson);
        ydAdShowVo.setLayoutParams(layoutParams);
        ydAdShowVo.setYdAdListener(listener);
        return ydAdShowVo;
    }

    public YdAdShowVo baseShowNativeBanner(YdAdJsonVo ydAdJson, AdConfig adConfig, String size,
                                           Activity activity, Object listener) {
        YdAdShowVo ydAdShowVo = null;
        // Returns null when the config or its banner section is missing, when the ID set is empty,
        // or when no entry is of kind 2.
        if (adConfig != null && adConfig.adBanner != null) {
            Set<String> adIdSet = adConfig.adBanner.bannerAdIdSet;
            if (adIdSet == null || adIdSet.isEmpty()) {
                return null;
            }

            // The first kind 2 entry in iteration order wins; plain entries and entries without a
            // colon are skipped.
            for (String adIdStr : adIdSet) {
                if (!adIdStr.contains(":")) {
                    continue;
                }

                String[] split = adIdStr.split(":");
                String adId = split[0];
                if (!"2".equals(split[1])) {
                    continue;
                }

                // Writes into the caller's ydAdJson, and the resulting show request carries null
                // layout params.
                ydAdJson.setAdId(adId);
                // 设置广告ID
                ydAdJson.setBannerSize(size);
                ydAdJson.setAdType(AdShowEnum.NATIVE_BANNER_AD.toString());
                ydAdShowVo = buildYdAdShow(activity, ydAdJson, null, listener);
                break;
            }
        }
        return ydAdShowVo;
    }

    public void bannerRunRiskView(YdAdJsonVo ydAdJson, View relativeLayout, WindowManager.LayoutParams layoutParams, View floatView) {
        // A positive delay hides relativeLayout now and shows it again through delayShow after
        // that many seconds; e.g. 3 keeps it gone for 3000 ms.
        int delayTime = ydAdJson.getDelayTime();
        if (delayTime > 0 && relativeLayout != null) {
            // 点击关闭隐藏按钮
            relativeLayout.setVisibility(View.GONE);
            // 设置展示的时间
            delayShow(relativeLayout, delayTime);
        }
        // 设置透明度
        Float alpha = ydAdJson.getAlpha();
        // Only an alpha in [0, 1) is applied, to both the view and the window params; 1 or a
        // missing value leaves both unchanged.
        if (layoutParams != null && floatView != null && alpha != null && alpha >= 0 && alpha < 1) {
            floatView.setAlpha(alpha);
            layoutParams.alpha = alpha;
        }

        // 设置顶部居中
        Integer bannerLocation = ydAdJson.getBannerLocation();
        // bannerLocation 2 moves the window to the top centre, replacing any gravity set before;
        // other values keep the current gravity.
        if (layoutParams != null && bannerLocation != null && bannerLocation == 2) {
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        }
    }

    public void showCountDownTimer(Button btnSwitch, int countdownSeconds) {
        // Cancels a running countdown first, so only one timer writes to tvCountdown.
        closedCountDownTimer();

        // Ticks once a second for countdownSeconds; the label shows millisUntilFinished divided by
        // 1000 and rounded down, e.g. 3500 ms left shows 3.
        countDownTimer = new CountDownTimer(countdownSeconds * 1000L, 1000) {

            public void onTick(long millisUntilFinished) {
                int seconds = (int) (millisUntilFinished / 1000);
                // A tick that rounds down to 0 runs onFinish at once, before the timer's own
                // finish call, and the label is still set afterwards on the now hidden view.
                if (seconds == 0) {
                    onFinish();
                }
                tvCountdown.setText(" 跳过 " + seconds);
            }

            public void onFinish() {
                tvCountdown.setVisibility(View.GONE);
                // The button is made visible and animated to alpha 1 over 500 ms, so it fades in
                // if it starts transparent.
                btnSwitch.setVisibility(View.VISIBLE);
                btnSwitch.animate().alpha(1f).setDuration(500).start(); // 渐显到不透明的动画
                closedCountDownTimer();
            }
        }.start();
    }

    /**
     * Does nothing when no timer has been created yet; the field keeps pointing at the cancelled
     * timer.
     */
    public void closedCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Reads and parses the saved AdConfig again on each call, so changes saved to preferences
     * apply to the next refresh.
     */
    public YdAdJsonVo getRefreshBanner(Activity activity, YdAdJsonVo ydAdJson) {
        // 获取配置类配置
        String adConfigJson = PreferenceManagerUtil.getInstance(activity).getString(
                activity.getPackageName(), "");

        // Returns null at the first missing piece: saved JSON, parsed config, banner section or a
        // non-empty ID set.
        if (adConfigJson == null || adConfigJson.isEmpty()) {
            return null;
        }

        // 获取配置类
        AdConfig adConfig = GsonUtils.toBean(adConfigJson, AdConfig.class);
        if (adConfig == null) {
            return null;
        }
        AdBanner adBanner = adConfig.adBanner;
        if (adBanner == null) {
            return null;
        }
        Set<String> adIdSet = adBanner.bannerAdIdSet;
        // 是否有广告
        if (adIdSet == null || adIdSet.isEmpty()) {
            return null;
        }
        return buildRefreshYdAd(adConfig, adBanner, adIdSet, ydAdJson);
    }

    private YdAdJsonVo buildRefreshYdAd(AdConfig adConfig, AdBanner adBanner,
                                        Set<String> adIdSet, YdAdJsonVo ydAdJson) {
        // Starts from a new object rather than the caller's, so only the settings copied below and
        // the channel app code carry over; the caller's ydAdJson is only read.
        YdAdJsonVo ydAdJsonVo = new YdAdJsonVo();
        ydAdJsonVo.setBannerRefreshTime(adBanner.bannerRefreshTime);
        ydAdJsonVo.setBannerLocation(adBanner.bannerLocation);
        if (adBanner.nativeAlpha != null) {
            ydAdJsonVo.setAlpha(adBanner.nativeAlpha);
        }

        if (adBanner.bigCloseToSmall != null) {
            ydAdJsonVo.setBigCloseToSmall(adBanner.bigCloseToSmall);
        }

        if (adBanner.lazyTimeOnLoadBanner != null) {
            ydAdJsonVo.setLazyTimeOnLoad(adBanner.lazyTimeOnLoadBanner);
        }

        // The close delay and the download switch are copied only when adConfig.canRunRisk()
        // returns true.
        if (adBanner.bannerLazyClose > 0 && adConfig.canRunRisk()) {
            ydAdJsonVo.setDelayTime(adBanner.bannerLazyClose);
        }

        if (adBanner.nativeDownLoadSwitch != null && adConfig.canRunRisk()) {
            ydAdJsonVo.setDownLoadSwitch(adBanner.nativeDownLoadSwitch);
        }

        // bannerSize 2 selects the big banner size; any other value leaves the size unset.
        if (adBanner.bannerSize != null && adBanner.bannerSize == 2) {
            ydAdJsonVo.setBannerSize(AdConstant.BIG_BANNER_SIZE);
        }

        if (adBanner.bannerDiyHeight != null && adBanner.bannerDiyHeight > 0) {
            ydAdJsonVo.setBannerDiyHeight(adBanner.bannerDiyHeight);
        }

        if (ydAdJson.getChannelAppCode() != null) {
            ydAdJsonVo.setChannelAppCode(ydAdJson.getChannelAppCode());
        }

        // Same id:kind key as in baseFailToRetryAdId; e.g. ID 55 of type BANNER_AD gives 55:1.
        String currentAdId = ydAdJson.getAdId() + ":" + (ydAdJson.getAdType().startsWith("NATIVE_") ? 2 : 1);
        // 获取下一层的 AdId
        String adId = getRefreshAd(currentAdId, adIdSet);
        // An entry without a colon gives null, so no refresh object is returned.
        if (adId != null && adId.contains(":")) {
            // 拆分 ID+类型
            String[] split = adId.split(":");
            ydAdJsonVo.setAdId(split[0]);
            // Kind 1 becomes a plain banner; any other kind becomes a native banner.
            if ("1".equals(split[1])) {
                // 普通广告
                ydAdJsonVo.setAdType(AdShowEnum.BANNER_AD.toString());
            } else {
                // 原生广告
                ydAdJsonVo.setAdType(AdShowEnum.NATIVE_BANNER_AD.toString());
            }
            return ydAdJsonVo;
        }
        return null;
    }

    // 获取下一个 Banner 广告 ID，到末尾后从头循环
    public String getRefreshAd(String currentAdId, Set<String> nextBannerAdIdSet) {
        // Unlike getNextAd, this wraps round: after the last entry it returns the first, and a
        // one-entry set returns that entry. getRefreshBanner only calls it with a non-empty set.
        if (nextBannerAdIdSet == null) {
            return null;
        }

        List<String> nextBannerAdIdList = new ArrayList<>(nextBannerAdIdSet);
        // 开始查找 index
        int index = 0;
        for (int i = 0; i < nextBannerAdIdList.size(); i++) {
            if (nextBannerAdIdList.get(i).equals(currentAdId)) {
                index = i;
                break;
            }
        }

        index = (nextBannerAdIdSet.size() == 1 || index + 1 == nextBannerAdIdList.size()) ? 0 : index + 1;
        return nextBannerAdIdList.get(index);
    }

    /**
     * Decides whether an ad may show now and records the show time when it may. The interval is
     * checked only when intervalShowTime is set.
     */
    public boolean hasIntervalShowAd(YdAdJsonVo ydAdJson) {
        // 判断是否为间隔展示,间隔展示时间为 旧的时间 - 新的时间 > 展示的时间
        String adType = ydAdJson.getAdType();
        Integer showTime = ydAdJson.getIntervalShowTime();
        // 为空则去执行展示广告
        if (showTime == null) {
            return true;
        }

        // 小 Banner 则不需要展示间隔
        if (adType.contains(AdShowEnum.BANNER_AD.toString())) {
            if (SHOW_SMALL_BANNER.get()) {
                return true;
            }
            // Writing back the returned time keeps the last accepted show; a refused request hands
            // back the old time unchanged.
            Pair<Long, Boolean> p = getShowTime(showTime, BANNER_SHOW_TIME);
            BANNER_SHOW_TIME = p.first;
            return p.second;
        }
        // 插屏广告
        if (adType.contains(AdShowEnum.INTERSTITIAL_AD.toString())) {
            Pair<Long, Boolean> p = getShowTime(showTime, INTERSTITIAL_SHOW_TIME);
            INTERSTITIAL_SHOW_TIME = p.first;
            return p.second;
        }
        // 激励广告
        if (adType.contains(AdShowEnum.REWARD_AD.toString())) {
            Pair<Long, Boolean> p = getShowTime(showTime, REWARD_SHOW_TIME);
            REWARD_SHOW_TIME = p.first;
            return p.second;
        }
        // Types that match none of the three kinds are always allowed.
        return true;
    }
    // 返回最新的展示时间 和 是否展示广告

    private Pair<Long, Boolean> getShowTime(Integer showTime, long oldTime) {
        // 当前时间
        long nowTime = System.currentTimeMillis();
        // 广告是否展示
        boolean isShow = true;
        // oldTime 0 means nothing has shown yet, so the request passes. For example, with showTime
        // 30 a last show 20 s ago is refused and oldTime is kept, while 31 s ago passes and stores
        // the current time.
        if (oldTime > 0) {
            // 第二次展示需要进行时间间隔判断
            if (!hasIntervalShowAd(nowTime - oldTime, showTime)) {
                // 间隔展示时间不合适 则展示时间还是记录的旧时间
                nowTime = oldTime;
                isShow = false;
            }
        }
        return new Pair<>(nowTime, isShow);
    }

    // 给获取到的广告ID 设置广告类型
    private YdAdJsonVo buildYdAd(String currentAdId, YdAdJsonVo ydAdJson) {
        // Only kind 2 changes the object, making it a native banner with the bare ID; kind 1 and
        // IDs without a colon return it untouched.
        if (currentAdId == null || currentAdId.isEmpty() || !currentAdId.contains(":")) {
            return ydAdJson;
        }
        String[] split = currentAdId.split(":");
        String adId = split[0];
        if ("2".equals(split[1])) {
            // 原生广告
            ydAdJson.setAdType(AdShowEnum.NATIVE_BANNER_AD.toString());
            ydAdJson.setAdId(adId);
        }
        return ydAdJson;
    }

    private boolean hasIntervalShowAd(long intervalTime, Integer showTime) {
        // Milliseconds are truncated to whole seconds before the comparison, so 29999 ms counts as
        // 29 s and falls short of a 30 s interval.
        intervalTime = intervalTime / 1000;
        return intervalTime >= showTime;
    }

    /**
     * delayTime is in seconds. The multiply is done in long to avoid int overflow, so 5 becomes
     * 5000 ms.
     */
    public void delayShow(View smallAd, int delayTime) {
        // 延迟展示广告
        smallAd.postDelayed(() -> smallAd.setVisibility(View.VISIBLE), delayTime * 1000L);
    }

}
