/*
 * Puts DetailsActivity into edit mode when the text is not empty. It sets the shared
 * focusResetFlag to 1 so KeyboardClickListener will show the keyboard, disables the edit button,
 * and makes the text view focusable in black bold type. CopyClickListener reverses these changes.
 */
package app.textscan.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Toast;

import com.calreren.textrecognition.DetailsActivity;
import com.calreren.textrecognition.R;

public class EditEnableClickListener implements View.OnClickListener {

    public final DetailsActivity activity;

    public EditEnableClickListener(DetailsActivity detailsActivity) {
        activity = detailsActivity;
    }

    @Override
    public void onClick(View view) {
        String message;
        // Empty text leaves every view as it is and only shows a toast.
        if(activity.textView.getText().length()==0) {
            message = "Text is Empty";
        } else {
            activity.focusResetFlag = 1;
            activity.editButton.setEnabled(false);
            activity.textView.setFocusableInTouchMode(true);
            activity.textView.requestFocus();
            activity.textView.setTextColor(Color.parseColor("#000000"));
            activity.textView.setTypeface(Typeface.DEFAULT_BOLD);
            activity.editButton.setBackgroundColor(activity.editButton.getContext().getResources().getColor(R.color.white_gray));
            message = "You can edit text now";
        }
        Toast.makeText(activity,message,Toast.LENGTH_SHORT).show();
    }
}
