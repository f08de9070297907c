package com.app.anydeliver.Utilities.BaseUtils;

import com.app.anydeliver.Modules.Eatoo.Model.Response.ExploreResponse.ExploreResponseModel;
import com.app.anydeliver.Modules.Eatoo.ViewModel.ExploreViewModel;

public class onExploreResultsFetched {
    Boolean mvalue;

    public Boolean getMvalue() {
        return mvalue;
    }

    public ExploreResponseModel getMlistRestaurantResponseModel() {
        return mlistRestaurantResponseModel;
    }

    public String getMtypedTet() {
        return mtypedTet;
    }

    public ExploreViewModel getExploreViewModel() {
        return exploreViewModel;
    }

    ExploreResponseModel mlistRestaurantResponseModel;
    String mtypedTet;
    ExploreViewModel exploreViewModel;

    public onExploreResultsFetched(Boolean value, ExploreResponseModel listRestaurantResponseModel, String typedTet, ExploreViewModel viewModel) {
        mvalue = value;
        mlistRestaurantResponseModel = listRestaurantResponseModel;
        mtypedTet = typedTet;
        exploreViewModel = viewModel;
    }
}
