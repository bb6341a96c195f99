/*
 * Serves two modes depending on the intent's data. With a URI, it shows that image, and the
 * confirm button passes it to ImageConfirmListener. Without one, it queries the external image
 * store. For each image it adds a tappable thumbnail that Glide loads and ImageSelectListener
 * handles.
 */
package com.calreren.textrecognition;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.textscan.ui.ImageConfirmListener;
import app.textscan.ui.ImageSelectListener;

import com.bumptech.glide.Glide;

/**
 * With an image URI as its data it previews that photo for confirmation; without one it lists the
 * picture store's images to pick from.
 */
public class SelectIMageActivity extends AppCompatActivity {

    public ImageView preview;
    public Button confirmButton;
    public LinearLayout imageList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_image);
        preview = findViewById(R.id.img_preview);
        confirmButton = findViewById(R.id.btn_confirm);
        imageList = findViewById(R.id.image_list);
        Uri photo = getIntent().getData();
        // Confirm mode returns early, so the store is never queried.
        if (photo != null) {
            preview.setImageURI(photo);
            confirmButton.setOnClickListener(new ImageConfirmListener(this, photo));
            return;
        }
        // In pick mode the preview and confirm button are hidden, and only the list is used.
        preview.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);
        Uri store = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Only the _ID column is fetched, because each image URI is built from its id alone.
        Cursor cursor = getContentResolver().query(store, new String[]{MediaStore.Images.Media._ID}, null, null, null);
        // The query can return null, for example when the provider is unavailable. The list then
        // stays empty.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            // Appending the id to the store URI gives that image's own content URI.
            Uri uri = Uri.withAppendedPath(store, cursor.getString(0));
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setOnClickListener(new ImageSelectListener(this, uri));
            // Each thumbnail fills the width and is 400 pixels tall.
            imageList.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, 400);
            // Glide loads and decodes asynchronously and ties the load to this activity's
            // lifecycle.
            Glide.with(this).load(uri).into(image);
        }
        cursor.close();
    }
}
