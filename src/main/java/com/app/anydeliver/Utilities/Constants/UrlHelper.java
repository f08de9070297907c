/*
 * Builds the app's server and endpoint address strings once, when the class is initialized. The
 * three base addresses and the contact address go through server(), which can swap each one's
 * scheme and host for a system property; every other endpoint is BASE_URL followed by a path.
 * Static fields initialize in textual order, so BASE_URL must stay declared above the endpoints
 * that use it. Each endpoint copies BASE_URL's value at that moment, so reassigning BASE_URL later
 * does not change them.
 */
package com.app.anydeliver.Utilities.Constants;

/**
 * UrlHelper
 * <p>Public api urls</p>
 * */

public class UrlHelper
{

    /**
     * Base Url
     */
    public static String BASE_URL = server("https://foodapp.example/foodapp/public/api/");
    /**
     * The socket and maps bases also pass through server(), so the one property redirects them as
     * well.
     */
    public static String SOCKET_URL = server("https://203.0.113.10:8002/");
    public static String MAPS_URL = server("https://maps.googleapis.com/maps/api/");

    /**
     * The system property anydeliver.server (e.g. http://127.0.0.1:3500), when set, takes the place of each url's host
     */
    private static String server(String url) {
        // The property is read only while the class initializes, so it must be set before
        // UrlHelper is first used; later changes have no effect.
        String server = System.getProperty("anydeliver.server");
        return server == null ? url : url.replaceFirst("^[a-z]+://[^/]+", server);
    }

    /**
     * API endpoint urls, built on BASE_URL
     */
    public static String CHECK_MOBILE_NUMBER = BASE_URL + "CheckAvailability";
    public static String USER_LOGIN = BASE_URL + "userPasswordLogin";
    public static String SIGN_UP_WITH_PASSWORD = BASE_URL + "userWithPasswordSignup";
    public static String SIGN_UP_WITHOUT_PASSWORD = BASE_URL + "userWithoutPasswordSignup";
    public static String FORGOT_PASSWORD = BASE_URL + "forgotPassword";
    public static String VERIFY_OTP = BASE_URL + "otpVerification";
    public static String CHANGE_PASSWORD = BASE_URL + "changePassword";
    public static String RATING = BASE_URL + "rating";
    public static String RESTAURANTS_NEAR_ME = BASE_URL + "listRestaurant";
    public static String SKIP_RATING = BASE_URL + "skipRating";
    public static String DISHES = BASE_URL + "listDishes";
    public static String LOGIN_SETTING = BASE_URL + "getloginSetting";
    public static String OTP_VERIFY = BASE_URL + "userOtpLogin";
    public static String RESEND_OTP = BASE_URL+ "resendOtp";
    public static String GUEST_LOGIN = BASE_URL + "guest/listRestaurant";
    public static String GET_CURRENT_ADDRESS = BASE_URL + "getCurrentAddress";
    public static String GET_ADDRESS = BASE_URL + "getAddress";
    public static String ADD_ADDRESS = BASE_URL + "addAddress";
    /**
     * Not built on BASE_URL: a full address of its own, still subject to the server() override.
     */
    public static String CONTACT_US = server("https://run.mocky.io/v3/b903e683-663e-457e-ad7b-78242661cfdd");
    public static String SET_CURRENT_ADDRESS = BASE_URL+"setCurrentAddress";
    public static String SEARCH = BASE_URL + "searchRestaurants";
    public static String SEARCH_RESTAURANT_AND_DISHES = BASE_URL + "searchDishesAndRestaurants";
    public static String UPDATE_PROFILE = BASE_URL + "updateProfile";
    public static String UPDATE_ADDRESS = BASE_URL + "updateAddress";
    public static String DESTROY_ADDRESS = BASE_URL + "destroyAddress";
    public static String STATIC_PAGES = BASE_URL + "getStaticpages";
    public static String ADD_TO_CART = BASE_URL + "addToCart";
    public static String VIEW_CART = BASE_URL + "viewCart";
    public static String UPDATE_CART = BASE_URL + "updateCart";
    public static String LIST_DELIVERY_ADDRESS = BASE_URL + "listDeliveryAddress";
    public static String GET_TIME_SLOT = BASE_URL + "timeSlot";
    public static String LIST_PAYMENT_METHOD = BASE_URL + "listPaymentMethod";
    public static String ORDER_CONFIRM = BASE_URL + "order_Confirm";
    public static String PAST_ORDERS = BASE_URL + "listPastOrders";
    public static String TRACK_ORDER = BASE_URL + "trackOrders";
    public static String ADD_COUPON = BASE_URL + "addCoupon";
    public static String PRESCRIPTION_UPLOAD = BASE_URL+ "prescriptionUpload";
    public static String REMOVE_COUPON = BASE_URL + "removeCoupon";
    public static String SOCIAL_LOGIN = BASE_URL + "socialLogin";
    public static String USER_SIGNUP = BASE_URL + "userSignup";
    public static String USER_LOGOUT = BASE_URL + "userLogout";
    public static String LIST_CARD = BASE_URL + "listCard";
    public static String ADD_CARD = BASE_URL + "addCard";
    public static String DELETE_CARD = BASE_URL + "deleteCard";
    public static String UPDATE_DEVICE_TOKEN = BASE_URL + "updateDeviceToken";
    public static String LIST_TYPE = BASE_URL + "listType";
    public static String MY_WALLET = BASE_URL + "mywallet";
    public static String ADD_MONEY = BASE_URL + "addmoney";

}
