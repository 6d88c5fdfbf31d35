/*
 * Click listener that forwards every click to the held MActivity's onPrimaryClick; the clicked
 * view is not examined.
 */
package app.ui;

import android.view.View;

import com.findphone.bywhistle.findmyphone.app.MActivity;

public final class MainActionListener implements View.OnClickListener {
    public final MActivity activity;

    public MainActionListener(MActivity mActivity) {
        this.activity = mActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onPrimaryClick();
    }
}
