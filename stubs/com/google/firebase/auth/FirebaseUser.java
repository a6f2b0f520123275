// Stand-in for firebase-auth (com.google.firebase:firebase-auth), which is not served here.
// The local user that FirebaseAuth's anonymous sign-in creates: a uid and the anonymous flag.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;
    private final boolean anonymous;

    public FirebaseUser(String uid, boolean anonymous) {
        this.uid = uid;
        this.anonymous = anonymous;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public String getDisplayName() {
        return null;
    }

    public String getEmail() {
        return null;
    }
}
