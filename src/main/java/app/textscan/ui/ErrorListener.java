package app.textscan.ui;

import com.calreren.textrecognition.HistoryActivity;

/**
 * Failure listener: prints stack trace of error
 */
public class ErrorListener implements b.d.b.a.o.d_2 {
    public ErrorListener(HistoryActivity activity) {
    }

    @Override
    public void a(Exception e) {
        // Only logs the failure. The user sees nothing and nothing is retried.
        e.printStackTrace();
    }
}
