package com.torvara.zhizhu;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.torvara.zhizhu";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "open";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String APP_CHANNEL = "open";
}
