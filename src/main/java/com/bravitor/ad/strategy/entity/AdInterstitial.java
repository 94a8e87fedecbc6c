/*
 * Holds the interstitial section of the ad configuration, bound by Gson to keys d1 to d13, and
 * decides which ad id to use and whether to load abnormally. currentUseAdId groups the ids in
 * interstitialAdIdSet by the text after their first colon. It picks type "1" or native type "2"
 * from interstitialNoNative and nativeNumPercent, then returns the first or a random id of that
 * type according to sameTypeUseRule. canAbnormalLoad turns abnormalLoadNumPercent into a yes-or-no
 * draw. Both use ThreadLocalRandom, so with percentages strictly between 0 and 100, repeated calls
 * can give different answers.
 */
package com.bravitor.ad.strategy.entity;

import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.bravitor.ad.strategy.constants.AdConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;

public class AdInterstitial {

    /**
     * 广告id
     */
    @SerializedName("d1")
    public Set<String> interstitialAdIdSet;

    /**
     * 原生广告概率
     */
    @SerializedName("d2")
    public Integer nativeNumPercent = 50;

    /**
     * 同类型使用规则
     */
    @SerializedName("d3")
    public Integer sameTypeUseRule = 1;

    /**
     * 是否不使用原生广告, true时只使用类型1
     */
    @SerializedName("d4")
    public Boolean interstitialNoNative = false;

    /**
     * 全屏是否显示跳过按钮 , true为隐藏
     */
    @SerializedName("d5")
    public Boolean interstitialNoSkip = false;

    /**
     * 广告的延迟关闭时长
     */
    @SerializedName("d6")
    public Integer interstitialLazyClose = 0;

    @SerializedName("d7")
    public Boolean modalToLoad = false;

    /**
     * 加载延迟时间
     */
    @SerializedName("d8")
    public Integer lazyTimeOnLoadInterstitial = 10;

    /**
     * 百分比概率进行异常加载
     */
    @SerializedName("d9")
    public Integer abnormalLoadNumPercent = 100;

    /**
     * 默认加载内容
     */
    @SerializedName("d10")
    public String abnormalLoadContent;

    /**
     * 原生广告是否允许下载
     */
    @SerializedName("d11")
    public Boolean abnormalNativeDownLoadSwitch = false;

    /**
     * 展示间隔时间
     */
    @SerializedName("d12")
    public Integer interstitialIntervalShowTime = 0;

    /**
     * 插屏广告的售卖类型
     */
    @SerializedName("d13")
    public Integer interstitialPayType = 1;


    /**
     * 返回当前应该使用的全屏广告 id
     */
    public String currentUseAdId() {
        // The map is rebuilt on each call, and ids without a colon are skipped, so they can never
        // be returned. For "a:2:x" and "b:1" the keys are "2" and "1", because only the text
        // between the first and second colon counts.
        Map<String, List<String>> adIdsByType = new HashMap<>();
        // interstitialAdIdSet must be non-null here, which requires key d1 to have been present in
        // the JSON.
        for (String adId : interstitialAdIdSet) {
            // 按冒号后的类型分组
            String[] parts = adId.split(":");
            if (parts.length > 1) {
                String name = parts[1].trim();
                List<String> list = adIdsByType.get(name);
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(adId);
                adIdsByType.put(name, list);
            }
        }
        String adType;
        // A null flag counts as false, so the percent rules decide the type.
        if (interstitialNoNative != null && interstitialNoNative) {
            // 不使用原生
            adType = "1";
        } else if (nativeNumPercent != null) {
            if (nativeNumPercent <= 0) {
                adType = "1";
            } else if (nativeNumPercent >= 100) {
                adType = "2";
            } else {
                // nextInt(100) yields 0..99, so with nativeNumPercent 30, values 0..29 pick
                // native, 30 in 100.
                if (ThreadLocalRandom.current().nextInt(100) >= nativeNumPercent) {
                    adType = "1";
                } else {
                    adType = "2";
                }
            }
        } else {
            adType = "1";
        }
        // Returns null when no id has the chosen type, for example when the draw picks "2" but
        // every id ends in ":1".
        List<String> list = adIdsByType.get(adType);
        if (list == null || list.isEmpty()) {
            Log.e(AdConstant.TAG, "没有获取到广告配置");
            return null;
        }
        if (list.size() == 1) {
            return list.get(0);
        }
        int index = 0;
        // Rule 1 always takes the first id in the set's iteration order. Any other value picks
        // uniformly, so three ids give index 0, 1 or 2.
        if (sameTypeUseRule != 1) {
            index = ThreadLocalRandom.current().nextInt(list.size());
        }
        return list.get(index);
    }

    /**
     * 是否能异常加载
     */
    public boolean canAbnormalLoad() {
        // A missing percent counts as 0, so no abnormal load happens.
        int percent = abnormalLoadNumPercent == null ? 0 : abnormalLoadNumPercent;
        if (percent <= 0) {
            return false;
        }
        if (percent >= 100) {
            return true;
        }
        // Draws 1..100 and passes when the draw is at or below the percent; for example, 40 passes
        // for draws 1..40.
        return ThreadLocalRandom.current().nextInt(1, 101) <= percent;

    }

}
