package app.ui;

import android.widget.RadioGroup;

import com.findphone.bywhistle.findmyphone.app.BatiActivity;
import com.findphone.bywhistle.findmyphone.app.R;

/**
 * The stored strings must match those triggerAlarm compares against.
 */
public final class FlashSpeedListener implements RadioGroup.OnCheckedChangeListener {
    public final BatiActivity activity;

    public FlashSpeedListener(BatiActivity batiActivity) {
        this.activity = batiActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        BatiActivity batiActivity = this.activity;
        String str = "fast";
        if (checkedId == R.id.fast) {
            batiActivity.saveValue("flash_value", str);
            return;
        }
        str = "medium";
        if (checkedId == R.id.medium) {
            batiActivity.saveValue("flash_value", str);
            return;
        }
        str = "slow";
        if (checkedId == R.id.slow) {
            batiActivity.saveValue("flash_value", str);
        }
    }
}
