/*
 * Drives the signed-in home screen through Robolectric and the stub backend. Most tests enter as a
 * user would: `home()` runs the splash screen from the launcher intent and then builds
 * `MainActivity` from the intent that splash started. Tests then find tab fragments through the
 * fragment manager, wait on `StubServer` for backend answers, and assert on views, started intents
 * and the values the app writes back into `AppSettings`. `setUp` must write the login state before
 * any activity is built, and `tearDown` restores the static flavor that the dashboard test
 * changes. `ShadowQuickGeocoder` replaces `Geocoder` for the whole class, so every address lookup
 * returns one fixed position at once and records the thread it ran on.
 */
package com.app.anydeliver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.anydeliver.Modules.Base.View.Activities.SplashScreenActivity;
import com.app.anydeliver.Modules.Eatoo.Model.Response.ListRestaurantResponse.Ratings;
import com.app.anydeliver.Modules.Eatoo.Model.Response.ListRestaurantResponse.RestaurantModel;
import com.app.anydeliver.Modules.Eatoo.View.Activities.ChooseLocationActivity;
import com.app.anydeliver.Modules.Eatoo.View.Activities.DashboardActivity;
import com.app.anydeliver.Modules.Eatoo.View.Activities.MainActivity;
import com.app.anydeliver.Modules.Eatoo.View.Activities.ProfileActivity;
import com.app.anydeliver.Modules.Eatoo.View.Activities.RatingActivity;
import com.app.anydeliver.Modules.Eatoo.View.Activities.RestaurantDetailsActivity;
import com.app.anydeliver.Modules.Eatoo.View.Fragments.AccountFragment;
import com.app.anydeliver.Modules.Eatoo.View.Fragments.MyCartFragment;
import com.app.anydeliver.Modules.Eatoo.View.Fragments.NearMeFragment;
import com.app.anydeliver.Utilities.BaseUtils.NonSwipeableViewPager;
import com.app.anydeliver.Utilities.Constants.ConstantKeys;
import com.app.anydeliver.Utilities.Constants.Constants;
import com.app.anydeliver.Utilities.PrefHandler.AppSettings;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Issue 5: home, its tabs, restaurants near me, the current address, ratings and the godelivery dashboard */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeTest.ShadowQuickGeocoder.class)
public class HomeTest {
    /**
     * The Robolectric application, used both by `settings` and by the package manager lookups that
     * build the launcher intent.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Rebuilt in each `setUp`; tests also read it back to check what the app stored, such as the
     * chosen outlet id or the geocoded position.
     */
    private AppSettings settings;

    @Before
    public void setUp() {
        // Called before anything in the test talks to the stub backend, so each test starts from
        // the same seeded backend state.
        StubServer.reset();
        settings = new AppSettings(app);
        // the seeded demo user, signed in, whose current address is Home (MG Road)
        settings.setIsLoggedIn("true");
        // The access token goes in before the splash screen runs; splash sees a logged-in user and
        // goes straight to `MainActivity`.
        settings.setAccessToken("Bearer demo-token");
        // Starts from an already available location; `lastKnownPosition` sets this back to false
        // for the tests that take the device position instead.
        settings.setLocationAvailable(true);
    }

    @After
    public void tearDown() {
        // `Constants.Flavor` is a static that outlives a single test in the same JVM. The
        // dashboard test sets it to `GO_DELIVERY`, so it is reset after every test to keep later
        // tests on the `EATOO` screens.
        Constants.Flavor = Constants.EATOO;
    }

    /** From the launcher to home, as a signed-in user */
    private MainActivity home() {
        // Resolves the app's own launcher activity from the manifest, so the splash is entered
        // exactly as a tap on the launcher icon would enter it.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup();
        // Splash finishing is the sign that it has chosen the next screen; before that,
        // `getNextStartedActivity` could still be null.
        StubServer.waitFor(() -> splash.get().isFinishing());
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        // For a signed-in user splash must lead to `MainActivity`; any other target fails here
        // with a clear message instead of later in a cast.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Reuses the intent splash started, so `MainActivity` gets whatever extras splash put on
        // it.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /**
     * Returns the first fragment of the given type that the activity's manager holds right now. It
     * throws an `AssertionError` naming the type when that tab has not been attached, for example
     * when the pager has not created it yet.
     */
    private static <T extends Fragment> T tab(MainActivity home, Class<T> type) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    private static RecyclerView list(MainActivity home) {
        // `getView` is null if the near-me fragment has no view yet, which would make this throw a
        // `NullPointerException` rather than return null.
        return tab(home, NearMeFragment.class).getView().findViewById(R.id.restaurantRecyclerView);
    }

    private static String text(View view, int id) {
        // Assumes the id names a `TextView` in that view; another view type throws
        // `ClassCastException` and a missing id throws `NullPointerException`.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void scrollToEnd(NestedScrollView scroll) {
        // Scrolls so the bottom of the content meets the bottom of the viewport: content height
        // minus viewport height. For example, 3000 px of content in a 1920 px view gives scrollY
        // 1080.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight() - scroll.getHeight());
        // `dispatchOnScrollChanged` is hidden API, so it is called by reflection. Listeners
        // registered on the `ViewTreeObserver` then see the scroll straight away instead of
        // waiting for a drawn frame.
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
    }

    @Test
    public void homeShowsItsTabsAndTheBottomNavigationSwitchesThem() {
        MainActivity home = home();
        BottomNavigationView navigation = home.findViewById(R.id.bottomNavigation);
        NonSwipeableViewPager pager = home.findViewById(R.id.viewPager);
        // Four bottom navigation items, with the pager starting on page 0.
        assertEquals(4, navigation.getMenu().size());
        assertEquals(0, pager.getCurrentItem());

        // Each selection is checked against a different page (cart 2, account 3, explore 1), so a
        // mix-up between item ids and pages fails even when the order looks right.
        navigation.setSelectedItemId(R.id.navigation_cart);
        assertEquals(2, pager.getCurrentItem());
        // `isResumed` shows that the fragment's lifecycle followed the page switch, not only the
        // pager index.
        assertTrue(tab(home, MyCartFragment.class).isResumed());
        navigation.setSelectedItemId(R.id.navigation_account);
        assertEquals(3, pager.getCurrentItem());
        assertTrue(tab(home, AccountFragment.class).isResumed());
        navigation.setSelectedItemId(R.id.navigation_explore);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void homeAndItsCartTabComeBackAfterARotation() {
        // Built without the splash intent; `recreate()` destroys and rebuilds the activity as a
        // rotation does, and the restored cart tab must still have its view with the spacer shown.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        assertEquals(View.VISIBLE, tab(home, MyCartFragment.class).getView().findViewById(R.id.spacer).getVisibility());
    }

    @Test
    public void restaurantsNearMeComePageByPageAndATapOpensTheOutlet() {
        MainActivity home = home();
        View nearMe = tab(home, NearMeFragment.class).getView();
        RecyclerView list = list(home);
        // The first page holds 3 rows out of the 5 restaurants on the backend.
        StubServer.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // The header shows the backend's total of 5, not the 3 rows loaded so far.
        assertEquals("5 restaurants", text(nearMe, R.id.restaurantCount));
        assertEquals("Home", text(nearMe, R.id.addressName));

        NestedScrollView scroll = nearMe.findViewById(R.id.restaurantLayout);
        // The first scroll to the end asks for the next page, which brings the list from 3 to 5
        // rows.
        scrollToEnd(scroll);
        StubServer.waitFor(() -> list.getAdapter().getItemCount() == 5);
        // the last page: scrolling on asks for no more
        scrollToEnd(scroll);
        // `INVISIBLE` rather than `GONE`: the loader stays hidden after the second scroll because
        // no further page is requested.
        assertEquals(View.INVISIBLE, nearMe.findViewById(R.id.paging_loader).getVisibility());

        // Finds the row by name rather than by position, because row order comes from the backend.
        // `findViewHolderForAdapterPosition` returns null for a row that is not laid out, which
        // would throw here.
        for (int i = 0; i < 5; i++) {
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            if (text(item, R.id.restaurantName).equals("FreshMart")) item.performClick();
        }
        // The row tap starts the outlet's menu screen with its id, name and cuisine as extras.
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(RestaurantDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("401", details.getStringExtra("outletId"));
        assertEquals("FreshMart - Brigade Road", details.getStringExtra("outletName"));
        assertEquals("Groceries", details.getStringExtra("cuisineName"));
        // Besides the intent extras, the tapped outlet id is also written to `AppSettings`.
        assertEquals("401", settings.getOutletId());
    }

    @Test
    public void outletRowsFollowTheirOwnOutletAndARestaurantWithoutOutletsIsSafeToTap() {
        MainActivity home = home();
        RecyclerView list = list(home);
        StubServer.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Reads the adapter's private list by reflection so the test can change the very models
        // the adapter binds.
        List<RestaurantModel> restaurants = ReflectionHelpers.getField(list.getAdapter(), "restaurantArray");
        for (int i = 0; i < restaurants.size(); i++) {
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            if (restaurants.get(i).getRestaurantName().equals("Pizza Palace")) {
                // the second outlet without coupons, shown in the holder of the first
                ReflectionHelpers.setField(restaurants.get(i).getOutlets().get(1), "couponEnabledForRestaurant", "0");
                RecyclerView outlets = item.findViewById(R.id.outLetRecyclerView);
                // Creates one holder directly (view type 0) and binds it first to position 0 and
                // then to 1, the way a recycled holder is reused.
                RecyclerView.ViewHolder holder = outlets.getAdapter().createViewHolder(outlets, 0);
                ((RecyclerView.Adapter) outlets.getAdapter()).bindViewHolder(holder, 0);
                // The first outlet has coupons, so the offer image is shown.
                assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.offerImg).getVisibility());
                ((RecyclerView.Adapter) outlets.getAdapter()).bindViewHolder(holder, 1);
                // After rebinding to the outlet without coupons the image must be `GONE`, so each
                // bind has to set the visibility rather than leave the one from the earlier bind.
                assertEquals(View.GONE, holder.itemView.findViewById(R.id.offerImg).getVisibility());
            } else {
                // With its outlets emptied, a tap on the restaurant must neither throw nor start
                // any activity.
                restaurants.get(i).getOutlets().clear();
                item.performClick();
                assertEquals(null, shadowOf(home).getNextStartedActivity());
            }
        }
    }

    @Test
    public void aGuestSeesTheRestaurantsAtItsPosition() {
        // A guest with only a last known latitude and longitude stored, opened straight at
        // `MainActivity` without the splash.
        settings.setGuestUser(true);
        settings.setLastKnownLatitude("12.9719");
        settings.setLastKnownLongitude("77.6412");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = list(home);
        StubServer.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // A guest's address bar shows the guest label instead of a saved address name.
        assertEquals(app.getString(R.string.guest), text(tab(home, NearMeFragment.class).getView(), R.id.addressName));
        // the answer came before the loading screen's delay: it shows no loading screen after it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // After the main looper clock has moved on 200 ms, the loading layout is gone and the
        // content layout is shown.
        assertEquals(View.GONE, tab(home, NearMeFragment.class).getView().findViewById(R.id.loadingLayout).getVisibility());
        assertEquals(View.VISIBLE, tab(home, NearMeFragment.class).getView().findViewById(R.id.contentLayout).getVisibility());
    }

    @Test
    public void theAddressIsLookedUpOffTheMainThreadAndItsPositionKept() {
        // Cleared first, because the static outlives earlier tests that also looked addresses up.
        ShadowQuickGeocoder.lookedUpOn = null;
        home();
        // The latitude the shadow returns, 12.9756, reaching `settings` shows that the lookup ran
        // and its result was stored.
        StubServer.waitFor(() -> "12.9756".equals(settings.getUserSelectedLatitude()));
        // The lookup thread must differ from the main looper's thread.
        assertNotSame(Looper.getMainLooper().getThread(), ShadowQuickGeocoder.lookedUpOn);
        // The longitude from the same lookup is stored alongside the latitude.
        assertEquals("77.6066", settings.getUserSelectedLongitude());
    }

    @Test
    public void aPositionSetsTheCurrentAddressAndTheAddressBarChoosesAnother() {
        // Fine permission with the GPS provider; the approximate-location test below covers coarse
        // permission with the network provider.
        lastKnownPosition(Manifest.permission.ACCESS_FINE_LOCATION, LocationManager.GPS_PROVIDER);
        MainActivity home = home();
        View nearMe = tab(home, NearMeFragment.class).getView();
        // Waits for both the address text derived from the device position and the first rows of
        // the list.
        StubServer.waitFor(() -> text(nearMe, R.id.addressText).contains("Indiranagar") && list(home).getAdapter().getItemCount() > 0);
        // An address taken from the device position is labelled "Current Location" rather than
        // with a saved address name.
        assertEquals("Current Location", text(nearMe, R.id.addressName));

        // A reload is detected by the list getting a new adapter instance, so the current one is
        // kept for comparison.
        RecyclerView.Adapter<?> before = list(home).getAdapter();
        // The address bar starts the location chooser for a result rather than as a plain
        // activity.
        nearMe.findViewById(R.id.locationlayout).performClick();
        ShadowActivity.IntentForResult choose = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ChooseLocationActivity.class.getName(), choose.intent.getComponent().getClassName());
        // Returning `RESULT_OK` with an empty intent must make the fragment load the list again.
        shadowOf(home).receiveResult(choose.intent, Activity.RESULT_OK, new Intent());
        StubServer.waitFor(() -> list(home).getAdapter() != before && list(home).getAdapter().getItemCount() > 0);
    }

    /** With the permission granted, the provider's last known position is in Indiranagar */
    private void lastKnownPosition(String permission, String provider) {
        // Turned off so the address has to come from the `LocationManager` position set below.
        settings.setLocationAvailable(false);
        // Grants only the permission passed in, so the coarse-only test really lacks fine
        // location.
        shadowOf(app).grantPermissions(permission);
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        Location location = new Location(provider);
        location.setLatitude(12.9719);
        location.setLongitude(77.6412);
        // Enables the provider and gives it a last known position; the coordinates match the ones
        // the guest test stores.
        shadowOf(locationManager).setProviderEnabled(provider, true);
        shadowOf(locationManager).setLastKnownLocation(provider, location);
    }

    @Test
    public void approximateLocationAloneGivesTheNetworkPosition() {
        // With only coarse permission, the network provider's position must still produce an
        // address.
        lastKnownPosition(Manifest.permission.ACCESS_COARSE_LOCATION, LocationManager.NETWORK_PROVIDER);
        View nearMe = tab(home(), NearMeFragment.class).getView();
        StubServer.waitFor(() -> text(nearMe, R.id.addressText).contains("Indiranagar"));
    }

    @Test
    public void theRatingBannerOpensTheRatingWhichNeedsBothRatings() {
        MainActivity home = home();
        View ratingLayout = tab(home, NearMeFragment.class).getView().findViewById(R.id.ratingLayout);
        // The banner only becomes visible once the backend has answered with an order to rate.
        StubServer.waitFor(() -> ratingLayout.getVisibility() == View.VISIBLE);
        ratingLayout.performClick();
        // The banner starts `RatingActivity` for a result, carrying the order's `Ratings` as an
        // extra.
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(RatingActivity.class.getName(), intent.getComponent().getClassName());

        RatingActivity rating = Robolectric.buildActivity(RatingActivity.class, intent).setup().get();
        // The rating screen names the outlet the order came from.
        assertTrue(text(rating.getWindow().getDecorView(), R.id.from_outlet).contains("Pizza Palace - MG Road"));
        // the seed order was delivered at 2024-01-10 13:35:00 UTC, shown in the device's time zone
        assertEquals(new SimpleDateFormat("MMM dd, hh:mm a", Locale.getDefault()).format(Date.from(Instant.parse("2024-01-10T13:35:00Z"))),
                text(rating.getWindow().getDecorView(), R.id.time_delivered));
        // a delivery in the noon hour stays in the afternoon
        Ratings noon = (Ratings) intent.getSerializableExtra(ConstantKeys.RATING);
        // Edits the `Ratings` object read back from the extra, then puts it on a copy of the
        // intent, so the first rating activity keeps the original time.
        ReflectionHelpers.setField(noon, "deliveredTime", "2024-01-10 12:35:00");
        RatingActivity atNoon = Robolectric.buildActivity(RatingActivity.class, new Intent(intent).putExtra(ConstantKeys.RATING, noon)).setup().get();
        // The expected text is built with the same `hh ... a` pattern in the device's zone, so a
        // 12:35 UTC time has to keep the afternoon marker to match.
        assertEquals(new SimpleDateFormat("MMM dd, hh:mm a", Locale.getDefault()).format(Date.from(Instant.parse("2024-01-10T12:35:00Z"))),
                text(atNoon.getWindow().getDecorView(), R.id.time_delivered));
        // Submitting before either rating is chosen shows the `please_choose_rating` toast.
        rating.findViewById(R.id.submitButton).performClick();
        assertEquals(app.getString(R.string.please_choose_rating), ShadowToast.getTextOfLatestToast());

        ((RatingBar) rating.findViewById(R.id.restaurant_rating)).setRating(4);
        ((RatingBar) rating.findViewById(R.id.delivery_boy_rating)).setRating(5);
        rating.findViewById(R.id.submitButton).performClick();
        // With both ratings set, the submit goes to the backend and the activity finishes once it
        // has its answer.
        StubServer.waitFor(rating::isFinishing);
        // `RESULT_OK` is the result home gets back from the for-result start.
        assertEquals(Activity.RESULT_OK, shadowOf(rating).getResultCode());
        assertEquals(app.getString(R.string.thanks_for_rating), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closingTheRatingBannerSkipsTheRating() {
        MainActivity home = home();
        View ratingLayout = tab(home, NearMeFragment.class).getView().findViewById(R.id.ratingLayout);
        StubServer.waitFor(() -> ratingLayout.getVisibility() == View.VISIBLE);
        // The close button hides the banner at once, without waiting for the backend.
        ratingLayout.findViewById(R.id.rating_close).performClick();
        assertEquals(View.GONE, ratingLayout.getVisibility());
        // Lets at least 500 ms pass so whatever the close tap sent reaches the backend before home
        // is opened again.
        long sent = System.currentTimeMillis();
        StubServer.waitFor(() -> System.currentTimeMillis() > sent + 500);

        MainActivity again = home();
        // Waiting for the list gives the second home its backend answers before the banner is
        // checked.
        StubServer.waitFor(() -> list(again).getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, tab(again, NearMeFragment.class).getView().findViewById(R.id.ratingLayout).getVisibility());
    }

    @Test
    public void theGoDeliveryDashboardListsTheTypesAndOpensTheProfile() {
        // Switches to the other flavor's dashboard; `tearDown` puts the flavor back.
        Constants.Flavor = Constants.GO_DELIVERY;
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        RecyclerView types = dashboard.findViewById(R.id.categoryRecyclerView);
        // The adapter is null until the category answer arrives, so null is checked before
        // counting.
        StubServer.waitFor(() -> types.getAdapter() != null && types.getAdapter().getItemCount() == 3);

        dashboard.findViewById(R.id.profile_icon).performClick();
        // The profile icon starts `ProfileActivity`.
        assertEquals(ProfileActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    /** NearMeFragment looks each address up with Geocoder: under Robolectric that call waits 15 s for nothing; this one answers at once */
    @Implements(Geocoder.class)
    public static class ShadowQuickGeocoder {
        /**
         * Written on the lookup thread and read on the test thread, so the field is volatile.
         */
        static volatile Thread lookedUpOn;

        @Implementation
        protected List<Address> getFromLocationName(String locationName, int maxResults) {
            // Records the calling thread. Whatever the query or `maxResults`, it returns one
            // address at a fixed latitude and longitude.
            lookedUpOn = Thread.currentThread();
            Address address = new Address(Locale.US);
            address.setLatitude(12.9756);
            address.setLongitude(77.6066);
            List<Address> found = new ArrayList<>();
            found.add(address);
            return found;
        }
    }
}
