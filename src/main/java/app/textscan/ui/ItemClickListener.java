/*
 * Click handler for a history row that branches on the static HistoryActivity.imageSource flag.
 * When the flag is not 1, it sets it to 1 and starts DetailsActivity with the row's text under
 * edtvalue and its file path under filepath. When the flag is already 1, it asks the history
 * activity to reset its state instead.
 */
package app.textscan.ui;

import android.content.Intent;
import android.view.View;

import com.calreren.textrecognition.DetailsActivity;
import com.calreren.textrecognition.HistoryActivity;

public class ItemClickListener implements View.OnClickListener {
    public final HistoryAdapter owner;
    public final String filePath;
    public final int position;

    public ItemClickListener(HistoryAdapter owner, int position, String filePath) {
        this.owner = owner;
        this.position = position;
        this.filePath = filePath;
    }

    @Override
    public void onClick(View v) {
        // SelectModeListener sets imageSource to 1 while the source options are open, so a row tap
        // in that state resets the screen rather than opening the row.
        if (HistoryActivity.imageSource != 1) {
            HistoryActivity.imageSource = 1;
            Intent intent = new Intent(owner.context, DetailsActivity.class);
            intent.putExtra("edtvalue", owner.items.get(position).text);
            intent.putExtra("filepath", filePath);
            owner.context.startActivity(intent);
         } else {
            if (owner.context instanceof HistoryActivity) {
                ((HistoryActivity) owner.context).resetState();
            }
        }
    }
}
