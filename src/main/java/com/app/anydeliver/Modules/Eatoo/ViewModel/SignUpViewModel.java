/*
 * Sends sign-up as a POST straight through ApiCall, with no repository in between. The result is
 * always delivered in a SignUpResponseModel: either parsed from the response with Gson or built
 * locally to carry the error. Each call returns its own LiveData.
 */
package com.app.anydeliver.Modules.Eatoo.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.anydeliver.Modules.Eatoo.Model.Response.SignUpResponseModel;
import com.app.anydeliver.Utilities.ApiCall.ApiCall;
import com.app.anydeliver.Utilities.ApiCall.InputForAPI;
import com.google.gson.Gson;

import org.json.JSONObject;

public class SignUpViewModel extends AndroidViewModel {

    public SignUpViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<SignUpResponseModel> signUp(InputForAPI inputForAPI) {
        // A new LiveData on each call, so one attempt's result never reaches another attempt's
        // observer.
        final MutableLiveData<SignUpResponseModel> signUpResponseModelMutableLiveData = new MutableLiveData<>();
        ApiCall.PostMethod(inputForAPI, new ApiCall.ResponseHandler() {
            @Override
            public void setDataResponse(JSONObject response) {
                // setValue is allowed here because ApiCall posts its callbacks to the main thread.
                signUpResponseModelMutableLiveData.setValue(new Gson().fromJson(response.toString(), SignUpResponseModel.class));
            }

            @Override
            public void setResponseError(String errorResponse) {
                // Failures become a model with error set to true and the error text as the
                // message, so observers check a single type.
                SignUpResponseModel errorResponseModel = new SignUpResponseModel();
                errorResponseModel.setError(true);
                errorResponseModel.setErrorMessage(errorResponse);
                signUpResponseModelMutableLiveData.setValue(errorResponseModel);
            }
        });
        return signUpResponseModelMutableLiveData;
    }
}
