/*
 * Sends the two POST requests of password recovery, starting the reset and resending the OTP, and
 * reports each reply through a LiveData created per call. Both methods follow the same path:
 * ApiCall runs the request, then the handler either parses the reply with Gson or builds an
 * error-flagged model from the error text, and sets it on the LiveData. The class keeps no fields,
 * so the two calls can run in any order.
 */
package com.app.anydeliver.Modules.Eatoo.Repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.anydeliver.Modules.Eatoo.Model.Response.ForgotPasswordResponseModel;
import com.app.anydeliver.Modules.Eatoo.Model.Response.ResendOtpResponseModel;
import com.app.anydeliver.Utilities.ApiCall.ApiCall;
import com.app.anydeliver.Utilities.ApiCall.InputForAPI;
import com.google.gson.Gson;

import org.json.JSONObject;

public class ForgotPasswordRepository {
    public LiveData<ForgotPasswordResponseModel> getForgotPassword(InputForAPI input) {

        final MutableLiveData<ForgotPasswordResponseModel> forgotPasswordResponseModelMutableLiveData = new MutableLiveData<>();

        ApiCall.PostMethod(input, new ApiCall.ResponseHandler() {
            @Override
            public void setDataResponse(JSONObject response) {
                // Parsed without inspecting any status field, so a server-side refusal appears
                // only inside the model's fields.
                ForgotPasswordResponseModel forgotPasswordResponseModel = new Gson().fromJson(response.toString(), ForgotPasswordResponseModel.class);
                forgotPasswordResponseModelMutableLiveData.setValue(forgotPasswordResponseModel);
            }

            @Override
            public void setResponseError(String error) {
                ForgotPasswordResponseModel forgotPasswordResponseModel = new ForgotPasswordResponseModel();
                forgotPasswordResponseModel.setError(true);
                forgotPasswordResponseModel.setErrorMessage(error);
                forgotPasswordResponseModelMutableLiveData.setValue(forgotPasswordResponseModel);
            }
        });

        return forgotPasswordResponseModelMutableLiveData;

    }

    /**
     * Returns a new LiveData each time, so repeated resend requests give independent results that
     * the caller must observe separately.
     */
    public LiveData<ResendOtpResponseModel> resendOtpResponseModelLiveData(InputForAPI input) {

        final MutableLiveData<ResendOtpResponseModel> resendOtpResponseModelMutableLiveData = new MutableLiveData<>();

        ApiCall.PostMethod(input, new ApiCall.ResponseHandler() {
            @Override
            public void setDataResponse(JSONObject response) {
                ResendOtpResponseModel resendOtpResponseModel = new Gson().fromJson(response.toString(), ResendOtpResponseModel.class);
                resendOtpResponseModelMutableLiveData.setValue(resendOtpResponseModel);
            }

            @Override
            public void setResponseError(String error) {
                // Only error and message are set; no other setter is called.
                ResendOtpResponseModel resendOtpResponseModel = new ResendOtpResponseModel();
                resendOtpResponseModel.setError(true);
                resendOtpResponseModel.setErrorMessage(error);
                resendOtpResponseModelMutableLiveData.setValue(resendOtpResponseModel);
            }
        });

        return resendOtpResponseModelMutableLiveData;

    }
}
