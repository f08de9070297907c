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

import com.app.anydeliver.Modules.Eatoo.Model.Response.ExploreResponse.ListRestaurant;
import com.app.anydeliver.Modules.Eatoo.View.Adapters.ExploreRestaurantAdapter;
import com.app.anydeliver.Modules.Eatoo.ViewModel.ExploreViewModel;
import com.app.anydeliver.R;
import com.app.anydeliver.Utilities.BaseUtils.Utils;
import com.app.anydeliver.Utilities.BaseUtils.onExploreResultsFetched;
import com.app.anydeliver.Utilities.InterFaces.RestaurantAdapterInterface;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/*
 * The restaurants tab of the search: the restaurants of the last search, handed on by ExploreFragment
 * */
public class RestaurantExploreFragment extends Fragment {
    View view;

    @BindView(R.id.restaurantRecyclerView)
    RecyclerView restaurantRecyclerView;
    @BindView(R.id.relatedTo)
    TextView relatedTo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_restaurant_explore, container, false);
        ButterKnife.bind(this, view);
        restaurantRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResultsFetched(onExploreResultsFetched resultsFetched) {
        List<ListRestaurant> restaurants = null;
        if (resultsFetched.getMvalue()) {
            restaurants = resultsFetched.getMlistRestaurantResponseModel().getListRestaurants();
        }
        if (restaurants != null && restaurants.size() != 0) {
            relatedTo.setText(Utils.getFormattedString(getActivity(), R.string.related_to, resultsFetched.getMtypedTet()));
        } else {
            relatedTo.setText(getString(R.string.no_results_found));
        }
        final ExploreViewModel exploreViewModel = resultsFetched.getExploreViewModel();
        ExploreRestaurantAdapter exploreRestaurantAdapter = new ExploreRestaurantAdapter(getActivity(), restaurants);
        exploreRestaurantAdapter.setOnClickListner(new RestaurantAdapterInterface() {
            @Override
            public void onClick() {
            }

            @Override
            public void setRecentSearches(String restaurantName, String id, String cuisines, String displayTime, String averageReview, String displayCostForTwo, String couponEnabledForRestaurant, String longDescription) {
                exploreViewModel.setRecentSearches(restaurantName, id, cuisines, displayTime, averageReview, displayCostForTwo, couponEnabledForRestaurant, longDescription);
            }
        });
        restaurantRecyclerView.setAdapter(exploreRestaurantAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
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
