/*
 * Opens a bottom sheet for one history row when its menu icon is tapped. The sheet shows the row's
 * name and text and offers rename, share, copy, PDF and delete actions. It is a plain Dialog
 * pinned to the bottom at full width. Each action listener receives this object and reads the
 * adapter, position and path from it, and the rename, PDF and delete listeners also get the dialog
 * so they can close it.
 */
package app.textscan.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calreren.textrecognition.R;

public class ItemMenuClickListener implements View.OnClickListener {
    public final HistoryAdapter.HistoryViewHolder holder;
    public final HistoryAdapter adapter;
    public final int position;
    public final String path;

    @Override
    public void onClick(View view) {
        LayoutInflater layoutInflater = (LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the view is placed into the dialog afterwards.
        final View sheetView = layoutInflater.inflate(R.layout.bottom_shhet_layout, null);

        LinearLayout rename = sheetView.findViewById(R.id.layout_rename);

        LinearLayout share = sheetView.findViewById(R.id.layout_share);
        LinearLayout copy = sheetView.findViewById(R.id.layout_copy);
        LinearLayout pdf = sheetView.findViewById(R.id.layout_pdf);
        LinearLayout delete = sheetView.findViewById(R.id.layout_delete);
        TextView name = sheetView.findViewById(R.id.txt_name);
        TextView value = sheetView.findViewById(R.id.txt_value);
        name.setText(adapter.items.get(position).name);
        value.setText(adapter.items.get(position).text);



        final Dialog dialog = new Dialog(adapter.context, R.style.BottomSheetDialogTheme);
        dialog.setContentView(sheetView);
        dialog.setCancelable(true);
        // Width and gravity are set on the window before show, so the sheet opens at the bottom
        // across the full screen width.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();

        copy.setOnClickListener(new CopyTextListener(this));
        share.setOnClickListener(new ShareTextListener(this));
        pdf.setOnClickListener(new PdfRenameClickListener(this, dialog));

        delete.setOnClickListener(new DeleteItemListener(this,dialog));

        rename.setOnClickListener(new RenameClickListener(this, dialog));








    }

    public ItemMenuClickListener(HistoryAdapter adapter, int position, String path, HistoryAdapter.HistoryViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.path = path;
        this.holder = holder;
    }
}
