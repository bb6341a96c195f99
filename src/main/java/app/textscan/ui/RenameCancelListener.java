/*
 * Negative-button handler that cancels the dialog it was clicked in; the RenameClickListener
 * passed in is not kept.
 */
package app.textscan.ui;

import android.content.DialogInterface;

public class RenameCancelListener implements DialogInterface.OnClickListener {
    public RenameCancelListener(RenameClickListener parent) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
