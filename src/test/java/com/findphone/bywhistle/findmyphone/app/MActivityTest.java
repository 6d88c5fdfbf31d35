/*
 * Robolectric tests of the main screen's start/stop card. Each test builds MActivity, clicks the
 * outer card and expects the Stop text, a saved startButton of YES and a started ISI service. The
 * first test sets a.e to null before the click. It also expects the orange card and Stop on a
 * freshly built MActivity, and Start, NO and a stopped ISI after a second click. The second test
 * keeps a.e and expects it to be replaced after the click.
 */
package com.findphone.bywhistle.findmyphone.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import c.d.b.a.e.a.pm2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startStopCardTogglesTheService() throws Exception {
        MActivity activity = Robolectric.buildActivity(MActivity.class).setup().get();
        // Clearing a.e before the click makes this test cover the toggle with that field empty,
        // while the next test keeps it set.
        activity.interstitialAd.a.e = null;
        activity.binding.outerCard.performClick();
        assertEquals("Stop", activity.binding.startStopText.getText().toString());
        assertEquals(app.getColor(R.color.main_orange), activity.binding.outerCard.getCardBackgroundColor().getDefaultColor());
        assertEquals("YES", activity.getValue("startButton"));
        assertEquals(ISI.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // A new activity reads the saved YES in onCreate and shows Stop without any click.
        assertEquals("Stop", Robolectric.buildActivity(MActivity.class).setup().get().binding.startStopText.getText().toString());

        activity.binding.outerCard.performClick();
        assertEquals("Start", activity.binding.startStopText.getText().toString());
        assertEquals("NO", activity.getValue("startButton"));
        assertEquals(ISI.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void loadedAdIsShownAndItsCallbackToggles() throws Exception {
        MActivity activity = Robolectric.buildActivity(MActivity.class).setup().get();
        pm2 shown = activity.interstitialAd.a.e;
        activity.binding.outerCard.performClick();
        assertEquals("Stop", activity.binding.startStopText.getText().toString());
        assertEquals("YES", activity.getValue("startButton"));
        assertEquals(ISI.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // After the click, a.e must hold a different object than before, and that object's g0 must
        // return true.
        assertNotSame(shown, activity.interstitialAd.a.e);
        assertTrue(activity.interstitialAd.a.e.g0());
    }
}
