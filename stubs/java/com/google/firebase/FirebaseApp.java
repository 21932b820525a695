// Stand-in for Firebase's FirebaseApp (com.google.firebase:firebase-common): keeps the default app
// of the process. Like the real SDK, which starts the default app when the process starts, asking
// for the apps starts it if nobody did.
package com.google.firebase;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class FirebaseApp {
    private static FirebaseApp defaultApp;

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp();
        }
        return defaultApp;
    }

    public static List<FirebaseApp> getApps(Context context) {
        return Collections.singletonList(initializeApp(context));
    }
}
