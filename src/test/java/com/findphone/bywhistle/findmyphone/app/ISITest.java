/*
 * Robolectric tests of ISI's whistle detection against a scripted microphone. listen saves the
 * settings, replaces every AudioRecord read with a frame that is either a 2000 Hz sine or silence,
 * chosen by the read count, and creates the service. Each test starts it, polls with await for
 * effects on the shadow ringtone, vibrator and camera torch, then destroys it. The cases are three
 * whistles with every effect on, the default sound when no ringtone is saved, and no effect when
 * the whistle frames are split by silence or startButton is NO.
 */
package com.findphone.bywhistle.findmyphone.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ISITest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
    /**
     * Counted from the detection thread and read from the test thread, so it is atomic.
     */
    private final AtomicInteger reads = new AtomicInteger();

    /** Creates the service, to be started on the microphone frames given: 'w' a 2000 Hz whistle, '.' silence, then silence. */
    private ServiceController<ISI> listen(String frames, String... settings) {
        for (int i = 0; i < settings.length; i += 2) {
            // commit writes synchronously, so the values are in place before the service is
            // created.
            app.getSharedPreferences(WaterBoyActivity.SETTINGS, 0).edit().putString(settings[i], settings[i + 1]).commit();
        }
        // Resets the count so that frame indexes start at 0 for each service, even when one test
        // builds two.
        reads.set(0);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
                int read = reads.getAndIncrement();
                // Reads past the end of the script are silence, so the script is followed by
                // endless quiet.
                boolean whistle = read < frames.length() && frames.charAt(read) == 'w';
                for (int i = 0; i < size / 2; i++) {
                    // Sample i of a sine at 2000 Hz, sampled at 44100 Hz with amplitude 8000,
                    // which fits in a short. For example, i = 5 gives 8000·sin(2π·2000·5/44100) =
                    // 8000·sin(1.4248) ≈ 7914.8, which the cast truncates to 7914.
                    short sample = whistle ? (short) (8000 * Math.sin(2 * Math.PI * 2000 * i / 44100.0)) : 0;
                    // Each sample is written low byte first, then the high byte from the shift,
                    // giving the little-endian 16-bit PCM the recorder is set up for.
                    buffer[offset + 2 * i] = (byte) sample;
                    buffer[offset + 2 * i + 1] = (byte) (sample >> 8);
                }
                // Reporting the full size means every read fills a whole frame.
                return size;
            }
        });
        // create runs only onCreate; each test calls startCommand itself, after adding any cameras
        // it needs.
        return Robolectric.buildService(ISI.class).create();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Allows the detection thread up to 10 seconds, polling every 5 ms; the assert fails the
        // test once the time is up.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(5);
        }
    }

    @Test
    public void threeWhistlesRingVibrateAndBlink() throws Exception {
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        ((ShadowCameraCharacteristics) Shadow.extract(camera)).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        Uri tone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        // The tone is registered with the shadow media player as 1000 ms long with no preparation
        // delay, so the Ringtone can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, tone), new ShadowMediaPlayer.MediaInfo(1000, 0));
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_ALARM, audio.getStreamMaxVolume(AudioManager.STREAM_ALARM), 0);

        ServiceController<ISI> controller = listen("www", "startButton", "YES", "ring", "YES", "ringtone_Name", tone.toString(),
                "vibration", "YES", "vibration_value", "fast", "flash", "YES", "flash_value", "fast");
        ISI service = controller.get();
        CameraManager cameraManager = (CameraManager) service.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameraManager).addCamera("0", camera);
        // Starts the torch off, which the callback reports as torchOn false, so the first blink
        // should turn it on, as the loop below expects.
        cameraManager.setTorchMode("0", false);
        // onStartCommand starts the recorder and the detection thread, and the scripted whistle
        // frames begin to be read from here.
        controller.startCommand(0, 1);
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        await(() -> service.ringtone != null && service.ringtone.isPlaying());
        await(() -> shadowOf(vibrator).isVibrating());
        // These values pin the vibration pattern and blink delay that the fast vibration and flash
        // settings produce.
        assertArrayEquals(new long[]{1000, 900, 50, 900, 50, 900}, shadowOf(vibrator).getPattern());
        assertEquals(300, service.blinkDelay);
        // Awaits on, off, on and off in turn, so at least four blinks must happen, in that order.
        for (boolean on : new boolean[]{true, false, true, false}) {
            await(() -> shadowOf(cameraManager).getTorchMode("0") == on);
        }

        controller.destroy();
        // The detection thread object stays reachable after destroy; only its thread field is
        // cleared.
        assertNull(service.detectionThread.thread);
    }

    @Test
    public void anUnsetRingtoneRingsTheDefaultSound() throws Exception {
        Uri tone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, tone), new ShadowMediaPlayer.MediaInfo(1000, 0));
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_ALARM, audio.getStreamMaxVolume(AudioManager.STREAM_ALARM), 0);
        // Only ring is YES here, with no ringtone_Name saved, and the media info is registered for
        // the default notification sound.
        ServiceController<ISI> controller = listen("www", "startButton", "YES", "ring", "YES").startCommand(0, 1);
        await(() -> controller.get().ringtone != null && controller.get().ringtone.isPlaying());
        controller.destroy();
    }

    @Test
    public void nothingFiresWithoutAnUnbrokenRunOrWhileStopped() throws Exception {
        // 'ww.w..' gives two whistle frames, one silent frame, one more whistle and then silence,
        // never three whistles in a row. Waiting for more than 10 reads lets the whole script pass
        // before the vibrator is checked.
        ServiceController<ISI> controller = listen("ww.w..", "startButton", "YES", "vibration", "YES").startCommand(0, 1);
        await(() -> reads.get() > 10);
        assertFalse(shadowOf(vibrator).isVibrating());
        controller.destroy();

        // The script that fires in the first test does nothing here, so the alarm also depends on
        // startButton being YES.
        controller = listen("www", "startButton", "NO").startCommand(0, 1);
        await(() -> reads.get() > 10);
        assertFalse(shadowOf(vibrator).isVibrating());
        controller.destroy();
    }
}
