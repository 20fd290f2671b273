/** Stand-in for Firebase Realtime Database's DatabaseError (stubs/, not the real SDK): never raised. */
package com.google.firebase.database;

public class DatabaseError {
    public String getMessage() {
        return "";
    }
}
