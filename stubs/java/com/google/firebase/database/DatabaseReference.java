// Stand-in for the Firebase Realtime Database's DatabaseReference: a path in a database; a
// single-value read fetches the tree, walks the path and calls the listener on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        StringBuilder joined = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                joined.append(joined.length() == 0 ? "" : "/").append(segment);
            }
        }
        return new DatabaseReference(database, joined.toString());
    }

    /** Every read already fetches the current data, so there is nothing to keep in sync. */
    public void keepSynced(boolean keepSynced) {
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        FirebaseDatabase.IO.execute(() -> {
            try {
                final DataSnapshot snapshot = new DataSnapshot(null, database.fetchTree()).child(path);
                mainHandler.post(() -> listener.onDataChange(snapshot));
            } catch (Exception e) {
                final DatabaseError error = new DatabaseError(String.valueOf(e));
                mainHandler.post(() -> listener.onCancelled(error));
            }
        });
    }
}
