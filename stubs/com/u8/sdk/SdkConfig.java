package com.u8.sdk;

/**
 * Stand-in for the settings class of the channel build, which lies outside this project: the
 * channel that this build is made for.
 */
public class SdkConfig {

    public static final String CHANNEL = "huawei";
}
