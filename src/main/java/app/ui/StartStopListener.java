/*
 * Click handler for the main start/stop control. It asks the interstitial ad's remote delegate
 * whether an ad is ready; if so it calls the ad's e(), otherwise it toggles at once: a stored
 * "startButton" of "NO" switches to the running look, stores "YES" and starts the service in
 * serviceIntent, and any other value restores the idle look, stores "NO" and stops that service.
 * On every click it then registers a new MainStateUpdateCallback with the ad, which performs the
 * same toggle when its f() runs.
 */
package app.ui;

import android.os.Build;
import android.os.RemoteException;
import android.view.View;

import androidx.core.content.ContextCompat;

import c.d.b.a.e.a.jo2;
import c.d.b.a.e.a.pm2;

import com.findphone.bywhistle.findmyphone.app.MActivity;
import com.findphone.bywhistle.findmyphone.app.R;

public final class StartStopListener implements View.OnClickListener {
    public final MActivity activity;

    public StartStopListener(MActivity mActivity) {
        this.activity = mActivity;
    }

    @Override
    public final void onClick(View view) {
        MActivity mActivity = this.activity;
        jo2 adDelegate = mActivity.interstitialAd.a;
        // Starts false, so a null remote ad or a failing remote call falls through to the
        // immediate toggle.
        boolean adReady = false;
        try {
            pm2 remoteAd = adDelegate.e;
            if (remoteAd != null) {
                adReady = remoteAd.g0();
            }
        } catch (RemoteException e) {
            // The failure is only logged; adReady keeps its false value.
            c.d.b.a.a.z.a_2.p2("#007 Could not call remote method.", e);
        }
        // When an ad is ready it is shown first; the toggle then happens in the ad callback.
        if (adReady) {
            mActivity.interstitialAd.e();
        } else if (mActivity.getValue("startButton").equals("NO")) {
            mActivity.binding.startStopText.setText("Stop");
            mActivity.binding.startStopText.setTextColor(ContextCompat.getColor(mActivity, R.color.main_orange));
            mActivity.binding.outerCard.setCardBackgroundColor(ContextCompat.getColor(mActivity, R.color.main_orange));
            mActivity.binding.innerCard.setCardBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
            mActivity.saveValue("startButton", "YES");
            // From Android O on, a background service start needs startForegroundService; older
            // versions use startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mActivity.startForegroundService(mActivity.serviceIntent);
            } else {
                mActivity.startService(mActivity.serviceIntent);
            }
        } else {
            mActivity.binding.startStopText.setText("Start");
            mActivity.binding.startStopText.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
            mActivity.binding.outerCard.setCardBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
            mActivity.binding.innerCard.setCardBackgroundColor(ContextCompat.getColor(mActivity, R.color.main_orange));
            mActivity.saveValue("startButton", "NO");
            mActivity.stopService(mActivity.serviceIntent);
        }
        // Runs whichever branch was taken; the callback holds this same activity, so its f()
        // toggles the same stored state and views.
        mActivity.interstitialAd.b(new MainStateUpdateCallback(mActivity));
    }
}
