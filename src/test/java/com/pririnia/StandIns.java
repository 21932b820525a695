package com.pririnia;

import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.robolectric.Robolectric;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collection;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.FirebaseServer;
import standin.InstagramServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in servers from stubs/ on this machine and points the app's settings at them,
 * and plays the device's part: it creates the manifest's process-lifecycle provider (Robolectric
 * creates manifest providers only on demand). Also forgets FileProvider's cached roots: each
 * Robolectric test has new storage folders.
 */
public final class StandIns {

    private StandIns() {
    }

    public static void start() {
        try {
            // The servers start before any activity exists, so the URLs are in place before the
            // app reads them. The database config sits under /config.
            System.setProperty("firebase.database.url", FirebaseServer.start() + "/config");
            System.setProperty("instagram.base.url", InstagramServer.start());
        } catch (java.io.IOException e) {
            // A server that cannot start fails the test setup outright.
            throw new IllegalStateException(e);
        }
        // Reflection on a private field: if androidx.core renames sCache, this line throws.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // The authority must equal the one the manifest gives the lifecycle provider.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                "com.pririnia.tamilvideostatus.lifecycle-process");
    }

    /**
     * Each test is a new process to the app, but the tests share one: before each test's
     * Application is created, the process-wide lifecycle owner starts anew (no observers, no
     * started activities) and AppCompat forgets the activities of earlier tests, so that a night
     * mode change recreates this test's activities only. Registered in META-INF/services.
     */
    public static class NewProcess implements TestEnvironmentLifecyclePlugin {
        @Override
        public void onSetupApplicationState() {
            // Otherwise AppCompat keeps the delegates of earlier tests' activities, and a
            // night-mode change would recreate them too.
            ReflectionHelpers.<Collection<?>>getStaticField(AppCompatDelegate.class, "sActivityDelegates").clear();
            LifecycleOwner owner = ProcessLifecycleOwner.get();
            // Zero counters with both sent flags true is the owner's starting state, so the first
            // started activity sends ON_START again.
            ReflectionHelpers.setField(owner, "mRegistry", new LifecycleRegistry(owner));
            ReflectionHelpers.setField(owner, "mStartedCounter", 0);
            ReflectionHelpers.setField(owner, "mResumedCounter", 0);
            ReflectionHelpers.setField(owner, "mPauseSent", true);
            ReflectionHelpers.setField(owner, "mStopSent", true);
        }
    }

    /**
     * Idles the main looper until the condition holds (background threads post to it). The
     * condition is asked once a round, so it may take what it finds (a started intent).
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds with a 10 ms sleep each, about five seconds plus idling time, before
        // the test fails.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Checked after idling, so results that background threads posted are delivered first.
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not met in time");
    }
}
