// Stand-in for com.google.firebase.auth.PhoneAuthProvider (firebase-auth, not served here). Phone verification
// without Firebase's servers: verifyPhoneNumber makes a 6-digit code, answers codeSent with a verification id, then
// hands the code back as an SMS auto-retrieval would (onVerificationCompleted); FirebaseAuth.signInWithCredential
// compares a credential's code with the one made. Called members only.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {
    static final Map<String, String> codes = new HashMap<>();
    private static final PhoneAuthProvider instance = new PhoneAuthProvider();

    public static PhoneAuthProvider getInstance() {
        return instance;
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        String verificationId = UUID.randomUUID().toString();
        String code = String.format("%06d", new Random().nextInt(1000000));
        codes.put(verificationId, code);
        new Handler(Looper.getMainLooper()).post(() -> {
            options.callbacks.onCodeSent(verificationId, new ForceResendingToken());
            options.callbacks.onVerificationCompleted(new PhoneAuthCredential(verificationId, code));
        });
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks, ForceResendingToken token) {
        verifyPhoneNumber(PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance()).setPhoneNumber(phoneNumber)
                .setCallbacks(callbacks).build());
    }

    public static PhoneAuthCredential getCredential(String verificationId, String code) {
        return new PhoneAuthCredential(verificationId, code);
    }

    public static class ForceResendingToken {
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(com.google.firebase.FirebaseException e);
    }
}
