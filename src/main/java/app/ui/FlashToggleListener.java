/*
 * Switch listener that stores the flash on/off state as "YES" or "NO" under "flash", the key
 * SoundDetectionThread checks before it starts a TorchThread.
 */
package app.ui;

import android.widget.CompoundButton;

import com.findphone.bywhistle.findmyphone.app.BatiActivity;

public final class FlashToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final BatiActivity activity;

    public FlashToggleListener(BatiActivity batiActivity) {
        this.activity = batiActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.activity.saveValue("flash", isChecked ? "YES" : "NO");
    }
}
