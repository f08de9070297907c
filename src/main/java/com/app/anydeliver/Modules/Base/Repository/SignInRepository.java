/*
 * Wraps sign-in requests in LiveData. Each method creates a fresh MutableLiveData, hands a
 * callback to ApiCall.PostMethod or the Facebook Graph API, and returns the LiveData before that
 * callback sets any value. On success the JSON reply is parsed with Gson into the model. On
 * failure a blank model is built with error set to true and the failure text as its message, so
 * observers branch on getError either way. No state is kept between calls; each call issues its
 * own request and returns its own LiveData.
 */
package com.app.anydeliver.Modules.Base.Repository;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.anydeliver.Modules.Base.Model.SignInResponseModelResponse.SignInResponseModel;
import com.app.anydeliver.Modules.Base.Model.SocialLoginResponse.FacebookLoginModel;
import com.app.anydeliver.Modules.Base.Model.SocialLoginResponse.SocialLoginModel;
import com.app.anydeliver.Modules.Base.Model.SplashScreenResponseModel;
import com.app.anydeliver.Utilities.ApiCall.ApiCall;
import com.app.anydeliver.Utilities.ApiCall.InputForAPI;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;

import org.json.JSONObject;

public class SignInRepository {

    /**
     * Posts the request described by inputForAPI and maps the reply to
     * CheckUserAvailabilityResponseModel.
     */
    public LiveData<SplashScreenResponseModel.CheckUserAvailabilityResponseModel> getCheckNumberResponse(InputForAPI inputForAPI) {
        final MutableLiveData<SplashScreenResponseModel.CheckUserAvailabilityResponseModel> checkNumberMutableLiveData = new MutableLiveData<>();
        ApiCall.PostMethod(inputForAPI, new ApiCall.ResponseHandler() {
            @Override
            public void setDataResponse(JSONObject response) {
                // The JSONObject is turned back into text because Gson parses strings, not
                // org.json objects; keys absent from the reply leave fields null or at their
                // defaults.
                checkNumberMutableLiveData.setValue(new Gson().fromJson(response.toString(), SplashScreenResponseModel.CheckUserAvailabilityResponseModel.class));
            }

            @Override
            public void setResponseError(String errorResponse) {
                // Only error and errorMessage are set, so every other getter of this fallback
                // returns null or its default.
                SplashScreenResponseModel.CheckUserAvailabilityResponseModel errorResponseModel = new SplashScreenResponseModel.CheckUserAvailabilityResponseModel();
                errorResponseModel.setError(true);
                errorResponseModel.setErrorMessage(errorResponse);
                // setValue must run on the main thread, so these handlers have to be invoked
                // there.
                checkNumberMutableLiveData.setValue(errorResponseModel);
            }
        });
        return checkNumberMutableLiveData;
    }

    /**
     * Same pattern as getCheckNumberResponse, parsed as SignInResponseModel; the access token and
     * user details exist only on the success path.
     */
    public LiveData<SignInResponseModel> login(InputForAPI inputForAPI) {
        final MutableLiveData<SignInResponseModel> signInResponseModelMutableLiveData = new MutableLiveData<>();
        ApiCall.PostMethod(inputForAPI, new ApiCall.ResponseHandler() {
            @Override
            public void setDataResponse(JSONObject response) {
                signInResponseModelMutableLiveData.setValue(new Gson().fromJson(response.toString(), SignInResponseModel.class));
            }

            @Override
            public void setResponseError(String errorResponse) {
                SignInResponseModel errorResponseModel = new SignInResponseModel();
                errorResponseModel.setError(true);
                errorResponseModel.setErrorMessage(errorResponse);
                signInResponseModelMutableLiveData.setValue(errorResponseModel);
            }
        });
        return signInResponseModelMutableLiveData;
    }

    /**
     * SocialLoginModel extends SignInResponseModel, so the error path can use the inherited
     * setError and setErrorMessage.
     */
    public LiveData<SocialLoginModel> socialLoginModelLiveData(InputForAPI inputForAPI) {
        final MutableLiveData<SocialLoginModel> socialLoginModelMutableLiveData = new MutableLiveData<>();
        ApiCall.PostMethod(inputForAPI, new ApiCall.ResponseHandler() {
            @Override
            public void setDataResponse(JSONObject response) {
                socialLoginModelMutableLiveData.setValue(new Gson().fromJson(response.toString(), SocialLoginModel.class));
            }

            @Override
            public void setResponseError(String errorResponse) {
                SocialLoginModel errorResponseModel = new SocialLoginModel();
                errorResponseModel.setError(true);
                errorResponseModel.setErrorMessage(errorResponse);
                socialLoginModelMutableLiveData.setValue(errorResponseModel);
            }
        });
        return socialLoginModelMutableLiveData;
    }

    /* The name, email and id of the Facebook user, from the Graph API */
    public LiveData<FacebookLoginModel> facebookData(LoginResult loginResult) {
        final MutableLiveData<FacebookLoginModel> facebookLoginModelMutableLiveData = new MutableLiveData<>();
        // newMeRequest asks for the user that owns the login's access token; onCompleted fills the
        // LiveData.
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                // Without a JSON object the method returns without setting a value, so observers
                // receive nothing from this call.
                if (object == null) {
                    return;
                }
                FacebookLoginModel facebookLoginModel = new FacebookLoginModel();
                // optString returns an empty string for a missing key, so a user who withholds the
                // email yields "" rather than null.
                facebookLoginModel.setProfileId(object.optString("id"));
                facebookLoginModel.setFirstName(object.optString("first_name"));
                facebookLoginModel.setLastName(object.optString("last_name"));
                facebookLoginModel.setEmail(object.optString("email"));
                facebookLoginModelMutableLiveData.setValue(facebookLoginModel);
            }
        });
        Bundle parameters = new Bundle();
        // The Graph API returns only the requested fields, so this list has to match the keys read
        // in onCompleted.
        parameters.putString("fields", "id,first_name,last_name,email");
        request.setParameters(parameters);
        // executeAsync returns at once, so the LiveData is handed back empty and filled later in
        // onCompleted.
        request.executeAsync();
        return facebookLoginModelMutableLiveData;
    }
}
