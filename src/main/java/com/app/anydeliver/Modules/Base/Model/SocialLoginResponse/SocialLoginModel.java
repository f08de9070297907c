package com.app.anydeliver.Modules.Base.Model.SocialLoginResponse;

import com.app.anydeliver.Modules.Base.Model.SignInResponseModelResponse.SignInResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * socialLogin's answer: a sign-in's answer, and whether the user is new or logged in
 */
public class SocialLoginModel extends SignInResponseModel {
    @SerializedName("isNewSocialUser")
    @Expose
    private Boolean isNewSocialUser;
    @SerializedName("login")
    @Expose
    private Boolean login;

    public Boolean getIsNewSocialUser() {
        return isNewSocialUser;
    }

    public Boolean getLogin() {
        return login;
    }
}
