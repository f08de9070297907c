/*
 * Two location calls through ApiCall, each returning a new LiveData. The GET lookup reshapes the
 * reply with Utils.getCityAndNameAddressLine before Gson maps it to LocationResponseModel. A
 * JSONException from that step becomes the same error-flagged model that a request failure
 * produces. The POST save maps its reply straight onto SaveLocationResponseModel. Either way,
 * observers get a single model type and check its error flag.
 */
package com.app.anydeliver.Modules.Eatoo.Repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.anydeliver.Modules.Eatoo.Model.Response.LocationResponseModel;
import com.app.anydeliver.Modules.Eatoo.Model.Response.SaveLocationResponseModel;
import com.app.anydeliver.Utilities.ApiCall.ApiCall;
import com.app.anydeliver.Utilities.ApiCall.InputForAPI;
import com.app.anydeliver.Utilities.BaseUtils.Utils;
import com.app.anydeliver.Utilities.Constants.ConstantKeys;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class SaveLocationRepository {
    public LiveData<LocationResponseModel> getChooseLocation(InputForAPI inputForAPI) {
        final MutableLiveData<LocationResponseModel> locationResponseModelMutableLiveData = new MutableLiveData<>();
        ApiCall.GetMethod(inputForAPI, new ApiCall.ResponseHandler() {
            @Override
            public void setDataResponse(JSONObject response) {

                // Placeholder only: it is replaced by the Utils result, or never read because the
                // catch returns.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject = Utils.getCityAndNameAddressLine(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Reuses the handler's own failure path, so a reshape error reaches observers
                    // as an error-flagged model with ConstantKeys.FAILED_STRING.
                    setResponseError(ConstantKeys.FAILED_STRING);
                    // Required: without it the empty placeholder would be mapped and set,
                    // overwriting the error value just posted.
                    return;
                }
                LocationResponseModel locationResponseModel = new Gson().fromJson(jsonObject.toString(), LocationResponseModel.class);
                locationResponseModelMutableLiveData.setValue(locationResponseModel);
            }

            @Override
            public void setResponseError(String errorResponse) {
                LocationResponseModel errorResponseModel = new LocationResponseModel();
                errorResponseModel.setError(true);
                errorResponseModel.setErrorMessage(errorResponse);
                locationResponseModelMutableLiveData.setValue(errorResponseModel);
            }
        });


        return locationResponseModelMutableLiveData;
    }

    /**
     * Unlike getChooseLocation, the POST reply is mapped as received, with no Utils reshaping.
     */
    public LiveData<SaveLocationResponseModel> saveLocation(InputForAPI inputForAPI) {
        final MutableLiveData<SaveLocationResponseModel> saveLocationResponseModelMutableLiveData = new MutableLiveData<>();
        ApiCall.PostMethod(inputForAPI, new ApiCall.ResponseHandler() {
            @Override
            public void setDataResponse(JSONObject response) {
                SaveLocationResponseModel saveLocationResponseModel = new Gson().fromJson(response.toString(), SaveLocationResponseModel.class);
                saveLocationResponseModelMutableLiveData.setValue(saveLocationResponseModel);
            }

            @Override
            public void setResponseError(String errorResponse) {
                SaveLocationResponseModel errorResponseModel = new SaveLocationResponseModel();
                errorResponseModel.setError(true);
                errorResponseModel.setErrorMessage(errorResponse);
                saveLocationResponseModelMutableLiveData.setValue(errorResponseModel);
            }
        });
        return saveLocationResponseModelMutableLiveData;
    }
}
