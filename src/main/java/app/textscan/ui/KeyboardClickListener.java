/*
 * Reacts to taps on DetailsActivity's text view. In edit mode (focusResetFlag 1, set by
 * EditEnableClickListener) it forces the soft keyboard up for the text view; otherwise it sets the
 * activity's inputMode to 0.
 */
package app.textscan.ui;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.calreren.textrecognition.DetailsActivity;

public class KeyboardClickListener implements View.OnClickListener {
    public final DetailsActivity activity;

    public KeyboardClickListener(DetailsActivity detailsActivity) {
        activity = detailsActivity;
    }

    @Override
    public void onClick(View view) {
        if(activity.focusResetFlag == 1) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.showSoftInput(activity.textView, InputMethodManager.SHOW_FORCED);
        } else {
            activity.inputMode = 0;
        }
    }
}
