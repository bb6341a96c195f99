/*
 * Click handler for the camera option of the history screen's chooser, bound to one
 * HistoryActivity.
 */
package app.textscan.ui;

import android.view.View;

import com.calreren.textrecognition.HistoryActivity;

public class CameraOptionListener implements View.OnClickListener {
    public final HistoryActivity activity;

    public CameraOptionListener(HistoryActivity activity) {
        this.activity = activity;
    }

    /**
     * Hides the chooser, then hands off to launchCamera. The dimmed alpha and hidden add button
     * stay as they are.
     */
    @Override
    public void onClick(View view) {
        // pendingAction is cleared before the chooser hides, so no queued action follows the
        // camera start.
        activity.pendingAction = 0;
        activity.cameraLayout.setVisibility(View.GONE);
        activity.galleryLayout.setVisibility(View.GONE);
        HistoryActivity.launchCamera(activity);
    }
}
