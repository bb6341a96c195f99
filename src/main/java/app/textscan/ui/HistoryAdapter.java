/*
 * Feeds a RecyclerView with HistoryItem rows, each showing the item's name, text and an image that
 * Glide loads from the stored file path. Binding attaches an ItemClickListener to the whole row
 * and an ItemMenuClickListener to the menu icon, and both receive this adapter and the row
 * position. The menu listener reads context and items back from the adapter, so both fields must
 * stay set for as long as rows can be tapped.
 */
package app.textscan.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calreren.textrecognition.R;

import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<HistoryItem> items;
    public DatabaseHelper databaseHelper;
    public HistoryAdapter(Activity activity, ArrayList<HistoryItem> items){
        this.context = activity;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // inflate the item Layout
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.history_item_list, viewGroup, false);

        return new HistoryViewHolder(view); // Pass this view to a ViewHolder
    }



    @Override
    public int getItemCount() {
        // The row count is the size of the list shared with the caller; every element is read
        // without a null check.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HistoryViewHolder vh = (HistoryViewHolder) viewHolder;

        vh.nameView.setText(items.get(position).getName());

        vh.valueView.setText(items.get(position).text);
        String path = items.get(position).filePath;
        // Disk and memory caching are both off, so each bind reads the file again and an image
        // rewritten at the same path shows its new content.
        RequestBuilder<Drawable> request = Glide.with(context).load(path).diskCacheStrategy(DiskCacheStrategy.NONE);
        request.skipMemoryCache(true).into(vh.imageView);
        // The captured position stays valid only until the list changes and the row is bound
        // again.
        vh.rootView.setOnClickListener(new ItemClickListener(this,position, path));
        vh.menuView.setOnClickListener(new ItemMenuClickListener(this, position, path, vh));





    }

    /**
     * Holds the row's views, looked up once per inflated view so later binds don't search the
     * layout again.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder{
        public TextView nameView, valueView;
        public ImageView imageView, menuView;
        public RelativeLayout rootView;

        public HistoryViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.txt_name);
            valueView = view.findViewById(R.id.txt_value);
            imageView = view.findViewById(R.id.img_main);
            menuView = view.findViewById(R.id.img_menu);
            rootView = view.findViewById(R.id.rel_mains);

        }
    }
}
