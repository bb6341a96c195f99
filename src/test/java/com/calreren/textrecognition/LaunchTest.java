/*
 * Starts the app the way the launcher does, by asking the package manager for the launch intent.
 * That only works if the manifest's launcher entry opens SplashActivity. The test first proves the
 * splash starts nothing at once. It then runs the main looper for exactly SPLASH_DELAY_MILLIS and
 * expects the history screen to be started and the splash to be finishing. The history screen is
 * built from that same intent, and print walks its window's view tree to standard output.
 */
package com.calreren.textrecognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app's start: the launcher intent opens the splash, which goes on to the history screen.
 * It prints what that screen shows (the README's start command runs this class).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherShowsTheSplashThenTheHistory() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.calreren.textrecognition");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Before the delay has run on the main looper, no activity has been started.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY_MILLIS));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Building the history screen from the intent the splash sent passes on whatever extras
        // the splash attached.
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, next).setup().get();
        System.out.println("History screen: " + history.items.size() + " saved scans");
        print(history.getWindow().getDecorView(), "  ");
    }

    /**
     * Walks the view tree depth first and prints the class and text of every visible TextView,
     * Buttons and EditTexts included. A view that is not VISIBLE stops the walk into its whole
     * subtree. The indent is passed down unchanged, so the output is flat.
     */
    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
