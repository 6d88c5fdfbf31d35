/*
 * Dialog-button listener that opens the system app-details settings screen for this app's own
 * package, whichever button was pressed.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.util.StringUtil;

import com.findphone.bywhistle.findmyphone.app.AActivity;

public final class OpenAppSettingsListener implements DialogInterface.OnClickListener {
    public final AActivity activity;

    public OpenAppSettingsListener(AActivity aActivity) {
        this.activity = aActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The "package:" scheme followed by the package name selects which app the details screen
        // shows.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse(StringUtil.newStringBuilder("package:").append(this.activity.getPackageName()).toString()));
        intent.addCategory("android.intent.category.DEFAULT");
        // NEW_TASK lets the settings screen start in a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.activity.startActivity(intent);
    }
}
