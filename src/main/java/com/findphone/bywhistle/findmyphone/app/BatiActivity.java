package com.findphone.bywhistle.findmyphone.app;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import app.ui.BatiActionListener;
import app.ui.BatiButtonListener;
import app.ui.FlashSpeedListener;
import app.ui.FlashToggleListener;
import app.ui.OpenDildoFromBati;
import app.ui.OpenGantaFromBati;
import app.ui.OpenMainFromBati;

/**
 * Flash settings: on or off, and the blink speed.
 */
public class BatiActivity extends WaterBoyActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bati);
        CompoundButton toggle = findViewById(R.id.toggle);
        toggle.setChecked(getValue("flash").equals("YES"));
        toggle.setOnCheckedChangeListener(new FlashToggleListener(this));
        RadioGroup speed = findViewById(R.id.speed);
        checkSaved(speed, "flash_value");
        speed.setOnCheckedChangeListener(new FlashSpeedListener(this));
        findViewById(R.id.main).setOnClickListener(new OpenMainFromBati(this));
        findViewById(R.id.vibration).setOnClickListener(new OpenDildoFromBati(this));
        findViewById(R.id.ringtone).setOnClickListener(new OpenGantaFromBati(this));
        findViewById(R.id.back).setOnClickListener(new BatiButtonListener(this));
        findViewById(R.id.exit).setOnClickListener(new BatiActionListener(this));
    }
}
