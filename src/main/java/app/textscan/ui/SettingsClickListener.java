/*
 * OK handler for ImageUtils' confirm dialog: it closes the dialog and opens this app's details
 * page in system settings. The page is started for a result with the stored request code, so the
 * activity's onActivityResult gets that code back.
 */
package app.textscan.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class SettingsClickListener implements DialogInterface.OnClickListener {

    public final  Activity activity;
    public final int requestCode;

    public SettingsClickListener(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // Open the app details screen
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, requestCode);
    }
}
