/*
 * Runnable that leaves the splash screen: it starts HistoryActivity, then finishes SplashActivity
 * so Back does not return to the splash.
 */
package app.textscan.ui;

import android.content.Intent;

import com.calreren.textrecognition.HistoryActivity;
import com.calreren.textrecognition.SplashActivity;

public class SplashNavigator implements Runnable {

    public final SplashActivity activity;

    public SplashNavigator(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, HistoryActivity.class));
        activity.finish();
    }
}
