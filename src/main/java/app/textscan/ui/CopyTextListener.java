/*
 * Click handler that copies the text of the holder's adapter row to the system clipboard as plain
 * text, then confirms with a short toast.
 */
package app.textscan.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

public class CopyTextListener implements View.OnClickListener {
    public final ItemMenuClickListener holder;

    public CopyTextListener(ItemMenuClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) holder.adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The item is looked up by holder.position at click time, so the copied text is whatever
        // item sits at that index of the adapter list at that moment.
        ClipData clip = ClipData.newPlainText("label", holder.adapter.items.get(holder.position).text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(holder.adapter.context, "Text Copies", Toast.LENGTH_SHORT).show();
    }
}
