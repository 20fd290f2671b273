/** Stand-in for Firebase Realtime Database's DatabaseReference (stubs/, not the real SDK): writes go
 *  to the in-memory tree at once and return an already successful Task. */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path, null, null, null);
    }

    public DatabaseReference child(String path) {
        return new DatabaseReference(database, FirebaseDatabase.normalize(this.path + "/" + path));
    }

    /** A Map replaces the node with a copy, a leaf sets it, null removes it. */
    public Task<Void> setValue(Object value) {
        database.write(Collections.singletonMap(path, value));
        return Tasks.forResult(null);
    }

    /** Sets each key (which may be a path) under this node. */
    public Task<Void> updateChildren(Map<String, Object> values) {
        Map<String, Object> writes = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            writes.put(FirebaseDatabase.normalize(path + "/" + entry.getKey()), entry.getValue());
        }
        database.write(writes);
        return Tasks.forResult(null);
    }
}
