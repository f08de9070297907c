/*
 * Gson model of the sign-in reply: an error envelope, the access token, nested user details, a
 * wallet value as text and the stripeAccountCreated flag. The repositories build their own
 * instance of it on failure.
 */
package com.app.anydeliver.Modules.Base.Model.SignInResponseModelResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignInResponseModel {
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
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

    /**
     * No setter exists, so an error instance built locally returns null here and from the other
     * getters below.
     */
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

    /**
     * Filled only when the reply carries a userdetails object; otherwise getUserdetails returns
     * null.
     */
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
