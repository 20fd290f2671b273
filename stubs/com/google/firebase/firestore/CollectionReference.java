/** Stand-in for Cloud Firestore's CollectionReference (stubs/, not the real SDK). */
package com.google.firebase.firestore;

import java.util.Map;

public class CollectionReference {
    private final Map<String, Object> documents;

    CollectionReference(Map<String, Object> documents) {
        this.documents = documents;
    }

    @SuppressWarnings("unchecked")
    public DocumentReference document(String id) {
        return new DocumentReference(documents == null ? null : (Map<String, Object>) documents.get(id));
    }
}
