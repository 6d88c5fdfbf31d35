/*
 * Ringtone settings screen. A click starts the system picker, and onActivityResult stores the
 * answer: a picked sound saves its URI string as ringtone_Name and ring as YES, and a silent
 * choice saves ring as NO.
 */
package com.findphone.bywhistle.findmyphone.app;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import app.ui.RingtonePickerListener;

/**
 * Ringtone settings: the picked ringtone rings on a whistle; silence turns ringing off.
 */
public class GantaActivity extends WaterBoyActivity {
    public static final int PICK_RINGTONE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ganta);
        findViewById(R.id.ringtone).setOnClickListener(new RingtonePickerListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, another request code or a null intent leaves both settings
        // unchanged.
        if (requestCode == PICK_RINGTONE && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            if (uri != null) {
                saveValue("ringtone_Name", uri.toString());
                saveValue("ring", "YES");
            } else {
                // The picker returns a null URI for the silent choice; ringing is switched off,
                // but the last ringtone_Name is kept.
                saveValue("ring", "NO");
            }
        }
    }
}
