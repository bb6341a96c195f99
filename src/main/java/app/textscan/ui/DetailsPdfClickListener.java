/*
 * Finishes text editing on the detail screen and opens a name prompt. The prompt's OK hands the
 * typed name to PdfExportListener, and Cancel goes to CancelListener.
 */
package app.textscan.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.calreren.textrecognition.DetailsActivity;
import com.calreren.textrecognition.R;

/**
 * Detail-screen action that ends text editing, hides the keyboard and asks for a PDF file name.
 */
public class DetailsPdfClickListener implements View.OnClickListener {
    public final DetailsActivity activity;

    public DetailsPdfClickListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // These two lines and the colour changes below set the edit controls back to their
        // non-editing look before the dialog opens.
        activity.focusResetFlag = 0;
        activity.editButton.setEnabled(true);
        // Turning off touch focus, then requesting and clearing focus, takes focus off the text
        // view so it stops editing.
        activity.textView.setFocusableInTouchMode(false);
        activity.textView.requestFocus();
        activity.textView.clearFocus();
        // Greys the text to show it is no longer editable.
        activity.textView.setTextColor(Color.parseColor("#CFCECE"));
        // Resources.getColor(int) without a theme is deprecated but still returns the colour.
        activity.editButton.setBackgroundColor(activity.editButton.getContext().getResources().getColor(R.color.colorPrimary));
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from the text view, so the keyboard attached to that window
        // closes.
        imm.hideSoftInputFromWindow(activity.textView.getWindowToken(), 0);
        // The layout is inflated with a null root because AlertDialog sets the view's parent when
        // it shows it.
        View nameView = LayoutInflater.from(activity).inflate(R.layout.rename_page, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(nameView);
        builder.setTitle("Enter file name");
        // The dialog is not cancelable, so back and outside taps do nothing and only OK or Cancel
        // closes it.
        builder.setCancelable(false);
        // The OK listener holds this field and reads it only when clicked, so it gets whatever was
        // typed by then.
        EditText nameInput = nameView.findViewById(R.id.edt_rename);
        builder.setPositiveButton(android.R.string.ok, new PdfExportListener(this, nameInput));
        builder.setNegativeButton(android.R.string.cancel, new CancelListener(this));
        builder.create().show();
    }
}
