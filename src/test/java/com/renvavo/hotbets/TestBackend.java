package com.renvavo.hotbets;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Points the Firebase stand-ins at a data file holding the given JSON (single quotes allowed).
 * Call it before the activity's first Firebase use; each test's application then starts from it.
 */
public final class TestBackend {

    public static void seed(String json) throws IOException {
        File file = File.createTempFile("backend", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("hotbets.backend", file.getPath());
    }
}
