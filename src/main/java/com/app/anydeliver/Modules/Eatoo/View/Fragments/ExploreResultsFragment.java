/*
 * Base for one tab of the search results: a subclass supplies its layout through layout(), and
 * onCreateView inflates that layout, binds the views with ButterKnife and gives the list a
 * vertical LinearLayoutManager. showResults sets the heading from the number of results. It
 * returns a listener that hands a chosen result's fields to the ExploreViewModel carried by the
 * onExploreResultsFetched object. The fragment registers on the default EventBus in onStart and
 * unregisters only in onDestroy.
 */
package com.app.anydeliver.Modules.Eatoo.View.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.anydeliver.Modules.Eatoo.ViewModel.ExploreViewModel;
import com.app.anydeliver.R;
import com.app.anydeliver.Utilities.BaseUtils.Utils;
import com.app.anydeliver.Utilities.BaseUtils.onExploreResultsFetched;
import com.app.anydeliver.Utilities.InterFaces.RestaurantAdapterInterface;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/*
 * A tab of the search (restaurants or dishes): the results of the last search, handed on by ExploreFragment
 * */
public abstract class ExploreResultsFragment extends Fragment {
    View view;

    @BindView(R.id.restaurantRecyclerView)
    RecyclerView restaurantRecyclerView;
    @BindView(R.id.relatedTo)
    TextView relatedTo;

    /**
     * The layout returned here must hold views with the ids restaurantRecyclerView and relatedTo,
     * since ButterKnife fails to bind a required view it cannot find.
     */
    abstract int layout();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(layout(), container, false);
        // Binding has to come before the list setup, because restaurantRecyclerView stays null
        // until ButterKnife.bind fills it.
        ButterKnife.bind(this, view);
        restaurantRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        return view;
    }

    /**
     * Shows what the results relate to, and answers the listener that keeps a chosen result in the recent searches
     */
    RestaurantAdapterInterface showResults(onExploreResultsFetched resultsFetched, List<?> results) {
        // A null or empty list shows the no-results text; a list of, say, three items shows the
        // related_to text built from the event's getMtypedText().
        if (results != null && results.size() != 0) {
            relatedTo.setText(Utils.getFormattedString(getActivity(), R.string.related_to, resultsFetched.getMtypedText()));
        } else {
            relatedTo.setText(getString(R.string.no_results_found));
        }
        // The view model is read once here and captured by the listener, so every later call
        // reaches this same instance.
        final ExploreViewModel exploreViewModel = resultsFetched.getExploreViewModel();
        return new RestaurantAdapterInterface() {
            // A tap needs no action from this listener; only setRecentSearches forwards anything.
            @Override
            public void onClick() {
            }

            @Override
            public void setRecentSearches(String restaurantName, String id, String cuisines, String displayTime, String averageReview, String displayCostForTwo, String couponEnabledForRestaurant, String longDescription) {
                exploreViewModel.setRecentSearches(restaurantName, id, cuisines, displayTime, averageReview, displayCostForTwo, couponEnabledForRestaurant, longDescription);
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when an object is already registered, which happens when onStart runs
        // again after onStop, because unregistering waits for onDestroy; the catch only prints
        // that exception.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
