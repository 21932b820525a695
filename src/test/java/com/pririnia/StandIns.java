package com.pririnia;

import androidx.core.content.FileProvider;

import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import standin.FirebaseServer;
import standin.InstagramServer;

/**
 * Starts the stand-in servers from stubs/ on this machine and points the app's settings at them.
 * Also forgets FileProvider's cached roots: each Robolectric test has new storage folders.
 */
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
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }
}
