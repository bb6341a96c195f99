/*
 * Runs recognition end to end. An image comes from the camera, played by copying the sample into
 * the activity's photo file, or from the gallery, served by PictureStore under the MediaStore
 * authority. It passes through the preview or picker screen and back into the requesting
 * activity's result handling. The test waits for the details screen to start with text containing
 * "Hello Scanner", the words on the sample image, and checks that one row was saved. Other tests
 * cover a refused camera permission, EXIF rotation, a cancelled preview and bytes that are not an
 * image.
 */
package com.calreren.textrecognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.exifinterface.media.ExifInterface;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

@RunWith(RobolectricTestRunner.class)
public class ScanTest extends ScreenTest {

    /** Plays the picture store: one image, id 7, whose bytes are those of {@link #image}. */
    public static class PictureStore extends ContentProvider {
        /**
         * Static so that playPictureStore can set it before Robolectric creates the provider; each
         * test that uses the store sets it again.
         */
        static File image;

        @Override public boolean onCreate() { return true; }
        /**
         * Whatever is asked, the cursor holds one row with _ID 7, so a gallery listing shows
         * exactly one image and its URI ends in /7.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID});
            cursor.addRow(new Object[]{7});
            return cursor;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Every URI opens the same file, read-only.
            return ParcelFileDescriptor.open(image, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    static void playPictureStore(File image) {
        PictureStore.image = image;
        ProviderInfo store = new ProviderInfo();
        store.authority = MediaStore.AUTHORITY;
        Robolectric.buildContentProvider(PictureStore.class).create(store);
    }

    MainActivity cameraScreen() {
        // Granting the camera permission before the activity is created lets MainActivity go
        // straight to capture without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Takes the photo (the test plays the camera) and returns the preview request. */
    Intent photograph(MainActivity main, File photo) throws Exception {
        Intent capture = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera app's part is to fill the file the activity asked for and return RESULT_OK.
        Files.copy(photo.toPath(), main.photoFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, null);
        // The activity then asks for the preview screen. Clearing the queue leaves no leftover
        // start for later checks.
        Intent preview = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).clearNextStartedActivities();
        return preview;
    }

    @Test
    public void cameraPhotoIsRecognizedSavedAndOpened() throws Exception {
        MainActivity main = cameraScreen();
        Intent previewRequest = photograph(main, words(File.createTempFile("photo", ".jpg")));
        SelectIMageActivity preview = Robolectric.buildActivity(SelectIMageActivity.class, previewRequest).setup().get();
        View content = preview.findViewById(android.R.id.content);
        assertTrue(inside(preview.preview, content) && inside(preview.confirmButton, content));
        preview.confirmButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        // Hands the preview's result back under the same request intent, as the framework would.
        shadowOf(main).receiveResult(previewRequest, Activity.RESULT_OK, shadowOf(preview).getResultIntent());

        // Recognition runs off the main thread, so the test idles until the details screen has
        // been started.
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        // The message argument prints the recognized text if the words are missing.
        assertTrue(details.getStringExtra("edtvalue"), details.getStringExtra("edtvalue").contains("Hello Scanner"));
        assertEquals(main.photoFile.getPath(), details.getStringExtra("filepath"));
        assertTrue(main.resultView.getText().toString().contains("Hello Scanner"));
        assertEquals(1, rows());
    }

    @Test
    public void galleryImageIsRecognizedSavedListedAndOpened() throws Exception {
        playPictureStore(words(File.createTempFile("picked", ".jpg")));
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        history.addButton.performClick();
        history.galleryLayout.performClick();
        Intent pick = shadowOf(history).getNextStartedActivityForResult().intent;
        shadowOf(history).clearNextStartedActivities();
        SelectIMageActivity picker = Robolectric.buildActivity(SelectIMageActivity.class, pick).setup().get();
        assertEquals(1, picker.imageList.getChildCount());
        picker.imageList.getChildAt(0).performClick();
        // Picking returns result code 5000, not RESULT_OK, and history must accept that code.
        assertEquals(5000, shadowOf(picker).getResultCode());
        shadowOf(history).receiveResult(pick, 5000, shadowOf(picker).getResultIntent());

        idleUntil(() -> shadowOf(history).peekNextStartedActivity() != null);
        Intent details = shadowOf(history).getNextStartedActivity();
        assertTrue(details.getStringExtra("edtvalue").contains("Hello Scanner"));
        // For a gallery scan, the stored path is the content URI, not a file path.
        assertEquals("content://media/external/images/media/7", details.getStringExtra("filepath"));
        assertEquals(1, history.items.size());
        assertTrue(history.items.get(0).text.contains("Hello Scanner"));
    }

    @Test
    public void cameraRefusedForGoodOffersTheAppSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(main).clearNextStartedActivities();
        // Each denial shows a dialog. Negative only closes it; positive closes it and opens this
        // app's page in system settings. So exactly one settings request is queued, and nothing
        // after it.
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            main.onRequestPermissionsResult(MainActivity.REQUEST_CAMERA_PERMISSION,
                    new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            press(dialog, button);
            assertFalse(dialog.isShowing());
        }
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The "package:" URI points settings at this app's own details page.
        assertEquals("package:com.calreren.textrecognition", settings.getDataString());
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }

    @Test
    public void photoIsTurnedUprightAndACancelledPreviewScansNothing() throws Exception {
        File photo = words(File.createTempFile("turned", ".jpg"));
        ExifInterface exif = new ExifInterface(photo.getPath());
        // Marks the photo as rotated by 90 degrees. After capture, the stored file decodes 120
        // wide by 480 tall, so it was rewritten upright.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        MainActivity main = cameraScreen();
        Intent previewRequest = photograph(main, photo);
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(main.photoFile.getPath(), size);
        assertEquals(120, size.outWidth);
        assertEquals(480, size.outHeight);

        // Cancelling the preview finishes the camera screen, starts nothing and saves no row.
        shadowOf(main).receiveResult(previewRequest, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(0, rows());
    }

    @Test
    public void unreadableImageSavesNothing() throws Exception {
        File notAnImage = File.createTempFile("broken", ".jpg");
        // Plain text bytes in a .jpg file; launchGallery is called directly rather than through
        // the chooser.
        Files.write(notAnImage.toPath(), "not a picture".getBytes());
        playPictureStore(notAnImage);
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        HistoryActivity.launchGallery(history);
        Intent pick = shadowOf(history).getNextStartedActivityForResult().intent;
        shadowOf(history).clearNextStartedActivities();
        shadowOf(history).receiveResult(pick, 5000,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // There is nothing positive to wait for, so the test idles for a fixed 2 s of wall time
        // before checking that nothing was started or saved.
        long end = System.currentTimeMillis() + 2000;
        idleUntil(() -> System.currentTimeMillis() > end);
        assertNull(shadowOf(history).getNextStartedActivity());
        assertEquals(0, rows());
    }
}
