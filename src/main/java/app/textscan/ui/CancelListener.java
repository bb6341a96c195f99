/*
 * Dialog button handler that cancels the dialog it was clicked in; the listener passed to its
 * constructor is not kept.
 */
package app.textscan.ui;

import android.content.DialogInterface;

public class CancelListener implements DialogInterface.OnClickListener {
    public CancelListener(DetailsPdfClickListener host) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
