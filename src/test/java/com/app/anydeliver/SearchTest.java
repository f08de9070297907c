/*
 * Drives the search on the Explore tab. `openExplore` logs in, runs the splash to completion,
 * builds `MainActivity` from the intent splash started and taps the Explore item. `search` records
 * the current adapters of the restaurant and dish result tabs, and treats both being replaced as
 * the sign that an answer has arrived. `tab` walks child fragment managers because the result tabs
 * are held inside another fragment. `row` measures and lays a list out at 1080×1920 so its holders
 * exist before a position is looked up.
 */
package com.app.anydeliver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.anydeliver.Modules.Base.View.Activities.SplashScreenActivity;
import com.app.anydeliver.Modules.Eatoo.View.Activities.MainActivity;
import com.app.anydeliver.Modules.Eatoo.View.Activities.RestaurantDetailsActivity;
import com.app.anydeliver.Modules.Eatoo.View.Fragments.DishesExploreFragment;
import com.app.anydeliver.Modules.Eatoo.View.Fragments.ExploreFragment;
import com.app.anydeliver.Modules.Eatoo.View.Fragments.RestaurantExploreFragment;
import com.app.anydeliver.Utilities.BaseUtils.onExploreResultsFetched;
import com.app.anydeliver.Utilities.Constants.ConstantKeys;
import com.app.anydeliver.Utilities.PrefHandler.AppSettings;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Issue 7: the Explore tab's search, its restaurant and dish results, and the recent searches */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Kept so a test can pause and resume the activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * Reassigned when the Explore view is recreated, because the old box belongs to the discarded
     * view.
     */
    private EditText searchBox;

    /** A logged-in user starts the app at its launcher and opens the Explore tab */
    @Before
    public void openExplore() throws Exception {
        StubServer.reset();
        AppSettings settings = new AppSettings(RuntimeEnvironment.getApplication());
        settings.setAccessToken("Bearer demo-token");
        settings.setIsLoggedIn(ConstantKeys.TRUE_STRING);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
        StubServer.waitFor(splash::isFinishing);
        controller = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        main = controller.get();
        // Clicking the navigation item's view selects the Explore tab as a user tap would.
        main.findViewById(R.id.navigation_explore).performClick();
        searchBox = main.findViewById(R.id.exploreEditText);
    }

    private View tab(Class<? extends Fragment> type) {
        return tab(type, main.getSupportFragmentManager().getFragments());
    }

    /** The view of the fragment of that type among these fragments and the fragments they hold */
    private static View tab(Class<? extends Fragment> type, List<Fragment> fragments) {
        // Checks each fragment itself before the fragments it holds, and returns the view of the
        // first match; that view is null if the fragment has none. The method returns null when no
        // fragment of the type is found.
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) return fragment.getView();
            View held = tab(type, fragment.getChildFragmentManager().getFragments());
            if (held != null) return held;
        }
        return null;
    }

    private RecyclerView results(Class<? extends Fragment> type) {
        return tab(type).findViewById(R.id.restaurantRecyclerView);
    }

    private String relatedTo(Class<? extends Fragment> type) {
        return ((TextView) tab(type).findViewById(R.id.relatedTo)).getText().toString();
    }

    private RecyclerView.Adapter<?> adapter(Class<? extends Fragment> type) {
        // Null while the result tab does not exist yet, so `search` can take its snapshot before
        // the first answer.
        return tab(type) == null ? null : results(type).getAdapter();
    }

    /** Types the text and waits for both tabs to get the answer */
    private void search(String text) {
        // Snapshots both adapters; an answer is recognised only by both tabs getting new adapter
        // instances.
        RecyclerView.Adapter<?> restaurants = adapter(RestaurantExploreFragment.class), dishes = adapter(DishesExploreFragment.class);
        searchBox.setText(text);
        StubServer.waitFor(() -> adapter(RestaurantExploreFragment.class) != restaurants && adapter(DishesExploreFragment.class) != dishes);
    }

    /** The row at position of a list, laid out as on screen */
    private static View row(RecyclerView list, int position) {
        // The exact size lets holders be created for the rows that fit; a position beyond 1920 px
        // of rows has no holder and would throw below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private Intent opened() {
        // Each call takes the next started activity, so successive clicks are checked one by one
        // in order.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(RestaurantDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void searchShowsRestaurantsAndDishesInTwoTabs() {
        search("pizza");
        // The header quotes the query.
        assertEquals("Related to \"pizza\"", relatedTo(RestaurantExploreFragment.class));
        assertEquals(1, results(RestaurantExploreFragment.class).getAdapter().getItemCount());
        assertTrue(results(DishesExploreFragment.class).getAdapter().getItemCount() > 0);
        // The `TabLayout`'s first child is the strip that holds the tab views; a tap on the second
        // one moves the pager to page 1.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void shortQueryShowsRecentSearchesInsteadOfResults() {
        // Two characters are not enough to search: the result layout stays hidden and the recent
        // searches are shown.
        searchBox.setText("pi");
        assertEquals(View.GONE, main.findViewById(R.id.restaurantApiContentLayout).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.restaurantLocaleContentLayout).getVisibility());
    }

    @Test
    public void noMatchShowsTheEmptyState() {
        search("sushi");
        // Both tabs show the empty-state text.
        assertEquals("No results found", relatedTo(RestaurantExploreFragment.class));
        assertEquals("No results found", relatedTo(DishesExploreFragment.class));
        assertEquals(0, results(RestaurantExploreFragment.class).getAdapter().getItemCount());
    }

    @Test
    public void restaurantOutletAndDishOpenTheMenu() {
        search("biryani");
        // A restaurant result opens its outlet, passing the name and the joined cuisine list.
        row(results(RestaurantExploreFragment.class), 0).performClick();
        Intent restaurant = opened();
        assertEquals("201", restaurant.getStringExtra(ConstantKeys.INTENTKEYS.OUTLET_ID));
        assertEquals("Spice Route - Indiranagar", restaurant.getStringExtra(ConstantKeys.INTENTKEYS.OUTLET_NAME));
        assertEquals("North Indian, Biryani", restaurant.getStringExtra(ConstantKeys.INTENTKEYS.CUISINE_NAME));
        // A dish result sits in a nested list inside its row; its first dish opens the same
        // outlet, 201.
        assertEquals("201", opened(row((RecyclerView) row(results(DishesExploreFragment.class), 0)
                .findViewById(R.id.dishes_explore_recycler), 0)).getStringExtra(ConstantKeys.INTENTKEYS.OUTLET_ID));

        search("pizza");
        View pizzaPalace = row(results(RestaurantExploreFragment.class), 0);
        pizzaPalace.performClick();
        // A restaurant with several outlets shows them when its row is tapped, and the second
        // outlet opens outlet 102.
        row(pizzaPalace.findViewById(R.id.outLetRecyclerView), 1).performClick();
        assertEquals("102", opened().getStringExtra(ConstantKeys.INTENTKEYS.OUTLET_ID));
    }

    /** Counts the search answers handed to the result tabs */
    public static class Answers {
        /**
         * Only changed on the main thread, because the subscriber is delivered with
         * `ThreadMode.MAIN`.
         */
        int count;

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onAnswer(onExploreResultsFetched answer) {
            count++;
        }
    }

    @Test
    public void onlyTheAnswerToTheLatestTextReachesTheTabs() {
        Answers answers = new Answers();
        EventBus.getDefault().register(answers);
        // "sushi" is replaced by "pizza" before its answer is waited for, so only the answer to
        // the newer text may be delivered.
        searchBox.setText("sushi");
        search("pizza");
        long shown = System.currentTimeMillis();
        // Waits 500 ms more so a late answer to the older text would still be counted.
        StubServer.waitFor(() -> System.currentTimeMillis() > shown + 500);
        // Unregistered before the asserts, so a failing assert cannot leave it registered on the
        // default bus for later tests.
        EventBus.getDefault().unregister(answers);
        assertEquals(1, answers.count);
        assertEquals("Related to \"pizza\"", relatedTo(RestaurantExploreFragment.class));
    }

    @Test
    public void resultsShowInTheTabsAgainWhenTheExploreViewIsRecreated() {
        Fragment explore = main.getSupportFragmentManager().getFragments().stream().filter(ExploreFragment.class::isInstance).findFirst().get();
        // Detaching and then attaching with `commitNow` destroys the Explore fragment's view and
        // builds a new one.
        main.getSupportFragmentManager().beginTransaction().detach(explore).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(explore).commitNow();
        // The box from the discarded view would no longer be on screen.
        searchBox = main.findViewById(R.id.exploreEditText);
        search("pizza");
        // The result tab's view must sit in the pager of the new view, not the old one.
        assertSame(main.findViewById(R.id.pager), tab(RestaurantExploreFragment.class).getParent());
        assertEquals(1, results(RestaurantExploreFragment.class).getAdapter().getItemCount());
    }

    /**
     * Taps the row and returns the intent of the menu screen it started.
     */
    private Intent opened(View row) {
        row.performClick();
        return opened();
    }

    @Test
    public void chosenResultIsKeptAndSearchedAgain() {
        search("biryani");
        // Opening a result is what makes it a recent search.
        row(results(RestaurantExploreFragment.class), 0).performClick();
        // A pause and resume cycle comes between choosing the result and showing the recent
        // searches.
        controller.pause().resume();
        // Clearing the text brings up the recent searches.
        main.findViewById(R.id.clearText).performClick();
        RecyclerView recent = main.findViewById(R.id.recentSearchRecycler);
        View kept = row(recent, 0);
        assertEquals("Spice Route - Indiranagar", ((TextView) kept.findViewById(R.id.restaurantName)).getText().toString());
        RecyclerView.Adapter<?> before = adapter(RestaurantExploreFragment.class);
        // Tapping a recent search fills the box with its name and searches for it again, which
        // gives the restaurant tab a new adapter.
        kept.performClick();
        assertEquals("Spice Route - Indiranagar", searchBox.getText().toString());
        StubServer.waitFor(() -> adapter(RestaurantExploreFragment.class) != before);
    }
}
