/** Stand-in for Firebase Realtime Database (stubs/, not the real SDK): an in-memory tree (one per
 *  application) seeded from the "database" part of the seed file; value listeners are called
 *  synchronously, when added and after each write at, above or below their path, until removed. */
package com.google.firebase.database;

import com.google.firebase.StandInBackend;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private final Map<String, Object> root = StandInBackend.section("database");
    private final List<Map.Entry<Query, ValueEventListener>> listeners = new ArrayList<>();

    public static FirebaseDatabase getInstance() {
        return StandInBackend.forApp("database", FirebaseDatabase::new);
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, normalize(path));
    }

    void listen(Query query, ValueEventListener listener) {
        listeners.add(new AbstractMap.SimpleEntry<>(query, listener));
        listener.onDataChange(query.snapshot());
    }

    void unlisten(ValueEventListener listener) {
        listeners.removeIf(entry -> entry.getValue() == listener);
    }

    Object get(String path) {
        Object node = root;
        for (String segment : segments(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(segment) : null;
        }
        return node;
    }

    /** Sets each path to its value (null removes it), then tells the listeners concerned. */
    void write(Map<String, Object> values) {
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            set(segments(entry.getKey()), copy(entry.getValue()));
        }
        for (Map.Entry<Query, ValueEventListener> entry : new ArrayList<>(listeners)) {
            String listened = entry.getKey().path;
            for (String written : values.keySet()) {
                // Any overlapping write calls the listener, even one that leaves its data
                // unchanged; the Firebase SDK raises no event then.
                if (listened.isEmpty() || written.isEmpty() || listened.equals(written)
                        || listened.startsWith(written + "/") || written.startsWith(listened + "/")) {
                    entry.getValue().onDataChange(entry.getKey().snapshot());
                    break;
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void set(List<String> segments, Object value) {
        if (segments.isEmpty()) {
            root.clear();
            if (value instanceof Map) {
                root.putAll((Map<String, Object>) value);
            }
            return;
        }
        Map<String, Object> node = root;
        for (String segment : segments.subList(0, segments.size() - 1)) {
            Object next = node.get(segment);
            if (!(next instanceof Map)) {
                if (value == null) {
                    return;
                }
                next = new LinkedHashMap<String, Object>();
                node.put(segment, next);
            }
            node = (Map<String, Object>) next;
        }
        String last = segments.get(segments.size() - 1);
        if (value == null) {
            // This can leave the parent as an empty map, which get returns, whereas Firebase keeps
            // no empty nodes and reports null.
            node.remove(last);
        } else {
            node.put(last, value);
        }
    }

    /** A deep copy: any Map becomes a LinkedHashMap with String keys, null values dropped. */
    static Object copy(Object value) {
        if (!(value instanceof Map)) {
            // Other values are kept as given, so an Integer or custom object is not turned into a
            // Long or a map as Firebase does.
            return value;
        }
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            if (entry.getValue() != null) {
                copy.put(String.valueOf(entry.getKey()), copy(entry.getValue()));
            }
        }
        return copy;
    }

    static String normalize(String path) {
        return String.join("/", segments(path));
    }

    private static List<String> segments(String path) {
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return segments;
    }
}
