/*
 * Click listener that forwards every click to the held MActivity's onSecondaryClick; the clicked
 * view is not examined.
 */
package app.ui;

import android.view.View;

import com.findphone.bywhistle.findmyphone.app.MActivity;

public final class MainButtonListener implements View.OnClickListener {
    public final MActivity activity;

    public MainButtonListener(MActivity mActivity) {
        this.activity = mActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onSecondaryClick();
    }
}
