/*
 * Gives sign-in screens a lifecycle-aware front to SignInRepository. Each public method passes its
 * input unchanged to the one repository created with the view model and returns that repository's
 * LiveData, which the screen observes for the result. The four calls are checking a mobile number,
 * password login, social login and reading Facebook login data. The view model keeps none of these
 * results itself, so each call hands back whatever LiveData the repository builds for it.
 */
package com.app.anydeliver.Modules.Base.ViewModel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.app.anydeliver.Modules.Base.Model.SignInResponseModelResponse.SignInResponseModel;
import com.app.anydeliver.Modules.Base.Model.SocialLoginResponse.FacebookLoginModel;
import com.app.anydeliver.Modules.Base.Model.SocialLoginResponse.SocialLoginModel;
import com.app.anydeliver.Modules.Base.Model.SplashScreenResponseModel;
import com.app.anydeliver.Modules.Base.Repository.SignInRepository;
import com.app.anydeliver.Utilities.ApiCall.InputForAPI;
import com.facebook.login.LoginResult;

public class SignInViewModel extends AndroidViewModel {
    /**
     * Created once per view model instance, so the repository survives configuration changes along
     * with the view model.
     */
    SignInRepository signInRepository=new SignInRepository();
    Context context;
    public SignInViewModel(@NonNull Application application) {
        super(application);
    }
    public void storeValues(){

    }
    public LiveData<SplashScreenResponseModel.CheckUserAvailabilityResponseModel> checkMobileNumber(InputForAPI inputforapi){
        return signInRepository.getCheckNumberResponse(inputforapi);

    }
    public LiveData<SignInResponseModel> login(InputForAPI inputforapi){
        return signInRepository.login(inputforapi);

    }
    public LiveData<SocialLoginModel> socialLoginModelLiveData(InputForAPI inputforapi){
        return signInRepository.socialLoginModelLiveData(inputforapi);

    }
    /**
     * Unlike the other calls, this takes the LoginResult delivered by the Facebook SDK callback
     * rather than an InputForAPI.
     */
    public LiveData<FacebookLoginModel> facebookData(LoginResult loginResult){
        return signInRepository.facebookData(loginResult);

    }
}
