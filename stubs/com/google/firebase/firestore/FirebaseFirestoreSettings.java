// Stand-in for firebase-firestore (com.google.firebase:firebase-firestore), which is not served here.
// Holds the settings values; the in-memory stand-in reads none of them.
package com.google.firebase.firestore;

/**
 * Keeps the builder's host, SSL and persistence values, with the same defaults as Firestore;
 * setHost accepts null here, unlike Firestore, which throws.
 */
public final class FirebaseFirestoreSettings {
    private final String host;
    private final boolean sslEnabled;
    private final boolean persistenceEnabled;

    private FirebaseFirestoreSettings(Builder builder) {
        this.host = builder.host;
        this.sslEnabled = builder.sslEnabled;
        this.persistenceEnabled = builder.persistenceEnabled;
    }

    public String getHost() {
        return host;
    }

    public boolean isSslEnabled() {
        return sslEnabled;
    }

    public boolean isPersistenceEnabled() {
        return persistenceEnabled;
    }

    public static final class Builder {
        private String host = "firestore.googleapis.com";
        private boolean sslEnabled = true;
        private boolean persistenceEnabled = true;

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public Builder setSslEnabled(boolean sslEnabled) {
            this.sslEnabled = sslEnabled;
            return this;
        }

        public Builder setPersistenceEnabled(boolean persistenceEnabled) {
            this.persistenceEnabled = persistenceEnabled;
            return this;
        }

        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings(this);
        }
    }
}
