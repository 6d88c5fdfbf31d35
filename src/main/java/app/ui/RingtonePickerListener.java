/*
 * Click listener held by a GantaActivity that launches the system sound picker. It uses the
 * activity's PICK_RINGTONE request code so that the picked sound comes back to that same activity.
 */
package app.ui;

import android.content.Intent;
import android.media.RingtoneManager;
import android.view.View;

import com.findphone.bywhistle.findmyphone.app.GantaActivity;

/**
 * Opens the system ringtone picker; GantaActivity.onActivityResult stores the choice.
 */
public final class RingtonePickerListener implements View.OnClickListener {
    public final GantaActivity activity;

    public RingtonePickerListener(GantaActivity gantaActivity) {
        this.activity = gantaActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        // TYPE_ALL lets the picker offer ringtone, notification and alarm sounds in one list.
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALL);
        // The request code must equal the one onActivityResult tests, or the picked sound is
        // ignored.
        this.activity.startActivityForResult(intent, GantaActivity.PICK_RINGTONE);
    }
}
