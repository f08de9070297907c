/*
 * Posts a dish to the cart and exposes the reply as a DishItemsResponseModel through a LiveData
 * that is returned before the request completes.
 */
package com.app.anydeliver.Modules.Eatoo.Repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.anydeliver.Modules.Eatoo.Model.Response.DishItemsResponseModel;
import com.app.anydeliver.Utilities.ApiCall.ApiCall;
import com.app.anydeliver.Utilities.ApiCall.InputForAPI;
import com.google.gson.Gson;

import org.json.JSONObject;

public class DishItemsRepository {

    /**
     * Each call returns its own LiveData; observers must attach to this instance to see the
     * outcome.
     */
    public LiveData<DishItemsResponseModel> addDishToCard(InputForAPI input) {
        final MutableLiveData<DishItemsResponseModel> dishItemsResponseModelMutableLiveData = new MutableLiveData<>();
        ApiCall.PostMethod(input, new ApiCall.ResponseHandler() {
            @Override
            public void setDataResponse(JSONObject response) {
                // The whole reply is parsed as is; the error flag set below is how callers tell a
                // failed request from a parsed one.
                DishItemsResponseModel dishItemsResponseModel = new Gson().fromJson(response.toString(), DishItemsResponseModel.class);
                dishItemsResponseModelMutableLiveData.setValue(dishItemsResponseModel);
            }

            @Override
            public void setResponseError(String error) {
                DishItemsResponseModel dishItemsResponseModel = new DishItemsResponseModel();
                dishItemsResponseModel.setError(true);
                dishItemsResponseModel.setErrorMessage(error);
                dishItemsResponseModelMutableLiveData.setValue(dishItemsResponseModel);
            }
        });
        return dishItemsResponseModelMutableLiveData;

    }
}
