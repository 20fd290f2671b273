/** Stand-in for Firebase Realtime Database's Query (stubs/, not the real SDK): orderByChild with an
 *  inclusive string range, and value listeners (see FirebaseDatabase). */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
    final FirebaseDatabase database;
    final String path;
    private final String orderKey;
    private final String start;
    private final String end;

    Query(FirebaseDatabase database, String path, String orderKey, String start, String end) {
        this.database = database;
        this.path = path;
        this.orderKey = orderKey;
        this.start = start;
        this.end = end;
    }

    public Query orderByChild(String key) {
        return new Query(database, path, key, start, end);
    }

    public Query startAt(String value) {
        return new Query(database, path, orderKey, value, end);
    }

    public Query endAt(String value) {
        return new Query(database, path, orderKey, start, value);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(this, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(listener);
    }

    /** The data now; with orderByChild only the children whose key value (as text) is in range, in order. */
    @SuppressWarnings("unchecked")
    DataSnapshot snapshot() {
        Object value = FirebaseDatabase.copy(database.get(path));
        if (orderKey == null || !(value instanceof Map)) {
            return new DataSnapshot(value);
        }
        List<Map.Entry<String, Object>> kept = new ArrayList<>();
        for (Map.Entry<String, Object> child : ((Map<String, Object>) value).entrySet()) {
            String v = orderValue(child);
            if (v != null && (start == null || v.compareTo(start) >= 0) && (end == null || v.compareTo(end) <= 0)) {
                kept.add(child);
            }
        }
        Collections.sort(kept, (a, b) -> {
            int byValue = orderValue(a).compareTo(orderValue(b));
            return byValue != 0 ? byValue : a.getKey().compareTo(b.getKey());
        });
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> child : kept) {
            result.put(child.getKey(), child.getValue());
        }
        return new DataSnapshot(result);
    }

    private String orderValue(Map.Entry<String, Object> child) {
        Object v = child.getValue() instanceof Map ? ((Map<?, ?>) child.getValue()).get(orderKey) : null;
        return v == null ? null : String.valueOf(v);
    }
}
