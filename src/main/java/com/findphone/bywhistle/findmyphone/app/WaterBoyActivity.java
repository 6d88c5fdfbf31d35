package com.findphone.bywhistle.findmyphone.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import app.ui.CloseDialogListener;
import app.ui.ExitAppListener;

/**
 * What the screens share: the settings file, the exit dialog and the back and exit buttons.
 */
public class WaterBoyActivity extends Activity {
    /** The SharedPreferences file that the screens and ISI share. */
    public static final String SETTINGS = "settings";

    public void saveValue(String key, String value) {
        getSharedPreferences(SETTINGS, MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public String getValue(String key) {
        return setting(this, key);
    }

    /** Reads the settings file from any context, ISI's too; a missing key reads "NO". */
    public static String setting(Context context, String key) {
        return context.getSharedPreferences(SETTINGS, MODE_PRIVATE).getString(key, "NO");
    }

    /** Shows the saved switch and fast, medium or slow button, then hands their changes to the listeners. */
    public void bindSwitchAndSpeed(String toggleKey, CompoundButton.OnCheckedChangeListener toggleListener,
                                   String speedKey, RadioGroup.OnCheckedChangeListener speedListener) {
        CompoundButton toggle = findViewById(R.id.toggle);
        toggle.setChecked(getValue(toggleKey).equals("YES"));
        toggle.setOnCheckedChangeListener(toggleListener);
        RadioGroup speed = findViewById(R.id.speed);
        String value = getValue(speedKey);
        speed.check(value.equals("fast") ? R.id.fast : value.equals("medium") ? R.id.medium
                : value.equals("slow") ? R.id.slow : -1);
        speed.setOnCheckedChangeListener(speedListener);
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    public void onPrimaryClick() {
        finish();
    }

    public void onSecondaryClick() {
        showExitDialog();
    }

    public void showExitDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.findViewById(R.id.leave).setOnClickListener(new ExitAppListener(this, dialog));
        dialog.findViewById(R.id.stay).setOnClickListener(new CloseDialogListener(dialog));
        dialog.show();
    }
}
