/*
 * Robolectric tests that drive the account screens (profile, past orders, wallet, saved cards)
 * against a local stub backend. Each test starts from a reset stub and a seed user who is signed
 * in through the real sign-in flow, with that sign-in's own start intent drained away. Tests then
 * build activities, click views and wait for asynchronous loads through StubServer.waitFor before
 * asserting on views, stored AppSettings or the next started intent. Helpers either prepare
 * backend state directly over HTTP (orders, a fresh signup) or walk the view tree (shows, item,
 * count, scrollToEnd).
 */
package com.app.anydeliver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.anydeliver.Modules.Base.View.Activities.SignInActivity;
import com.app.anydeliver.Modules.Eatoo.View.Activities.AddCardActivity;
import com.app.anydeliver.Modules.Eatoo.View.Activities.LiveTrackingActivity;
import com.app.anydeliver.Modules.Eatoo.View.Activities.MainActivity;
import com.app.anydeliver.Modules.Eatoo.View.Activities.ManageAddressActivity;
import com.app.anydeliver.Modules.Eatoo.View.Activities.OrderDetailActivity;
import com.app.anydeliver.Modules.Eatoo.View.Activities.PaymentCardsListActivity;
import com.app.anydeliver.Modules.Eatoo.View.Activities.ProfileActivity;
import com.app.anydeliver.Modules.Eatoo.View.Activities.WalletActivity;
import com.app.anydeliver.Modules.Eatoo.View.Activities.WebViewActivity;
import com.app.anydeliver.Modules.Eatoo.View.Fragments.AccountFragment;
import com.app.anydeliver.Utilities.Constants.ConstantKeys;
import com.app.anydeliver.Utilities.PrefHandler.AppSettings;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Issues 10 and 11: the account tab (in ProfileActivity), past orders, the wallet and the cards, against the stub backend */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The same preferences the app writes; tests read them to check what the app stored and write
     * them to switch users or guest mode.
     */
    private AppSettings settings;

    @Before
    public void setUp() throws Exception {
        // Resets the stub first so orders, cards and billing mode from an earlier test do not leak
        // into this one.
        StubServer.reset();
        settings = new AppSettings(RuntimeEnvironment.getApplication());
        // the seed user signs in through the app, from the launcher: the app keeps what its sign-in keeps
        SignInTest.logIn(SignInTest.signIn(), "9876543210", "secret123");
        // Sign-in finishes asynchronously, so setUp waits until the stored logged-in flag reads
        // TRUE_STRING before any screen is built.
        StubServer.waitFor(() -> ConstantKeys.TRUE_STRING.equals(settings.getIsLoggedIn()));
        // Drains every intent the application recorded so far; later next() calls then see only
        // activities started by the test itself.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the sign-in's own start of the home screen
        }
    }

    /** Keeps a new user's session, signed up straight on the stub */
    private void keep(JSONObject r) throws Exception {
        // Overwrites the seed user's session with the signup response; the token is stored with a
        // "Bearer " prefix, the form that api() sends in the Authorization header.
        JSONObject u = r.getJSONObject("userdetails");
        settings.setAccessToken("Bearer " + r.getString("accessToken"));
        settings.setUsername(u.getString("userName"));
        settings.setEmail(u.getString("email"));
        settings.setMobileNumber(u.getString("mobileNumber"));
        settings.setWallet(r.getString("wallet"));
        settings.setStripeAccountCreated(r.getBoolean("stripeAccountCreated"));
    }

    private static JSONObject api(String endpoint, String token, JSONObject body) throws Exception {
        // Posts a JSON body to an API endpoint on the stub and parses the whole response as UTF-8
        // JSON; HttpURLConnection throws from getInputStream when the stub answers with an error
        // status, so a failed call fails the test.
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.URL + "/foodapp/public/api/" + endpoint).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** Places n cash orders for the signed-in user, straight on the stub (the checkout is the cart issue's) */
    private void placeOrders(int n) throws Exception {
        // Reuses the signed-in user's stored token, so the orders belong to whoever setUp or keep
        // left in the settings.
        String token = settings.getAccessToken();
        for (int i = 0; i < n; i++) {
            // Each pass puts dish 4 from outlet 101 into the cart, reads the cart for address 1,
            // and confirms it. The dishes and cartId values are sent as JSON strings, not JSON
            // arrays.
            api("addToCart", token, new JSONObject().put("udId", "t").put("outletId", 101)
                    .put("dishes", "[{\"dishId\":4,\"uuId\":\"u\",\"quantity\":1}]"));
            JSONObject cart = api("viewCart", token, new JSONObject().put("udId", "t").put("addressId", 1)).getJSONObject("dishes");
            // The netAmount comes from the last billTotals entry, and the cartId from the first
            // cart line.
            JSONArray bill = cart.getJSONArray("billTotals");
            api("order_Confirm", token, new JSONObject().put("udId", "t").put("outletId", 101).put("deliveryAddressId", 1)
                    .put("netAmount", bill.getJSONObject(bill.length() - 1).get("netAmount")).put("paymentType", 10)
                    .put("cartId", "[{\"cartId\":" + cart.getJSONArray("dishes").getJSONObject(0).get("cartId") + "}]"));
        }
    }

    private static boolean shows(View view, String text) {
        // Searches the tree depth-first for any TextView, or subclass such as EditText or Button,
        // whose text contains the given substring.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static View item(RecyclerView recycler, int position) {
        // The adapter may be filled after an asynchronous load, so this waits until a view holder
        // exists for the position before returning its row view.
        StubServer.waitFor(() -> recycler.findViewHolderForAdapterPosition(position) != null);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(RecyclerView recycler) {
        // Reports 0 while no adapter is set, so a wait on count(...) == n also covers the time
        // before the list is first filled.
        return recycler.getAdapter() == null ? 0 : recycler.getAdapter().getItemCount();
    }

    private ProfileActivity accountTab() {
        // setup() runs create, start and resume, so the screen's first loads have already been
        // started when this returns.
        return Robolectric.buildActivity(ProfileActivity.class).setup().get();
    }

    private static Intent next(Activity activity) {
        // Consumes the next recorded intent; it returns null when none is left, and the tests then
        // fail on getComponent().
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Lays the tab out and scrolls it to its end */
    private static void scrollToEnd(NestedScrollView scroll) {
        // Gives the scroll view a fixed 480 by 800 size so that the child's bottom and the view's
        // height are real numbers; scrolling to child bottom minus height shows the last row, for
        // example scrollY 1200 for a child ending at 2000.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 480, 800);
        scroll.scrollTo(0, scroll.getChildAt(0).getBottom() - scroll.getHeight());
        // Calls dispatchOnScrollChanged on the tree observer through reflection so that any
        // scroll-changed listener registered there runs, which is how the page-loading code sees
        // the scroll.
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
    }

    // ---------- issue 10: account ----------

    @Test
    public void accountTabShowsTheUser() {
        ProfileActivity a = accountTab();
        // The expected values are the seed user's name, country-code-prefixed mobile number and
        // email as shown by the stub.
        assertEquals("Demo User", ((TextView) a.findViewById(R.id.nameText)).getText().toString());
        assertEquals("+919876543210", ((TextView) a.findViewById(R.id.mobileNumberText)).getText().toString());
        assertEquals("demo@anydeliver.test", ((TextView) a.findViewById(R.id.emailText)).getText().toString());
    }

    @Test
    public void editProfileShowsTheNewValues() {
        ProfileActivity a = accountTab();
        // The edit button must be clicked first so that the edit fields are set up before typing.
        a.findViewById(R.id.editButton).performClick();
        ((EditText) a.findViewById(R.id.nameEditText)).setText("New Name");
        ((EditText) a.findViewById(R.id.emailAddress)).setText("new@anydeliver.test");
        a.findViewById(R.id.saveButton).performClick();
        TextView name = a.findViewById(R.id.nameText);
        // Saving is asynchronous; once the shown name updates, the email must match both on screen
        // and in AppSettings.
        StubServer.waitFor(() -> name.getText().toString().equals("New Name"));
        assertEquals("new@anydeliver.test", ((TextView) a.findViewById(R.id.emailText)).getText().toString());
        assertEquals("new@anydeliver.test", settings.getEmail());
    }

    @Test
    public void malformedEmailIsRefused() {
        ProfileActivity a = accountTab();
        a.findViewById(R.id.editButton).performClick();
        ((EditText) a.findViewById(R.id.emailAddress)).setText("not-an-email");
        a.findViewById(R.id.saveButton).performClick();
        // The error can appear in any view of the window, so the whole decor view is searched; the
        // stored email stays the seed one.
        StubServer.waitFor(() -> shows(a.getWindow().getDecorView(), "Enter a valid email address"));
        assertEquals("demo@anydeliver.test", settings.getEmail());
        // The edit layout is still visible after the refused save.
        assertEquals(View.VISIBLE, a.findViewById(R.id.changePasswordLayout).getVisibility());
    }

    @Test
    public void pastOrderOpensItsDetailsWithDishesAndCharges() {
        ProfileActivity a = accountTab();
        RecyclerView orders = a.findViewById(R.id.pastOrdersRecycler);
        // The seed user has exactly one past order before any are placed.
        StubServer.waitFor(() -> count(orders) == 1);
        item(orders, 0).performClick();
        Intent details = next(a);
        assertEquals(OrderDetailActivity.class.getName(), details.getComponent().getClassName());
        // Builds the detail screen from the very intent the list started, so its extras are what
        // the row passed.
        OrderDetailActivity d = Robolectric.buildActivity(OrderDetailActivity.class, details).setup().get();
        assertEquals("Order #AD1001", ((TextView) d.findViewById(R.id.orderNumber)).getText().toString());
        assertEquals(2, count(d.findViewById(R.id.dishesRecycler)));
        assertTrue(shows(item(d.findViewById(R.id.billDetailsRecycler), 0), "Item Total"));
    }

    @Test
    public void pastOrdersLoadPageByPageUpToTheLast() throws Exception {
        // 10 new orders plus the seed order make 11; at 5 a page the list should grow 5, 10, 11.
        placeOrders(10); // 11 orders, 5 a page: 3 pages
        ProfileActivity a = accountTab();
        RecyclerView orders = a.findViewById(R.id.pastOrdersRecycler);
        StubServer.waitFor(() -> count(orders) == 5);
        NestedScrollView scroll = a.findViewById(R.id.nestedScrollView);
        scrollToEnd(scroll);
        // more scroll events at the end before the page comes: still one page at a time
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
        StubServer.waitFor(() -> count(orders) >= 10);
        long shown = System.currentTimeMillis();
        // Waits 500 ms after reaching 10 so that a duplicate page load, if one was sent, has time
        // to arrive before the exact count is checked.
        StubServer.waitFor(() -> System.currentTimeMillis() > shown + 500);
        assertEquals(10, count(orders));
        // Only a new scroll to the end should fetch the last page of one order.
        scrollToEnd(scroll);
        StubServer.waitFor(() -> count(orders) == 11);
    }

    @Test
    public void accountTabWorksAgainWhenItsViewIsRecreated() {
        // the home tabs' pager detaches a tab and attaches it again
        FragmentManager fragments = Robolectric.buildActivity(MainActivity.class).setup().get().getSupportFragmentManager();
        // Picks the account tab's fragment instance out of the home screen's fragments.
        Fragment account = fragments.getFragments().stream().filter(AccountFragment.class::isInstance).findFirst().get();
        // commitNow on detach then attach destroys and rebuilds the fragment's view synchronously,
        // so getView() below returns the new view.
        fragments.beginTransaction().detach(account).commitNow();
        fragments.beginTransaction().attach(account).commitNow();
        View view = account.getView();
        assertEquals("Demo User", ((TextView) view.findViewById(R.id.nameText)).getText().toString());
        view.findViewById(R.id.editButton).performClick();
        assertEquals(View.VISIBLE, view.findViewById(R.id.changePasswordLayout).getVisibility());
    }

    @Test
    public void undeliveredOrderTracksInLiveTracking() throws Exception {
        // With one new order the list holds two; position 0 is expected to be the newly placed
        // order, with id 1002.
        placeOrders(1);
        ProfileActivity a = accountTab();
        RecyclerView orders = a.findViewById(R.id.pastOrdersRecycler);
        StubServer.waitFor(() -> count(orders) == 2);
        TextView track = item(orders, 0).findViewById(R.id.reOrderTrackButton);
        // The row's button reads "Track Order" here, and its click must start LiveTrackingActivity
        // with the order id as a string extra.
        assertEquals("Track Order", track.getText().toString());
        track.performClick();
        Intent tracking = next(a);
        assertEquals(LiveTrackingActivity.class.getName(), tracking.getComponent().getClassName());
        assertEquals("1002", tracking.getStringExtra(ConstantKeys.INTENTKEYS.ORDER_ID));
    }

    @Test
    public void addressesAndWalletOpenFromTheTab() {
        ProfileActivity a = accountTab();
        // Both buttons start their screens at once, so no wait is needed between the clicks.
        a.findViewById(R.id.manageAddressButton).performClick();
        assertEquals(ManageAddressActivity.class.getName(), next(a).getComponent().getClassName());
        a.findViewById(R.id.myWalletButton).performClick();
        assertEquals(WalletActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void faqOpensItsPageInWebView() {
        ProfileActivity a = accountTab();
        a.findViewById(R.id.faqLinksButton).performClick();
        // This page address arrives asynchronously, so the test peeks without consuming until an
        // intent exists, then takes it with next().
        StubServer.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent web = next(a);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra(ConstantKeys.URL).endsWith("/pages/faq"));
    }

    @Test
    public void contactUsHandsTheNumberToTheDialer() {
        ProfileActivity a = accountTab();
        a.findViewById(R.id.contactUs).performClick();
        StubServer.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent dial = next(a);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with a tel: URI fills in the dialer without placing the call.
        assertEquals("tel:+15550100200", dial.getDataString());
    }

    @Test
    public void logoutReturnsToSignIn() {
        ProfileActivity a = accountTab();
        a.findViewById(R.id.logoutButton).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubServer.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(SignInActivity.class.getName(), next(a).getComponent().getClassName());
        // After logout the stored flag must read FALSE_STRING, not just be cleared.
        assertEquals(ConstantKeys.FALSE_STRING, settings.getIsLoggedIn());
    }

    @Test
    public void guestIsAskedToSignIn() {
        // The guest flag is set before the screen is built so that its first layout shows the
        // guest content.
        settings.setGuestUser(true);
        ProfileActivity a = accountTab();
        assertEquals(View.VISIBLE, a.findViewById(R.id.guestContentLayout).getVisibility());
        a.findViewById(R.id.guestLoginCardView).performClick();
        assertEquals(SignInActivity.class.getName(), next(a).getComponent().getClassName());
    }

    // ---------- issue 11: wallet and cards ----------

    private WalletActivity wallet() {
        WalletActivity w = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // Returns once the wallet has loaded either way: some transaction rows, or the visible
        // empty layout.
        StubServer.waitFor(() -> count(w.findViewById(R.id.transactionRecyclerView)) > 0
                || w.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE);
        return w;
    }

    @Test
    public void walletShowsBalanceAndTransactions() {
        WalletActivity w = wallet();
        // The balance is formatted as "$ " plus two decimals.
        assertEquals("$ 150.00", ((TextView) w.findViewById(R.id.walletBalance)).getText().toString());
        assertTrue(shows(item(w.findViewById(R.id.transactionRecyclerView), 0), "Welcome bonus"));
    }

    @Test
    public void newUserWalletIsEmpty() throws Exception {
        // Signs up straight on the stub with a new mobile number; keep() stores that session, so
        // the wallet loads for a user with no transactions.
        keep(new JSONObject(StubServer.post("/foodapp/public/api/userSignup", "{\"mobileNumber\":\"9000000123\",\"countryCode\":\"+91\","
                + "\"userName\":\"New User\",\"email\":\"\",\"password\":\"secret123\",\"loginType\":\"NORMAL\"}")));
        WalletActivity w = wallet();
        assertEquals(View.VISIBLE, w.findViewById(R.id.emptyLayout).getVisibility());
        assertEquals("$ 0.00", ((TextView) w.findViewById(R.id.walletBalance)).getText().toString());
    }

    /** Opens the add-money dialog, waits for the user's cards, enters the amount and picks the first card if asked */
    private Dialog addMoney(WalletActivity w, String amount, boolean pickCard) {
        w.findViewById(R.id.addMoneyBtn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView pay = dialog.findViewById(R.id.choosePBtn);
        // The pay button's text changing to the make_pay string is the signal that the cards
        // request has finished; the amount is entered only after that.
        StubServer.waitFor(() -> pay.getText().toString().equals(w.getString(R.string.make_pay)));
        ((EditText) dialog.findViewById(R.id.frcEditTextTravelType)).setText(amount);
        // pickCard false leaves no card chosen, which lets a test reach the card check.
        if (pickCard) item(dialog.findViewById(R.id.recyclerCard), 0).performClick();
        pay.performClick();
        return dialog;
    }

    @Test
    public void addMoneyIsDeclinedByDefault() {
        WalletActivity w = wallet();
        addMoney(w, "100", true);
        // With the stub's default billing the charge is refused, the refusal message is shown as a
        // toast, and the balance stays at 150.00.
        StubServer.waitFor(() -> "Your card was declined.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("$ 150.00", ((TextView) w.findViewById(R.id.walletBalance)).getText().toString());
    }

    @Test
    public void addMoneyWithAPaidCardRaisesTheBalance() {
        // Switches the stub's billing to accept charges before the wallet opens.
        StubServer.post("/stub/billing", "{\"paid\":true}");
        WalletActivity w = wallet();
        addMoney(w, "100", true);
        TextView balance = w.findViewById(R.id.walletBalance);
        // 150 plus 100 gives the expected "$ 250.00".
        StubServer.waitFor(() -> balance.getText().toString().equals("$ 250.00"));
        RecyclerView list = w.findViewById(R.id.transactionRecyclerView);
        StubServer.waitFor(() -> count(list) == 2);
        // The new entry is expected at position 0, ahead of the seed transaction.
        assertTrue(shows(item(list, 0), "Added to wallet"));
    }

    @Test
    public void addMoneyAsksForAmountAndCard() {
        WalletActivity w = wallet();
        // An empty amount is checked before the card; the first dialog is closed before the second
        // attempt so that getLatestDialog picks up the new one.
        addMoney(w, "", false);
        assertEquals("Enter the amount", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().findViewById(R.id.closeIcon).performClick();
        addMoney(w, "100", false);
        // With an amount but no card the card toast appears instead.
        assertEquals("Please select the card", ShadowToast.getTextOfLatestToast());
    }

    private PaymentCardsListActivity cards(int expected) {
        PaymentCardsListActivity c = Robolectric.buildActivity(PaymentCardsListActivity.class).setup().get();
        // Waits for exactly the expected number of cards, so a stale list with another count keeps
        // waiting.
        StubServer.waitFor(() -> count(c.findViewById(R.id.recycler_card)) == expected);
        return c;
    }

    @Test
    public void deletedCardIsGoneFromTheList() {
        PaymentCardsListActivity c = cards(1);
        // The seed user has one card; deleting it must leave an empty list.
        item(c.findViewById(R.id.recycler_card), 0).findViewById(R.id.deleteIcon).performClick();
        StubServer.waitFor(() -> count(c.findViewById(R.id.recycler_card)) == 0);
    }

    @Test
    public void chosenCardTokenGoesBack() {
        PaymentCardsListActivity c = cards(1);
        item(c.findViewById(R.id.recycler_card), 0).performClick();
        // Clicking a card ends the screen with RESULT_OK and the card's token in the TOKEN extra.
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        assertEquals("card_demo4242", shadowOf(c).getResultIntent().getStringExtra(ConstantKeys.TOKEN));
    }

    private AddCardActivity addCard(PaymentCardsListActivity c, String number) {
        c.findViewById(R.id.add_card).performClick();
        // AddCardActivity is built from the intent the list screen started for a result, so it
        // gets the same extras.
        AddCardActivity add = Robolectric.buildActivity(AddCardActivity.class,
                shadowOf(c).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) add.findViewById(R.id.cardNumber)).setText(number);
        ((EditText) add.findViewById(R.id.expiryDate)).setText("12/30");
        ((EditText) add.findViewById(R.id.cvc)).setText("123");
        add.findViewById(R.id.saveCard).performClick();
        return add;
    }

    @Test
    public void addedCardShowsInTheList() {
        PaymentCardsListActivity c = cards(1);
        AddCardActivity add = addCard(c, "5555555555554444");
        StubServer.waitFor(add::isFinishing);
        // Hands AddCardActivity's result code back to the list screen with no data; the list is
        // then expected to reload with the new card as a second entry.
        shadowOf(c).receiveResult(new Intent(c, AddCardActivity.class), shadowOf(add).getResultCode(), null);
        StubServer.waitFor(() -> count(c.findViewById(R.id.recycler_card)) == 2);
    }

    @Test
    public void emptyCardNumberIsRefused() {
        AddCardActivity add = addCard(cards(1), "");
        assertEquals(add.getString(R.string.enter_card_number), ShadowToast.getTextOfLatestToast());
        // A refused save leaves the add-card screen open.
        assertTrue(!add.isFinishing());
    }
}
