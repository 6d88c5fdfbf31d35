/*
 * Click listener that forwards every click to the held DildoActivity's onPrimaryClick; the view
 * argument is ignored, so one instance can serve any view.
 */
package app.ui;

import android.view.View;

import com.findphone.bywhistle.findmyphone.app.DildoActivity;

public final class DildoActionListener implements View.OnClickListener {
    public final DildoActivity activity;

    public DildoActionListener(DildoActivity dildoActivity) {
        this.activity = dildoActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onPrimaryClick();
    }
}
