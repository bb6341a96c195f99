/*
 * OK handler of a rename dialog that writes the typed name into the Textname column of the
 * TextValues_table row whose ID matches the item. An empty name only shows a toast. Otherwise it
 * updates the row, sets the row's name view and clears the adapter's items. When the update's
 * result is not -1 and the context is a HistoryActivity, it reloads the list with loadData and
 * dismisses the holder's dialog; when the result is -1, it shows a toast.
 */
package app.textscan.ui;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.Toast;

import com.calreren.textrecognition.HistoryActivity;

public class RenameItemListener implements DialogInterface.OnClickListener {
    public final RenameClickListener holder;
    public final EditText nameInput;

    public RenameItemListener(RenameClickListener holder, EditText nameInput) {
        this.holder = holder;
        this.nameInput = nameInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // The ID is read before the name is checked, so the item at holder.parent.position must
        // exist even when the name turns out to be empty.
        String id_text = holder.parent.adapter.items.get(holder.parent.position).id;
        // The helper is created even for an empty name, but it is only opened and closed on the
        // update path below.
        holder.parent.adapter.databaseHelper = new DatabaseHelper(holder.parent.adapter.context);
        String file_name = nameInput.getText().toString();
        boolean status = false;
        if (file_name.length() == 0) {
            Toast.makeText(holder.parent.adapter.context, "Please enter file name", Toast.LENGTH_SHORT).show();
        } else {
            SQLiteDatabase db = holder.parent.adapter.databaseHelper.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("Textname", file_name);
            if (db.update("TextValues_table", cv, "ID=?", new String[]{id_text}) != -1) {
                status = true;
            }
            holder.parent.adapter.databaseHelper.close();
            holder.parent.holder.nameView.setText(file_name);
            // The list is emptied whatever the update returned; only the HistoryActivity branch
            // below calls loadData afterwards.
            holder.parent.adapter.items.clear();
            if (status) {
                if (holder.parent.adapter.context instanceof HistoryActivity) {
                    ((HistoryActivity) holder.parent.adapter.context).loadData();
                    // The dialog dismissed here is the holder's dialog, not the one whose button
                    // was clicked.
                    holder.dialog.dismiss();
                }
            } else {
                Toast.makeText(holder.parent.adapter.context, "Data not Update", Toast.LENGTH_LONG).show();
            }
            holder.parent.holder.nameView.setText(file_name);
        }
    }
}
