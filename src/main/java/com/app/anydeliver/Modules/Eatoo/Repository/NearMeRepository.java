/*
 * Wraps four backend requests through ApiCall, each returning its own new LiveData. On success,
 * Gson maps the JSON reply onto the method's response model. On failure, a blank model with its
 * error flag and message set is posted instead, so observers get one type either way and must
 * check the error flag first. Three calls use POST. The coordinates lookup uses GET and reshapes
 * the reply through Utils before mapping it. Nothing is kept between calls.
 */
package com.app.anydeliver.Modules.Eatoo.Repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.anydeliver.Modules.Eatoo.Model.Response.ChooseLocationResponseModel;
import com.app.anydeliver.Modules.Eatoo.Model.Response.GeneralResponseModel;
import com.app.anydeliver.Modules.Eatoo.Model.Response.GetCurrentAddressResponse.GetCurrentAddressResponseModel;
import com.app.anydeliver.Modules.Eatoo.Model.Response.ListRestaurantResponse.ListRestaurantResponseModel;
import com.app.anydeliver.Utilities.ApiCall.ApiCall;
import com.app.anydeliver.Utilities.ApiCall.InputForAPI;
import com.app.anydeliver.Utilities.BaseUtils.Utils;
import com.app.anydeliver.Utilities.Constants.ConstantKeys;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class NearMeRepository {

    /**
     * Each call creates its own MutableLiveData, so two calls never share results; the caller must
     * observe the instance returned by this call to see this request's outcome.
     */
    public LiveData<ListRestaurantResponseModel> getRestaurantsNearMe(InputForAPI inputForAPI) {
        final MutableLiveData<ListRestaurantResponseModel> listOfDataMutableLiveData = new MutableLiveData<>();
        ApiCall.PostMethod(inputForAPI, new ApiCall.ResponseHandler() {
            @Override
            public void setDataResponse(JSONObject response) {
                // The whole JSON reply goes to Gson, so reply keys must match
                // ListRestaurantResponseModel's fields for values to land; unmatched keys are
                // skipped by Gson rather than failing.
                ListRestaurantResponseModel listRestaurantResponseModel = new Gson().fromJson(response.toString(), ListRestaurantResponseModel.class);
                listOfDataMutableLiveData.setValue(listRestaurantResponseModel);
            }

            @Override
            public void setResponseError(String errorResponse) {
                // Only the error flag and message are filled; other fields keep whatever the
                // no-argument constructor leaves, so observers should test the error flag before
                // reading them.
                ListRestaurantResponseModel errorResponseModel = new ListRestaurantResponseModel();
                errorResponseModel.setError(true);
                errorResponseModel.setErrorMessage(errorResponse);
                listOfDataMutableLiveData.setValue(errorResponseModel);
            }
        });


        // The LiveData is handed back once PostMethod returns and holds no value until one of the
        // two handlers above sets it.
        return listOfDataMutableLiveData;
    }

    public LiveData<GetCurrentAddressResponseModel> getCurrentAddress(InputForAPI inputForAPI) {
        final MutableLiveData<GetCurrentAddressResponseModel> getCurrentAddressResponseModelMutableLiveData = new MutableLiveData<>();
        ApiCall.PostMethod(inputForAPI, new ApiCall.ResponseHandler() {
            @Override
            public void setDataResponse(JSONObject response) {
                GetCurrentAddressResponseModel getCurrentAddressResponseModel = new Gson().fromJson(response.toString(), GetCurrentAddressResponseModel.class);
                getCurrentAddressResponseModelMutableLiveData.setValue(getCurrentAddressResponseModel);
            }

            @Override
            public void setResponseError(String errorResponse) {
                GetCurrentAddressResponseModel errorResponseModel = new GetCurrentAddressResponseModel();
                errorResponseModel.setError(true);
                errorResponseModel.setErrorMessage(errorResponse);
                getCurrentAddressResponseModelMutableLiveData.setValue(errorResponseModel);
            }
        });


        return getCurrentAddressResponseModelMutableLiveData;
    }

    /**
     * The reply is mapped to GeneralResponseModel, the same generic shape used for card deletion
     * and rating.
     */
    public LiveData<GeneralResponseModel> updateDeviceToken(InputForAPI inputForAPI) {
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

    /**
     * Uses GET rather than POST, and unlike the other three methods does not map the raw reply
     * directly.
     */
    public LiveData<ChooseLocationResponseModel> getCurrentAddressFromLatLong(InputForAPI inputForAPI) {
        final MutableLiveData<ChooseLocationResponseModel> chooseLocationResponseModelMutableLiveData = new MutableLiveData<>();
        ApiCall.GetMethod(inputForAPI, new ApiCall.ResponseHandler() {
            @Override
            public void setDataResponse(JSONObject response) {

                // This empty object is only a placeholder: it is replaced by the Utils result, and
                // if that throws, the method returns before the placeholder is read.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject = Utils.getCityAndNameAddressLine(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Routes the failure through this handler's own error path, so observers
                    // receive an error-flagged ChooseLocationResponseModel whose message is
                    // ConstantKeys.FAILED_STRING.
                    setResponseError(ConstantKeys.FAILED_STRING);
                    // Without this return, Gson would map the still-empty placeholder and a second
                    // setValue would overwrite the error just posted.
                    return;
                }
                // Gson maps the reshaped object from Utils, not the raw reply, so
                // ChooseLocationResponseModel must match that reshaped layout.
                ChooseLocationResponseModel chooseLocationResponseModel = new Gson().fromJson(jsonObject.toString(), ChooseLocationResponseModel.class);
                chooseLocationResponseModelMutableLiveData.setValue(chooseLocationResponseModel);
            }

            @Override
            public void setResponseError(String errorResponse) {
                ChooseLocationResponseModel errorResponseModel = new ChooseLocationResponseModel();
                errorResponseModel.setError(true);
                errorResponseModel.setErrorMessage(errorResponse);
                chooseLocationResponseModelMutableLiveData.setValue(errorResponseModel);
            }
        });


        return chooseLocationResponseModelMutableLiveData;
    }
}
