// Stand-in for firebase-firestore (com.google.firebase:firebase-firestore), which is not served here.
// A document path inside the in-memory FirebaseFirestore stand-in; set() stores the map it is given.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

/**
 * A null argument yields a failed task here, where Firestore throws at once; non-map data also
 * fails, where Firestore maps objects to fields.
 */
public class DocumentReference {
    private final String path;
    private final FirebaseFirestore firestore;

    DocumentReference(String path, FirebaseFirestore firestore) {
        this.path = path;
        this.firestore = firestore;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(path + "/" + collectionPath, firestore);
    }

    public Task<Void> set(Object data) {
        return set(data, SetOptions.OVERWRITE);
    }

    @SuppressWarnings("unchecked")
    public Task<Void> set(Object data, SetOptions options) {
        if (data == null || options == null) {
            return Tasks.forException(new NullPointerException("Provided data and options must not be null."));
        }
        if (!(data instanceof Map)) {
            return Tasks.forException(new IllegalArgumentException("The stand-in stores maps only."));
        }
        firestore.write(path, (Map<String, Object>) data, options.isMerge());
        return Tasks.forResult(null);
    }
}
