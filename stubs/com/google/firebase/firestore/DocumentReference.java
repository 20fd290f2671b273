/** Stand-in for Cloud Firestore's DocumentReference (stubs/, not the real SDK): get() always succeeds. */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    private final Map<String, Object> fields;

    DocumentReference(Map<String, Object> fields) {
        this.fields = fields;
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(fields == null ? null : new LinkedHashMap<>(fields)));
    }
}
