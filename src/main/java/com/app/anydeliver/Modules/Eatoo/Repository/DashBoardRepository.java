/*
 * Fetches dashboard data with one GET and delivers it through a new LiveData per call, holding no
 * state between calls.
 */
package com.app.anydeliver.Modules.Eatoo.Repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.anydeliver.Modules.Eatoo.Model.Response.DashBoardResponseModel.DashBoardResponseModel;
import com.app.anydeliver.Utilities.ApiCall.ApiCall;
import com.app.anydeliver.Utilities.ApiCall.InputForAPI;
import com.google.gson.Gson;

import org.json.JSONObject;

public class DashBoardRepository {

    public LiveData<DashBoardResponseModel> getDashBoardData(InputForAPI input) {
        final MutableLiveData<DashBoardResponseModel> getDashBoardResponseModelMutableLiveData = new MutableLiveData<>();
        ApiCall.GetMethod(input, new ApiCall.ResponseHandler() {
            @Override
            public void setDataResponse(JSONObject response) {
                // Parsed with no status check, so server-reported failures must be read from the
                // model's own fields.
                DashBoardResponseModel getDashBoardResponseModel = new Gson().fromJson(response.toString(), DashBoardResponseModel.class);
                getDashBoardResponseModelMutableLiveData.setValue(getDashBoardResponseModel);
            }

            @Override
            public void setResponseError(String error) {
                DashBoardResponseModel getDashBoardResponseModel = new DashBoardResponseModel();
                // This model's error flag is set from a String, so the failure path stores the
                // text "true"; observers must compare it as text, not as a boolean.
                getDashBoardResponseModel.setError("true");
                getDashBoardResponseModel.setErrorMessage(error);
                getDashBoardResponseModelMutableLiveData.setValue(getDashBoardResponseModel);
            }
        });
        return getDashBoardResponseModelMutableLiveData;
    }
}
