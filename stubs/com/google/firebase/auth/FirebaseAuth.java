// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth, not served here): signs in with a phone
// credential when its code is the one PhoneAuthProvider made for its verification id. Called members only.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String code = PhoneAuthProvider.codes.get(credential.verificationId);
        if (code != null && code.equals(credential.getSmsCode())) {
            return Tasks.forResult(new AuthResult() { });
        }
        return Tasks.forException(new FirebaseException("The verification code is invalid"));
    }
}
