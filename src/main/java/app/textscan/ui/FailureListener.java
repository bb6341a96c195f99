/*
 * Handles a failed Play services task by printing the exception's stack trace; the activity passed
 * in is not kept.
 */
package app.textscan.ui;

import androidx.annotation.NonNull;

import com.calreren.textrecognition.MainActivity;
import com.google.android.gms.tasks.OnFailureListener;

public class FailureListener implements OnFailureListener {
    public FailureListener(MainActivity mainActivity) {
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        e.printStackTrace();

    }
}
