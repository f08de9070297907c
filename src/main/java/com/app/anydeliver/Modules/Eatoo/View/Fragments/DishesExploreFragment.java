/*
 * Takes the EventBus onExploreResultsFetched event on the main thread and shows the dish results
 * of that event. Each event replaces the recycler's adapter with a new DishesExploreAdapter. Row
 * taps go to the listener that the base class builds in showResults.
 */
package com.app.anydeliver.Modules.Eatoo.View.Fragments;

import com.app.anydeliver.Modules.Eatoo.Model.Response.ExploreResponse.ListDish;
import com.app.anydeliver.Modules.Eatoo.View.Adapters.DishesExploreAdapter;
import com.app.anydeliver.R;
import com.app.anydeliver.Utilities.BaseUtils.onExploreResultsFetched;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/*
 * The dishes tab of the search: the dishes of the last search, handed on by ExploreFragment
 * */
public class DishesExploreFragment extends ExploreResultsFragment {

    /**
     * The layout that ExploreResultsFragment inflates for this tab.
     */
    @Override
    int layout() {
        return R.layout.fragment_dishes_explore;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResultsFetched(onExploreResultsFetched resultsFetched) {
        // When getMvalue is false, the adapter is given null instead of a list.
        List<ListDish> dishes = resultsFetched.getMvalue() ? resultsFetched.getMlistRestaurantResponseModel().getListDishes() : null;
        DishesExploreAdapter dishesExploreAdapter = new DishesExploreAdapter(getActivity(), dishes);
        dishesExploreAdapter.setOnClickListner(showResults(resultsFetched, dishes));
        // The adapter is swapped rather than updated, so earlier results are dropped.
        restaurantRecyclerView.setAdapter(dishesExploreAdapter);
    }
}
