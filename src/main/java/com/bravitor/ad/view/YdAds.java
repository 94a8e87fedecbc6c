package com.bravitor.ad.view;

/**
 * Ad settings of this channel's build.
 */
public class YdAds {

    /**
     * On: the channel's own ads are shown; off: the distribution ad dialog is shown.
     */
    private static final boolean CHANNEL_AD = true;

    /**
     * Always true in this build.
     */
    public static boolean hasChannelAd() {
        return CHANNEL_AD;
    }
}
