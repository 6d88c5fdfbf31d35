/*
 * Saves the vibration speed under vibration_value whenever the user checks the fast, medium or
 * slow radio button on the DildoActivity screen.
 */
package app.ui;

import android.widget.RadioGroup;

import com.findphone.bywhistle.findmyphone.app.DildoActivity;
import com.findphone.bywhistle.findmyphone.app.R;

/**
 * The stored strings must match those triggerAlarm compares against.
 */
public final class VibrationSpeedListener implements RadioGroup.OnCheckedChangeListener {
    public final DildoActivity activity;

    public VibrationSpeedListener(DildoActivity dildoActivity) {
        this.activity = dildoActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        DildoActivity dildoActivity = this.activity;
        // An id matching none of the three buttons saves nothing, so the stored value stays as it
        // was.
        if (checkedId == R.id.fast) {
            dildoActivity.saveValue("vibration_value", "fast");
        } else if (checkedId == R.id.medium) {
            dildoActivity.saveValue("vibration_value", "medium");
        } else if (checkedId == R.id.slow) {
            dildoActivity.saveValue("vibration_value", "slow");
        }
    }
}
