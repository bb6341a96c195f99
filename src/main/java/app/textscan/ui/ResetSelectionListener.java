/*
 * Click handler that puts the history screen back to idle with the same steps
 * ClearSelectionListener takes: pendingAction goes to 0, the add button shows, the layouts return
 * to full opacity, and the camera and gallery options hide.
 */
package app.textscan.ui;

import android.view.View;

import com.calreren.textrecognition.HistoryActivity;

public class ResetSelectionListener implements View.OnClickListener {
    public final HistoryActivity activity;

    public ResetSelectionListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pendingAction = 0;
        activity.addButton.setVisibility(View.VISIBLE);
        activity.newLayout.setAlpha(1f);
        activity.cameraLayout.setAlpha(1f);
        activity.galleryLayout.setAlpha(1f);
        activity.cameraLayout.setVisibility(View.GONE);
        activity.galleryLayout.setVisibility(View.GONE);
    }
}
