/*
 * Vibration settings screen. bindSwitchAndSpeed shows the saved vibration switch and
 * vibration_value speed and passes later changes to the toggle and speed listeners. One view leads
 * to the main screen and another runs the back action.
 */
package com.findphone.bywhistle.findmyphone.app;

import android.os.Bundle;

import app.ui.DildoActionListener;
import app.ui.OpenMainFromDildo;
import app.ui.VibrationSpeedListener;
import app.ui.VibrationToggleListener;

/**
 * Vibration settings: on or off, and the pulse length.
 */
public class DildoActivity extends WaterBoyActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dildo);
        bindSwitchAndSpeed("vibration", new VibrationToggleListener(this), "vibration_value", new VibrationSpeedListener(this));
        findViewById(R.id.main).setOnClickListener(new OpenMainFromDildo(this));
        findViewById(R.id.back).setOnClickListener(new DildoActionListener(this));
    }
}
