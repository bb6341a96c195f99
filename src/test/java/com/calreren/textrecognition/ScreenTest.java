/*
 * Shared base for the screen tests: copies of the sample image, waits that drive the main looper,
 * dialog presses, a check on laid-out geometry, numbered multi-line text, and direct database
 * access. The database helpers let tests seed rows before building screens and count saved rows
 * afterwards. idleUntil is the way to wait for work that finishes on other threads. press and
 * inside both idle the looper themselves, so callers do not need to.
 */
package com.calreren.textrecognition;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import app.textscan.ui.DatabaseHelper;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** What the screen tests share: the sample image with known words, waiting, the saved rows. */
public abstract class ScreenTest {

    /** Each test has its own external storage; FileProvider keeps the roots of the first. */
    @Before
    public void forgetFileProviderRoots() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /**
     * Copies the /words.jpg test resource over the target and returns the target so it can be
     * passed straight on; the resource must be on the test classpath.
     */
    static File words(File target) throws Exception {
        try (InputStream in = ScreenTest.class.getResourceAsStream("/words.jpg")) {
            Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return target;
    }

    /** Runs the main looper, for 10 s at most, while work off the main thread goes on. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds, each running 50 ms of looper time and sleeping 50 ms of real time so
        // background threads can progress. On a timeout it returns quietly and leaves the failure
        // to the caller's assert.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** Presses a dialog button; the dialog hands the press to its listener through the looper. */
    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // The click only posts the listener call, so the looper must run before the effect can be
        // seen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the view has a size and lies within the area, both as laid out in their window. */
    static boolean inside(View view, View area) {
        // Lets pending layout passes run before positions are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int[] at = new int[2];
        int[] areaAt = new int[2];
        view.getLocationInWindow(at);
        area.getLocationInWindow(areaAt);
        // Example: a 50×50 view at (0,100) in a 400×600 area at (0,0): 50 ≤ 400 and 150 ≤ 600, so
        // true. A view with zero width is always false.
        return view.getWidth() > 0 && view.getHeight() > 0 && at[0] >= areaAt[0] && at[1] >= areaAt[1]
                && at[0] + view.getWidth() <= areaAt[0] + area.getWidth()
                && at[1] + view.getHeight() <= areaAt[1] + area.getHeight();
    }

    /** "Line 1" to "Line N", one a line: more than one PDF page holds from about 50 on. */
    static String lines(int count) {
        StringBuilder text = new StringBuilder("Line 1");
        for (int i = 2; i <= count; i++) text.append("\nLine ").append(i);
        return text.toString();
    }

    static DatabaseHelper database() {
        // Every call makes a new helper on the application context.
        return new DatabaseHelper(RuntimeEnvironment.getApplication());
    }

    static int rows() {
        // Counts the rows of TextValues_table through a fresh readable database.
        return (int) android.database.DatabaseUtils.queryNumEntries(database().getReadableDatabase(), "TextValues_table");
    }
}
