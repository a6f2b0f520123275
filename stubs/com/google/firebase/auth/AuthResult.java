// Stand-in for firebase-auth (com.google.firebase:firebase-auth), which is not served here.
// Result of a sign-in: the signed-in user and whether the sign-in created it.
package com.google.firebase.auth;

public class AuthResult {
    private final FirebaseUser user;
    private final boolean newUser;

    public AuthResult(FirebaseUser user, boolean newUser) {
        this.user = user;
        this.newUser = newUser;
    }

    public FirebaseUser getUser() {
        return user;
    }

    public boolean isNewUser() {
        return newUser;
    }
}
