/** Stand-in for Cloud Firestore's FirebaseFirestore (stubs/, not the real SDK): read-only documents from
 *  the "firestore" part of the seed file ({"<collection>": {"<document>": {fields}}}). */
package com.google.firebase.firestore;

import com.google.firebase.StandInBackend;

import java.util.Map;

public class FirebaseFirestore {
    private final Map<String, Object> collections = StandInBackend.section("firestore");

    public static FirebaseFirestore getInstance() {
        return StandInBackend.forApp("firestore", FirebaseFirestore::new);
    }

    @SuppressWarnings("unchecked")
    public CollectionReference collection(String name) {
        return new CollectionReference((Map<String, Object>) collections.get(name));
    }
}
