package app.textscan.ui;

import com.calreren.textrecognition.HistoryActivity;

/**
 * Success listener: passes the text recognition result to the activity
 */
public class SuccessListener2 implements b.d.b.a.o.e {
    public final HistoryActivity activity;

    public SuccessListener2(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object result) {
        // The cast is unchecked, so any other result type throws ClassCastException here.
        b.d.c.j.c.e.b_2 firebaseVisionText = (b.d.c.j.c.e.b_2) result;
        HistoryActivity.showOcrResult(activity, firebaseVisionText);
    }
}
