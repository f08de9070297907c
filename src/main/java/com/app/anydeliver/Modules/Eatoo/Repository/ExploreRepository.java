/*
 * Requests nearby restaurants by POST and returns a LiveData that later holds either the parsed
 * ExploreResponseModel or an error-flagged one.
 */
package com.app.anydeliver.Modules.Eatoo.Repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.anydeliver.Modules.Eatoo.Model.Response.ExploreResponse.ExploreResponseModel;
import com.app.anydeliver.Utilities.ApiCall.ApiCall;
import com.app.anydeliver.Utilities.ApiCall.InputForAPI;
import com.google.gson.Gson;

import org.json.JSONObject;

public class ExploreRepository {

    public LiveData<ExploreResponseModel> getRestaurantsNearMe(InputForAPI input) {
        final MutableLiveData<ExploreResponseModel> getNearMeLiveData = new MutableLiveData<>();
        ApiCall.PostMethod(input, new ApiCall.ResponseHandler() {
            @Override
            public void setDataResponse(JSONObject response) {
                // No status check: any reply ApiCall passes as data becomes the model, and keys
                // missing from the reply leave the matching fields unset.
                ExploreResponseModel getNearMeResponseModel = new Gson().fromJson(response.toString(), ExploreResponseModel.class);
                getNearMeLiveData.setValue(getNearMeResponseModel);
            }

            @Override
            public void setResponseError(String error) {
                // Built by hand with only error and message set, since there is no reply to parse.
                ExploreResponseModel getNearMeResponseModel = new ExploreResponseModel();
                getNearMeResponseModel.setError(true);
                getNearMeResponseModel.setErrorMessage(error);
                getNearMeLiveData.setValue(getNearMeResponseModel);
            }
        });
        return getNearMeLiveData;
    }

}
