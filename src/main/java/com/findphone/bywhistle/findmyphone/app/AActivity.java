/*
 * Launch screen that first asks its AppOpenManager to show the app-open ad and then deals with the
 * microphone permission. If RECORD_AUDIO is already held it opens MActivity at once; otherwise it
 * requests it and waits for onRequestPermissionsResult. A grant opens MActivity and finishes; a
 * denial shows a dialog whose Settings button leads to the app's system settings page and leaves
 * this activity open.
 */
package com.findphone.bywhistle.findmyphone.app;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ui.DismissDialogListener;
import app.ui.OpenAppSettingsListener;

/**
 * The launcher: shows the app-open ad, asks for the microphone, then opens the main screen.
 */
public class AActivity extends Activity {
    public AppOpenManager appOpenManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The constructor starts the load, so showAdIfAvailable shows something only if the loaded
        // flag is already set when it is called.
        this.appOpenManager = new AppOpenManager();
        this.appOpenManager.showAdIfAvailable();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            openMain();
        } else {
            // The request code 1 is never checked in onRequestPermissionsResult, which reads only
            // the first result.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array, as when the request is interrupted, counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openMain();
        } else {
            new AlertDialog.Builder(this)
                    .setMessage("The microphone is needed to hear your whistle. Allow it in the app's settings.")
                    .setPositiveButton("Settings", new OpenAppSettingsListener(this))
                    .setNegativeButton("Cancel", DismissDialogListener.INSTANCE)
                    .show();
        }
    }

    public void openMain() {
        startActivity(new Intent(this, MActivity.class));
        // Finishing removes the launcher from the back stack, so Back from the main screen does
        // not return here.
        finish();
    }
}
