/*
 * Receives a successful recognition task's result as an untyped object and casts it to
 * FirebaseVisionText. It hands the result to MainActivity, first for display and then for
 * processing.
 */
package app.textscan.ui;

import com.calreren.textrecognition.MainActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.ml.vision.text.FirebaseVisionText;

public class SuccessListener implements OnSuccessListener {
    public final MainActivity activity;
    @Override
    public void onSuccess(Object o) {
        FirebaseVisionText result = (FirebaseVisionText) o;
        MainActivity.showOcrResult(activity, result);
        MainActivity.onRecognized(activity, result);
    }

    public SuccessListener(MainActivity mainActivity) {
        activity = mainActivity;
    }
}
