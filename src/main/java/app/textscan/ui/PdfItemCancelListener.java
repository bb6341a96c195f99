/*
 * Negative-button handler of the per-item PDF name dialog; it cancels the dialog and keeps nothing
 * from its parent.
 */
package app.textscan.ui;

import android.content.DialogInterface;

public class PdfItemCancelListener implements DialogInterface.OnClickListener {
    public PdfItemCancelListener(PdfRenameClickListener parent) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
