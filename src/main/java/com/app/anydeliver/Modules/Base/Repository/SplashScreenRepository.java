/*
 * Fetches the login settings through ApiCall.GetMethod and returns them as LiveData. On success
 * the value is a SplashScreenResponseModel parsed by Gson; on failure it is a locally built model
 * with error true and the failure text as its message.
 */
package com.app.anydeliver.Modules.Base.Repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.anydeliver.Modules.Base.Model.SplashScreenResponseModel;
import com.app.anydeliver.Utilities.ApiCall.ApiCall;
import com.app.anydeliver.Utilities.ApiCall.InputForAPI;
import com.google.gson.Gson;

import org.json.JSONObject;

public class SplashScreenRepository {
    public LiveData<SplashScreenResponseModel> getSplashScreenResponse(InputForAPI inputForAPI) {
        // A new LiveData is made for each call, so each observer sees only its own request.
        final MutableLiveData<SplashScreenResponseModel> splashScreenResponseModelMutableLiveData = new MutableLiveData<>();
        ApiCall.GetMethod(inputForAPI, new ApiCall.ResponseHandler() {
            @Override
            public void setDataResponse(JSONObject response) {
                splashScreenResponseModelMutableLiveData.setValue(new Gson().fromJson(response.toString(), SplashScreenResponseModel.class));
            }

            @Override
            public void setResponseError(String errorResponse) {
                // Only the error fields are set, so every settings getter on this fallback returns
                // null or its default.
                SplashScreenResponseModel errorResponseModel = new SplashScreenResponseModel();
                errorResponseModel.setError(true);
                errorResponseModel.setErrorMessage(errorResponse);
                splashScreenResponseModelMutableLiveData.setValue(errorResponseModel);
            }
        });
        return splashScreenResponseModelMutableLiveData;
    }
}
