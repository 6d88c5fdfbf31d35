/*
 * Callback that StartStopListener hands to the interstitial ad; when f() runs it reloads the ad
 * and then performs the start/stop toggle. A stored "startButton" of "NO" switches the screen to
 * its running look, stores "YES" and starts the service in serviceIntent; any other value restores
 * the idle look, stores "NO" and stops that service. Both branches mirror StartStopListener's, so
 * a change to either must be copied to the other.
 */
package app.ui;

import android.os.Build;

import androidx.core.content.ContextCompat;

import com.findphone.bywhistle.findmyphone.app.MActivity;
import com.findphone.bywhistle.findmyphone.app.R;

public class MainStateUpdateCallback extends c.d.b.a.a.c_2 {
    public final MActivity activity;

    public MainStateUpdateCallback(MActivity mActivity) {
        this.activity = mActivity;
    }

    @Override
    public void f() {
        this.activity.reloadAd();
        // Any value other than "NO", even an unexpected one, is treated as running and leads to a
        // stop.
        if (this.activity.getValue("startButton").equals("NO")) {
            this.activity.binding.startStopText.setText("Stop");
            this.activity.binding.startStopText.setTextColor(ContextCompat.getColor(this.activity, R.color.main_orange));
            this.activity.binding.outerCard.setCardBackgroundColor(ContextCompat.getColor(this.activity, R.color.main_orange));
            this.activity.binding.innerCard.setCardBackgroundColor(ContextCompat.getColor(this.activity, R.color.white));
            this.activity.saveValue("startButton", "YES");
            // From Android O on, starting a service from the background needs
            // startForegroundService; older versions use plain startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.activity.startForegroundService(this.activity.serviceIntent);
            } else {
                this.activity.startService(this.activity.serviceIntent);
            }
        } else {
            this.activity.binding.startStopText.setText("Start");
            this.activity.binding.startStopText.setTextColor(ContextCompat.getColor(this.activity, R.color.white));
            this.activity.binding.outerCard.setCardBackgroundColor(ContextCompat.getColor(this.activity, R.color.white));
            this.activity.binding.innerCard.setCardBackgroundColor(ContextCompat.getColor(this.activity, R.color.main_orange));
            this.activity.saveValue("startButton", "NO");
            this.activity.stopService(this.activity.serviceIntent);
        }
    }
}
