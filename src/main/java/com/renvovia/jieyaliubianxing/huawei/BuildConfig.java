package com.renvovia.jieyaliubianxing.huawei;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.renvovia.jieyaliubianxing.huawei";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 100037;
  public static final String VERSION_NAME = "37.0";
}
