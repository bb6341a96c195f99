/*
 * Tests the history list. Scans are written straight into the database with
 * DatabaseHelper.insertText before the activity is built, so the list shows them when it loads.
 * Tests click rows, the add chooser, each row's menu sheet and the rename and PDF name dialogs.
 * They then check started intents, the clipboard, toasts, the activity's in-memory items list, the
 * RecyclerView's children and the table's row count. menu, nameDialog and press chain together:
 * menu opens a row's sheet, nameDialog clicks one option in it and fills the dialog that appears,
 * and press clicks a button and idles the looper so the listener runs.
 */
package com.calreren.textrecognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest extends ScreenTest {

    /**
     * Holds the image of the last inserted scan. rowOpensItsScanOnceUntilTheScreenIsBack compares
     * the started "filepath" extra with it, which works because that test inserts only one scan.
     */
    File image;

    ActivityController<HistoryActivity> open(String... texts) throws Exception {
        for (String text : texts) {
            // Each text gets its own temp image and a row named "Scan of " plus the text.
            image = words(File.createTempFile("scan", ".jpg"));
            database().insertText("Scan of " + text, text, image.getPath());
        }
        ActivityController<HistoryActivity> controller = Robolectric.buildActivity(HistoryActivity.class).setup();
        // Runs the work that setup posted to the main looper, so rows are bound and laid out
        // before the test looks at them.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * getChildAt indexes the views that are laid out, so position equals the list position only
     * while the list is unscrolled and every row fits, as with the one or two rows used here.
     */
    static View row(HistoryActivity history, int position) {
        return history.recyclerView.getChildAt(position);
    }

    /** Opens the item menu of a row and returns the sheet. */
    static Dialog menu(HistoryActivity history, int position) {
        row(history, position).findViewById(R.id.img_menu).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Clicks the option with the given id on the sheet and types the name into the dialog that
     * opens; the caller presses a button.
     */
    static AlertDialog nameDialog(Dialog sheet, int option, String name) {
        sheet.findViewById(option).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_rename)).setText(name);
        return dialog;
    }

    @Test
    public void listShowsEverySavedScanOrNone() throws Exception {
        // Calling open() with no texts inserts nothing, so the list is empty. The second call then
        // adds two rows to the same database, giving exactly two children.
        assertEquals(0, open().get().recyclerView.getChildCount());
        HistoryActivity history = open("first words", "second words").get();
        assertEquals(2, history.recyclerView.getChildCount());
        View second = row(history, 1);
        assertEquals("Scan of second words", ((TextView) second.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("second words", ((TextView) second.findViewById(R.id.txt_value)).getText().toString());
        ImageView picture = second.findViewById(R.id.img_main);
        // The row's picture is loaded asynchronously, so the test waits for a drawable.
        idleUntil(() -> picture.getDrawable() != null);
        assertNotNull(picture.getDrawable());
    }

    @Test
    public void chooserOpensDimsTheListAndClosesFromOutside() throws Exception {
        HistoryActivity history = open("some words").get();
        // Each pass opens the chooser and closes it by clicking a different outside view: the
        // dimmed layout, the list, and a row. A row click must only close the chooser, not open a
        // scan, which the null check after the loop confirms.
        for (View outside : new View[]{history.newLayout, history.recyclerView, row(history, 0)}) {
            history.addButton.performClick();
            // While the chooser is open, newLayout is dimmed to alpha 0.2, the camera option shows
            // and the add button is gone; closing restores alpha 1 and sets pendingAction back to
            // 0.
            assertEquals(0.2f, history.newLayout.getAlpha(), 0f);
            assertEquals(View.VISIBLE, history.cameraLayout.getVisibility());
            assertEquals(View.GONE, history.addButton.getVisibility());
            View content = history.findViewById(android.R.id.content);
            // Both options must have a size and lie within the content area once laid out.
            assertTrue(inside(history.cameraLayout, content) && inside(history.galleryLayout, content));
            outside.performClick();
            assertEquals(1f, history.newLayout.getAlpha(), 0f);
            assertEquals(View.GONE, history.galleryLayout.getVisibility());
            assertEquals(View.VISIBLE, history.addButton.getVisibility());
            assertEquals(0, history.pendingAction);
        }
        assertNull(shadowOf(history).getNextStartedActivity());
        history.addButton.performClick();
        history.cameraLayout.performClick();
        // Choosing the camera starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rowOpensItsScanOnceUntilTheScreenIsBack() throws Exception {
        ActivityController<HistoryActivity> controller = open("opened words");
        HistoryActivity history = controller.get();
        row(history, 0).performClick();
        Intent details = shadowOf(history).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("opened words", details.getStringExtra("edtvalue"));
        assertEquals(image.getPath(), details.getStringExtra("filepath"));
        // A second click before the screen comes back starts nothing. Pausing and resuming re-arms
        // the rows, so the next click opens the scan again.
        row(history, 0).performClick();
        assertNull(shadowOf(history).getNextStartedActivity());
        controller.pause().resume();
        row(history, 0).performClick();
        assertNotNull(shadowOf(history).getNextStartedActivity());
    }

    @Test
    public void itemMenuCopiesSharesAndExportsThePdf() throws Exception {
        // The second scan is 60 lines long so that its PDF export needs two pages.
        HistoryActivity history = open("menu words", lines(60)).get();
        // Copy puts the row's text on the clipboard as the first item of the primary clip and
        // shows "Text Copies".
        menu(history, 0).findViewById(R.id.layout_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) history.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("menu words", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Copies", ShadowToast.getTextOfLatestToast());

        menu(history, 0).findViewById(R.id.layout_share).performClick();
        // Share starts a chooser whose wrapped intent carries the row's text as EXTRA_TEXT.
        Intent chooser = shadowOf(history).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("menu words", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        File pdf = new File(Environment.getExternalStorageDirectory(), "TextScannerpdf/menu.pdf");
        // An empty name is refused with a toast; cancel with a valid name writes no file.
        press(nameDialog(menu(history, 0), R.id.layout_pdf, ""), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Please enter file name", ShadowToast.getTextOfLatestToast());
        press(nameDialog(menu(history, 0), R.id.layout_pdf, "menu"), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(pdf.exists());
        press(nameDialog(menu(history, 0), R.id.layout_pdf, "menu"), DialogInterface.BUTTON_POSITIVE);
        assertTrue(pdf.length() > 0);
        Intent viewer = shadowOf(history).getNextStartedActivity();
        assertEquals("application/pdf", viewer.getType());
        // The viewer gets a content URI under the app's FileProvider authority.
        assertEquals("com.calreren.textrecognition.provider", viewer.getData().getAuthority());
        press(nameDialog(menu(history, 1), R.id.layout_pdf, "long"), DialogInterface.BUTTON_POSITIVE);
        try (PDDocument document = PDDocument.load(new File(pdf.getParent(), "long.pdf"))) {
            assertEquals(2, document.getNumberOfPages());
        }
    }

    @Test
    public void itemMenuRenamesAndDeletes() throws Exception {
        HistoryActivity history = open("kept words", "deleted words").get();
        Dialog sheet = menu(history, 0);
        // Renaming with an empty name shows a toast and keeps the name given at insert time.
        press(nameDialog(sheet, R.id.layout_rename, ""), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Please enter file name", ShadowToast.getTextOfLatestToast());
        assertEquals("Scan of kept words", history.items.get(0).name);
        press(nameDialog(menu(history, 0), R.id.layout_rename, "Renamed"), DialogInterface.BUTTON_POSITIVE);
        // The sheet opened first must no longer be showing once the rename has gone through.
        assertFalse(sheet.isShowing());
        assertEquals("Renamed", history.items.get(0).name);
        // Idles so that the change notification rebinds row 0 with the new name.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Renamed", ((TextView) row(history, 0).findViewById(R.id.txt_name)).getText().toString());

        // Delete removes the row's image file, its in-memory item and its database row. Reloading
        // from the database then shows that the rename was stored, not just held in memory.
        File deletedImage = new File(history.items.get(1).filePath);
        menu(history, 1).findViewById(R.id.layout_delete).performClick();
        assertFalse(deletedImage.exists());
        assertEquals(1, history.items.size());
        assertEquals(1, rows());
        history.loadData();
        assertEquals("Renamed", history.items.get(0).name);
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        HistoryActivity history = open().get();
        // Back does not leave at once; it shows a dialog. Negative keeps the screen and positive
        // finishes it.
        history.onBackPressed();
        press((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(history.isFinishing());
        history.onBackPressed();
        press((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(history.isFinishing());
    }
}
