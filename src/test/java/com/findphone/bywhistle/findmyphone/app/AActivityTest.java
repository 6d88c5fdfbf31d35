/*
 * Robolectric tests of the launcher's permission flow. With RECORD_AUDIO granted, setup alone must
 * hand the app-open ad an AppOpenCallback, start MActivity and finish. Without it, the test checks
 * the request and feeds a denial. It then clicks the dialog's Settings button and expects the
 * app-details settings page for this package while the activity stays open, and finally it feeds a
 * grant and expects MActivity and finish.
 */
package com.findphone.bywhistle.findmyphone.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import app.ui.AppOpenCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void grantedMicrophoneOpensMainScreenAfterTheAppOpenAd() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AActivity activity = Robolectric.buildActivity(AActivity.class).setup().get();
        // show runs only when loaded is true, so this also requires the load started in the
        // constructor to be finished before showAdIfAvailable runs.
        assertTrue(activity.appOpenManager.appOpenAd.callback instanceof AppOpenCallback);
        assertEquals(MActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void answerToThePermissionRequest() {
        AActivity activity = Robolectric.buildActivity(AActivity.class).setup().get();
        String[] asked = {Manifest.permission.RECORD_AUDIO};
        assertArrayEquals(asked, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Drains the started-activity queue so the reads below see only what the dialog click and
        // the grant start.
        shadowOf(activity).getNextStartedActivity();

        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs anything the click posted before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        // A denial must leave the launcher running, so the later grant can still open the main
        // screen.
        assertFalse(activity.isFinishing());

        // The same activity object accepts a second result, and a grant still opens MActivity.
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
