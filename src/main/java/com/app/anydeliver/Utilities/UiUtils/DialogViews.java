/*
 * Builds the app's dialogs. Every method but showGuestLogoutPopup creates a new Dialog, sets one
 * layout as its content and returns it without showing it, leaving the caller to find views, add
 * listeners and call show. The two loading dialogs are made non-cancelable. showGuestLogoutPopup
 * instead builds and shows an AlertDialog at once, whose OK button calls the given
 * GuestLogoutInterface.
 */
package com.app.anydeliver.Utilities.UiUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.app.anydeliver.R;
import com.app.anydeliver.Utilities.InterFaces.GuestLogoutInterface;

/**
 * DialogViews
 * <p>The app's dialogs: each is made once by its screen and shown when needed</p>
 */
public class DialogViews {

    /**
     * Each call makes a new Dialog, so calling a show method twice gives two separate dialogs, and
     * the caller decides when to show or dismiss each.
     */
    private static Dialog dialog(Context context, int layout) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(layout);
        return dialog;
    }

    public static Dialog showSetDeliveryLocation(Context context) {
        return dialog(context, R.layout.dialog_set_delivery_location);
    }

    public static Dialog showTimeSlots(Context context) {
        return dialog(context, R.layout.dialog_time_slots);
    }

    public static Dialog showCustomizableDialog(Context context) {
        return dialog(context, R.layout.dialog_customizable);
    }

    public static Dialog showRepeatCustomizableDialog(Context context) {
        return dialog(context, R.layout.dialog_repeat_customizable);
    }

    public static Dialog showDecreaseCustomizableDialog(Context context) {
        return dialog(context, R.layout.dialog_decrease_customizable);
    }

    public static Dialog showClearCartDialog(Context context) {
        return dialog(context, R.layout.dialog_clear_cart);
    }

    public static Dialog showCouponSuccessFailureDialog(Context context) {
        return dialog(context, R.layout.dialog_coupon_success_failure);
    }

    public static Dialog showLoading(Context context) {
        Dialog dialog = dialog(context, R.layout.dialog_loading);
        // With setCancelable(false), neither the back button nor a touch outside closes the
        // dialog, so the caller has to dismiss it once loading ends.
        dialog.setCancelable(false);
        return dialog;
    }

    public static Dialog showOrderLoading(Context context) {
        Dialog dialog = dialog(context, R.layout.dialog_order_loading);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Builds and shows the prompt in one step; the caller gets no handle to it.
     */
    public static void showGuestLogoutPopup(Context context, final GuestLogoutInterface guestLogoutInterface) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.home_guest_sign_in_message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // guestLogoutInterface is called directly, so it has to be non-null by the
                        // time OK is tapped; Cancel has no listener and just closes the dialog.
                        guestLogoutInterface.isGuestLogout();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
