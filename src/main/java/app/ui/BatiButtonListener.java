/*
 * Click listener that forwards every click to the held BatiActivity's onPrimaryClick; the clicked
 * view is never examined.
 */
package app.ui;

import android.view.View;

import com.findphone.bywhistle.findmyphone.app.BatiActivity;

public final class BatiButtonListener implements View.OnClickListener {
    public final BatiActivity activity;

    public BatiButtonListener(BatiActivity batiActivity) {
        this.activity = batiActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onPrimaryClick();
    }
}
