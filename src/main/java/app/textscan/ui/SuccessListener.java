package app.textscan.ui;

import com.calreren.textrecognition.MainActivity;
import com.google.android.gms.tasks.OnSuccessListener;

public class SuccessListener implements OnSuccessListener {
    public final MainActivity activity;
    /**
     * Any result of another type throws ClassCastException; the result is shown first, then
     * recorded.
     */
    @Override
    public void onSuccess(Object o) {
        b.d.c.j.c.e.b_2 result = (b.d.c.j.c.e.b_2) o;
        MainActivity.showOcrResult(activity, result);
        MainActivity.onRecognized(activity, result);
    }

    public SuccessListener(MainActivity mainActivity) {
        activity = mainActivity;
    }
}
