/*
 * Drives the details screen through Robolectric. Each test builds the screen from an intent that
 * carries the recognized text and a copy of the sample image, clicks its buttons, and checks
 * focus, the keyboard, the clipboard, toasts, view visibility and whether the screen is finishing.
 * The PDF test goes further. It saves through the name dialog, loads the written file with PDFBox
 * and renders a page to PNG. It then runs the external tesseract program on that page to prove the
 * text really landed on it, and checks the view intent that hands the file to a viewer. ScreenTest
 * supplies the sample image, the looper waits and the dialog presses.
 */
package com.calreren.textrecognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest extends ScreenTest {

    /**
     * Creates, starts and resumes a details screen whose "edtvalue" extra is the text and whose
     * "filepath" extra points at a fresh temp copy of the sample image, so every call writes a new
     * temp file.
     */
    DetailsActivity open(String text) throws Exception {
        Intent intent = new Intent().putExtra("edtvalue", text)
                .putExtra("filepath", words(File.createTempFile("scan", ".jpg")).getPath());
        return Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
    }

    /**
     * Reads the shadow InputMethodManager's soft-input flag, which follows the show and hide calls
     * the activity makes on the real service.
     */
    static boolean keyboardShown(DetailsActivity details) {
        return shadowOf((InputMethodManager) details.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible();
    }

    @Test
    public void textIsEditedCopiedAndSwitchedToTheImage() throws Exception {
        DetailsActivity details = open("Scanned words");
        assertEquals("Result", details.getSupportActionBar().getTitle());
        // The text starts read-only: it is not focusable in touch mode until edit is pressed.
        assertFalse(details.textView.isFocusableInTouchMode());

        details.editButton.performClick();
        assertTrue(details.textView.isFocusableInTouchMode());
        // Edit disables its own button while editing is on, so it cannot be pressed a second time.
        assertFalse(details.editButton.isEnabled());
        details.textView.performClick();
        assertTrue(keyboardShown(details));
        // This first back press only closes the keyboard; the screen must stay open, which the
        // next asserts check.
        details.onBackPressed();
        assertFalse(keyboardShown(details));
        assertFalse(details.isFinishing());

        details.textView.setText("Scanned words, edited");
        // Copy takes whatever the view holds now, edits included. It also ends edit mode and
        // re-enables the edit button, as the asserts after the toast show.
        details.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Scanned words, edited", clipboard.getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
        assertFalse(details.textView.isFocusableInTouchMode());
        assertTrue(details.editButton.isEnabled());

        // Switching hides the text and disables copy. The image is decoded off the main thread, so
        // the test idles the looper until a drawable appears, for at most 10 s.
        details.switchButton.performClick();
        assertEquals(View.GONE, details.textView.getVisibility());
        assertFalse(details.copyButton.isEnabled());
        idleUntil(() -> details.imageView.getDrawable() != null);
        assertNotNull(details.imageView.getDrawable());
        details.switchButton.performClick();
        assertEquals(View.VISIBLE, details.textView.getVisibility());
        assertEquals(View.GONE, details.imageView.getVisibility());

        // The action bar's home item finishes the screen.
        details.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(details.isFinishing());
    }

    @Test
    public void emptyTextIsNeitherEditedNorCopied() throws Exception {
        DetailsActivity details = open("");
        details.editButton.performClick();
        assertEquals("Text is Empty", ShadowToast.getTextOfLatestToast());
        // With empty text, edit shows a toast and refuses to start: focusResetFlag stays 0 and the
        // view stays read-only.
        assertEquals(0, details.focusResetFlag);
        assertFalse(details.textView.isFocusableInTouchMode());
        // Clears the recorded toasts, so the next assert sees a toast raised by the copy click and
        // not the one left over from edit.
        ShadowToast.reset();
        details.copyButton.performClick();
        assertEquals("Text is Empty", ShadowToast.getTextOfLatestToast());
        assertFalse(((ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
    }

    /**
     * Share opens the PDF name dialog. It is taken as the latest shown dialog and the name is
     * typed into its R.id.edt_rename field; no button is pressed here.
     */
    AlertDialog pdfDialog(DetailsActivity details, String name) {
        details.shareButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_rename)).setText(name);
        return dialog;
    }

    @Test
    public void pdfHoldsTheTextAndOpensThroughTheFileProvider() throws Exception {
        DetailsActivity details = open("Portable document words");
        // Exported PDFs go to TextScannerpdf under external storage, named after the dialog entry
        // plus ".pdf".
        File pdf = new File(Environment.getExternalStorageDirectory(), "TextScannerpdf/notes.pdf");
        // An empty name is refused with a toast; cancel with a valid name must write no file and
        // start no viewer.
        press(pdfDialog(details, ""), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Please enter file name", ShadowToast.getTextOfLatestToast());
        press(pdfDialog(details, "notes"), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(pdf.exists());
        assertEquals(null, shadowOf(details).getNextStartedActivity());

        press(pdfDialog(details, "notes"), DialogInterface.BUTTON_POSITIVE);
        File page = File.createTempFile("page", ".png");
        try (PDDocument document = PDDocument.load(pdf)) {
            assertEquals(1, document.getNumberOfPages());
            // Checks that the page is exactly 430 points wide (delta 0).
            assertEquals(430f, document.getPage(0).getMediaBox().getWidth(), 0f);
            // 216 dpi is three times the PDF base of 72 points per inch, which gives OCR enough
            // pixels to read the text.
            ImageIO.write(new PDFRenderer(document).renderImageWithDPI(0, 216), "png", page);
        }
        // Needs the tesseract binary on the PATH; "stdout" as the output base sends the recognized
        // text to the process's standard output.
        Process ocr = new ProcessBuilder("tesseract", page.getPath(), "stdout").start();
        assertTrue(new String(ocr.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("Portable document words"));

        // Only the successful save starts a viewer: ACTION_VIEW on a content URI from the app's
        // FileProvider authority, with the read-permission flag, so the viewing app can read the
        // file.
        Intent viewer = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        assertEquals("content://com.calreren.textrecognition.provider/pdf/notes.pdf", viewer.getDataString());
        assertTrue((viewer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // Sixty lines overflow one page, so the file must have two pages, and the last line must
        // be readable on the second page (index 1).
        details.textView.setText(lines(60));
        press(pdfDialog(details, "long"), DialogInterface.BUTTON_POSITIVE);
        try (PDDocument document = PDDocument.load(new File(pdf.getParent(), "long.pdf"))) {
            assertEquals(2, document.getNumberOfPages());
            ImageIO.write(new PDFRenderer(document).renderImageWithDPI(1, 216), "png", page);
        }
        // Page segmentation mode 6 makes tesseract treat the page as one uniform block of text.
        ocr = new ProcessBuilder("tesseract", page.getPath(), "stdout", "--psm", "6").start();
        assertTrue(new String(ocr.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("Line 60"));
    }
}
