/*
 * Click handler that sends the text of the holder's row through an ACTION_SEND plain-text intent
 * wrapped in a chooser titled Share via, so the user picks the receiving app each time.
 */
package app.textscan.ui;

import android.content.Intent;
import android.view.View;

public class ShareTextListener implements View.OnClickListener {
    public final ItemMenuClickListener holder;

    public ShareTextListener(ItemMenuClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // The item is looked up by holder.position when the click happens, not when the listener
        // is built.
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, holder.adapter.items.get(holder.position).text);
        holder.adapter.context.startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }
}
