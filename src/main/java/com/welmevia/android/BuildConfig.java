package com.welmevia.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "ru.welmevia.android";
  public static final String FLAVOR = "welmevia";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 3220;
  public static final String VERSION_NAME = "3.0.22";
  public static final String host = "https://www.rewards.example/";
  public static final String adColonyZoneId = "YOUR_ADCOLONY_ZONE_ID";
  public static final String fyberAppId = "YOUR_FYBER_APP_ID";
  public static final String nativeXAppId = "YOUR_NATIVEX_APP_ID";
  public static final String supersonicAppId = "YOUR_SUPERSONIC_APP_ID";
  public static final String unityAppId = "YOUR_UNITY_APP_ID";
  public static final String vungleApplicationId = "YOUR_VUNGLE_APP_ID";
}
