package com.renvavo.hotbets;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

/**
 * Points the Firebase stand-ins at a data file holding the given JSON (single quotes allowed), and
 * reads their data back. Seed before the activity's first Firebase use; each test's application
 * then starts from it.
 */
public final class TestBackend {

    public static void seed(String json) throws IOException {
        File file = File.createTempFile("backend", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("hotbets.backend", file.getPath());
    }

    /** The database node at the path, as the app's own value listener would see it. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> read(String path) {
        Object[] out = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addValueEventListener(new ValueEventListener() {
            public void onDataChange(DataSnapshot s) { out[0] = s.getValue(Object.class); }
            public void onCancelled(DatabaseError e) { }
        });
        return (Map<String, Object>) out[0];
    }
}
