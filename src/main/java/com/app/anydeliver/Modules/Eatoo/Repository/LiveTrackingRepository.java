/*
 * Fetches live-tracking data by POST and hands back a LiveData that receives the parsed
 * LiveTrackingResponseModel, or an error-flagged one, when ApiCall answers.
 */
package com.app.anydeliver.Modules.Eatoo.Repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.anydeliver.Modules.Eatoo.Model.Response.LiveTrackingResponse.LiveTrackingResponseModel;
import com.app.anydeliver.Utilities.ApiCall.ApiCall;
import com.app.anydeliver.Utilities.ApiCall.InputForAPI;
import com.google.gson.Gson;

import org.json.JSONObject;

public class LiveTrackingRepository {

    /**
     * Makes one request per call; repeated polling creates a new LiveData and request each time
     * rather than updating an earlier one.
     */
    public LiveData<LiveTrackingResponseModel> getTracking(InputForAPI input) {
        final MutableLiveData<LiveTrackingResponseModel> liveTrackingResponseModelMutableLiveData = new MutableLiveData<>();
        ApiCall.PostMethod(input, new ApiCall.ResponseHandler() {
            @Override
            public void setDataResponse(JSONObject response) {
                // Parsed as is, with no status check.
                LiveTrackingResponseModel liveTrackingResponseModel = new Gson().fromJson(response.toString(), LiveTrackingResponseModel.class);
                liveTrackingResponseModelMutableLiveData.setValue(liveTrackingResponseModel);
            }

            @Override
            public void setResponseError(String error) {
                // The failure model carries ApiCall's error text unchanged, with the error flag
                // set to true.
                LiveTrackingResponseModel liveTrackingResponseModel = new LiveTrackingResponseModel();
                liveTrackingResponseModel.setError(true);
                liveTrackingResponseModel.setErrorMessage(error);
                liveTrackingResponseModelMutableLiveData.setValue(liveTrackingResponseModel);
            }
        });
        return liveTrackingResponseModelMutableLiveData;
    }

}
