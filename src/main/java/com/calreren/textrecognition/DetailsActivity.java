/*
 * Shows text passed in through the launching Intent and offers edit, copy, share and switch
 * actions. onCreate reads the text and a file path from the extras, makes the text view
 * non-focusable in touch mode, and hands the activity itself to one listener per button and to the
 * text view. Those listeners can work through its public fields and methods. onResume and
 * onBackPressed both hide the soft keyboard, and onResume also restores the non-focusable state.
 * openPdf hands a file to another app through a FileProvider content URI.
 */
package com.calreren.textrecognition;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.textscan.ui.CopyClickListener;
import app.textscan.ui.DetailsPdfClickListener;
import app.textscan.ui.EditEnableClickListener;
import app.textscan.ui.KeyboardClickListener;
import app.textscan.ui.ToggleEditListener;

import java.io.File;

public class DetailsActivity extends AppCompatActivity {

    public Button shareButton, editButton, copyButton, switchButton;
    public EditText textView;
    public ImageView imageView;
    /**
     * Set only from the "filepath" extra; stays null when the Intent has no extras.
     */
    public String filePath;

    public int inputMode = 0;

    /**
     * Both start at 0; focusResetFlag is set back to 0 each time onCreate or onResume makes the
     * text view non-focusable.
     */
    public int focusResetFlag = 0;

    /**
     * super.onBackPressed() is not called, so the default back handling does not run here.
     */
    @Override
    public void onBackPressed() {

        KeyboardHelper.handleBack();
        InputMethodManager inputManager = (InputMethodManager)this.getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
        View view = this.getCurrentFocus();
        // With nothing focused, a temporary view supplies a window token for
        // hideSoftInputFromWindow.
        if (view == null) {
            view = new View(this);
        }
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }

    /**
     * Static entry that forwards to openPdf on the given activity.
     */
    public static void openFile(DetailsActivity detailActivity ,File file) {

        detailActivity.openPdf(file);

    }


    public final void openPdf(File filePath) {


        // The authority must match a FileProvider declared with this package name plus
        // ".provider"; getUriForFile throws IllegalArgumentException for a file outside that
        // provider's configured paths.
        Uri uri = FileProvider.getUriForFile(DetailsActivity.this,getApplicationContext().getPackageName() + ".provider", filePath);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");

        // setFlags replaces all flags, so it must come before addFlags or the read grant would be
        // lost.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Lets the receiving viewer open the content URI without access to the file itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        startActivity(intent);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        getSupportActionBar().setTitle("Result");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        textView = findViewById(R.id.text_view);
        imageView = findViewById(R.id.image_view);

        shareButton = findViewById(R.id.btn_share);
        editButton = findViewById(R.id.btn_edit);
        copyButton = findViewById(R.id.btn_copy);
        switchButton = findViewById(R.id.btn_switch);

        textView.setVisibility(View.VISIBLE);
        // onResume repeats this reset, so every return to the screen starts with the text view
        // non-focusable in touch mode.
        textView.setFocusableInTouchMode(false);
        textView.requestFocus();
        editButton.setEnabled(true);
        focusResetFlag = 0;
        textView.setTextColor(Color.parseColor("#CFCECE"));



        getWindow().setStatusBarColor(getResources().getColor(R.color.colorAccent));

        Intent intent = getIntent();
        // Both extras are read only when some extras exist; a missing key yields null text or a
        // null filePath.
        if (intent.getExtras() != null) {
        textView.setText(getIntent().getStringExtra("edtvalue"));
        filePath = getIntent().getStringExtra("filepath");
        }

        editButton.setOnClickListener(new EditEnableClickListener(DetailsActivity.this));


        textView.setMovementMethod(new ScrollingMovementMethod());
        // Only the last movement method stays in effect; LinkMovementMethod extends
        // ScrollingMovementMethod, so the text still scrolls and links respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        imageView.setVisibility(View.GONE);
        switchButton.setClickable(true);



        // Each listener receives this activity, whose views and fields are public.
        textView.setOnClickListener(new KeyboardClickListener(DetailsActivity.this));

        copyButton.setOnClickListener(new CopyClickListener(DetailsActivity.this));

        shareButton.setOnClickListener(new DetailsPdfClickListener(DetailsActivity.this));

        switchButton.setOnClickListener(new ToggleEditListener(DetailsActivity.this));


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow finishes the activity; the event still goes to super, whose result is
        // returned.
        if (id == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume(){
        super.onResume();
        textView.setFocusableInTouchMode(false);
        textView.requestFocus();
        focusResetFlag = 0;
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);

    }



}
