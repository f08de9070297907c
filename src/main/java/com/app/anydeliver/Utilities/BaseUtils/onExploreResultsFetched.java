/*
 * Carries four values together: a Boolean flag, an ExploreResponseModel, the typed text and an
 * ExploreViewModel. The constructor sets all four and the getters return them; there are no
 * setters, though the fields are package-private.
 */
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

    public String getMtypedText() {
        return mtypedText;
    }

    public ExploreViewModel getExploreViewModel() {
        return exploreViewModel;
    }

    ExploreResponseModel mlistRestaurantResponseModel;
    String mtypedText;
    ExploreViewModel exploreViewModel;

    /**
     * Stores each argument as given, with no null checks.
     */
    public onExploreResultsFetched(Boolean value, ExploreResponseModel listRestaurantResponseModel, String typedText, ExploreViewModel viewModel) {
        mvalue = value;
        mlistRestaurantResponseModel = listRestaurantResponseModel;
        mtypedText = typedText;
        exploreViewModel = viewModel;
    }
}
