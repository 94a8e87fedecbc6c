/*
 * Holds one ad placement's configuration as plain mutable fields, each with one getter and one
 * setter and no validation or other logic. Every field but delayTime has a reference type, so a
 * value never set reads as null and each reader picks its own default; delayTime is a primitive
 * int and reads 0 when never set. StartPageService reads only gameOwner, gameNumber and ageTipUrl
 * from it, and treats null and empty text alike.
 */
package com.bravitor.ad.strategy.vo;

public class YdAdJsonVo {

    /**
     * 广告id
     */
    private String adId;

    /**
     * 广告类型
     */
    private String adType;

    /**
     * 广告策略中渠道的编号
     */
    private String channelAppCode;

    /**
     * 延迟加载时间
     */
    private int delayTime;

    /**
     * DIY Banner的高度
     */
    private Integer bannerDiyHeight;
    /**
     * DIY Banner的竖坐标
     */
    private Integer bannerY;

    /**
     * 是否支持下载
     */
    private Boolean downLoadSwitch;

    /**
     * 插屏、插屏全屏、激励视频：异常加载
     */
    private Boolean canInterstitialAbnormalLoad;
    /**
     * Falls under the comment above, like canInterstitialAbnormalLoad; as a Boolean it has three
     * states, and unboxing null into a boolean throws a NullPointerException.
     */
    private Boolean canRewardAbnormalLoad;

    /**
     * 插屏使用参数
     */
    private Integer lazyTimeOnLoad;
    /**
     * Grouped with lazyTimeOnLoad under the interstitial comment; null, true and false are all
     * possible.
     */
    private Boolean  modalToLoad;

    // ===============================================================

    /**
     * 激励视频使用参数
     */
    private Boolean rewardStartMuted;
    /**
     * A plain Integer: nothing here limits which values it may take.
     */
    private Integer rewardAutoPlayType;

    // ===============================================================

    /**
     * 定义 Banner(矩形BANNER、横幅BANNER) 的间隔时间
     */
    private Integer intervalShowTime;

    /**
     * 定义 Banner(矩形BANNER、横幅BANNER) 的大尺寸BANNER转为小尺寸显示
     */
    private Boolean bigCloseToSmall;

    /**
     * Banner全屏广告：BANNER 图片透明度
     */
    private Float alpha;

    /**
     * Banner+原生，半透明背景
     */
    private Boolean nativeTransparent;

    /**
     * 原生广告的waring相关数据
     */
    private String textContent;
    /**
     * Kept as text; no color format is parsed or checked here.
     */
    private String textColor;
    /**
     * Unset reads as null, not 0, so any reader that unboxes it needs a default.
     */
    private Integer textSize;

    /**
     * 开屏广告、开屏+半屏：Bottom-Logo 设置
     */
    private String privacyUrl;
    private String privacyUserUrl;
    private String gameName;
    /**
     * Read by StartPageService, which shows it only when non-null and non-empty and otherwise
     * keeps the layout's own text.
     */
    private String gameOwner;
    /**
     * Handled like gameOwner: null or empty leaves the layout's text in place.
     */
    private String gameNumber;
    /**
     * Null or empty makes StartPageService use its built-in page instead.
     */
    private String ageTipUrl;

    /**
     * Banner：刷新频率
     */
    private Integer bannerRefreshTime;
    /**
     * Banner：Banner尺寸
     */
    private String bannerSize;
    /**
     * Banner：Banner位置
     */
    private Integer bannerLocation;

    /**
     * Banner、半屏开屏、插屏、插屏全屏：是否一直强制跳转
     */
    private Boolean forceLoadToClose;

    /**
     * Getters return fields exactly as stored; the String and boxed values are immutable, so a
     * caller cannot change this object through what they return.
     */
    public String getAdId() {
        return adId;
    }

    public String getAdType() {
        return adType;
    }

    public String getAgeTipUrl() {
        return ageTipUrl;
    }

    public Float getAlpha() {
        return alpha;
    }

    public Integer getBannerDiyHeight() {
        return bannerDiyHeight;
    }

    public Integer getBannerLocation() {
        return bannerLocation;
    }

    public Integer getBannerRefreshTime() {
        return bannerRefreshTime;
    }

    public String getBannerSize() {
        return bannerSize;
    }

    public Integer getBannerY() {
        return bannerY;
    }

    public Boolean getBigCloseToSmall() {
        return bigCloseToSmall;
    }

    public Boolean getCanInterstitialAbnormalLoad() {
        return canInterstitialAbnormalLoad;
    }

    public Boolean getCanRewardAbnormalLoad() {
        return canRewardAbnormalLoad;
    }

    public String getChannelAppCode() {
        return channelAppCode;
    }

    /**
     * Returns 0 both when the value was never set and when it was set to 0; the two cannot be told
     * apart.
     */
    public int getDelayTime() {
        return delayTime;
    }

    public Boolean getDownLoadSwitch() {
        return downLoadSwitch;
    }

    public Boolean getForceLoadToClose() {
        return forceLoadToClose;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameNumber() {
        return gameNumber;
    }

    /**
     * StartPageService null-checks this before calling isEmpty, since an unset value is null.
     */
    public String getGameOwner() {
        return gameOwner;
    }

    public Integer getIntervalShowTime() {
        return intervalShowTime;
    }

    public Integer getLazyTimeOnLoad() {
        return lazyTimeOnLoad;
    }

    public Boolean getModalToLoad() {
        return modalToLoad;
    }

    public Boolean getNativeTransparent() {
        return nativeTransparent;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getPrivacyUserUrl() {
        return privacyUserUrl;
    }

    public Integer getRewardAutoPlayType() {
        return rewardAutoPlayType;
    }

    public Boolean getRewardStartMuted() {
        return rewardStartMuted;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getTextContent() {
        return textContent;
    }

    public Integer getTextSize() {
        return textSize;
    }

    /**
     * Setters store values as given with no checks: null clears a field back to unset, and
     * out-of-range numbers are kept as they are.
     */
    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    /**
     * Setting an empty string has the same effect in StartPageService as null: the built-in page
     * is used.
     */
    public void setAgeTipUrl(String ageTipUrl) {
        this.ageTipUrl = ageTipUrl;
    }

    /**
     * No range is enforced, so a value such as 5f or -1f is kept unchanged.
     */
    public void setAlpha(Float alpha) {
        this.alpha = alpha;
    }

    public void setBannerDiyHeight(Integer bannerDiyHeight) {
        this.bannerDiyHeight = bannerDiyHeight;
    }

    public void setBannerLocation(Integer bannerLocation) {
        this.bannerLocation = bannerLocation;
    }

    public void setBannerRefreshTime(Integer bannerRefreshTime) {
        this.bannerRefreshTime = bannerRefreshTime;
    }

    public void setBannerSize(String bannerSize) {
        this.bannerSize = bannerSize;
    }

    public void setBannerY(Integer bannerY) {
        this.bannerY = bannerY;
    }

    public void setBigCloseToSmall(Boolean bigCloseToSmall) {
        this.bigCloseToSmall = bigCloseToSmall;
    }

    public void setCanInterstitialAbnormalLoad(Boolean canInterstitialAbnormalLoad) {
        this.canInterstitialAbnormalLoad = canInterstitialAbnormalLoad;
    }

    public void setCanRewardAbnormalLoad(Boolean canRewardAbnormalLoad) {
        this.canRewardAbnormalLoad = canRewardAbnormalLoad;
    }

    public void setChannelAppCode(String channelAppCode) {
        this.channelAppCode = channelAppCode;
    }

    /**
     * Takes an int, so this field cannot be cleared to null; 0 is what an unset value reads as.
     */
    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setDownLoadSwitch(Boolean downLoadSwitch) {
        this.downLoadSwitch = downLoadSwitch;
    }

    public void setForceLoadToClose(Boolean forceLoadToClose) {
        this.forceLoadToClose = forceLoadToClose;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGameNumber(String gameNumber) {
        this.gameNumber = gameNumber;
    }

    /**
     * Setting null or an empty string makes StartPageService skip the owner text.
     */
    public void setGameOwner(String gameOwner) {
        this.gameOwner = gameOwner;
    }

    public void setIntervalShowTime(Integer intervalShowTime) {
        this.intervalShowTime = intervalShowTime;
    }

    public void setLazyTimeOnLoad(Integer lazyTimeOnLoad) {
        this.lazyTimeOnLoad = lazyTimeOnLoad;
    }

    public void setModalToLoad(Boolean modalToLoad) {
        this.modalToLoad = modalToLoad;
    }

    public void setNativeTransparent(Boolean nativeTransparent) {
        this.nativeTransparent = nativeTransparent;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public void setPrivacyUserUrl(String privacyUserUrl) {
        this.privacyUserUrl = privacyUserUrl;
    }

    public void setRewardAutoPlayType(Integer rewardAutoPlayType) {
        this.rewardAutoPlayType = rewardAutoPlayType;
    }

    public void setRewardStartMuted(Boolean rewardStartMuted) {
        this.rewardStartMuted = rewardStartMuted;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    /**
     * Passing null clears the size back to unset; no bounds are applied.
     */
    public void setTextSize(Integer textSize) {
        this.textSize = textSize;
    }

}
