package com.cydarex.demo;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.cydarex.demo";
  public static final String BUILD_TYPE = "release";
  public static final String app_global_address = "https://api.app.example/api/";
  public static final String app_global_address_no_api = "https://api.app.example/";
  public static final String app_id = "com.obnorel.app";
  public static final boolean LOG_DEBUG = false;
  public static final String epaper_address = "";
}
