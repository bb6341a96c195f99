/*
 * Success callback for the gallery text-recognition task that HistoryActivity.onActivityResult
 * starts.
 */
package app.textscan.ui;

import com.calreren.textrecognition.HistoryActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.ml.vision.text.FirebaseVisionText;

/**
 * Success listener: passes the text recognition result to the activity
 */
public class GallerySuccessListener implements OnSuccessListener {
    public final HistoryActivity activity;

    public GallerySuccessListener(HistoryActivity activity) {
        this.activity = activity;
    }

    /**
     * OnSuccessListener is used as a raw type, so the result arrives as Object.
     */
    @Override
    public void onSuccess(Object result) {
        // The cast is unchecked, so any other result type throws ClassCastException here.
        FirebaseVisionText firebaseVisionText = (FirebaseVisionText) result;
        // showOcrResult dismisses the progress dialog, stores the text as a row and reloads the
        // list.
        HistoryActivity.showOcrResult(activity, firebaseVisionText);
    }
}
