/*
 * Hosts the four home tabs in a non-swipeable pager driven by the bottom navigation, and passes
 * location events on to the near-me tab. setViewPager builds the pages, and setBottomNavigation
 * maps menu ids to page indices. The near-me fragment registers itself through logicOfRestaurant
 * and setSmoothScrollCallback. The stored callback then receives onLocationFetched and
 * onLocationFailed from the base class. onActivityResult passes every result on to all attached
 * fragments.
 */
package com.app.anydeliver.Modules.Eatoo.View.Activities;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.anydeliver.Modules.Eatoo.View.Fragments.AccountFragment;
import com.app.anydeliver.Modules.Eatoo.View.Fragments.ExploreFragment;
import com.app.anydeliver.Modules.Eatoo.View.Fragments.MyCartFragment;
import com.app.anydeliver.Modules.Eatoo.View.Fragments.NearMeFragment;
import com.app.anydeliver.R;
import com.app.anydeliver.Utilities.BaseUtils.NonSwipeableViewPager;
import com.app.anydeliver.Utilities.LocationClass;
import com.app.anydeliver.Utilities.NearMeFragmentLogicInterface;
import com.app.anydeliver.Utilities.PrefHandler.AppSettings;
import com.app.anydeliver.Utilities.SendLocationDataInterface;
import com.app.anydeliver.Utilities.SmoothScroll;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Home: the tabs near me, explore, cart and account, switched by the bottom navigation
 */
public class MainActivity extends LocationClass implements SendLocationDataInterface {
    @BindView(R.id.bottomNavigation)
    BottomNavigationView bottomNavigation;

    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinator_layout;

    @BindView(R.id.viewPager)
    NonSwipeableViewPager viewPager;

    AppSettings appSettings;
    private NearMeFragmentLogicInterface nearMeFragmentLogicInterface;
    private SmoothScroll smoothScroll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come after setContentView so that the annotated fields find their views.
        ButterKnife.bind(this);
        appSettings = new AppSettings(this);
        // Passes this activity, as the SendLocationDataInterface, to the base class's location
        // setup.
        initLocationInterface(this);
        setViewPager();
        setBottomNavigation();
    }

    private void setViewPager() {
        // With four pages, a limit of 3 on each side keeps every tab's page alive, so switching
        // tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(3);
        // Only the visible page is resumed and the others stop at started, so a tab's onResume
        // marks it becoming current.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new NearMeFragment();
                    case 1:
                        return new ExploreFragment();
                    case 2:
                        // The cart page gets true here, while ViewCartActivity builds the same
                        // fragment with false.
                        return new MyCartFragment(true);
                    default:
                        return new AccountFragment();
                }
            }

            @Override
            public int getCount() {
                // Must stay 4 to match the cases in getItem and the four navigation targets;
                // position 3 falls to the default case.
                return 4;
            }
        });
    }

    private void setBottomNavigation() {
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // setCurrentItem with false jumps without a scroll animation. Any id other than
                // the first three opens the account page, and returning true shows the item as
                // selected.
                int id = item.getItemId();
                if (id == R.id.navigation_near_me) {
                    viewPager.setCurrentItem(0, false);
                } else if (id == R.id.navigation_explore) {
                    viewPager.setCurrentItem(1, false);
                } else if (id == R.id.navigation_cart) {
                    viewPager.setCurrentItem(2, false);
                } else {
                    viewPager.setCurrentItem(3, false);
                }
                return true;
            }
        });
        bottomNavigation.setOnNavigationItemReselectedListener(new BottomNavigationView.OnNavigationItemReselectedListener() {
            @Override
            public void onNavigationItemReselected(@NonNull MenuItem item) {
                // Reselecting near me calls scrollToPosition only when that fragment has
                // registered a SmoothScroll.
                if (item.getItemId() == R.id.navigation_near_me && smoothScroll != null) {
                    smoothScroll.scrollToPosition();
                }
            }
        });
    }

    /**
     * Stores the callback first, because onLocationFetched and onLocationFailed forward to it.
     * When the saved location flag is set it calls the restaurant API at once; otherwise it starts
     * the base class's location check.
     */
    public void logicOfRestaurant(NearMeFragmentLogicInterface nearMeFragmentLogicInterface) {
        this.nearMeFragmentLogicInterface = nearMeFragmentLogicInterface;
        if (appSettings.getLocationAvailable()) {
            nearMeFragmentLogicInterface.callRestaurantApi();
        } else {
            checkLocationStatus();
        }
    }

    public void setSmoothScrollCallback(SmoothScroll smoothScroll) {
        this.smoothScroll = smoothScroll;
    }

    @Override
    public void onLocationFetched(Location location) {
        // Precondition: logicOfRestaurant must have set the callback before any location event
        // arrives.
        nearMeFragmentLogicInterface.onLocationFetched(location);
    }

    @Override
    public void onLocationFailed() {
        nearMeFragmentLogicInterface.onLocationFailed();
    }

    /*** The cart tab starts ApplyCouponActivity from this activity: its result goes back to the tabs */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every attached fragment gets each result whatever its request code, so each fragment has
        // to check requestCode itself.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
