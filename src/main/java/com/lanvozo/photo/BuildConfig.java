package com.lanvozo.photo;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lanvozo.photo";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.7.7";
  public static final int VERSION_CODE = 77;
}
