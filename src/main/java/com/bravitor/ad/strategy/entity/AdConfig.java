package com.bravitor.ad.strategy.entity;

/**
 * The stored ad config, read from JSON: the settings of each ad type and the risk switch.
 */
public class AdConfig {

    /**
     * Each one stays null when the stored JSON lacks its key.
     */
    public AdBanner adBanner;

    public AdInterstitial adInterstitial;

    public AdReward adReward;

    /**
     * Allows the delayed close and download settings.
     */
    public Boolean runRisk = false;

    /**
     * A null from the JSON counts as off.
     */
    public boolean canRunRisk() {
        return runRisk != null && runRisk;
    }
}
