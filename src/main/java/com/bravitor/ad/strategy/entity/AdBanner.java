/*
 * Holds the banner section of the ad configuration as read by Gson, with each field bound to a
 * short JSON key from c1 to c15 instead of its Java name. Gson fills an instance built through the
 * implicit no-argument constructor, so any key missing from the JSON leaves the default assigned
 * here in place.
 */
package com.bravitor.ad.strategy.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Set;

/**
 * bannerAdIdSet has no default, so unlike every other field it stays null when c1 is absent.
 */
public class AdBanner {

    /**
     * 广告id
     */
    @SerializedName("c1")
    public Set<String> bannerAdIdSet;

    /**
     * 广告刷新时间
     */
    @SerializedName("c2")
    public Integer bannerRefreshTime = 60;

    /**
     * 加载延迟时间
     */
    @SerializedName("c11")
    public Integer lazyTimeOnLoadBanner = 10;

    /**
     * banner的大小
     */
    @SerializedName("c3")
    public Integer bannerSize = 1;
    /**
     * 是否不使用原生广告
     */
    @SerializedName("c4")
    public Boolean bannerNoNative = false;

    /**
     * 是否显示关闭按钮， true为隐藏按钮
     */
    @SerializedName("c5")
    public Boolean bannerNoClose = false;

    /**
     * 原生背景是否透明
     */
    @SerializedName("c6")
    public Boolean nativeTransparent = false;

    /**
     * 广告的延迟关闭时长
     */
    @SerializedName("c7")
    public int bannerLazyClose = 0;

    /**
     * 原生背景的透明度
     */
    @SerializedName("c8")
    public Float nativeAlpha = 1F;

    /**
     * 原生大转小开关
     */
    @SerializedName("c9")
    public Boolean bigCloseToSmall = true;

    /**
     * 广告的位置
     */
    @SerializedName("c10")
    public int bannerLocation = 1;

    /**
     * 原生广告是否允许下载
     */
    @SerializedName("c12")
    public Boolean nativeDownLoadSwitch = false;

    /**
     * banner的纵向位置
     */
    @SerializedName("c13")
    public Integer bannerY = 0;

    /**
     * 根据渠道设置banner位的高度
     */
    @SerializedName("c14")
    public Integer bannerDiyHeight = 144;

    /**
     * Counterpart of interstitialIntervalShowTime and rewardIntervalShowTime, and like them it
     * defaults to 0.
     */
    @SerializedName("c15")
    public Integer bannerIntervalShowTime = 0;



}
