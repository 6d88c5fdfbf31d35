/*
 * Robolectric tests that build each screen through open, click a view on it, and check the
 * outcome: the class of the activity it starts, whether the screen is finishing, or which dialog
 * appears. Every case builds a fresh activity, so a click in one case cannot change the state seen
 * by the next.
 */
package com.findphone.bywhistle.findmyphone.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /**
     * setup() takes the activity through create, start and resume, so its views exist and respond
     * to clicks when this returns.
     */
    private static WaterBoyActivity open(Class<? extends WaterBoyActivity> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    @Test
    public void buttonsOpenTheScreenTheyName() {
        // Each row is the screen to open, the id of the view clicked on it, and the screen that
        // must start, e.g. clicking R.id.flash on MActivity must start BatiActivity.
        Object[][] cases = {
            {MActivity.class, R.id.flash, BatiActivity.class},
            {MActivity.class, R.id.vibration, DildoActivity.class},
            {MActivity.class, R.id.ringtone, GantaActivity.class},
            {BatiActivity.class, R.id.main, MActivity.class},
            {BatiActivity.class, R.id.vibration, DildoActivity.class},
            {BatiActivity.class, R.id.ringtone, GantaActivity.class},
            {DildoActivity.class, R.id.main, MActivity.class},
        };
        for (Object[] c : cases) {
            @SuppressWarnings("unchecked")
            WaterBoyActivity activity = open((Class<? extends WaterBoyActivity>) c[0]);
            activity.findViewById((Integer) c[1]).performClick();
            // The shadow records started intents, and the check compares class names; a click that
            // starts nothing makes this line fail.
            assertEquals(((Class<?>) c[2]).getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void backButtonsCloseTheScreenAndExitButtonsAsk() {
        // On each of these three screens the back view must finish the activity rather than start
        // another.
        for (Class<? extends WaterBoyActivity> screen : java.util.List.of(MActivity.class, BatiActivity.class, DildoActivity.class)) {
            WaterBoyActivity activity = open(screen);
            activity.findViewById(R.id.back).performClick();
            assertTrue(activity.isFinishing());
        }
        for (Class<? extends WaterBoyActivity> screen : java.util.List.of(MActivity.class, BatiActivity.class)) {
            // Clearing the latest dialog makes the check below see only the dialog from this
            // screen's exit view, not one left from the previous loop turn.
            ShadowDialog.reset();
            open(screen).findViewById(R.id.exit).performClick();
            assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.leave));
        }
    }

    @Test
    public void backAsksBeforeLeaving() {
        // Here back does not finish at once; it shows a dialog with stay and leave views.
        Activity activity = open(GantaActivity.class);
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.stay).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // A second back press must show the dialog again, so choosing stay does not stop later
        // prompts.
        activity.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.leave).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
