/** Stand-in for Firebase Realtime Database's DataSnapshot (stubs/, not the real SDK): a copy of the data
 *  at a path; getValue maps a node onto a class through its public set<Key> methods. */
package com.google.firebase.database;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Object child : ((Map<?, ?>) value).values()) {
                children.add(new DataSnapshot(child));
            }
        }
        return children;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> type) {
        if (value == null || type.isInstance(value)) {
            return (T) value;
        }
        try {
            T bean = type.getDeclaredConstructor().newInstance();
            for (Map.Entry<String, Object> field : ((Map<String, Object>) value).entrySet()) {
                String key = field.getKey();
                // Only setters are filled and any value given a String setter is stringified; the
                // SDK also fills public fields and rejects numbers for String.
                String setter = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
                for (Method method : type.getMethods()) {
                    if (method.getName().equals(setter) && method.getParameterTypes().length == 1) {
                        Object arg = field.getValue();
                        method.invoke(bean, method.getParameterTypes()[0] == String.class ? String.valueOf(arg) : arg);
                    }
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot map to " + type.getName(), e);
        }
    }
}
