/*
 * Foreground service that records the microphone and runs a SoundDetectionThread on it, with
 * itself as that thread's listener. onStartCommand posts the ongoing notification every time but
 * creates the recorder and thread only once. onDestroy clears the thread's thread field, stops and
 * releases the recorder, and unregisters the torch callback that onCreate registers from API 23.
 * That callback keeps torchOn current, which blink reads so that each call flips the torch.
 * Settings are read from the same preferences file the screens write.
 */
package com.findphone.bywhistle.findmyphone.app;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.media.Ringtone;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import app.ui.AudioRecorder;
import app.ui.SoundDetectionThread;
import app.ui.SoundListener;

/**
 * The foreground service that listens for a whistle and raises the alarm.
 */
public class ISI extends Service implements SoundListener {
    /**
     * The same id must be used for the channel and for the notification builder.
     */
    public static final String CHANNEL = "listening";
    public Ringtone ringtone;
    public CameraManager cameraManager;
    public Camera camera;
    public long vibrationDuration = 600;
    public long blinkDelay = 600;
    /** Kept up to date by torchCallback, from API 23. */
    public volatile boolean torchOn;
    public CameraManager.TorchCallback torchCallback;
    public AudioRecorder recorder;
    public SoundDetectionThread detectionThread;

    /** Reads the settings that the screens save. */
    public String getSetting(String key) {
        return WaterBoyActivity.setting(this, key);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Torch callbacks exist only from API 23; below that, blink reads the flash mode from the
        // legacy camera instead of torchOn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.torchCallback = new CameraManager.TorchCallback() {
                @Override
                public void onTorchModeChanged(String cameraId, boolean enabled) {
                    torchOn = enabled;
                }
            };
            ((CameraManager) getSystemService(CAMERA_SERVICE)).registerTorchCallback(this.torchCallback, null);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // From API 26 a notification needs a channel, so the channel is created before
        // startForeground. Creating an existing channel again is harmless, so repeat starts may
        // run this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL, "Whistle detection", NotificationManager.IMPORTANCE_LOW));
        }
        startForeground(1, new NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(android.R.drawable.ic_btn_speak_now)
                .setContentTitle("Listening for a whistle")
                .build());
        // Repeat start commands, from each startService call or from a sticky restart, only repost
        // the notification instead of opening a second recorder and thread.
        if (this.detectionThread == null) {
            this.recorder = new AudioRecorder();
            this.recorder.audioRecord.startRecording();
            this.detectionThread = new SoundDetectionThread(this.recorder);
            this.detectionThread.listener = this;
            this.detectionThread.start();
        }
        // START_STICKY asks the system to recreate the service after killing it; the restart calls
        // onStartCommand again with a null intent, which is not read here.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // The recorder is created together with the thread, so the null test on the thread also
        // guards the stop and release calls.
        if (this.detectionThread != null) {
            this.detectionThread.thread = null;
            this.recorder.audioRecord.stop();
            this.recorder.audioRecord.release();
        }
        if (this.torchCallback != null) {
            ((CameraManager) getSystemService(CAMERA_SERVICE)).unregisterTorchCallback(this.torchCallback);
        }
        super.onDestroy();
    }

    /** Toggles the torch: through CameraManager from API 23, else the legacy camera's flash mode. */
    public void blink() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // The first camera id is taken as the one with the torch. The new mode is the
                // opposite of torchOn, so if the callback last reported false, this call turns the
                // torch on.
                this.cameraManager.setTorchMode(this.cameraManager.getCameraIdList()[0], !this.torchOn);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        } else {
            Camera.Parameters parameters = this.camera.getParameters();
            // Any flash mode other than torch counts as off, so the next call switches to torch.
            boolean on = Camera.Parameters.FLASH_MODE_TORCH.equals(parameters.getFlashMode());
            parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH);
            this.camera.setParameters(parameters);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service runs only through start commands.
        return null;
    }
}
