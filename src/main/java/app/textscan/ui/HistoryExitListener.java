/*
 * Dialog button handler that dismisses the dialog and then calls finishAffinity, which finishes
 * the history activity together with the activities below it in the current task.
 */
package app.textscan.ui;

import android.content.DialogInterface;

import com.calreren.textrecognition.HistoryActivity;

public class HistoryExitListener implements DialogInterface.OnClickListener {
    public final HistoryActivity activity;

    public HistoryExitListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finishAffinity();
    }
}
