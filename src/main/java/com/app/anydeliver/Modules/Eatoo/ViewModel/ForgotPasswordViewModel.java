/*
 * Backs the forgot-password flow with two repositories. The reset request goes through
 * ForgotPasswordRepository and an OTP resend goes through ValidateOtpRepository.
 */
package com.app.anydeliver.Modules.Eatoo.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.app.anydeliver.Modules.Eatoo.Model.Response.ForgotPasswordResponseModel;
import com.app.anydeliver.Modules.Eatoo.Model.Response.ResendOtpResponseModel;
import com.app.anydeliver.Modules.Eatoo.Repository.ForgotPasswordRepository;
import com.app.anydeliver.Modules.Eatoo.Repository.ValidateOtpRepository;
import com.app.anydeliver.Utilities.ApiCall.InputForAPI;

public class ForgotPasswordViewModel extends AndroidViewModel {
    ForgotPasswordRepository forgotPasswordRepository = new ForgotPasswordRepository();
    ValidateOtpRepository validateOtpRepository = new ValidateOtpRepository();

    public ForgotPasswordViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Passes the caller's input unchanged and returns the repository's LiveData of the
     * forgot-password result.
     */
    public LiveData<ForgotPasswordResponseModel> getAPIResponse(InputForAPI inputForAPI) {
        return forgotPasswordRepository.getForgotPassword(inputForAPI);
    }

    /**
     * The resend uses the OTP repository rather than the forgot-password one.
     */
    public LiveData<ResendOtpResponseModel> resendOtp(InputForAPI inputForAPI) {
        return validateOtpRepository.resendOtpResponseModelLiveData(inputForAPI);
    }
}
