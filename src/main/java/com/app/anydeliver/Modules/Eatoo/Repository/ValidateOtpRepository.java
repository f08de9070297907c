/*
 * Sends OTP validation and OTP resend requests, both by POST through ApiCall. Each method creates
 * a new LiveData and returns it once PostMethod returns. It later sets either the reply mapped by
 * Gson onto its response model, or a blank model with the error flag and message set, so one value
 * type covers both outcomes.
 */
package com.app.anydeliver.Modules.Eatoo.Repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.anydeliver.Modules.Eatoo.Model.Response.ResendOtpResponseModel;
import com.app.anydeliver.Modules.Eatoo.Model.Response.ValidateOtpResponseModel;
import com.app.anydeliver.Utilities.ApiCall.ApiCall;
import com.app.anydeliver.Utilities.ApiCall.InputForAPI;
import com.google.gson.Gson;

import org.json.JSONObject;

public class ValidateOtpRepository {


    /**
     * Each call sends a fresh request; the caller should observe only the instance returned here,
     * since LiveData objects from earlier calls are unrelated.
     */
    public LiveData<ValidateOtpResponseModel> validateOtpResponseModelLiveData(InputForAPI inputForAPI) {
        final MutableLiveData<ValidateOtpResponseModel> validateOtpResponseModelMutableLiveData = new MutableLiveData<>();
        ApiCall.PostMethod(inputForAPI, new ApiCall.ResponseHandler() {
            @Override
            public void setDataResponse(JSONObject response) {
                ValidateOtpResponseModel validateOtpResponseModel = new Gson().fromJson(response.toString(), ValidateOtpResponseModel.class);
                validateOtpResponseModelMutableLiveData.setValue(validateOtpResponseModel);
            }

            @Override
            public void setResponseError(String errorResponse) {
                ValidateOtpResponseModel errorResponseModel = new ValidateOtpResponseModel();
                errorResponseModel.setError(true);
                errorResponseModel.setErrorMessage(errorResponse);
                // The message is the string ApiCall passes in; this class adds no text of its own.
                validateOtpResponseModelMutableLiveData.setValue(errorResponseModel);
            }
        });
        return validateOtpResponseModelMutableLiveData;
    }

    /**
     * Shares no state with validateOtpResponseModelLiveData, so a resend neither resets nor
     * updates the LiveData of an earlier validation.
     */
    public LiveData<ResendOtpResponseModel> resendOtpResponseModelLiveData(InputForAPI inputForAPI) {
        final MutableLiveData<ResendOtpResponseModel> resendOtpResponseModelMutableLiveData = new MutableLiveData<>();
        ApiCall.PostMethod(inputForAPI, new ApiCall.ResponseHandler() {
            @Override
            public void setDataResponse(JSONObject response) {
                ResendOtpResponseModel resendOtpResponseModel = new Gson().fromJson(response.toString(), ResendOtpResponseModel.class);
                resendOtpResponseModelMutableLiveData.setValue(resendOtpResponseModel);
            }

            @Override
            public void setResponseError(String errorResponse) {
                ResendOtpResponseModel errorResponseModel = new ResendOtpResponseModel();
                errorResponseModel.setError(true);
                errorResponseModel.setErrorMessage(errorResponse);
                resendOtpResponseModelMutableLiveData.setValue(errorResponseModel);
            }
        });
        return resendOtpResponseModelMutableLiveData;
    }
}
