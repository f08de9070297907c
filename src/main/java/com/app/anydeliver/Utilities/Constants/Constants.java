/*
 * Holds the terms page address, the same API base literal that UrlHelper starts from, and flavor
 * names; Flavor is mutable and starts equal to EATOO.
 */
package com.app.anydeliver.Utilities.Constants;

/**
 * Used to store the static constants
 */

public class Constants
{

    public static final String TERMS_URL = "https://foodapp.example/foodapp/privacyPolicy/privacy_policy.html";
    public static String BASE_URL = "https://foodapp.example/foodapp/public/api/";
    public static String Flavor = "eatoo";
    public static String EATOO = "eatoo";
    public static String GO_DELIVERY = "godelivery";
    
}
