package com.pririnia;

import standin.FirebaseServer;
import standin.InstagramServer;

/** Starts the stand-in servers from stubs/ on this machine and points the app's settings at them. */
public final class StandIns {

    private StandIns() {
    }

    public static void start() {
        try {
            System.setProperty("firebase.database.url", FirebaseServer.start() + "/config");
            System.setProperty("instagram.base.url", InstagramServer.start());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
