// Stand-in for com.google.firebase.FirebaseException (firebase-common): the error that Firebase Auth's phone
// verification hands to OnVerificationStateChangedCallbacks.onVerificationFailed. Called members only.
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}
