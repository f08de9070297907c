package com.app.anydeliver.Modules.Base.Model.SocialLoginResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SocialLoginModel {
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("isNewSocialUser")
    @Expose
    private Boolean isNewSocialUser;
    @SerializedName("login")
    @Expose
    private Boolean login;
    @SerializedName("accessToken")
    @Expose
    private String accessToken;
    @SerializedName("userdetails")
    @Expose
    private Userdetails userdetails;
    @SerializedName("wallet")
    @Expose
    private String wallet;
    @SerializedName("stripeAccountCreated")
    @Expose
    private boolean stripeAccountCreated;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Boolean getIsNewSocialUser() {
        return isNewSocialUser;
    }

    public Boolean getLogin() {
        return login;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public Userdetails getUserdetails() {
        return userdetails;
    }

    public String getWallet() {
        return wallet;
    }

    public boolean getStripeAccountCreated() {
        return stripeAccountCreated;
    }

    public static class Userdetails {
        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("userName")
        @Expose
        private String userName;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;

        public Integer getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getEmail() {
            return email;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }
    }
}
