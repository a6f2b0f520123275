// Stand-in for firebase-firestore (com.google.firebase:firebase-firestore), which is not served here.
// A plain working minimum of what the app calls: one instance per process that keeps the
// documents it is given in memory, keyed by their slash-separated path. No network, no disk.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseApp;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();
    private FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();

    protected FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public static FirebaseFirestore getInstance(FirebaseApp app) {
        return getInstance();
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath, this);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(documentPath, this);
    }

    public FirebaseFirestoreSettings getFirestoreSettings() {
        return settings;
    }

    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        this.settings = settings;
    }

    /** A copy of the stored document at path, or null. */
    public synchronized Map<String, Object> getStoredDocument(String path) {
        Map<String, Object> data = documents.get(path);
        return data == null ? null : new LinkedHashMap<>(data);
    }

    synchronized void write(String path, Map<String, Object> data, boolean merge) {
        Map<String, Object> stored = merge ? documents.get(path) : null;
        if (stored == null) {
            stored = new LinkedHashMap<>();
            documents.put(path, stored);
        }
        stored.putAll(data);
    }
}
