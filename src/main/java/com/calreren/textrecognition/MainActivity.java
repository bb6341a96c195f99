/*
 * Camera scan flow. onCreate checks the camera permission and captures into a new file. That photo
 * is rotated upright and shown in SelectIMageActivity. The URI the preview returns goes to
 * on-device text recognition. Results arrive through the success and failure listeners.
 * onRecognized saves the text with the photo path, opens the details screen and finishes. Any
 * refusal or cancel along the way ends this screen.
 */
package com.calreren.textrecognition;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import app.textscan.ui.DatabaseHelper;
import app.textscan.ui.FailureListener;
import app.textscan.ui.ImageUtils;
import app.textscan.ui.SuccessListener;

import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.text.FirebaseVisionText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Camera scan: takes a photo with the system camera, has SelectIMageActivity preview it and
 * recognizes its text.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The request codes are distinct, so onActivityResult can tell the settings return, the
     * capture and the preview apart.
     */
    public static final int REQUEST_CAMERA_PERMISSION = 201;
    public static final int REQUEST_SETTINGS = 202;
    public static final int REQUEST_PHOTO = 203;
    public static final int REQUEST_PREVIEW = 204;

    public TextView resultView;
    public File photoFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        resultView = findViewById(R.id.txt_result);
        startScan();
    }

    public void startScan() {
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    /**
     * Each photo gets its own file beside ImageUtils' default one, so every saved row keeps its
     * image.
     */
    public void takePhoto() {
        // The timestamp name, scan_ plus the current millis, keeps photos taken in different
        // milliseconds in separate files.
        photoFile = ImageUtils.getOutputFile(new File(ImageUtils.getOutputFile(null).getParent(), "scan_" + System.currentTimeMillis() + ".jpg"));
        // The authority is the package name plus ".provider", which must match a FileProvider
        // declared in the manifest.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grant lets the camera app write the photo to the provider URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_PHOTO);
    }

    /**
     * A refusal for good (no rationale to show) offers the app's settings screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request yields an empty grantResults array, which falls through to the
        // refusal branches.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
        } else if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            ImageUtils.showConfirmDialog(this, REQUEST_SETTINGS, R.string.camera_permission_denied);
        } else {
            // The user refused but can still be asked again, and this screen simply closes.
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen is checked before the result code because it does not return
        // RESULT_OK. Returning from it always retries the permission check.
        if (requestCode == REQUEST_SETTINGS) {
            startScan();
        } else if (resultCode != RESULT_OK) {
            finish();
        } else if (requestCode == REQUEST_PHOTO) {
            try {
                // The photo is rotated before the preview, so both the preview and the saved file
                // are upright. A failed rewrite ends the scan.
                keepUpright(photoFile);
                startActivityForResult(new Intent(this, SelectIMageActivity.class).setData(Uri.fromFile(photoFile)), REQUEST_PREVIEW);
            } catch (IOException e) {
                e.printStackTrace();
                finish();
            }
        } else if (requestCode == REQUEST_PREVIEW) {
            try {
                // data.getData() is the URI that the preview screen returned with RESULT_OK.
                FirebaseVision.getInstance().getOnDeviceTextRecognizer()
                        .processImage(FirebaseVisionImage.fromFilePath(this, data.getData()))
                        .addOnSuccessListener(new SuccessListener(this))
                        .addOnFailureListener(new FailureListener(this));
            } catch (IOException e) {
                // An unreadable image is only logged, and the screen stays open with no
                // recognition running.
                e.printStackTrace();
            }
        }
    }

    /**
     * Turns the photo by its EXIF orientation and writes it back, so it is stored upright.
     */
    public static void keepUpright(File file) throws IOException {
        // getRotationDegrees gives 0, 90, 180 or 270. For example, a photo tagged as rotated 90 is
        // turned 90 degrees here.
        int degrees = new ExifInterface(file.getPath()).getRotationDegrees();
        Bitmap upright = ImageUtils.rotateBitmap(BitmapFactory.decodeFile(file.getPath()), degrees);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The JPEG is re-encoded at quality 95 over the same file. Bitmap.compress writes no
            // EXIF orientation, so the new file is not turned again later.
            upright.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
    }

    public static void showOcrResult(MainActivity activity, FirebaseVisionText result) {
        activity.resultView.setText(result.getText());
    }

    public static void onRecognized(MainActivity activity, FirebaseVisionText result) {
        // saveScan starts DetailsActivity before finish, so closing the details screen returns to
        // the history list, not to this screen.
        saveScan(activity, result.getText(), activity.photoFile.getPath());
        activity.finish();
    }

    /**
     * Saves a scan as a new row of TextValues_table and opens it in DetailsActivity.
     */
    public static void saveScan(Activity activity, String text, String path) {
        // The row name is the current local time. Locale.US keeps the digits ASCII, and two scans
        // saved in the same second get the same name.
        String name = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        DatabaseHelper databaseHelper = new DatabaseHelper(activity);
        databaseHelper.insertText(name, text, path);
        databaseHelper.close();
        Intent intent = new Intent(activity, DetailsActivity.class);
        // These are the extra keys under which DetailsActivity receives the text and the image
        // path.
        intent.putExtra("edtvalue", text);
        intent.putExtra("filepath", path);
        activity.startActivity(intent);
    }
}
