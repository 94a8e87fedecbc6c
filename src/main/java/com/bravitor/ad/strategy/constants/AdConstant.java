/*
 * Shared constants for the ad strategy code: key names for reading configuration values, HTTP
 * method names, listener callback names, integer result codes and a log tag. As interface fields
 * they are all implicitly public, static and final, so other code reads them as compile-time
 * constants through AdConstant.NAME.
 */
package com.bravitor.ad.strategy.constants;

public interface AdConstant {

    String HTTP_TAG = "HTTP_TAG";
    String CHANNEL_APP_CODE = "channelAppCode";
    String POST_METHOD = "POST";
    String GET_METHOD = "GET";

    // 接口请求地址
    String AD_CONFIG_URL = "https://user.adserver.example/api/v3/ad-config";

    String AD_TYPE = "adType";

    String AD_ID = "adId";

    String PRIVACY_USER_URL = "privacyUserUrl";
    String PRIVACY_URL = "privacyUrl";
    String AGE_TIP_URL = "ageTipUrl";

    // 广告统一请求超时
    int AD_TIMEOUT = 5000;
    int MSG_AD_TIMEOUT = 1001;

    /**
     * The three gravity values are distinct (1 for BANNER_GRAVITY, 2 and 3 for the native
     * variants), so a single int comparison tells them apart.
     */
    int NATIVE_BANNER_GRAVITY = 2;
    int NATIVE_INTERSTITIAL_GRAVITY = 3;
    int BANNER_GRAVITY = 1;



    /**
     * splash启动页相关常量
     */

    // 启动页广告请求码
    int SPLASH_REQUEST_CODE = 99202588;

    String BANNER_REFRESH_TIME = "bannerRefreshTime";

    /**
     * The two size codes below are the strings "1" and "2", while AdBanner.bannerSize holds an
     * Integer that defaults to 1, so comparing one with the other needs a conversion.
     */
    String BANNER_SIZE = "bannerSize";
    // size为1时，广告大小为360:57
    String BANNER_SIZE_360_57 = "1";
    // size为2时，为大banner
    String BIG_BANNER_SIZE = "2";

    String BANNER_LOCATION = "bannerLocation";


    String BIG_CLOSE_TO_SMALL = "bigCloseToSmall";


    String ALPHA = "alpha";

    String BANNER_Y = "bannerY";

    String BANNER_DIY_HEIGHT = "bannerDiyHeight";

    // 视频自动播放设置
    String REWARD_AUTO_PLAY_TYPE = "rewardAutoPlayType";
    // 视频静音设置
    String REWARD_START_MUTED = "rewardStartMuted";

    // 强制加载开关
    String FORCE_LOAD_TO_CLOSE = "forceLoadToClose";

    String MODAL_TO_LOAD = "modalToLoad";

    // 广告延迟时间
    String DELAY_TIME = "delayTime";

    // 异常加载插屏
    String ABNORMAL_INTERSTITIAL = "abnormalInterstitial";
    String TEXT_CONTENT = "textContent";
    String TEXT_SIZE = "textSize";
    String TEXT_COLOR = "textColor";


    /**
     * 成功的标志、点击关闭的标志，失败的标志
     */

    // 成功标志
    int SUCCESS_CODE = 200;
    // 广告位关闭标志
    int CLOSE_CODE = 400;
    // 广告位失败标志
    int FAIL_CODE = 500;

    String LISTENER_CLOSED = "onAdClosed";
    String LISTENER_FAIL = "onAdFailed";
    String LISTENER_SUCCESS = "onAdSuccess";

    String FORCE_REWARD = "forceReward";
    String MANAGER_NAME = "ydStrategy";
    /**
     * AdInterstitial.currentUseAdId logs its missing-configuration error under this tag.
     */
    String TAG = "hz";

    /**
     * 游戏类字段
     */

    String GAME_NUMBER = "gameNumber";
    String GAME_NAME = "gameName";
    String GAME_OWNER = "gameOwner";
    String DOWN_LOAD_SWITCH = "downLoadSwitch";
    // 广告展示间隔时间
    String INTERVAL_SHOW_TIME = "intervalShowTime";

    String LAZY_TIME_ON_LOAD = "lazyTimeOnLoad";
}
