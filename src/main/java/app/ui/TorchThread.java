/*
 * Blinks the camera flash three times on its own thread, sharing its camera handles and blink
 * delay with the ISI service. On Android M and later it fetches the CameraManager; on older
 * versions it opens the legacy Camera and starts a preview if none is open yet. Each pass calls
 * the service's blink and sleeps for blinkDelay milliseconds. Afterwards the torch is switched off
 * on the first camera id, or the legacy camera is stopped, released and cleared.
 */
package app.ui;

import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import com.findphone.bywhistle.findmyphone.app.ISI;

import java.io.IOException;

public class TorchThread extends Thread {
    public final ISI service;

    public TorchThread(ISI isi) {
        this.service = isi;
    }

    @Override
    public void run() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.service.cameraManager = (CameraManager) this.service.getSystemService("camera");
            } else {
                // Reuses a camera already held by the service; otherwise it opens one, since the
                // legacy flash needs an open camera with a running preview.
                if (this.service.camera == null) {
                    this.service.camera = Camera.open();
                    try {
                        this.service.camera.setPreviewDisplay(null);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    this.service.camera.startPreview();
                }
            }
            // Blink the flash three times.
            for (int count = 0; count < 3; count++) {
                this.service.blink();
                // With the delays of 300, 600 and 900 ms that SoundDetectionThread sets, the three
                // blinks span about 0.9, 1.8 or 2.7 seconds.
                Thread.sleep(this.service.blinkDelay);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    // Only the first camera id is used; on a device with no camera the array index
                    // throws, and the outer catch ends the thread.
                    this.service.cameraManager.setTorchMode(this.service.cameraManager.getCameraIdList()[0], false);
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                }
            } else {
                Camera camera = this.service.camera;
                if (camera != null) {
                    camera.stopPreview();
                    this.service.camera.release();
                    // Clearing the field lets the next run open the camera again.
                    this.service.camera = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
