/*
 * Click listener that forwards every click to the held BatiActivity's onSecondaryClick, ignoring
 * which view was clicked.
 */
package app.ui;

import android.view.View;

import com.findphone.bywhistle.findmyphone.app.BatiActivity;

public final class BatiActionListener implements View.OnClickListener {
    public final BatiActivity activity;

    public BatiActionListener(BatiActivity batiActivity) {
        this.activity = batiActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onSecondaryClick();
    }
}
