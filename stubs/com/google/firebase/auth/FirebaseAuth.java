// Stand-in for firebase-auth (com.google.firebase:firebase-auth), which is not served here.
// A plain working minimum of what the app calls: one instance per process, anonymous sign-in
// creates a local user with a random uid, sign-out forgets it. No network, no persistence.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    protected FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        return getInstance();
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public String getUid() {
        FirebaseUser user = getCurrentUser();
        return user == null ? null : user.getUid();
    }

    /** Reuses the current anonymous user, else creates a new local one. */
    public synchronized Task<AuthResult> signInAnonymously() {
        boolean created = false;
        if (currentUser == null || !currentUser.isAnonymous()) {
            currentUser = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""), true);
            created = true;
        }
        return Tasks.forResult(new AuthResult(currentUser, created));
    }

    public synchronized void signOut() {
        currentUser = null;
    }
}
