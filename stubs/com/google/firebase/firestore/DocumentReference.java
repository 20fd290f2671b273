/** Stand-in for Cloud Firestore's DocumentReference (stubs/, not the real SDK): get() succeeds while the
 *  device has a connection, and fails without one. */
package com.google.firebase.firestore;

import android.app.ActivityThread;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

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
        ConnectivityManager manager = (ConnectivityManager) ActivityThread.currentApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            return Tasks.forException(new IllegalStateException("No connection: the document can't be read"));
        }
        return Tasks.forResult(new DocumentSnapshot(fields == null ? null : new LinkedHashMap<>(fields)));
    }
}
