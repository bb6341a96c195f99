/*
 * Click handler that replaces the item menu dialog with a dialog asking for a PDF file name. It
 * dismisses the menu, inflates the rename_page layout, and hands the edt_rename field to
 * PdfItemExportListener for OK; Cancel goes to PdfItemCancelListener.
 */
package app.textscan.ui;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.calreren.textrecognition.R;

public class PdfRenameClickListener implements View.OnClickListener {
    public final ItemMenuClickListener holder;
    public final Dialog dialog;

    public PdfRenameClickListener(ItemMenuClickListener holder, Dialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        View nameView = LayoutInflater.from(holder.adapter.context).inflate(R.layout.rename_page, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(holder.adapter.context);
        builder.setView(nameView);
        builder.setTitle("Enter file name");
        // Because the dialog is not cancelable, back presses and outside taps leave it open, so
        // only the two buttons can end it.
        builder.setCancelable(false);
        // The field is looked up before the buttons are wired because the OK handler keeps this
        // reference and reads the typed name from it only when clicked.
        EditText nameInput = nameView.findViewById(R.id.edt_rename);
        builder.setPositiveButton(android.R.string.ok, new PdfItemExportListener(this, nameInput));
        builder.setNegativeButton(android.R.string.cancel, new PdfItemCancelListener(this));
        builder.create().show();
    }
}
