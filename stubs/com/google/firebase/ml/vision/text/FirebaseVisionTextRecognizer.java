// Stand-in for Firebase ML Vision's on-device text recognizer (not served by any registry): it
// runs Debian's tesseract-ocr on the image off the main thread.
package com.google.firebase.ml.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;

/**
 * Each call starts a daemon thread and a tesseract process, failing with IOException on a non-zero
 * exit; Firebase instead runs its own on-device model.
 */
public class FirebaseVisionTextRecognizer {
    private static final Executor WORKER = runnable -> {
        Thread thread = new Thread(runnable, "text-recognizer");
        thread.setDaemon(true);
        thread.start();
    };

    public Task<FirebaseVisionText> processImage(FirebaseVisionImage image) {
        return Tasks.call(WORKER, () -> {
            Process process = new ProcessBuilder("tesseract", image.file.getPath(), "stdout")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String text = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
            int exit = process.waitFor();
            if (exit != 0) {
                throw new IOException("tesseract could not read " + image.file + " (exit " + exit + ")");
            }
            return new FirebaseVisionText(text);
        });
    }
}
