/*
 * Holds string keys and a few int codes used as parameter names, intent extra names and flag
 * values, with nested classes for intent extras, outlet coupon flags and login types. Most members
 * are static but not final, so they are not compile-time constants: they can be reassigned at
 * runtime and cannot serve as switch case labels, while the final ones can. Several names appear
 * more than once with different values, so the code that writes a value and the code that reads it
 * must use the same constant.
 */
package com.app.anydeliver.Utilities.Constants;

/**
 * <h>ConstantKeys</h>
 * <p>Contains all the keys</p>
 * */

public class ConstantKeys
{

    public static String SUGGESTIONS = "orderSuggestions";
    public static String RESTAURANT_NAME = "restaurantName";
    public static String DISPLAY_VALUE = "displayvalue";
    public static String EMAIL = "email";
    public static String ERROR_STRING = "error";
    public static String ERROR_MESSAGE_STRING = "errorMessage";
    public static String SUCCESS_STRING = "success";
    public static String FAILED_STRING = "failed";
    public static String LOCATION = "location";
    public static String FORMATED_ADDRESS = "formatedAddress";
    public static String HOUSE_FLAT_NO = "houseFlatNo";
    public static String POSTAL_CODE = "postalCode";
    /**
     * AUTHORIZATION is the header name; BEARER keeps a trailing space, so BEARER + token gives
     * "Bearer abc123" for the token abc123.
     */
    public static String AUTHORIZATION = "Authorization";
    public static String BEARER = "Bearer ";
    /**
     * Final, unlike its neighbours, so it can be used as a constant expression such as a switch
     * label.
     */
    public static final String DEVICE_TOKEN = "deviceToken";
    public static String PASSWORD = "password";
    public static String PRESCRIPTION_IMAGE_URL = "prescriptionimageUrl";
    public static String LOGIN_TYPE = "loginType";
    public static String OTP_NUMBER = "otpNumber";
    public static String CITY_LOCATION = "cityLocation";
    public static String MOBILE_NUMBER = "mobileNumber";
    public static String DELIVERY_DATE = "deliveryDate";
    public static String ITEM_PRICE = "itemPrice";
    public static String PAYMENT_TYPE = "paymentType";
    public static String SOCIAL_DATAS = "socialDatas";
    public static final String OS_TYPE = "osType";
    public static String OTP = "otp";
    public static String UDID = "udId";
    public static String TYPE = "type";
    public static String OTHER = "Other";
    public static String DELIVERY_RATING = "deliveryRating";
    public static String ORDER_RATING = "orderRating";
    public static String RATING = "rating";
    public static String FEEDBACK = "feedback";
    public static String PAGE_NUMBER = "pageNumber";
    public static String OUTLET_ID = "outletId";
    public static String Guest = "Guest";
    public static String CURRENT_LATITUDE = "currentLatitude";
    public static String CURRENT_LONGITUDE = "currentLongitude";
    public static String REFERRAL_CODE = "refferalCode";
    public static String LATITUDE = "latitude";
    public static String LONGITUDE = "longitude";
    public static String ADDRESS_ID = "addressId";
    /**
     * This NORMAL holds "NORMAL", while LoginType.NORMAL holds "normal"; the two compare unequal,
     * so use the one the other side expects.
     */
    public static String NORMAL = "NORMAL";
    public static String SOCIAL_LOGIN = "SOCIALLOGIN";
    /**
     * Short coordinate keys "lng" and "lat", distinct from the full words held by LATITUDE and
     * LONGITUDE.
     */
    public static String LONG = "lng";
    public static String LAT = "lat";
    public static String IS_SAVED_ADDRESS = "isSavedAddress";
    /**
     * Flags stored as the strings "1" and "0", separate from TRUE_STRING and FALSE_STRING, which
     * hold "true" and "false"; comparing "1" with "true" fails.
     */
    public static String TRUE = "1";
    public static String FALSE = "0";
    public static String SOCIAL_TOKEN = "socialToken";
    public static String TRUE_STRING = "true";
    public static String FALSE_STRING = "false";
    public static String URL = "url";
    public static String RESTAURANT_LIST = "ListRestaurents";
    public static String BANNERS = "Banners";
    public static String BANNER_IMAGE = "bannerImage";
    public static String HEADING = "heading";
    public static String STATUS = "status";
    public static String OK = "ok";
    public static String DISHES = "dishes";
    public static String RESTAURANT_ID = "restaurantId";
    public static String QUANTITY = "quantity";
    public static String NET_AMOUNT = "netAmount";
    public static String START_TIME = "startTime";
    public static String END_TIME = "endTime";
    public static String CART_ID = "cartId";
    /**
     * ACCESS_TOKEN, and USER_TYPE below, use snake_case values, unlike the camelCase keys around
     * them.
     */
    public static String ACCESS_TOKEN = "access_token";
    public static String CITY_NAME = "cityName";
    public static String STATE_NAME = "stateName";
    public static String COUNTRY_NAME = "countryName";
    public static String COUNTRY_CODE = "countryCode";
    public static String LANDMARK = "landMark";
    public static String COUPON_CODE = "couponCode";
    public static String DISH_ID = "dishId";
    public static String DISH_CUSTOMISATION_ID = "dishCustomisationId";
    public static String CITY = "city";
    public static String CARD_ID = "cardId";
    public static String CARD_NAME = "cardName";
    public static String DELIVER_ADDRESS_ID = "deliveryAddressId";
    public static String USER_NAME = "userName";
    public static String USER_ID = "userId";
    public static String STAFF_ID = "staffId";
    public static String AMOUNT = "amount";
    public static String TOKEN = "token";
    public static String USER_TYPE = "user_type";
    public static String COUPON_NAME = "couponName";
    public static String DISCOUNT = "discount";
    /**
     * This REASON_INTENT holds "REASON_INTENT", while INTENTKEYS.REASON_INTENT holds "reason"; an
     * extra put under one cannot be read under the other.
     */
    public static final String REASON_INTENT = "REASON_INTENT";
    public static final String FROM_ACTIVITY = "fromActivity";
    /**
     * Final int codes, so they work as switch case labels; these values and stripeId's 5 are not
     * consecutive.
     */
    public static final int cashOnDeliveryId = 10;
    public static final int cardId = 11;
    public static final int walletId = 13;
    public static final String ORDER_ID = "orderId";
    public static final String CARD_SELECTED = "Card";
    public static final String COD = "CashOnDelivery";
    public static final String WALLET = "Wallet";
    /**
     * Has the same value as FAILED_STRING, so the two match under String.equals.
     */
    public static final String FAILED = "failed";
    public static String HOME = "Home";
    public static String WORK = "Work";
    public static String EDIT_ADDRESS = "edit_address";
    public static final int stripeId = 5;
    public static final String CREDIT = "credit";


    /**
     * Names for Intent extras. HOUSE_FLAT_NO, ADDRESS_ID and LANDMARK here differ from the outer
     * constants of the same names ("house_no" against "houseFlatNo", for example). FROM_ACTIVITY,
     * LOCATION, LATITUDE, LONGITUDE, OUTLET_ID and ORDER_ID hold the same values as their outer
     * twins.
     */
    public static class INTENTKEYS {
        public static String ADDRESS_LOCATION = "address_location";
        public static String ADDRESS_TYPE = "address_type";
        public static String DETAILS = "details";
        public static String ADDRESS_LIST = "address_list";
        public static String FROM_ACTIVITY = "fromActivity";
        public static String LOCATION = "location";
        public static String LATITUDE = "latitude";
        public static String LONGITUDE = "longitude";
        public static String HOUSE_FLAT_NO = "house_no";
        public static String ADDRESS_ID = "address_id";
        public static String LANDMARK = "landmark";
        public static String OUTLET_ID = "outletId";
        public static String NAME = "name";
        public static String OUTLET_NAME = "outletName";
        public static String OUTLET_MIN = "outletMins";
        public static String OUTLET_REVIEW = "outletReview";
        public static String OUTLET_COST_FOR_TWO = "costForTwo";
        public static String COUPON_LONG_DESCRIPTION = "couponLongDescription";
        public static String COUPON_ENABLED = "couponEnabled";
        public static String CUISINE_NAME = "cuisineName";
        public static String ORDER_ID = "orderId";
        public static String REASON_INTENT = "reason";
        public static String IS_PASTORDER = "isPastOrder";

    }

    /**
     * Coupon-enabled flags as the strings "0" and "1", the same values as the outer FALSE and
     * TRUE.
     */
    public static class RESTAURANTSOUTLET {

        public static String COUPON_FOR_ENABLE_FALSE = "0";
        public static String COUPON_FOR_ENABLE_TRUE = "1";

    }

    /**
     * Final login-type values, usable in switch statements; they are lower-case, unlike the outer
     * NORMAL and SOCIAL_LOGIN.
     */
    public static class LoginType {
        public static final String GOOGLE = "google";
        public static final String FACEBOOK = "facebook";
        public static final String NORMAL = "normal";
    }

}
