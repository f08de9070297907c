/*
 * Takes the EventBus onExploreResultsFetched event on the main thread and shows the restaurant
 * results of that event. Each event installs a fresh ExploreRestaurantAdapter in the recycler
 * inherited from ExploreResultsFragment. Taps are wired through the base class's showResults,
 * which is given both the event and the list.
 */
package com.app.anydeliver.Modules.Eatoo.View.Fragments;

import com.app.anydeliver.Modules.Eatoo.Model.Response.ExploreResponse.ListRestaurant;
import com.app.anydeliver.Modules.Eatoo.View.Adapters.ExploreRestaurantAdapter;
import com.app.anydeliver.R;
import com.app.anydeliver.Utilities.BaseUtils.onExploreResultsFetched;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/*
 * The restaurants tab of the search: the restaurants of the last search, handed on by ExploreFragment
 * */
public class RestaurantExploreFragment extends ExploreResultsFragment {

    /**
     * The layout that ExploreResultsFragment inflates for the restaurant tab.
     */
    @Override
    int layout() {
        return R.layout.fragment_restaurant_explore;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResultsFetched(onExploreResultsFetched resultsFetched) {
        // A failed search (getMvalue false) gives the adapter null rather than a list.
        List<ListRestaurant> restaurants = resultsFetched.getMvalue() ? resultsFetched.getMlistRestaurantResponseModel().getListRestaurants() : null;
        ExploreRestaurantAdapter exploreRestaurantAdapter = new ExploreRestaurantAdapter(getActivity(), restaurants);
        exploreRestaurantAdapter.setOnClickListner(showResults(resultsFetched, restaurants));
        // Replaces any earlier adapter, so only the newest results are shown.
        restaurantRecyclerView.setAdapter(exploreRestaurantAdapter);
    }
}
