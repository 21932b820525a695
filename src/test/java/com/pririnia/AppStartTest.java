/*
 * Robolectric test that resolves the launcher intent from the merged manifest and starts that
 * activity as a device would. It checks that the application class is TamilLoveStatus and that the
 * launcher is SplashActivity. After the main looper has run its pending work, it asserts the tap
 * prompt is shown and prints every visible non-empty text on the window.
 */
package com.pririnia;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pririnia.tamilvideostatus.R;
import com.pririnia.tamilvideostatus.TamilLoveStatus;
import com.pririnia.tamilvideostatus.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the app as a device would (README's start command) and prints what the first screen shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        // Sets the server URLs and creates the process-lifecycle provider before the application's
        // activities are built.
        StandIns.start();
    }

    @Test
    public void manifestApplicationThenLauncherActivityShowsSplash() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof TamilLoveStatus);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        // setup() drives create, start, resume and visibility, so the activity's view tree is
        // attached before the checks.
        Activity first = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        // Runs the work that was posted to the main thread during start-up, so views shown by
        // posted tasks are counted.
        shadowOf(getMainLooper()).idle();
        assertTrue(first.findViewById(R.id.tv_tap).isShown());
        StringBuilder shown = new StringBuilder();
        texts(first.getWindow().getDecorView(), shown);
        System.out.println("First screen (" + first.getClass().getSimpleName() + ") shows:" + shown);
    }

    /**
     * Depth-first walk of the view tree. Buttons and other TextView subclasses are included, each
     * text on its own indented line, in child order.
     */
    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
