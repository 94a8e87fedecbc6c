package com.bravitor.ad.strategy.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Rewarded video settings under the short f-keys; the defaults apply when a key is absent.
 */
public class AdReward {

    /**
     * 广告id
     */
    @SerializedName("f1")
    public Set<String> rewardAdIdSet;

    /**
     * 视频自动播放设置
     */
    @SerializedName("f2")
    public Integer rewardAutoPlayType = 1;

    /**
     * 视频是否静音启动 , true为静音
     */
    @SerializedName("f3")
    public Boolean rewardStartMuted = false;

    /**
     * 加载延迟时间
     */
    @SerializedName("f4")
    public Integer lazyTimeOnLoadReward = 10;

    /**
     * 强制加载概率
     */
    @SerializedName("f5")
    public Integer forceLoadNumPercent = 100;

    /**
     * 强制加载后是否关闭
     */
    @SerializedName("f6")
    public Boolean forceLoadToClose = false;

    /**
     * 展示间隔时间
     */
    @SerializedName("f7")
    public Integer rewardIntervalShowTime = 0;


    /**
     * 是否强制加载激励视频
     */
    public boolean canForceLoad() {
        // Null or 0 or below means never, and 100 or above means always. In between, a draw from
        // 1..100 passes when it is at or below the percent, so 50 passes for 1..50.
        int percent = forceLoadNumPercent == null ? 0 : forceLoadNumPercent;
        if (percent <= 0) {
            return false;
        }
        if (percent >= 100) {
            return true;
        }
        return ThreadLocalRandom.current().nextInt(1, 101) <= percent;
    }
}
