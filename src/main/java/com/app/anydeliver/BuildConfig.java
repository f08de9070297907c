package com.app.anydeliver;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.foodappuser";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "foodapp";
  public static final int VERSION_CODE = 32;
  public static final String VERSION_NAME = "1.22.9";
  public static final String BASE_URL = "https://api.foodapp.example/foodapp/public/api/";
  public static final String SOCKET_URL = "http://203.0.113.10:8002/";
  public static final String TERMS_URL = "https://api.foodapp.example/foodapp/privacyPolicy/privacy_policy.html";
}
