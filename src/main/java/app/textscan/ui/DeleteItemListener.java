/*
 * Click handler that deletes one history row. It removes the TextValues_table record whose ID
 * matches the row's item. Only when a record was actually removed does it drop the row from the
 * history activity, dismiss the menu dialog and delete the file at holder.path.
 */
package app.textscan.ui;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.calreren.textrecognition.HistoryActivity;

import java.io.File;

public class DeleteItemListener implements View.OnClickListener {
    public final ItemMenuClickListener holder;
    public final Dialog dialog;

    public DeleteItemListener(ItemMenuClickListener holder, Dialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String id_text = holder.adapter.items.get(holder.position).id;
        // A new helper is created on every click and stored on the adapter, then closed right
        // after the delete.
        holder.adapter.databaseHelper = new DatabaseHelper(holder.adapter.context);
        SQLiteDatabase db1 = holder.adapter.databaseHelper.getWritableDatabase();
        int deleteRows = db1.delete("TextValues_table",
                "ID = ?",
                new String[]{id_text});
        holder.adapter.databaseHelper.close();
        // delete returns the number of rows removed, so 0 means no record had this ID; in that
        // case the list, the dialog and the file are all left untouched.
        if (deleteRows > 0)
        {
            // The dialog is dismissed only when the context is a HistoryActivity, but the file
            // below is deleted either way.
            if (holder.adapter.context instanceof HistoryActivity) {
                ((HistoryActivity)holder.adapter.context).deleteItem(holder.position);
                dialog.dismiss();
            }
            File file = new File(holder.path);
            if (file.exists()) {
                file.delete();
            }
        }
    }
}
