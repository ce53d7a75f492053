// Stand-in for Firebase Authentication (com.google.firebase.auth.FirebaseAuth): Google's auth servers can't be
// reached here, so anonymous sign-in is done on the device: a user with a generated uid, kept until signOut.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** The signed-in user, or null when nobody is signed in. */
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** As Firebase does, an anonymous user already signed in is kept; otherwise a new one with a new uid. */
    public synchronized Task<AuthResult> signInAnonymously() {
        if (currentUser == null || !currentUser.isAnonymous()) {
            currentUser = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""), true);
        }
        return Tasks.forResult(new AuthResult(currentUser));
    }

    public synchronized void signOut() {
        currentUser = null;
    }
}
