/*
 * Task failure handler that prints the exception's stack trace; the activity passed to the
 * constructor is not kept.
 */
package app.textscan.ui;

import com.calreren.textrecognition.HistoryActivity;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listener: prints stack trace of error
 */
public class ErrorListener implements OnFailureListener {
    public ErrorListener(HistoryActivity activity) {
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
    }
}
