/*
 * Robolectric tests drive the cart, checkout and live-tracking screens against the stub backend
 * and check what the user would see. setUp resets StubServer, logs in a demo user through
 * AppSettings, runs the splash screen once, drains the activity start it queues, and empties both
 * Room cart tables. Each test then seeds the Room cart with roomCart and opens screens itself:
 * Robolectric only records the intents a screen starts, so helpers such as proceedToPay read the
 * recorded intent and paymentMethods or applyCoupon build the next activity from it. tearDown
 * disconnects and clears the static socket instance that the tracking test creates.
 */
package com.app.anydeliver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.anydeliver.DAO.CartDao;
import com.app.anydeliver.Database.AppDataBase;
import com.app.anydeliver.Entity.CartDetails;
import com.app.anydeliver.Entity.DishItemTable;
import com.app.anydeliver.Modules.Base.View.Activities.SplashScreenActivity;
import com.app.anydeliver.Modules.Eatoo.Model.Response.PaymentMethodResponse.PaymentGateway;
import com.app.anydeliver.Modules.Eatoo.Model.Response.TimeSlotResponse.Slot;
import com.app.anydeliver.Modules.Eatoo.Model.Response.ViewCartResponse.Dish;
import com.app.anydeliver.Modules.Eatoo.View.Activities.ApplyCouponActivity;
import com.app.anydeliver.Modules.Eatoo.View.Activities.LiveTrackingActivity;
import com.app.anydeliver.Modules.Eatoo.View.Activities.PaymentMethodActivity;
import com.app.anydeliver.Modules.Eatoo.View.Activities.SaveLocationActivity;
import com.app.anydeliver.Modules.Eatoo.View.Activities.ViewCartActivity;
import com.app.anydeliver.Modules.Eatoo.View.Activities.WalletActivity;
import com.app.anydeliver.Modules.Eatoo.View.Adapters.TimeSlotsAdapter;
import com.app.anydeliver.Utilities.Constants.ConstantKeys;
import com.app.anydeliver.Utilities.PrefHandler.AppSettings;
import com.app.chat.service.ServiceClass;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** Issue 9: cart, checkout and live tracking, against the stub backend */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
    /**
     * Login settings written in setUp; tests read back what the screens store in them, such as the
     * address id or the selected card name.
     */
    private AppSettings settings;
    /**
     * Room DAO for the local cart; roomCart fills it before a screen opens, and tests read it
     * afterwards to check what the screens changed.
     */
    private CartDao cart;
    /**
     * Controller of the last cart screen opened by openCart, kept so a test can pause and resume
     * that screen.
     */
    private ActivityController<ViewCartActivity> cartScreen;

    @Before
    public void setUp() {
        // The stub backend is reset before the splash and the screens send any request.
        StubServer.reset();
        // the demo user, logged in; the launcher keeps the login settings (currency...)
        settings = new AppSettings(RuntimeEnvironment.getApplication());
        // Writing the token, the logged-in flag, the user id and the wallet balance before the
        // splash runs lets the launcher treat the user as logged in.
        settings.setAccessToken("Bearer demo-token");
        settings.setIsLoggedIn(ConstantKeys.TRUE_STRING);
        settings.setUserid("1");
        // The 150.00 balance is below the 247.90 to pay that the stub bills for two garlic breads,
        // which is what makes walletShortOfTheAmountLeadsToTheWallet reach the wallet.
        settings.setWallet("150.00");
        // setup() takes the splash through create, start and resume so that its own requests go
        // out.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // StubServer.waitFor gets the splash's isFinishing, so setup goes on only once the
        // launcher has finished.
        StubServer.waitFor(splash::isFinishing);
        idle();
        // Pops every start the splash queued, so a later getNextStartedActivity call in a test
        // sees only the starts that test caused.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the launcher's own start of the home screen
        }
        // Both cart tables are emptied, so each test's Room cart holds only what its own roomCart
        // call puts in.
        cart = AppDataBase.getAppDatabase(RuntimeEnvironment.getApplication()).cartDao();
        cart.deleteCartDetailsTable();
        cart.deleteDishItemTable();
    }

    @After
    public void tearDown() {
        // The socket instance lives in a static companion, so it is disconnected and cleared here
        // or it would carry over into the next test.
        if (ServiceClass.Companion.getSocketInstance() != null) ServiceClass.Companion.getSocketInstance().disconnect();
        ServiceClass.Companion.setSocketInstance(null);
    }

    /** The Room cart as the menu leaves it: the outlet, and a dish when quantity > 0 */
    private void roomCart(String outletId, int dishId, double price, int quantity) {
        CartDetails details = new CartDetails();
        details.outletId = outletId;
        cart.insertOutletId(details);
        // A zero quantity leaves an outlet with no dish, which is the empty cart used by
        // emptyCartShowsTheEmptyStateAndClearsTheRoomCart.
        if (quantity == 0) return;
        DishItemTable dish = new DishItemTable();
        dish.dishId = String.valueOf(dishId);
        dish.dishName = "dish " + dishId;
        dish.price = price;
        // totalPrice is the line total, for example 99 × 2 = 198 for two garlic breads.
        dish.totalPrice = price * quantity;
        dish.quantity = quantity;
        dish.displayPrice = "";
        cart.insertDishItem(dish);
    }

    private static void idle() {
        // Advances the main looper by 300 ms of virtual time, so that posted UI work, layout
        // passes and delayed runnables run before the test looks at views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static String text(Activity activity, int id) {
        // Casts without a check, so the id must belong to a TextView on the activity.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean visible(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Returns the laid-out child at that index, not an adapter position; it is null if that row
     * has not been laid out.
     */
    private static View row(View root, int recyclerId, int position) {
        idle();
        // idle() runs first so that the RecyclerView has laid out its rows before getChildAt is
        // called.
        return ((RecyclerView) root.findViewById(recyclerId)).getChildAt(position);
    }

    /** The bill rows, "key value" each */
    private static String bill(Activity activity) {
        // Each laid-out charge row becomes "chargesText chargesCost" plus a newline, so a label
        // "To Pay" and a cost "$ 247.90" give the line "To Pay $ 247.90", and tests match on
        // substrings of the whole.
        idle();
        StringBuilder rows = new StringBuilder();
        RecyclerView charges = activity.findViewById(R.id.chargesRecycler);
        for (int i = 0; i < charges.getChildCount(); i++) {
            View row = charges.getChildAt(i);
            rows.append(((TextView) row.findViewById(R.id.chargesText)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.chargesCost)).getText()).append('\n');
        }
        return rows.toString();
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the string exactly; it
     * returns true on the first match and false when no view in the tree matches.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Opens the cart screen; it syncs the Room cart (addToCart) and shows viewCart */
    private ViewCartActivity openCart() {
        // The controller is kept in the field so that tests can later pause and resume this
        // screen.
        cartScreen = Robolectric.buildActivity(ViewCartActivity.class).setup();
        ViewCartActivity activity = cartScreen.get();
        // The screen has loaded when its progress bar is hidden and it shows either the empty
        // state or a restaurant name; waiting for both covers both outcomes.
        StubServer.waitFor(() -> !visible(activity.getWindow().getDecorView(), R.id.progressBar)
                && (visible(activity.getWindow().getDecorView(), R.id.noCartItems) || text(activity, R.id.restaurantName).length() > 0));
        idle();
        return activity;
    }

    private Bundle proceedToPay(Activity cartScreen) {
        // Clicking proceed does not open the next screen; Robolectric only records the started
        // intent, which the next line pops.
        cartScreen.findViewById(R.id.proceedPayButton).performClick();
        Intent intent = shadowOf(cartScreen).getNextStartedActivity();
        assertEquals(PaymentMethodActivity.class.getName(), intent.getComponent().getClassName());
        // Returns the "bundle" extra the cart builds for checkout, so tests can check the time
        // slot and prescription fields it holds.
        return intent.getBundleExtra("bundle");
    }

    private PaymentMethodActivity paymentMethods(Bundle bundle) {
        // PaymentMethodActivity is built by hand from the checkout bundle, because the intent
        // recorded from the cart screen is never launched.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentMethodActivity.class).putExtra("bundle", bundle);
        PaymentMethodActivity activity = Robolectric.buildActivity(PaymentMethodActivity.class, intent).setup().get();
        // A non-null adapter on the methods list shows that the payment methods have arrived and
        // been bound.
        StubServer.waitFor(() -> ((RecyclerView) activity.findViewById(R.id.paymentMethodsRecycler)).getAdapter() != null);
        return activity;
    }

    /** Chooses a payment method by its row (COD, wallet, card, stripe as the server lists them) */
    private static void choose(Activity payment, int position) {
        // Clicks the row's checkPayment radio button; the row is looked up by its laid-out index,
        // so position 0 is cash on delivery, 1 the wallet and 2 the card.
        row(payment.getWindow().getDecorView(), R.id.paymentMethodsRecycler, position).findViewById(R.id.checkPayment).performClick();
    }

    /** Garlic bread x2 from Pizza Palace MG Road, paid cash on delivery: the started tracking screen */
    private Intent orderCashOnDelivery() {
        // Outlet 101 with dish 4 at 99 × 2 is the cart that the stub shows as two garlic breads
        // from Pizza Palace - MG Road.
        roomCart("101", 4, 99, 2);
        PaymentMethodActivity payment = paymentMethods(proceedToPay(openCart()));
        choose(payment, 0);
        payment.findViewById(R.id.proceedPayButton).performClick();
        // The payment screen finishes once the order is placed, and the tracking intent it started
        // is then popped and returned.
        StubServer.waitFor(payment::isFinishing);
        return shadowOf(payment).getNextStartedActivity();
    }

    @Test
    public void cartSyncsTheRoomCartAndShowsOutletDishesAndBill() {
        // The dish's name and the outlet's name in the checks come from the stub's viewCart
        // response, not from the "dish 4" name stored in Room.
        roomCart("101", 4, 99, 2);
        ViewCartActivity activity = openCart();
        assertEquals("Pizza Palace - MG Road", text(activity, R.id.restaurantName));
        View dish = row(activity.getWindow().getDecorView(), R.id.dishesRecycler, 0);
        assertEquals("Garlic Bread", ((TextView) dish.findViewById(R.id.dishName)).getText().toString());
        assertEquals("2", ((TextView) dish.findViewById(R.id.quantity)).getText().toString());
        // The total to pay is computed by the backend, so it is checked as a substring of the bill
        // rows.
        assertTrue(bill(activity).contains("To Pay $ 247.90"));
        assertEquals("Home", text(activity, R.id.deliverToText));
    }

    @Test
    public void anUnavailableDishShownInAnotherDishsRowShowsItsOwnName() {
        // A second dish, id 6, is added so that the adapter has two rows, and the order of those
        // rows is not fixed.
        roomCart("101", 4, 99, 2);
        DishItemTable coke = new DishItemTable();
        coke.dishId = "6";
        coke.dishName = "dish 6";
        coke.price = coke.totalPrice = 60;
        coke.quantity = 1;
        coke.displayPrice = "";
        cart.insertDishItem(coke);
        ViewCartActivity activity = openCart();
        RecyclerView dishes = activity.findViewById(R.id.dishesRecycler);
        // The adapter's backing list is read by reflection so one entry can be changed in place
        // without a new server response.
        List<Dish> list = ReflectionHelpers.getField(dishes.getAdapter(), "list");
        // Finds which index holds Garlic Bread, so the other index is the second dish whatever the
        // order.
        int garlicBread = list.get(0).getDishName().equals("Garlic Bread") ? 0 : 1;
        list.get(1 - garlicBread).setIsAvailable(false);
        RecyclerView.ViewHolder holder = dishes.findViewHolderForAdapterPosition(garlicBread);
        // Before rebinding, the Garlic Bread holder shows its slashed price.
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.slashedPrice).getVisibility());
        ((RecyclerView.Adapter) dishes.getAdapter()).onBindViewHolder(holder, 1 - garlicBread);
        // After binding the Garlic Bread holder to the other, now unavailable, dish, the holder
        // must show that dish's name and the unavailable label and hide the slashed price, so no
        // state from the earlier bind stays on the reused holder.
        assertEquals("Coke (500 ml)", ((TextView) holder.itemView.findViewById(R.id.dishName)).getText().toString());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.slashedPrice).getVisibility());
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.unAvailableText).getVisibility());
    }

    @Test
    public void emptyCartShowsTheEmptyStateAndClearsTheRoomCart() {
        // Only the outlet is stored, with no dish, so the synced cart comes back empty.
        roomCart("101", 4, 99, 0);
        ViewCartActivity activity = openCart();
        assertTrue(visible(activity.getWindow().getDecorView(), R.id.noCartItems));
        // After an empty viewCart the screen deletes the outlet row, so the Room cart is cleared
        // as well.
        assertEquals(0, cart.getOutlet().length);
    }

    @Test
    public void plusAndMinusUpdateTheCartTheBillAndTheRoomCart() {
        roomCart("101", 4, 99, 2);
        ViewCartActivity activity = openCart();
        // The row is looked up again after each click because the list may have been rebound by
        // then.
        row(activity.getWindow().getDecorView(), R.id.dishesRecycler, 0).findViewById(R.id.increaseCart).performClick();
        StubServer.waitFor(() -> bill(activity).contains("To Pay $ 351.85"));
        // Room follows the server: plus raises the stored quantity from 2 to 3 and minus brings it
        // back to 2, with the bill going to 351.85 and back to 247.90.
        assertEquals(3.0, cart.getAllDishItems()[0].quantity, 0);
        row(activity.getWindow().getDecorView(), R.id.dishesRecycler, 0).findViewById(R.id.decreaseCart).performClick();
        StubServer.waitFor(() -> bill(activity).contains("To Pay $ 247.90"));
        assertEquals(2.0, cart.getAllDishItems()[0].quantity, 0);
    }

    @Test
    public void deliveryAddressIsChosenFromTheOutletsListOrAddedInSaveLocation() {
        roomCart("101", 4, 99, 2);
        ViewCartActivity activity = openCart();
        activity.findViewById(R.id.changeAddressButton).performClick();
        // The address chooser is a dialog, so it is taken from ShadowDialog instead of being
        // started as an activity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        StubServer.waitFor(() -> ((RecyclerView) dialog.findViewById(R.id.deliveryAddress)).getAdapter() != null);
        View home = row(dialog.getWindow().getDecorView(), R.id.deliveryAddress, 0);
        assertEquals("Home", ((TextView) home.findViewById(R.id.typeText)).getText().toString());
        // Picking the Home row stores its address id, "1", in the settings.
        home.performClick();
        assertEquals("1", settings.getAddressId());
        activity.findViewById(R.id.changeAddressButton).performClick();
        dialog.findViewById(R.id.addNewAddressButton).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveLocationActivity.class.getName(), intent.getComponent().getClassName());
        // SaveLocationActivity is started with FROM_ACTIVITY set to "MyCartFragment", which tells
        // it where it was opened from.
        assertEquals("MyCartFragment", intent.getStringExtra(ConstantKeys.INTENTKEYS.FROM_ACTIVITY));
    }

    /** Opens ApplyCouponActivity from the cart, lets it choose, and hands its result back to the cart */
    private void applyCoupon(ViewCartActivity cartScreen, String typed) {
        cartScreen.findViewById(R.id.applyCouponLayout).performClick();
        // The coupon screen is started for a result; the recorded request is reused both to build
        // ApplyCouponActivity and to deliver its result back.
        Intent request = shadowOf(cartScreen).getNextStartedActivityForResult().intent;
        ApplyCouponActivity coupons = Robolectric.buildActivity(ApplyCouponActivity.class, request).setup().get();
        StubServer.waitFor(() -> ((RecyclerView) coupons.findViewById(R.id.couponsRecycler)).getAdapter() != null);
        // With null the first listed coupon, WELCOME50, is applied from its row; otherwise the
        // given code is typed and submitted.
        if (typed == null) {
            View first = row(coupons.getWindow().getDecorView(), R.id.couponsRecycler, 0);
            assertEquals("WELCOME50", ((TextView) first.findViewById(R.id.couponCode)).getText().toString());
            first.findViewById(R.id.applyCouponText).performClick();
        } else {
            ((TextView) coupons.findViewById(R.id.couponEditText)).setText(typed);
            coupons.findViewById(R.id.applyButton).performClick();
        }
        // The coupon screen finishes both for a listed coupon and for a typed code, even a code
        // the server later rejects, because the cart checks the code itself.
        assertTrue(coupons.isFinishing());
        // Robolectric does not pass results between activities, so the coupon screen's result
        // intent is handed to the cart by hand.
        shadowOf(cartScreen).receiveResult(request, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
    }

    @Test
    public void couponFromTheListGivesTheDiscountAndCanBeRemoved() {
        // Three garlic breads are used here, the quantity these coupon tests apply WELCOME50 to.
        roomCart("101", 4, 99, 3);
        ViewCartActivity activity = openCart();
        applyCoupon(activity, null);
        StubServer.waitFor(() -> bill(activity).contains("Total Discount - $ 100.00"));
        assertEquals("WELCOME50", text(activity, R.id.couponCode));
        activity.findViewById(R.id.removeCoupon).performClick();
        // After the coupon is removed, the apply row shows again and the applied-coupon row is
        // hidden.
        StubServer.waitFor(() -> visible(activity.getWindow().getDecorView(), R.id.applyCouponLayout)
                && !visible(activity.getWindow().getDecorView(), R.id.couponAppliedLayout));
    }

    @Test
    public void cartReloadsOnEachReturnAfterACoupon() {
        roomCart("101", 4, 99, 3);
        ViewCartActivity activity = openCart();
        // Pausing first puts the cart in the state it has while the coupon screen covers it, so
        // the result and the resume arrive in the platform's order.
        cartScreen.pause(); // the coupon screen is on top
        applyCoupon(activity, null);
        cartScreen.resume();
        StubServer.waitFor(() -> bill(activity).contains("Total Discount - $ 100.00"));
        // the user leaves, takes one more in the menu, and comes back
        cartScreen.pause();
        // Updates dish 4 in Room to quantity 4 with total "396" (99 × 4), as the menu would while
        // the cart is not on screen.
        cart.updateDishItem(4, "396", "", "4");
        cartScreen.resume();
        // The fourth garlic bread can only show if the cart syncs Room and reloads on this second
        // resume too, not only after a coupon result.
        StubServer.waitFor(() -> ((TextView) row(activity.getWindow().getDecorView(), R.id.dishesRecycler, 0)
                .findViewById(R.id.quantity)).getText().toString().equals("4"));
    }

    @Test
    public void wrongCouponShowsTheServersMessage() {
        roomCart("101", 4, 99, 2);
        ViewCartActivity activity = openCart();
        applyCoupon(activity, "NOSUCHCODE");
        // The rejection is shown in a dialog, so the test searches the latest dialog's view tree
        // for the server's message.
        StubServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Invalid coupon code"));
    }

    @Test
    public void laterTimeSlotGoesWithTheOrder() {
        roomCart("101", 4, 99, 2);
        ViewCartActivity activity = openCart();
        ((RadioGroup) activity.findViewById(R.id.delivery_slot)).getChildAt(1).performClick();
        activity.findViewById(R.id.edit_time_slot).performClick();
        Dialog slots = ShadowDialog.getLatestDialog();
        // Row 1 of the day list holds the next day, and its first slot is 10:00 AM - 12:00 PM.
        View tomorrow = row(slots.getWindow().getDecorView(), R.id.slots_recycler, 1);
        row(tomorrow, R.id.time_slots_recycler, 0).performClick();
        assertTrue(text(activity, R.id.time_slot_text).endsWith("10:00 AM - 12:00 PM"));
        // The chosen slot goes into the checkout bundle as START_TIME "10:00:00" together with a
        // delivery date that is not empty.
        Bundle bundle = proceedToPay(activity);
        assertEquals("10:00:00", bundle.getString(ConstantKeys.START_TIME));
        assertFalse(bundle.getString(ConstantKeys.DELIVERY_DATE).isEmpty());
    }

    @Test
    public void timeSlotsShowUnderAnotherLocaleAndARecycledElapsedSlotLooksSelectable() {
        roomCart("101", 4, 99, 2);
        ViewCartActivity activity = openCart();
        Locale locale = Locale.getDefault();
        try {
            // The default locale is global to the JVM, so it is set inside try and restored in
            // finally for the tests that follow.
            Locale.setDefault(Locale.KOREAN); // AM/PM markers that are not English
            ((RadioGroup) activity.findViewById(R.id.delivery_slot)).getChildAt(1).performClick();
            activity.findViewById(R.id.edit_time_slot).performClick();
            View today = row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.slots_recycler, 0);
            RecyclerView slots = today.findViewById(R.id.time_slots_recycler);
            // Today's day row lists four slots even under a locale whose AM/PM markers are not
            // English.
            assertEquals(4, slots.getAdapter().getItemCount());
            // an elapsed slot's holder taken by a slot that can still be chosen
            ((TimeSlotsAdapter) slots.getAdapter()).swapData(new ArrayList<>(Arrays.asList(
                    new Slot("12:00:00", 1, "10:00:00", false, true), new Slot("14:00:00", 2, "12:00:00", false, false))));
            // A single holder is created and bound twice, so the second bind runs on the state
            // left by the first.
            RecyclerView.ViewHolder holder = slots.getAdapter().createViewHolder(slots, 0);
            ((TimeSlotsAdapter) slots.getAdapter()).onBindViewHolder((TimeSlotsAdapter.TimeSlotsViewHolder) holder, 0);
            // The first slot is drawn at 0.4 alpha; binding the second slot to the same holder
            // must restore full alpha and enable the card.
            assertEquals(0.4f, holder.itemView.getAlpha(), 0);
            ((TimeSlotsAdapter) slots.getAdapter()).onBindViewHolder((TimeSlotsAdapter.TimeSlotsViewHolder) holder, 1);
            assertEquals(1f, holder.itemView.getAlpha(), 0);
            assertTrue(holder.itemView.findViewById(R.id.time_slot_card).isEnabled());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void prescriptionIsUploadedAndItsUrlGoesWithTheOrder() throws Exception {
        // Outlet 501 with dish 53 is the cart for which the screen shows the prescription
        // attachment row.
        roomCart("501", 53, 250, 1);
        ViewCartActivity activity = openCart();
        assertTrue(visible(activity.getWindow().getDecorView(), R.id.add_attachment_layout));
        // Storage permission is granted first, so the chooser opens without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.add_attachment_layout).performClick();
        // Item 0 of the chooser dialog starts a gallery pick with ACTION_GET_CONTENT.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        File image = File.createTempFile("prescription", ".png");
        // The file only needs to exist and have content; it is returned as the picked image's Uri.
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // Hiding the upload progress marks the end of the upload, after which the row shows the
        // file's name and the checkout bundle carries the uploaded URL.
        StubServer.waitFor(() -> !visible(activity.getWindow().getDecorView(), R.id.upload_progress));
        assertEquals(image.getName(), text(activity, R.id.add_attachment_text));
        assertTrue(proceedToPay(activity).getString(ConstantKeys.PRESCRIPTION_IMAGE_URL).contains("/uploads/"));
    }

    @Test
    public void prescriptionPhotoFromTheCameraGoesThroughTheFileProviderAndIsUploaded() throws Exception {
        roomCart("501", 53, 250, 1);
        ViewCartActivity activity = openCart();
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        // Registering an activity for ACTION_IMAGE_CAPTURE lets the screen find a camera app on
        // the shadow package manager.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.add_attachment_layout).performClick();
        // Item 1 of the chooser dialog is the camera.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The trailing segment is stripped, so only the provider authority and the pictures path
        // are compared, not the generated file name.
        assertEquals("content://com.app.anydeliver.provider/pictures/", output.toString().replaceAll("[^/]+$", ""));
        // the camera writes its photo where the provider's URI points
        File photo = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // A camera that writes to EXTRA_OUTPUT returns no data intent, so the result carries null
        // and the screen must use the file it asked for.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        StubServer.waitFor(() -> !visible(activity.getWindow().getDecorView(), R.id.upload_progress));
        assertEquals(photo.getName(), text(activity, R.id.add_attachment_text));
        assertTrue(proceedToPay(activity).getString(ConstantKeys.PRESCRIPTION_IMAGE_URL).contains("/uploads/"));
    }

    @Test
    public void cashOnDeliveryPlacesTheOrderClearsTheCartAndOpensTracking() {
        Intent tracking = orderCashOnDelivery();
        // Tracking opens with a non-empty order id, and the Room cart has lost its outlet.
        assertEquals(LiveTrackingActivity.class.getName(), tracking.getComponent().getClassName());
        assertFalse(tracking.getStringExtra(ConstantKeys.INTENTKEYS.ORDER_ID).isEmpty());
        assertEquals(0, cart.getOutlet().length);
    }

    @Test
    public void declinedCardKeepsThePaymentScreen() {
        roomCart("101", 4, 99, 2);
        PaymentMethodActivity payment = paymentMethods(proceedToPay(openCart()));
        // the saved card (listCard) is the one paid with
        StubServer.waitFor(() -> settings.getSelectedCardName().endsWith("4242"));
        choose(payment, 2);
        payment.findViewById(R.id.proceedPayButton).performClick();
        StubServer.waitFor(() -> shows(payment.getWindow().getDecorView(), "Your card was declined."));
        // The decline message is shown on the payment screen, which stays open.
        assertFalse(payment.isFinishing());
    }

    @Test
    public void cardPickedAfterThePaymentScreenWasRecreatedIsTaken() {
        roomCart("101", 4, 99, 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentMethodActivity.class).putExtra("bundle", proceedToPay(openCart()));
        ActivityController<PaymentMethodActivity> screen = Robolectric.buildActivity(PaymentMethodActivity.class, intent).setup();
        StubServer.waitFor(() -> ((RecyclerView) screen.get().findViewById(R.id.paymentMethodsRecycler)).getAdapter() != null);
        // Clicking the card name opens the card list for a result; its request is kept so the
        // result can be delivered to the rebuilt screen.
        row(screen.get().getWindow().getDecorView(), R.id.paymentMethodsRecycler, 2).findViewById(R.id.cardName).performClick();
        Intent request = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        // the system reclaims the screen while the card list is open, and builds it again when the card is picked
        Bundle state = new Bundle();
        // Saving state and destroying the screen is what happens when the system reclaims it while
        // the card list is in front.
        screen.saveInstanceState(state).pause().stop().destroy();
        ActivityController<PaymentMethodActivity> again = Robolectric.buildActivity(PaymentMethodActivity.class, intent).create(state).start();
        // The result is delivered after start and before resume, the order in which Android hands
        // results to a recreated activity.
        shadowOf(again.get()).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra(ConstantKeys.TOKEN, "card_demo4242"));
        again.resume();
        StubServer.waitFor(() -> ((RecyclerView) again.get().findViewById(R.id.paymentMethodsRecycler)).getAdapter() != null);
        // The card picked after recreation is accepted and the screen is still open once its
        // methods have loaded again.
        assertFalse(again.get().isFinishing());
    }

    @Test
    public void paymentRowsShowTheServersChoiceAndTheWalletBalanceOnlyOnTheWallet() {
        roomCart("101", 4, 99, 2);
        PaymentMethodActivity payment = paymentMethods(proceedToPay(openCart()));
        RecyclerView methods = payment.findViewById(R.id.paymentMethodsRecycler);
        View wallet = row(payment.getWindow().getDecorView(), R.id.paymentMethodsRecycler, 1);
        // The wallet row, at position 1, shows the balance.
        assertTrue(visible(wallet, R.id.walletBalance));
        // the wallet's row shown for cash on delivery
        ((RecyclerView.Adapter) methods.getAdapter()).onBindViewHolder(methods.getChildViewHolder(wallet), 0);
        assertFalse(visible(wallet, R.id.walletBalance));
        // a gateway the server marks selected comes checked
        List<PaymentGateway> gateways = ReflectionHelpers.getField(methods.getAdapter(), "paymentGateways");
        // The first gateway is marked selected in the adapter's own list, so after
        // notifyDataSetChanged its radio button comes back checked.
        gateways.get(0).setIsSelected(1);
        methods.getAdapter().notifyDataSetChanged();
        assertTrue(((RadioButton) row(payment.getWindow().getDecorView(), R.id.paymentMethodsRecycler, 0).findViewById(R.id.checkPayment)).isChecked());
    }

    @Test
    public void walletShortOfTheAmountLeadsToTheWallet() {
        roomCart("101", 4, 99, 2);
        PaymentMethodActivity payment = paymentMethods(proceedToPay(openCart()));
        choose(payment, 1);
        // Choosing the wallet when the balance is short opens a dialog, and its positive button
        // leads to the wallet.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent started;
        // Other starts may be queued before it, so recorded starts are popped until WalletActivity
        // comes up.
        do {
            started = shadowOf(payment).getNextStartedActivity();
        } while (!WalletActivity.class.getName().equals(started.getComponent().getClassName()));
    }

    @Test
    public void trackingShowsTheOrderStateAndFollowsItOnTheSocket() {
        Intent intent = orderCashOnDelivery();
        LiveTrackingActivity tracking = Robolectric.buildActivity(LiveTrackingActivity.class, intent).setup().get();
        // The content layout shows once the order details have loaded.
        StubServer.waitFor(() -> visible(tracking.getWindow().getDecorView(), R.id.livetrackingContentLayout));
        String orderId = intent.getStringExtra(ConstantKeys.INTENTKEYS.ORDER_ID);
        // The order number is shown as "Order #AD" followed by the id from the intent, for example
        // id 7 gives "Order #AD7".
        assertEquals("Order #AD" + orderId, text(tracking, R.id.orderNumber));
        // A new order shows only the received tick; the confirmed tick appears once the order is
        // advanced.
        assertTrue(visible(tracking.getWindow().getDecorView(), R.id.orderReceivedTick));
        assertFalse(visible(tracking.getWindow().getDecorView(), R.id.orderConfirmedTick));
        // the system starts the socket service that the screen asked for
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ServiceClass.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(ServiceClass.class, service).create();
        // The socket instance is the static one that tearDown disconnects.
        StubServer.waitFor(() -> ServiceClass.Companion.getSocketInstance().connected());
        try {
            Thread.sleep(1000); // userOnline, emitted on connect, joins the user's room
        } catch (InterruptedException ignored) {
        }
        // The stub's advance endpoint moves the order on, and the resulting socket event makes the
        // screen show the confirmed tick.
        StubServer.post("/stub/orders/" + orderId + "/advance", "{}");
        StubServer.waitFor(() -> visible(tracking.getWindow().getDecorView(), R.id.orderConfirmedTick));
    }
}
