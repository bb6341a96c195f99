/*
 * Home screen listing the saved scans. onResume rereads TextValues_table into items, which the
 * adapter shows. The add button's chooser leads either to the camera flow in MainActivity or to a
 * gallery pick. A gallery pick returns to onActivityResult, is recognized on the device, then
 * saved and opened through showOcrResult. imageSource and pendingAction are shared with the click
 * listeners, and resetState restores them and the chooser's views.
 */
package com.calreren.textrecognition;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.textscan.ui.CameraOptionListener;
import app.textscan.ui.ClearSelectionListener;
import app.textscan.ui.DatabaseHelper;
import app.textscan.ui.DismissClickListener;
import app.textscan.ui.ErrorListener;
import app.textscan.ui.GalleryOptionListener;
import app.textscan.ui.GallerySuccessListener;
import app.textscan.ui.HistoryAdapter;
import app.textscan.ui.HistoryExitListener;
import app.textscan.ui.HistoryItem;
import app.textscan.ui.ProgressDialog;
import app.textscan.ui.ResetSelectionListener;
import app.textscan.ui.SelectModeListener;

import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.text.FirebaseVisionText;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Lists the saved scans and starts new ones from the camera/gallery chooser.
 */
public class HistoryActivity extends AppCompatActivity {

    /**
     * Request code for the gallery pick. onActivityResult checks it before handling the result.
     */
    public static final int REQUEST_GALLERY = 101;
    /**
     * Only this result code from the picker starts recognition. RESULT_CANCELED and any other code
     * are ignored.
     */
    public static final int RESULT_IMAGE_SELECTED = 5000;

    /**
     * 1 while the chooser is open or a row has just been opened; a row tap then only resets the
     * screen.
     */
    public static int imageSource = 0;

    /**
     * The listeners in this document and resetState only ever set it to 0.
     */
    public int pendingAction = 0;
    public Button addButton;
    public RelativeLayout newLayout;
    public LinearLayout cameraLayout, galleryLayout;
    public RecyclerView recyclerView;
    public HistoryAdapter adapter;
    /**
     * The adapter is given this same list. loadData and deleteItem change it in place, then notify
     * the adapter.
     */
    public final ArrayList<HistoryItem> items = new ArrayList<>();
    public ProgressDialog progressDialog;
    public String imagePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        addButton = findViewById(R.id.btn_add);
        newLayout = findViewById(R.id.new_layout);
        cameraLayout = findViewById(R.id.camera_layout);
        galleryLayout = findViewById(R.id.gallery_layout);
        recyclerView = findViewById(R.id.recycler_view);
        // A RecyclerView with no LayoutManager lays out and shows no rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HistoryAdapter(this, items);
        recyclerView.setAdapter(adapter);

        addButton.setOnClickListener(new SelectModeListener(this));
        newLayout.setOnClickListener(new ClearSelectionListener(this));
        // This makes taps on the list's empty area reset the chooser state.
        recyclerView.setOnClickListener(new ResetSelectionListener(this));
        cameraLayout.setOnClickListener(new CameraOptionListener(this));
        galleryLayout.setOnClickListener(new GalleryOptionListener(this));
    }

    /**
     * Back from a scan or a row: the list is read again and the screen reset, so the next tap
     * opens a row.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The reset comes first, so a chooser left open from before the scan is closed when the
        // list returns.
        resetState();
        loadData();
    }

    /**
     * Reads every row of TextValues_table into items and shows them.
     */
    public void loadData() {
        // Rows are appended below, so the old entries are cleared first or each resume would
        // duplicate them.
        items.clear();
        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        Cursor cursor = databaseHelper.getReadableDatabase().rawQuery("select * from TextValues_table", null);
        while (cursor.moveToNext()) {
            HistoryItem item = new HistoryItem();
            // Columns are read by position 0 to 3 as id, name, text and file path, so this depends
            // on the table's column order.
            item.id = cursor.getString(0);
            item.name = cursor.getString(1);
            item.text = cursor.getString(2);
            item.filePath = cursor.getString(3);
            items.add(item);
        }
        // The cursor is closed before the helper that owns its database.
        cursor.close();
        databaseHelper.close();
        adapter.notifyDataSetChanged();
    }

    /**
     * Removes only the in-memory entry. A position outside items makes ArrayList throw
     * IndexOutOfBoundsException.
     */
    public void deleteItem(int position) {
        items.remove(position);
        adapter.notifyDataSetChanged();
    }

    /**
     * Closes the chooser and clears imageSource.
     */
    public void resetState() {
        // The field is static, so this reset applies across all instances of the screen.
        imageSource = 0;
        pendingAction = 0;
        addButton.setVisibility(View.VISIBLE);
        newLayout.setAlpha(1f);
        cameraLayout.setVisibility(View.GONE);
        galleryLayout.setVisibility(View.GONE);
    }

    public static void launchCamera(HistoryActivity activity) {
        // The camera flow is not started for a result. MainActivity saves the row itself, and this
        // screen's onResume reloads the list.
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    public static void launchGallery(HistoryActivity activity) {
        activity.startActivityForResult(new Intent(activity, SelectIMageActivity.class), REQUEST_GALLERY);
    }

    /**
     * Saves the recognized text of the picked image as a row, shows it in the list and opens it.
     */
    public static void showOcrResult(HistoryActivity activity, FirebaseVisionText result) {
        // progressDialog was created in onActivityResult before recognition started, so it is set
        // by the time this runs.
        activity.progressDialog.dismissDialog();
        // saveScan inserts the row and starts DetailsActivity. The list here is refreshed behind
        // it.
        MainActivity.saveScan(activity, result.getText(), activity.imagePath);
        activity.loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GALLERY && resultCode == RESULT_IMAGE_SELECTED) {
            // The returned intent is expected to carry a URI, and its string form is what gets
            // stored as the row's file path.
            imagePath = data.getData().toString();
            progressDialog = new ProgressDialog(this);
            progressDialog.show();
            try {
                // Recognition runs asynchronously. The success listener leads to showOcrResult,
                // and failures go to ErrorListener.
                FirebaseVision.getInstance().getOnDeviceTextRecognizer()
                        .processImage(FirebaseVisionImage.fromFilePath(this, data.getData()))
                        .addOnSuccessListener(new GallerySuccessListener(this))
                        .addOnFailureListener(new ErrorListener(this));
            } catch (IOException e) {
                // If the image cannot be opened, the dialog closes and no row is saved.
                progressDialog.dismissDialog();
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks before leaving. OK goes to HistoryExitListener, and Cancel only dismisses the
        // dialog.
        new AlertDialog.Builder(this)
                .setMessage("Do you want to exit?")
                .setPositiveButton(android.R.string.ok, new HistoryExitListener(this))
                .setNegativeButton(android.R.string.cancel, new DismissClickListener())
                .show();
    }
}
