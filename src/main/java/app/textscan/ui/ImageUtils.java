/*
 * Image helpers: a non-cancelable dialog whose OK button opens this app's settings page for a
 * result, bitmap rotation, and the location of the saved photo in a folder on external storage.
 */
package app.textscan.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;

import java.io.File;

public class ImageUtils {
    public static void showConfirmDialog(
            Activity activity,
            int requestCode,
            int messageId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setMessage(messageId);
        builder.setPositiveButton(android.R.string.ok, new SettingsClickListener(activity, requestCode));
        builder.setNegativeButton(android.R.string.cancel, new DismissClickListener());
        // Because the dialog is not cancelable, only OK or Cancel closes it.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * The source bitmap is recycled here unless it is the one returned (no turn); callers use only
     * the returned bitmap.
     */
    public static Bitmap rotateBitmap(Bitmap bmp, int rotateDegrees) {
        Matrix matrix = new Matrix();
        // createBitmap with this matrix sizes the new bitmap to the rotated bounds, so a 100x50
        // bitmap turned 90 degrees comes back 50x100.
        matrix.postRotate(rotateDegrees);
        Bitmap bitmap = Bitmap
                .createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix,
                        true);
        if (bitmap != bmp) {
            bmp.recycle();
        }
        return bitmap;
    }

    public static File getOutputFile(File outputFile) {
        File saveFolder = new File(
                Environment.getExternalStorageDirectory().getPath() + "/com.example.mlkit");
        // Create the folder if it is not there yet
        if (!saveFolder.exists() || !saveFolder.isDirectory()) {
            saveFolder.mkdirs();
        }
        // A null argument gives original.jpg in that folder, and any other file is returned
        // unchanged; the folder is created in both cases.
        return (outputFile == null) ? new File(saveFolder, "original.jpg") : outputFile;
    }
}
