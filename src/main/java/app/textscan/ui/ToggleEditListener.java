/*
 * Click handler on the details screen that toggles between showing the recognised text and the
 * source image, keyed on activity.inputMode. Every click first leaves editing: it clears
 * focusResetFlag, makes the text view non-focusable in touch mode, sets its colour to #CFCECE and
 * hides the soft keyboard. From mode 0, it switches to 1, disables the copy, edit and share
 * buttons, colours them white_gray, and loads the image at filePath into imageView. From any other
 * mode, it switches back to 0, re-enables the buttons in colorPrimary and shows the text again.
 */
package app.textscan.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calreren.textrecognition.DetailsActivity;
import com.calreren.textrecognition.R;

public class ToggleEditListener implements View.OnClickListener {
    public final DetailsActivity activity;

    public ToggleEditListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.focusResetFlag = 0;
        // The edit button is enabled here and then disabled again on the mode-0 path, so it ends
        // up enabled only when switching back to text.
        activity.editButton.setEnabled(true);
        activity.textView.setFocusableInTouchMode(false);
        activity.textView.requestFocus();
        activity.textView.setTextColor(Color.parseColor("#CFCECE"));
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // hideSoftInputFromWindow needs the token of a window that holds the keyboard's focus; the
        // text view's token is used with no flags.
        imm.hideSoftInputFromWindow(activity.textView.getWindowToken(), 0);
        if (activity.inputMode == 0) {
            activity.inputMode = 1;
            activity.copyButton.setEnabled(false);
            activity.copyButton.setBackgroundColor(activity.copyButton.getContext().getResources().getColor(R.color.white_gray));
            activity.editButton.setEnabled(false);
            activity.editButton.setBackgroundColor(activity.editButton.getContext().getResources().getColor(R.color.white_gray));
            activity.shareButton.setEnabled(false);
            activity.shareButton.setBackgroundColor(activity.shareButton.getContext().getResources().getColor(R.color.white_gray));
            // show the image from the file path instead of the text
            Glide.with(activity)
                    .load(activity.filePath)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(activity.imageView);
            // The Glide load above skips both the disk and memory caches, so each switch reads the
            // file at filePath afresh rather than reusing an earlier cached copy for that path.
            activity.imageView.setVisibility(View.VISIBLE);
            activity.textView.setVisibility(View.GONE);
        } else {
            // Only the enabled state, colours and visibility are restored here; the image already
            // loaded into imageView stays there while it is hidden.
            activity.inputMode = 0;
            activity.copyButton.setEnabled(true);
            activity.editButton.setEnabled(true);
            activity.shareButton.setEnabled(true);
            activity.shareButton.setBackgroundColor(activity.shareButton.getContext().getResources().getColor(R.color.colorPrimary));
            activity.editButton.setBackgroundColor(activity.editButton.getContext().getResources().getColor(R.color.colorPrimary));
            activity.copyButton.setBackgroundColor(activity.copyButton.getContext().getResources().getColor(R.color.colorPrimary));
            activity.textView.setVisibility(View.VISIBLE);
            activity.imageView.setVisibility(View.GONE);
        }
    }
}
