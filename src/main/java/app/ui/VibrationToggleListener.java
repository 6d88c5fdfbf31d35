/*
 * Switch listener that stores the vibration on/off state as "YES" or "NO" under "vibration", the
 * key SoundDetectionThread checks before it vibrates.
 */
package app.ui;

import android.widget.CompoundButton;

import com.findphone.bywhistle.findmyphone.app.DildoActivity;

public final class VibrationToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final DildoActivity activity;

    public VibrationToggleListener(DildoActivity dildoActivity) {
        this.activity = dildoActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.activity.saveValue("vibration", isChecked ? "YES" : "NO");
    }
}
