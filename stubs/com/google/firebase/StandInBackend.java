/** The stand-ins' own helper (stubs/, not part of any Firebase SDK): keeps their instances per
 *  android.app.Application and reads their seed data from the JSON file named by the system
 *  property "hotbets.backend" (empty data without it). */
package com.google.firebase;

import android.app.ActivityThread;
import android.app.Application;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public final class StandInBackend {
    private static Application app;
    private static final Map<String, Object> instances = new HashMap<>();

    /** The instance named {@code name} for the current application, made on first use. */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T forApp(String name, Supplier<T> make) {
        Application current = ActivityThread.currentApplication();
        if (current != app) {
            app = current;
            instances.clear();
        }
        Object made = instances.get(name);
        if (made == null) {
            made = make.get();
            instances.put(name, made);
        }
        return (T) made;
    }

    /** A fresh copy of the seed file's top-level object {@code name} as nested LinkedHashMaps. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> section(String name) {
        String path = System.getProperty("hotbets.backend");
        if (path != null && new File(path).isFile()) {
            try {
                String text = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
                JSONObject part = new JSONObject(text).optJSONObject(name);
                if (part != null) {
                    return (Map<String, Object>) toJava(part);
                }
            } catch (IOException | JSONException e) {
                throw new RuntimeException("hotbets.backend: " + path, e);
            }
        }
        return new LinkedHashMap<>();
    }

    private static Object toJava(Object value) {
        if (!(value instanceof JSONObject)) {
            return value;
        }
        JSONObject json = (JSONObject) value;
        Map<String, Object> map = new LinkedHashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, toJava(json.opt(key)));
        }
        return map;
    }
}
