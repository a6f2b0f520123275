// Stand-in for firebase-auth (com.google.firebase:firebase-auth), which is not served here.
// Registers no components; its factory hands out the process-wide stand-in FirebaseAuth.
package com.google.firebase.auth;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public class FirebaseAuthRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.emptyList();
    }

    /** The factory that the real registrar hands to its FirebaseAuth component. */
    public static FirebaseAuth _lambda$getComponents$0(ComponentContainer container) {
        return FirebaseAuth.getInstance();
    }
}
