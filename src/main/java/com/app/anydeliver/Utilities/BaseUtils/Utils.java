/*
 * Static helpers shared across an Android app: reading resources and the active locale, showing
 * toasts and snackbars, showing or hiding the soft keyboard, colouring the status bar, validating
 * an email, building an auth header from stored settings, flattening a geocoding-style JSON reply
 * into address fields, and reshaping time strings. Most time helpers parse a UTC string with
 * SimpleDateFormat, switch the formatter to the device's default zone, and then either format it
 * for display or compare it with the current clock. The class keeps no state beyond TAG, and each
 * helper builds its own formatters on every call, so call order never matters. Several helpers
 * catch parse failures and print them, handing callers an empty string or fallback text.
 */
package com.app.anydeliver.Utilities.BaseUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.app.anydeliver.R;
import com.app.anydeliver.Utilities.Constants.ConstantKeys;
import com.app.anydeliver.Utilities.PrefHandler.AppSettings;
import com.google.android.material.snackbar.Snackbar;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.Interval;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utils {
    /**
     * Used only by the logging in calculateTimeDifference.
     */
    private static final String TAG = Utils.class.getSimpleName();

    public static String getString(Context context,int id){
        return context.getResources().getString(id);
    }
    public static void showLongToast(String message ,Context context){
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
    public static String getFormattedString(Context context,int id,String value){
        return context.getResources().getString(id,value);
    }
    /**
     * getQuantityString chooses the plural form from size and fills the string's format argument
     * with value, so in English a size of 1 picks the "one" form and any other size picks "other".
     */
    public static String getFormattedStringPlurals(Context context,int id,String value,int size){
        return context.getResources().getQuantityString(id,size,value);
    }
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        // getSystemService can return null, so the hide call is skipped in that case.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Reads a "yyyy-MM-dd HH:mm:ss" string as UTC and shows it in the device zone as "MMM dd,
     * hh:mm a" in the current locale. For example, 14:30:00 UTC on a UTC+2 device prints as 04:30
     * PM. Any failure is caught and the method returns "".
     */
    public static String convertTimeForRating(Context context, String timeData) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", getCurrentLocale(context));
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String time = "";
        Date date;
        DateFormat fmt;
        try {
            date = sdf.parse(timeData);
            fmt = new SimpleDateFormat("MMM dd, hh:mm a", getCurrentLocale(context));
            fmt.setTimeZone(Calendar.getInstance().getTimeZone());
            time = fmt.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * From Android N onward the configuration holds a list of locales, and the first one is used.
     * Older versions expose only the single locale field.
     */
    public static Locale getCurrentLocale(Context context){
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            return context.getResources().getConfiguration().getLocales().get(0);
        }else{
            return context.getResources().getConfiguration().locale;
        }
    }

    public static void hideKeyboardDialog(Activity activity, View viewToFocus) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(viewToFocus.getWindowToken(), 0);
        }
    }

    /**
     * The formatter is built without a locale or zone, so it uses the device defaults. The
     * Calendar only turns the millisecond count into a Date.
     */
    public static String getDate(long milliSeconds, String dateFormat) {
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    /**
     * setStatusBarColor exists only from Lollipop onward, so the call is skipped on older
     * versions.
     */
    public static void setStatusBarColorWhite(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    public static void setStatusBarColorBlue(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.blue_color));
        }
    }

    /**
     * Reports whether the network location provider is on. If the lookup throws, the exception is
     * printed and the method returns false.
     */
    public static boolean isGpsEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean network_enabled = false;
        try {
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return network_enabled;
    }

    /**
     * A dark bar clears the light-status-bar flag so the system draws light icons, and a light bar
     * sets that flag so it draws dark icons. The current flags are read first and changed with a
     * bitmask, so every other system UI flag keeps its value.
     */
    public final static void setSystemBarTheme(final Activity pActivity, final boolean pIsDark) {
        // Fetch the current flags.
        final int lFlags = pActivity.getWindow().getDecorView().getSystemUiVisibility();
        // Update the SystemUiVisibility dependening on whether we want a Light or Dark theme.
        pActivity.getWindow().getDecorView().setSystemUiVisibility(pIsDark ? (lFlags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) : (lFlags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
    }

    /**
     * Appends each argument in order with no separator. With no arguments the result is "".
     */
    public static String getCombinedStrings(String... strings) {
        StringBuilder strBuilder = new StringBuilder();
        for (String str : strings) {
            strBuilder.append(str);
        }
        return strBuilder.toString();
    }
    public static void log(String tag,String message){
        // Every message gets a "log: " prefix at debug level. loge below uses the same prefix at
        // error level.
        Log.d(tag, "log: "+message);
    }
    public static void loge(String tag,String message){
        Log.e(tag, "log: "+message);
    }

    public static void showSnackBar(View view,String message){
        Snackbar snackbar = Snackbar.make(view,message,Snackbar.LENGTH_SHORT);
        View snackbarView=snackbar.getView();
        snackbar.show();
    }

    public static void showToast(String message,Context context){
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static boolean isValidEmail(String email) {
        String regex = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * Reduces a geocoding-style reply to one flat JSON object. It reads only the first entry of
     * "results" and checks every type of every address component, and a later match for the same
     * type overwrites an earlier one. JSONException from a missing "address_components" array or a
     * missing component field is passed to the caller.
     */
    public static JSONObject getCityAndNameAddressLine(JSONObject addrJsonObj) throws JSONException {
        String address_line_1 = "";
        String address_line_2, city, state, country, postal_code, formated_address;
        address_line_2 = city = state = country = postal_code = formated_address = null;
        String status = addrJsonObj.optString("status");
        // optString returns "" when "status" is absent, so such a reply takes the failure branch.
        if (status.equalsIgnoreCase("ok")) {
            JSONArray address_components = addrJsonObj.optJSONArray("results").optJSONObject(0).getJSONArray("address_components");

            formated_address = addrJsonObj.optJSONArray("results").optJSONObject(0).optString("formatted_address");


            for (int i = 0; i < address_components.length(); i++) {
                JSONObject addressComponent = address_components.getJSONObject(i);
                JSONArray mtypes = addressComponent.getJSONArray("types");
                String Type;
                for (int j = 0; j < mtypes.length(); j++) {
                    // Concatenating with "" turns each type entry into a String for the
                    // comparisons below.
                    Type = mtypes.get(j) + "";
                    if (Type.equalsIgnoreCase("postal_code")) {
                        postal_code = address_components.optJSONObject(i).getString("long_name");
                    }
                    if (Type.equalsIgnoreCase("locality")) {
                        city = address_components.getJSONObject(i).getString("long_name");
                    }
                    if (Type.equalsIgnoreCase("administrative_area_level_1")) {
                        state = address_components.getJSONObject(i).getString("long_name");
                    }
                    if (Type.equalsIgnoreCase("sublocality_level_2")) {
                        address_line_2 = address_components.getJSONObject(i).getString("long_name");
                    }
                    // A premise or street number replaces address_line_1, while a route is
                    // appended after a space, so component order matters. For example,
                    // street_number "12" followed by route "Main St" gives "12 Main St", but a
                    // route that comes first is lost when the number replaces it. A route with no
                    // number gives " Main St", with a leading space.
                    if (Type.equalsIgnoreCase("premise") || Type.equalsIgnoreCase("street_number")) {
                        address_line_1 = address_components.getJSONObject(i).getString("long_name");
                    }
                    if (Type.equalsIgnoreCase("route")) {
                        address_line_1 += " " + address_components.getJSONObject(i).getString("long_name");
                    }
                    if (Type.equalsIgnoreCase("country")) {
                        country = address_components.getJSONObject(i).getString("long_name");
                    }

                }
            }
            log("Addresses:", "address_line_1: " + address_line_1 + " address_line_2: " + address_line_2 + " city: " + city + " state: " + state + " country: " + country + " postal_code: " + postal_code);


            JSONObject json = new JSONObject();

            json.put(ConstantKeys.ERROR_STRING, ConstantKeys.FALSE_STRING);
            json.put(ConstantKeys.ERROR_MESSAGE_STRING, ConstantKeys.SUCCESS_STRING);
            // In org.json, put with a null value removes the key, so fields not found in the
            // components are left out of the result.
            json.put(ConstantKeys.CITY_NAME, city);
            // The sublocality, when one was found, is added after the street line with a space.
            json.put(ConstantKeys.CITY_LOCATION, address_line_2 == null ? address_line_1 : address_line_1 + " " + address_line_2);
            json.put(ConstantKeys.STATE_NAME, state);
            json.put(ConstantKeys.COUNTRY_NAME, country);
            json.put(ConstantKeys.POSTAL_CODE, postal_code);
            json.put(ConstantKeys.FORMATED_ADDRESS, formated_address);
            log("FormatedAddressjson", json.toString());
            return json;
        } else {
            // Any status other than "ok" returns only the error flag set to true and the failure
            // message.
            JSONObject json = new JSONObject();
            json.put(ConstantKeys.ERROR_STRING, ConstantKeys.TRUE_STRING);
            json.put(ConstantKeys.ERROR_MESSAGE_STRING, ConstantKeys.FAILED_STRING);
            return json;
        }

    }


    /**
     * Splits a second count into hours, minutes and seconds. For example, 3725 gives 1 h, 2 min
     * and 5 s, which prints as "01:02:05". Hours are not capped, so 100 or more hours print with
     * three or more digits.
     */
    public static String getDurationString(int seconds) {

        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        seconds = seconds % 60;

        return twoDigitString(hours) + ":" + twoDigitString(minutes) + ":" + twoDigitString(seconds);
    }

    /**
     * Pads values 0 to 9 with a leading zero. Values of 10 and above are returned unchanged.
     */
    public static String twoDigitString(int number) {

        String strNumber = "";
        if (number == 0) {
            strNumber = "00";
        } else if ((number / 10) == 0) {
            strNumber = "0" + number;
        } else {
            strNumber = String.valueOf(number);
        }
        return strNumber;
    }
    /**
     * Builds a new AppSettings on every call and returns a one-entry map holding the stored access
     * token under the authorization key.
     */
    public static HashMap<String, String> getAuthorizationHeader(Context context) {
        AppSettings appSettings = new AppSettings(context);
        HashMap<String, String> header = new HashMap<>();
        header.put(ConstantKeys.AUTHORIZATION, appSettings.getAccessToken());
        return header;
    }

    public static void showKeyboard(Activity activity, View viewToFocus) {

        InputMethodManager inputMethodManager =
                (InputMethodManager) activity .getSystemService(Context.INPUT_METHOD_SERVICE);

        inputMethodManager.showSoftInput(viewToFocus, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Reads a 12-hour time with seconds as a UTC clock time, re-renders it in the device zone and
     * drops the seconds. For example, "02:30:00 PM" on a UTC+5:30 device gives "08:00 PM".
     */
    public static String convertTime(String date) {
        SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a", Locale.ENGLISH);
        Date setStartingTime = null;

        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            setStartingTime = format.parse(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The zone must change only after parsing, so the parse reads the text as UTC and the
        // format writes it in local time.
        format.setTimeZone(TimeZone.getDefault());
        String dateString = format.format(setStartingTime);
        // sdf also uses the default zone, so parsing dateString again gives back the same instant.
        // fmt then prints only hours, minutes and the AM/PM marker.
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss a", Locale.ENGLISH);
        SimpleDateFormat fmt = new SimpleDateFormat("hh:mm a");

        Date myDate = null;
        try {
            myDate = sdf.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return fmt.format(myDate);
    }

    /**
     * Returns the whole minutes between a UTC timestamp and now, with the formatting round trip
     * keeping the same instant. Division truncates, so 150 seconds ago gives "2 mins", and a
     * future timestamp gives a negative count.
     */
    public static String convertTimeFromTimeStamp(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Date setStartingTime = null;

        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            setStartingTime = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        format.setTimeZone(TimeZone.getDefault());

        String dateString = format.format(setStartingTime);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        SimpleDateFormat fmt = new SimpleDateFormat("hh:mm a");

        Date currentDate = new Date();
        Date dateOffer = null;
        try {
            dateOffer = sdf.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long diff = (currentDate.getTime() - dateOffer.getTime()) / 1000;

        diff = (diff / 60);

        return diff + " mins";
    }

    /**
     * Reads a UTC timestamp and returns only the minute part of its distance from now. For
     * example, a time 1 h 5 min ahead gives "5min". A time in the past gives a negative minute
     * part, which is shown as "0min". If parsing fails the result is "".
     */
    public static String calculateEtaTime(String date) {
        String estimatedTime = "";
        // All three constants are in seconds and are multiplied by 1000 below to match the
        // millisecond difference.
        int DAY = 60 * 60 * 24;
        int HOUR = 60 * 60;
        int MINUTE = 60;

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Date setStartingTime = null;

        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            setStartingTime = format.parse(date);
            format.setTimeZone(TimeZone.getDefault());
            Calendar now = Calendar.getInstance();
            Calendar then = Calendar.getInstance();
            then.setTime(setStartingTime);
            long difference = then.getTime().getTime() - now.getTime().getTime();

            // Strip whole days and hours, keeping only the minutes part
            int days = (int) (difference / (DAY * 1000));
            difference -= days * (DAY * 1000);
            int hours = (int) (difference / (HOUR * 1000));
            difference -= hours * (HOUR * 1000);
            int minutes = (int) (difference / (MINUTE * 1000));
            difference -= minutes * (MINUTE * 1000);
            int seconds = (int) (difference / 1000);

        if (minutes>=0)estimatedTime = minutes + "min";
        else estimatedTime = "0min";
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return estimatedTime;
    }

    /**
     * Turns a UTC timestamp into a short "how long ago" label. Text that cannot be parsed returns
     * "offline".
     */
    public static String calculateTimeDifference(String orderPushedTime) {

        Log.d(TAG, "calculateTimeDifference: "+orderPushedTime);

        String time = "";

        Date setStartingTime = null;

        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            setStartingTime = dateFormat.parse(orderPushedTime);

        } catch (ParseException e) {
            e.printStackTrace();
             return "offline";
        }

        DateTime dateOut = new DateTime(setStartingTime);
        //Current date
        DateTime dateIn = new DateTime();
        //calculate difference
        try {

            // Both instants are written in the default zone by Joda and read back as UTC, so each
            // moves by the same offset and their gap is kept. The round trip also drops
            // milliseconds.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            String dateOutString = dateOut.toString("yyyy-MM-dd HH:mm:ss");
            String dateInString = dateIn.toString("yyyy-MM-dd HH:mm:ss");
            Date pushedDate = sdf.parse(dateOutString);
            Date currentDate = sdf.parse(dateInString);

            // Because milliseconds are gone, two times within the same second count as equal here.
            if ((pushedDate.getTime() - currentDate.getTime()) == 0) {
                time = " a moments ago";
            } else {
                try {
                    // A Joda Interval throws when its end comes before its start, so a pushed time
                    // in the future falls into the catch and gives " moments ago".
                    Interval interval = new Interval(pushedDate.getTime(), currentDate.getTime());
                    // With the day-time period type, long spans are counted in days, so the first
                    // non-zero unit among days, hours, minutes and seconds sets the label. For
                    // example, 3 h 20 min gives "3 hrs ", and 90 s gives "1 min ".
                    Period p = interval.toPeriod(PeriodType.dayTime());
                    if (p.getYears() != 0)
                        time = (p.getYears() + " yrs ");
                    else if (p.getYears() == 1) {
                        time = (p.getYears() + " yr ");

                    } else if (p.getMonths() != 0)
                        time = (p.getMonths() + " mnths ");
                    else if (p.getMonths() == 1) {
                        time = (p.getMonths() + " mnth ");

                    } else if (p.getDays() != 0)
                        time = (p.getDays() + " days ");
                    else if (p.getHours() != 0)
                        time = (p.getHours() + " hrs ");
                    else if (p.getMinutes() > 1)
                        time = (p.getMinutes() + " mins ");
                    else if (p.getMinutes() == 1)
                        time = (p.getMinutes() + " min ");
                    else if (p.getSeconds() > 1)
                        time = (p.getSeconds() + " secs ");
                    else if (p.getSeconds() == 1)
                        time = (p.getSeconds() + " sec ");
                } catch (Exception e) {
                    e.printStackTrace();
                    time = " moments ago";
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();

        }
        Log.d(TAG, "calculateTimeDifferenceNew: "+time);

        return time;
    }

    /**
     * Works like convertTime, but its input has no seconds. It shifts a UTC "hh:mm a" clock time
     * into the device zone, so "09:15 AM" on a UTC-4 device gives "05:15 AM".
     */
    public static String convertTimeWithoutSeconds(String date) {
        SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        Date setStartingTime = null;

        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            setStartingTime = format.parse(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        format.setTimeZone(TimeZone.getDefault());
        String dateString = format.format(setStartingTime);
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        SimpleDateFormat fmt = new SimpleDateFormat("hh:mm a");

        Date myDate = null;
        try {
            myDate = sdf.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return fmt.format(myDate);
    }


    /**
     * Reads a 24-hour UTC slot time and prints it as a 12-hour device-zone time using the default
     * locale. For example, "18:00:00" on a UTC+1 device gives "07:00 PM".
     */
    public static String convertTimeWithoutSecondsForTimeSlot(String date) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        Date setStartingTime = null;

        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            setStartingTime = format.parse(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        format.setTimeZone(TimeZone.getDefault());
        String dateString = format.format(setStartingTime);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        SimpleDateFormat fmt = new SimpleDateFormat("hh:mm a");

        Date myDate = null;
        try {
            myDate = sdf.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return fmt.format(myDate);
    }

    /**
     * Same conversion as convertTimeWithoutSecondsForTimeSlot, but the output formatter is fixed
     * to English, so the AM/PM marker stays English whatever the device language.
     */
    public static String convertionForElapsedTime(String date) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        Date setStartingTime = null;

        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            setStartingTime = format.parse(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        format.setTimeZone(TimeZone.getDefault());
        String dateString = format.format(setStartingTime);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        SimpleDateFormat fmt = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);

        Date myDate = null;
        try {
            myDate = sdf.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return fmt.format(myDate);
    }

    /**
     * An indefinite snackbar stays on screen until it is dismissed, so it is returned for the
     * caller to close. setElevation exists only from Lollipop onward.
     */
    public static Snackbar showSnackBarIndefinite(View view, String message) {

        final Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE);
        View snackbarView = snackbar.getView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            snackbarView.setElevation(30);
        }
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        snackbar.show();
        return snackbar;
    }

    /**
     * Shows a UTC timestamp in the device zone as day/month/year, then a period, then an unpadded
     * 12-hour time with English AM/PM. It returns "" if the input cannot be parsed.
     */
    public static String getConvertedTime(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Date setStartingTime = null;
        String timeZones = "";

        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            setStartingTime = format.parse(date);

            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy. h:mm a", Locale.ENGLISH);

            dateFormat.setTimeZone(Calendar.getInstance().getTimeZone());

            timeZones = dateFormat.format(setStartingTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return timeZones;
    }

    /**
     * Uses java.time with no zone change, turning a 24-hour time into a 12-hour one. For example,
     * "13:05:00" gives "01:05 PM". Unlike the helpers above, a badly formed input throws
     * DateTimeParseException instead of being caught.
     */
    public static String convertTimeIntoAMAndPm(String time){
        LocalTime timeFormat = LocalTime.parse(time, DateTimeFormatter.ofPattern("HH:mm:ss"));
        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("hh:mm a");

        return timeFormat.format(dateTimeFormatter);
    }

}
