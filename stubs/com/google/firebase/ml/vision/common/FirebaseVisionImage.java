// Stand-in for Firebase ML Vision's image (not served by any registry): the image's bytes, copied
// to a file that the tesseract-based recognizer reads.
package com.google.firebase.ml.vision.common;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FirebaseVisionImage {
    public final File file;

    private FirebaseVisionImage(File file) {
        this.file = file;
    }

    public static FirebaseVisionImage fromFilePath(Context context, Uri uri) throws IOException {
        File file = File.createTempFile("vision", ".img", context.getCacheDir());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return new FirebaseVisionImage(file);
    }
}
