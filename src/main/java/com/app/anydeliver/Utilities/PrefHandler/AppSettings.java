/*
 * Wraps one private SharedPreferences file named AppSettings and gives typed getters and setters
 * for session, user, location, selection, search-history and server login settings. Strings and
 * booleans go through the private get and put helpers, which read a missing key as an empty string
 * or false, while the search-history lists are kept as Gson JSON strings. Every write uses apply,
 * so the new value is visible to reads at once and is saved to disk in the background. clear wipes
 * every key, including the device id, which getUdId then creates anew.
 */
package com.app.anydeliver.Utilities.PrefHandler;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.anydeliver.Modules.Eatoo.Model.RecentSearches.RestaurantName;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * AppSettings
 * <p>The app's settings and the signed-in user, kept in SharedPreferences</p>
 */
public class AppSettings {
    private static final String PREFERENCES = "AppSettings";
    private final SharedPreferences preferences;

    public AppSettings(Context context) {
        // Every instance opens the same named file, so separate AppSettings objects built from any
        // Context see the same values.
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as "", never null, so callers can test isEmpty without a null check; a
     * key put with a null value was removed, so it also reads as "".
     */
    private String get(String key) {
        return preferences.getString(key, "");
    }

    private void put(String key, String value) {
        // apply updates the in-memory values before returning, so a get straight after sees the
        // new value even though the disk write is still pending.
        preferences.edit().putString(key, value).apply();
    }

    private boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    private void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * The anonymous TypeToken carries the generic List<RestaurantName> type so Gson builds
     * RestaurantName objects; a missing key gives null JSON, which Gson turns into null, so a new
     * empty list is returned instead, and text that is not a matching JSON array makes Gson throw.
     */
    private List<RestaurantName> getList(String key) {
        List<RestaurantName> list = new Gson().fromJson(preferences.getString(key, null),
                new TypeToken<List<RestaurantName>>() { }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    private void putList(String key, List<RestaurantName> list) {
        // A null list stores null, which removes the key, so the next getList returns an empty
        // list.
        preferences.edit().putString(key, list == null ? null : new Gson().toJson(list)).apply();
    }

    /**
     * Removes every key at once, including udId, the login settings and the search histories.
     */
    public void clear() {
        preferences.edit().clear().apply();
    }

    /**
     * Each getter and setter pair shares one literal key; changing a key in one but not the other
     * breaks the round trip, and renaming it hides values already saved under the old name.
     */
    public String getAccessToken() { return get("accessToken"); }
    public void setAccessToken(String accessToken) { put("accessToken", accessToken); }
    /**
     * Login state is kept as text, not a boolean, so callers compare strings; unset reads as "".
     */
    public String getIsLoggedIn() { return get("isLoggedIn"); }
    public void setIsLoggedIn(String isLoggedIn) { put("isLoggedIn", isLoggedIn); }
    /**
     * Like every boolean key here, guestUser reads false until it is set.
     */
    public boolean getGuestUser() { return getBoolean("guestUser"); }
    public void setGuestUser(boolean guestUser) { putBoolean("guestUser", guestUser); }
    public String getLoginType() { return get("loginType"); }
    public void setLoginType(String loginType) { put("loginType", loginType); }
    public String getUserid() { return get("userid"); }
    public void setUserid(String userid) { put("userid", userid); }
    public String getUsername() { return get("username"); }
    public void setUsername(String username) { put("username", username); }
    public String getEmail() { return get("email"); }
    public void setEmail(String email) { put("email", email); }
    public String getMobileNumber() { return get("mobileNumber"); }
    public void setMobileNumber(String mobileNumber) { put("mobileNumber", mobileNumber); }
    public String getCountryCode() { return get("countryCode"); }
    public void setCountryCode(String countryCode) { put("countryCode", countryCode); }
    public String getWallet() { return get("wallet"); }
    public void setWallet(String wallet) { put("wallet", wallet); }
    public boolean getStripeAccountCreated() { return getBoolean("stripeAccountCreated"); }
    public void setStripeAccountCreated(boolean stripeAccountCreated) { putBoolean("stripeAccountCreated", stripeAccountCreated); }
    public String getSelectedCardName() { return get("selectedCardName"); }
    public void setSelectedCardName(String selectedCardName) { put("selectedCardName", selectedCardName); }
    public String getOtp() { return get("otp"); }
    public void setOtp(String otp) { put("otp", otp); }
    public String getOtpTimeOut() { return get("otpTimeOut"); }
    public void setOtpTimeOut(String otpTimeOut) { put("otpTimeOut", otpTimeOut); }
    public String getFCMToken() { return get("FCMToken"); }
    public void setFCMToken(String fcmToken) { put("FCMToken", fcmToken); }
    /**
     * Coordinates are stored as strings; an unset value is "", which Double.parseDouble would
     * reject with a NumberFormatException, so callers test for it first.
     */
    public String getLastKnownLatitude() { return get("lastKnownLatitude"); }
    public void setLastKnownLatitude(String latitude) { put("lastKnownLatitude", latitude); }
    public String getLastKnownLongitude() { return get("lastKnownLongitude"); }
    public void setLastKnownLongitude(String longitude) { put("lastKnownLongitude", longitude); }
    /**
     * The user-chosen coordinates use their own keys, so setting them leaves the last known device
     * location untouched, and the other way round.
     */
    public String getUserSelectedLatitude() { return get("userSelectedLatitude"); }
    public void setUserSelectedLatitude(String latitude) { put("userSelectedLatitude", latitude); }
    public String getUserSelectedLongitude() { return get("userSelectedLongitude"); }
    public void setUserSelectedLongitude(String longitude) { put("userSelectedLongitude", longitude); }
    public boolean getLocationAvailable() { return getBoolean("locationAvailable"); }
    public void setLocationAvailable(boolean locationAvailable) { putBoolean("locationAvailable", locationAvailable); }
    public String getIsLatLongFetched() { return get("isLatLongFetched"); }
    public void setIsLatLongFetched(String isLatLongFetched) { put("isLatLongFetched", isLatLongFetched); }
    public String getIsAppKilled() { return get("isAppKilled"); }
    public void setIsAppKilled(String isAppKilled) { put("isAppKilled", isAppKilled); }
    public String getAddressId() { return get("addressId"); }
    public void setAddressId(String addressId) { put("addressId", addressId); }
    /**
     * The key is spelled restaurentId and must match exactly the name values were saved under.
     */
    public String getRestaurentId() { return get("restaurentId"); }
    public void setRestaurentId(String restaurentId) { put("restaurentId", restaurentId); }
    public String getOutletId() { return get("outletId"); }
    public void setOutletId(String outletId) { put("outletId", outletId); }
    public String getSelectedType() { return get("selectedType"); }
    public void setSelectedType(String selectedType) { put("selectedType", selectedType); }
    /**
     * Three separate histories under searches, grocerySearch and medSearchName, each a JSON array
     * of RestaurantName; the getters return an empty list when nothing is saved.
     */
    public List<RestaurantName> getSearches() { return getList("searches"); }
    public void setSearches(List<RestaurantName> searches) { putList("searches", searches); }
    public List<RestaurantName> getGrocerySearch() { return getList("grocerySearch"); }
    public void setGrocerySearch(List<RestaurantName> searches) { putList("grocerySearch", searches); }
    public List<RestaurantName> getMedSearchName() { return getList("medSearchName"); }
    public void setMedSearchName(List<RestaurantName> searches) { putList("medSearchName", searches); }

    /**
     * Returns the saved language code, or, when none is saved, the language of the first locale in
     * the device configuration, e.g. "ar" on a device set to Arabic; the fallback is not saved.
     */
    public String getSelectedLanguage(Context context) {
        String language = get("selectedLanguage");
        return language.isEmpty() ? context.getResources().getConfiguration().getLocales().get(0).getLanguage() : language;
    }

    /**
     * Saving an empty string makes getSelectedLanguage fall back to the device language again.
     */
    public void setSelectedLanguage(Context context, String language) { put("selectedLanguage", language); }

    /** The device's own id, made once: the server keeps the cart by it */
    public String getUdId() {
        // On the first call, or after clear, a random UUID is stored and then read back, so later
        // calls return the same 36-character string until clear or setUdId changes it.
        if (get("udId").isEmpty()) put("udId", UUID.randomUUID().toString());
        return get("udId");
    }

    /**
     * Setting an empty string makes the next getUdId create a new random id.
     */
    public void setUdId(String udId) { put("udId", udId); }

    // login settings from the server (getloginSetting)
    public String getIsPasswordLoginEnabled() { return get("isPasswordLoginEnabled"); }
    /**
     * Password login is kept as text, unlike the two OTP flags below, which are booleans that
     * default to false.
     */
    public void setIsPasswordLoginEnabled(String enabled) { put("isPasswordLoginEnabled", enabled); }
    /**
     * The Firebase and Twilio OTP flags are separate keys; nothing here keeps them from both being
     * true or both false.
     */
    public boolean getIsFirebaseOtp() { return getBoolean("isFirebaseOtp"); }
    public void setIsFirebaseOtp(boolean isFirebaseOtp) { putBoolean("isFirebaseOtp", isFirebaseOtp); }
    public boolean getIsTwilioOtp() { return getBoolean("isTwilioOtp"); }
    public void setIsTwilioOtp(boolean isTwilioOtp) { putBoolean("isTwilioOtp", isTwilioOtp); }
    public String getApiMapKey() { return get("apiMapKey"); }
    public void setApiMapKey(String apiMapKey) { put("apiMapKey", apiMapKey); }
    public String getCurrency() { return get("currency"); }
    public void setCurrency(String currency) { put("currency", currency); }
    /**
     * The getter is named isWalletEnabled but reads the same isWalletEnabled key its setter
     * writes.
     */
    public boolean isWalletEnabled() { return getBoolean("isWalletEnabled"); }
    public void setWalletEnabled(boolean walletEnabled) { putBoolean("isWalletEnabled", walletEnabled); }
    public String getTermsAndConditions() { return get("termsAndConditions"); }
    public void setTermsAndConditions(String termsAndConditions) { put("termsAndConditions", termsAndConditions); }
}
