// Stand-in for com.google.firebase.auth.AuthResult (firebase-auth, not served here): what signInWithCredential's
// task holds on success. The app only checks that the task succeeded.
package com.google.firebase.auth;

public interface AuthResult {
}
