/*
 * Flash settings screen. It passes the flash and flash_value keys, with their listeners, to
 * bindSwitchAndSpeed, which shows the saved state and hands later changes to those listeners. The
 * remaining views lead to the main, vibration and ringtone screens or run the back and exit
 * actions.
 */
package com.findphone.bywhistle.findmyphone.app;

import android.os.Bundle;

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
        // The layout must be set first, because bindSwitchAndSpeed and every findViewById below
        // look up views in it and would get null before it.
        setContentView(R.layout.activity_bati);
        bindSwitchAndSpeed("flash", new FlashToggleListener(this), "flash_value", new FlashSpeedListener(this));
        findViewById(R.id.main).setOnClickListener(new OpenMainFromBati(this));
        findViewById(R.id.vibration).setOnClickListener(new OpenDildoFromBati(this));
        findViewById(R.id.ringtone).setOnClickListener(new OpenGantaFromBati(this));
        findViewById(R.id.back).setOnClickListener(new BatiButtonListener(this));
        findViewById(R.id.exit).setOnClickListener(new BatiActionListener(this));
    }
}
