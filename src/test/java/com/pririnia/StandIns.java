package com.pririnia;

import android.os.Looper;

import androidx.core.content.FileProvider;

import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.FirebaseServer;
import standin.InstagramServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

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

    /**
     * Idles the main looper until the condition holds (background threads post to it). The
     * condition is asked once a round, so it may take what it finds (a started intent).
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not met in time");
    }
}
