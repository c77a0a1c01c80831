package com.alnedex.datizzz;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dalvevio.aligames";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "datizzz1";
  public static final int VERSION_CODE = 1000;
  public static final String VERSION_NAME = "1.0.0";
  public static final String ENVIRONMENT = "release";
}
