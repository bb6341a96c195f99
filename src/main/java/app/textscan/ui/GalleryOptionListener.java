/*
 * Click handler for the gallery option of the history screen's chooser, bound to one
 * HistoryActivity.
 */
package app.textscan.ui;

import android.view.View;

import com.calreren.textrecognition.HistoryActivity;

public class GalleryOptionListener implements View.OnClickListener {
    public final HistoryActivity activity;

    public GalleryOptionListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Hides the chooser, then hands off to launchGallery. The dimmed alpha and hidden add
        // button stay as they are.
        activity.pendingAction = 0;
        activity.cameraLayout.setVisibility(View.GONE);
        activity.galleryLayout.setVisibility(View.GONE);
        // launchGallery starts the picker for a result, so the pick comes back through
        // HistoryActivity.onActivityResult.
        HistoryActivity.launchGallery(activity);
    }
}
