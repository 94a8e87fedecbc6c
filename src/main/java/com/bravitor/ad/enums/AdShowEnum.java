/*
 * Lists the ad placements; each service passes a constant's toString() as the view type.
 */
package com.bravitor.ad.enums;

/**
 * @Desc 广告展示位置
 */
public enum AdShowEnum {
    BANNER_AD,
    NATIVE_BANNER_AD,
    INTERSTITIAL_AD,
    NATIVE_INTERSTITIAL_AD,
    REWARD_AD,
    SPLASH_AD,
    PRIVACY_FLOAT_AD,
    START_PAGE_AD,
    AdShowEnum {}

}
