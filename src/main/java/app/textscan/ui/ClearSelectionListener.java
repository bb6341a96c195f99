/*
 * Click handler that returns the history screen from source picking to idle: it sets pendingAction
 * to 0, shows the add button, restores full opacity to the three layouts and hides the camera and
 * gallery options.
 */
package app.textscan.ui;

import android.view.View;

import com.calreren.textrecognition.HistoryActivity;

public class ClearSelectionListener implements View.OnClickListener {
    public final HistoryActivity activity;

    public ClearSelectionListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pendingAction = 0;
        activity.addButton.setVisibility(View.VISIBLE);
        activity.newLayout.setAlpha(1f);
        activity.cameraLayout.setAlpha(1f);
        activity.galleryLayout.setAlpha(1f);
        // Unlike the else branch of SelectModeListener, imageSource is left unchanged here.
        activity.cameraLayout.setVisibility(View.GONE);
        activity.galleryLayout.setVisibility(View.GONE);
    }
}
