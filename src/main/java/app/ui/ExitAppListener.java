/*
 * Click listener that closes the given dialog and then finishes the WaterBoyActivity together with
 * the activities below it that share its task affinity.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.findphone.bywhistle.findmyphone.app.WaterBoyActivity;

public final class ExitAppListener implements View.OnClickListener {
    public final WaterBoyActivity activity;
    public final Dialog dialog;

    public ExitAppListener(WaterBoyActivity waterBoyActivity, Dialog dialog) {
        this.activity = waterBoyActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.activity.finishAffinity();
    }
}
