/*
 * Robolectric tests that screens keep their settings through saveValue and getValue. Values
 * written before a screen is built must show in its switch and radio group, and changes to those
 * views must be written back under the same keys. The ringtone screen must store the result of the
 * picker it launches.
 */
package com.findphone.bywhistle.findmyphone.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /** Checks that the screen starts in the saved state, then stores what its switch and radio group say. */
    private void checkToggleAndSpeed(Class<? extends WaterBoyActivity> screen, String toggleKey, String speedKey) {
        // This instance only writes values; the second one built below must read them, so the
        // stored state is shared between instances rather than held by one.
        WaterBoyActivity saved = Robolectric.buildActivity(screen).setup().get();
        saved.saveValue(toggleKey, "YES");
        saved.saveValue(speedKey, "slow");
        WaterBoyActivity activity = Robolectric.buildActivity(screen).setup().get();
        CompoundButton toggle = activity.findViewById(R.id.toggle);
        RadioGroup speed = activity.findViewById(R.id.speed);
        assertTrue(toggle.isChecked());
        // The stored "slow" must select the radio button with id slow.
        assertEquals(R.id.slow, speed.getCheckedRadioButtonId());

        // The switch starts checked, so one click turns it off and must store "NO".
        toggle.performClick();
        assertEquals("NO", activity.getValue(toggleKey));
        // The two arrays run in step: checking ids[i] must store values[i], e.g. R.id.medium
        // stores "medium". As slow starts selected, each check in this order changes the
        // selection.
        String[] values = {"fast", "medium", "slow"};
        int[] ids = {R.id.fast, R.id.medium, R.id.slow};
        for (int i = 0; i < ids.length; i++) {
            speed.check(ids[i]);
            assertEquals(values[i], activity.getValue(speedKey));
        }
    }

    @Test
    public void flashScreenStoresSwitchAndSpeed() {
        // Each screen is given its own pair of keys, one for the switch and one for the speed.
        checkToggleAndSpeed(BatiActivity.class, "flash", "flash_value");
    }

    @Test
    public void vibrationScreenStoresSwitchAndSpeed() {
        checkToggleAndSpeed(DildoActivity.class, "vibration", "vibration_value");
    }

    @Test
    public void ringtonePickerResultStoresTheChoice() {
        GantaActivity activity = Robolectric.buildActivity(GantaActivity.class).setup().get();
        activity.findViewById(R.id.ringtone).performClick();
        // The click must launch the ringtone picker for a result; the recorded intent is kept so a
        // result can be sent back for it.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.intent.getAction());

        Uri tone = Uri.parse("content://media/internal/audio/media/7");
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, tone));
        // The picked Uri is stored as its string, and "ring" is set to "YES".
        assertEquals(tone.toString(), activity.getValue("ringtone_Name"));
        assertEquals("YES", activity.getValue("ring"));

        // A result with no picked Uri must set "ring" to "NO"; the stored name is not checked
        // here.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent());
        assertEquals("NO", activity.getValue("ring"));
    }
}
