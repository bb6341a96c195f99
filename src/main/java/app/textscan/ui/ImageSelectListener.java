package app.textscan.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calreren.textrecognition.HistoryActivity;
import com.calreren.textrecognition.SelectIMageActivity;

public class ImageSelectListener implements View.OnClickListener {
    public final Uri uri;
    public final SelectIMageActivity activity;

    public ImageSelectListener(SelectIMageActivity simageactivity, Uri joinedPath) {
        activity = simageactivity;
        uri = joinedPath;
    }

    /**
     * Returns the URI with RESULT_IMAGE_SELECTED, unlike ImageConfirmListener, which returns RESULT_OK,
     * so the caller can tell the two apart.
     */
    @Override
    public void onClick(View view) {
        Intent path = new Intent();
        path.setData(this.uri);
        activity.setResult(HistoryActivity.RESULT_IMAGE_SELECTED, path);
        activity.finish();
    }
}
