package com.lanvozo.moudle_base;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.lanvozo.moudle_base";
  public static final String BUILD_TYPE = "release";
  public static final long DATABASE_VERSION = 7;
  /**
   * Current build envt option<br/><br/>
   * 0 = 测试环境<br/><br/>
   * 1 = UAT<br/><br/>
   * 2 = 生产环境<br/><br/>
   */
  public static final int ENVT = 2;
}
