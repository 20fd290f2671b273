package com.renvavo.hotbets;

public final class BuildConfig {
  public static final boolean BUILD_DEBUG = false;
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.renvavo.hotbets";
  public static final String BUILD_TYPE = "release";
}
