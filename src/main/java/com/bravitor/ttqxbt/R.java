package com.bravitor.ttqxbt;

/**
 * Wrapper class for the application resource IDs.
 */
public final class R {

  private R() {
  }

  /**
   * Resource identifier definitions for the app_name string.
   */
  public static final class string {

    private string() {
    }

    /** app_name */
    public static int app_name = 0x7F060000;
  }

  /**
   * Resource identifier definitions for the application launcher icon.
   */
  public static final class mipmap {

    private mipmap() {
    }

    /** ic_launcher */
    public static int ic_launcher = 0x7F050000;
  }
}
