package com.dormerio.edifierconnect;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dormerio.edifierconnect";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 244;
  public static final String VERSION_NAME = "8.3.43";
}
