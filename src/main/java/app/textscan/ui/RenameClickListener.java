/*
 * Handles the rename entry of a history row's bottom sheet. It closes the sheet, then opens a
 * non-cancelable dialog with a text field. RenameItemListener, given that field, handles OK, and
 * RenameCancelListener handles Cancel.
 */
package app.textscan.ui;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.calreren.textrecognition.R;

public class RenameClickListener implements View.OnClickListener {
    public final ItemMenuClickListener parent;
    public final Dialog dialog;

    @Override
    public void onClick(View view) {
        // The sheet closes first so that only the rename dialog stays on screen.
        dialog.dismiss();
        final View pageview = LayoutInflater.from(parent.adapter.context).inflate(R.layout.rename_page, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(parent.adapter.context);
        builder.setView(pageview);
        builder.setTitle("Rename");
        builder.setCancelable(false);
        final EditText edt = pageview.findViewById(R.id.edt_rename);




        builder.setPositiveButton(android.R.string.ok, new RenameItemListener(this, edt));
        builder.setNegativeButton(android.R.string.cancel, new RenameCancelListener(this));
        builder.create().show();

    }

    public RenameClickListener(ItemMenuClickListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }
}
