// Stand-in for com.google.firebase.auth.PhoneAuthCredential (firebase-auth, not served here): a verification id
// with the SMS code that goes with it. Called members only.
package com.google.firebase.auth;

public class PhoneAuthCredential {
    final String verificationId;
    private final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    public String getSmsCode() {
        return smsCode;
    }
}
