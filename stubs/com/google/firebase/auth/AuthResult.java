/** Stand-in for Firebase Auth's AuthResult (stubs/, not the real SDK). */
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
