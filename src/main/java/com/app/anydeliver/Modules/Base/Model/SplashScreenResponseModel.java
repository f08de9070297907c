/*
 * Holds two server answers as plain fields read through getters. The outer class carries the login
 * configuration: OTP provider flags, map key, currency, wallet flag and terms. The nested class
 * holds the result of a mobile number check. Both start with the same error flag and message, and
 * those are the only fields with setters.
 */
package com.app.anydeliver.Modules.Base.Model;

/**
 * The login settings (getloginSetting), and the answer to a mobile number check (CheckAvailability)
 */
public class SplashScreenResponseModel {
    private boolean error;
    private String errorMessage;
    /**
     * Kept as a String, not a boolean like the flags below, so its getter hands back text.
     */
    private String isPasswordLoginEnabled;
    private boolean isFirebaseOtp;
    private boolean isTwilioOtp;
    private String apiMapKey;
    private String currency;
    private boolean isWalletEnabled;
    private String termsAndConditions;

    public boolean getError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getIsPasswordLoginEnabled() {
        return isPasswordLoginEnabled;
    }

    public boolean getIsFirebaseOtp() {
        return isFirebaseOtp;
    }

    public boolean getIsTwilioOtp() {
        return isTwilioOtp;
    }

    public String getApiMapKey() {
        return apiMapKey;
    }

    public String getCurrency() {
        return currency;
    }

    public boolean getIsWalletEnabled() {
        return isWalletEnabled;
    }

    public String getTermsAndConditions() {
        return termsAndConditions;
    }

    /**
     * Answer to the mobile number check; its primitive booleans read false if never set, and the
     * OTP number and delay are held as strings.
     */
    public static class CheckUserAvailabilityResponseModel {
        private boolean error;
        private String errorMessage;
        private boolean isNewUser;
        private String otpNumber;
        private String timeDelayForOtp;

        public boolean getError() {
            return error;
        }

        public void setError(boolean error) {
            this.error = error;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public boolean getIsNewUser() {
            return isNewUser;
        }

        public String getOtpNumber() {
            return otpNumber;
        }

        public String getTimeDelayForOtp() {
            return timeDelayForOtp;
        }
    }
}
