package com.findphone.bywhistle.findmyphone.app;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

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
        CompoundButton toggle = findViewById(R.id.toggle);
        toggle.setChecked(getValue("vibration").equals("YES"));
        toggle.setOnCheckedChangeListener(new VibrationToggleListener(this));
        RadioGroup speed = findViewById(R.id.speed);
        checkSaved(speed, "vibration_value");
        speed.setOnCheckedChangeListener(new VibrationSpeedListener(this));
        findViewById(R.id.main).setOnClickListener(new OpenMainFromDildo(this));
        findViewById(R.id.back).setOnClickListener(new DildoActionListener(this));
    }
}
