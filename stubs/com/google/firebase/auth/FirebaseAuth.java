/** Stand-in for Firebase Auth's FirebaseAuth (stubs/, not the real SDK): anonymous sign-in always
 *  succeeds with a uid made on the device, kept for the life of this instance (one per application). */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.StandInBackend;

import java.util.UUID;

public class FirebaseAuth {
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return StandInBackend.forApp("auth", FirebaseAuth::new);
    }

    public Task<AuthResult> signInAnonymously() {
        if (currentUser == null) {
            currentUser = new FirebaseUser(UUID.randomUUID().toString());
        }
        final FirebaseUser user = currentUser;
        return Tasks.forResult((AuthResult) () -> user);
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }
}
