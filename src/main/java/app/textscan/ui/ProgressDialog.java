/*
 * A loading dialog with a transparent window background that shows the dialog_progress layout.
 */
package app.textscan.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.calreren.textrecognition.R;

public class ProgressDialog extends AlertDialog {
    public ProgressDialog(Context context) {
        super(context);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void dismissDialog() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
        // Set after super.show so it replaces the layout that AlertDialog installs when it is
        // first shown.
        setContentView(R.layout.dialog_progress);
    }
}
