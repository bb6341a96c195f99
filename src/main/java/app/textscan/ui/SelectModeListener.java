/*
 * Click handler that toggles the history screen between idle and source picking, keyed on
 * activity.pendingAction. From 0, it sets pendingAction and imageSource to 1, dims newLayout to
 * 0.2 alpha and shows the camera and gallery options in place of the add button. From any other
 * value, it sets both back to 0 and reverses those view changes.
 */
package app.textscan.ui;

import android.view.View;

import com.calreren.textrecognition.HistoryActivity;

public class SelectModeListener implements View.OnClickListener {
    public final HistoryActivity activity;

    public SelectModeListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.pendingAction == 0) {
            activity.pendingAction = 1;
            // This is the static flag that ItemClickListener checks, so while the options are open
            // a row tap resets the screen instead of opening the row.
            activity.imageSource = 1;
            activity.newLayout.setAlpha(0.2f);
            activity.addButton.setVisibility(View.GONE);
            activity.cameraLayout.setVisibility(View.VISIBLE);
            activity.galleryLayout.setVisibility(View.VISIBLE);
        } else {
            activity.pendingAction = 0;
            activity.imageSource = 0;
            activity.newLayout.setAlpha(1f);
            activity.cameraLayout.setVisibility(View.GONE);
            activity.galleryLayout.setVisibility(View.GONE);
            activity.addButton.setVisibility(View.VISIBLE);
        }
    }
}
