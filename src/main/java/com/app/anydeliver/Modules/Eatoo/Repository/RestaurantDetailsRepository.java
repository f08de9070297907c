/*
 * Fetches a ListDishesResponseModel by POST through ApiCall and returns a new LiveData. It later
 * holds either the Gson-mapped reply or a blank model flagged as an error with the failure
 * message.
 */
package com.app.anydeliver.Modules.Eatoo.Repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.anydeliver.Modules.Eatoo.Model.Response.ListDishesResponse.ListDishesResponseModel;
import com.app.anydeliver.Utilities.ApiCall.ApiCall;
import com.app.anydeliver.Utilities.ApiCall.InputForAPI;
import com.google.gson.Gson;

import org.json.JSONObject;

public class RestaurantDetailsRepository {

    public LiveData<ListDishesResponseModel> getDishesInRestaurant(InputForAPI inputForAPI) {
        final MutableLiveData<ListDishesResponseModel> dishesLiveData = new MutableLiveData<>();
        ApiCall.PostMethod(inputForAPI, new ApiCall.ResponseHandler() {
            @Override
            public void setDataResponse(JSONObject response) {
                ListDishesResponseModel listDishesResponseModel = new Gson().fromJson(response.toString(), ListDishesResponseModel.class);
                dishesLiveData.setValue(listDishesResponseModel);
            }

            @Override
            public void setResponseError(String errorResponse) {
                // Other fields of this model stay at their constructor defaults, so consumers must
                // check the error flag before reading its content.
                ListDishesResponseModel errorResponseModel = new ListDishesResponseModel();
                errorResponseModel.setError(true);
                errorResponseModel.setErrorMessage(errorResponse);
                dishesLiveData.setValue(errorResponseModel);
            }
        });


        return dishesLiveData;
    }
}
