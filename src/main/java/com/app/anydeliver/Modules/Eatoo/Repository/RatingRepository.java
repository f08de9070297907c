/*
 * Sends one POST through ApiCall and exposes the outcome as a new LiveData of
 * GeneralResponseModel. On success it holds the Gson-mapped reply; on failure it holds a blank
 * model with the error flag and message set.
 */
package com.app.anydeliver.Modules.Eatoo.Repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.anydeliver.Modules.Eatoo.Model.Response.GeneralResponseModel;
import com.app.anydeliver.Utilities.ApiCall.ApiCall;
import com.app.anydeliver.Utilities.ApiCall.InputForAPI;
import com.google.gson.Gson;

import org.json.JSONObject;

public class RatingRepository {
    /**
     * Issues the request every time it is called; observers must watch the instance from this
     * call, which gets the value set by whichever handler ApiCall invokes.
     */
    public LiveData<GeneralResponseModel> generalResponseModelLiveData(InputForAPI inputForAPI) {
        final MutableLiveData<GeneralResponseModel> generalResponseModelMutableLiveData = new MutableLiveData<>();
        ApiCall.PostMethod(inputForAPI, new ApiCall.ResponseHandler() {
            @Override
            public void setDataResponse(JSONObject response) {
                GeneralResponseModel generalResponseModel = new Gson().fromJson(response.toString(), GeneralResponseModel.class);
                generalResponseModelMutableLiveData.setValue(generalResponseModel);
            }

            @Override
            public void setResponseError(String errorResponse) {
                GeneralResponseModel errorResponseModel = new GeneralResponseModel();
                errorResponseModel.setError(true);
                errorResponseModel.setErrorMessage(errorResponse);
                generalResponseModelMutableLiveData.setValue(errorResponseModel);
            }
        });
        return generalResponseModelMutableLiveData;
    }
}
