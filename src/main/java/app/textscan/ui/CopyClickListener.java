/*
 * Handles a tap on DetailsActivity's copy control. It leaves edit mode by setting the shared
 * focusResetFlag to 0, making the text view non-focusable, re-enabling the edit button with the
 * primary color, dimming the text and hiding the keyboard. It then copies the text to the
 * clipboard if there is any. EditEnableClickListener undoes these steps, and KeyboardClickListener
 * reads the same flag.
 */
package app.textscan.ui;

import android.app.Activity;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.calreren.textrecognition.DetailsActivity;
import com.calreren.textrecognition.R;

public class CopyClickListener implements View.OnClickListener {

    public final DetailsActivity activity;
    public CopyClickListener(DetailsActivity detailsActivity) {
        activity = detailsActivity;
    }

    @Override
    public void onClick(View view) {
        // With the flag at 0, KeyboardClickListener stops showing the keyboard; it is reset before
        // the empty check so edit mode ends even with no text.
        activity.focusResetFlag = 0;
        activity.textView.setFocusableInTouchMode(false);
        // Requesting and then clearing focus takes focus off the text view now that it can no
        // longer hold it in touch mode.
        activity.textView.requestFocus();
        activity.textView.clearFocus();
        activity.editButton.setEnabled(true);
        activity.textView.setTextColor(Color.parseColor("#CFCECE"));
        activity.editButton.setBackgroundColor(activity.editButton.getContext().getResources().getColor(R.color.colorPrimary));
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.textView.getWindowToken(), 0);
        String message;
        // Empty text only shows a toast, and the clipboard keeps whatever it held.
        if(activity.textView.getText().length()==0) {
            message = "Text is Empty";
        } else {
            activity.focusResetFlag = 0;
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Activity.CLIPBOARD_SERVICE);
            clipboard.setText(activity.textView.getText().toString());
            message = "Copied to clipboard";
        }
        Toast.makeText(activity,message,Toast.LENGTH_SHORT).show();

    }
}
