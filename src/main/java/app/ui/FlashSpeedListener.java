/*
 * Radio-group listener that stores the checked button as "flash_value" set to fast, medium or
 * slow; SoundDetectionThread later reads a setting of the same name to choose the flash blink
 * delay.
 */
package app.ui;

import android.widget.RadioGroup;

import com.findphone.bywhistle.findmyphone.app.BatiActivity;
import com.findphone.bywhistle.findmyphone.app.R;

public final class FlashSpeedListener implements RadioGroup.OnCheckedChangeListener {
    public final BatiActivity activity;

    public FlashSpeedListener(BatiActivity batiActivity) {
        this.activity = batiActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.fast) {
            this.activity.saveValue("flash_value", "fast");
            return;
        }
        if (checkedId == R.id.medium) {
            this.activity.saveValue("flash_value", "medium");
            return;
        }
        // Any other id, such as -1 when the group is cleared, saves nothing and leaves the
        // previous value in place.
        if (checkedId == R.id.slow) {
            this.activity.saveValue("flash_value", "slow");
        }
    }
}
