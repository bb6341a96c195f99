/*
 * Confirms an image choice: a click sets RESULT_OK with the URI given at construction and closes
 * SelectIMageActivity.
 */
package app.textscan.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calreren.textrecognition.SelectIMageActivity;

public class ImageConfirmListener implements View.OnClickListener {
    public final SelectIMageActivity activity;
    public final Uri uri;

    /**
     * The chosen URI travels as the intent data.
     */
    @Override
    public void onClick(View view) {
        Intent returnPath = new Intent();
        returnPath.setData(this.uri);
        // The result is set before finish so the caller receives it.
        activity.setResult(Activity.RESULT_OK, returnPath);
        activity.finish();
    }

    public ImageConfirmListener(SelectIMageActivity selectIMageActivity, Uri uri) {
        activity = selectIMageActivity;
        this.uri = uri;
    }
}
