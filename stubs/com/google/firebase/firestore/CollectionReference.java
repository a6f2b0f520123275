// Stand-in for firebase-firestore (com.google.firebase:firebase-firestore), which is not served here.
// A collection path inside the in-memory FirebaseFirestore stand-in.
package com.google.firebase.firestore;

public class CollectionReference {
    private final String path;
    private final FirebaseFirestore firestore;

    CollectionReference(String path, FirebaseFirestore firestore) {
        this.path = path;
        this.firestore = firestore;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(path + "/" + documentPath, firestore);
    }
}
