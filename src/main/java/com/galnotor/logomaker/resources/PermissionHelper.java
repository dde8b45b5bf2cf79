/*
 * Requests runtime permissions, first showing a dialog with the given message when Android says a
 * rationale should be shown for any of them.
 */
package com.galnotor.logomaker.resources;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

public class PermissionHelper {

    public static void requestPermissionsWithRationale(Activity activity, String[] permissions, String rationaleMsg) {
        boolean should_show = false;
        // One permission that needs a rationale is enough to show the dialog for the whole set.
        for (String permission : permissions) {
            boolean s = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            if (s) {
                should_show = true;
            }
        }
        if (should_show) {
            AlertDialog permAlertdialog = new AlertDialog.Builder(activity).create();
            permAlertdialog.setMessage(rationaleMsg);
            permAlertdialog.setTitle("Permissions Required");
            permAlertdialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The activity's onRequestPermissionsResult receives request code 56, both for
                    // this path and for the direct request below.
                    ActivityCompat.requestPermissions(activity, permissions, 56);
                }
            });
            permAlertdialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancel only closes the dialog; no request is made, so no result callback
                    // arrives.
                    dialog.dismiss();
                }
            });
            permAlertdialog.show();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, 56);
        }
    }


}
