/*
 * Click listener that launches BatiActivity from the held MActivity with an explicit intent; no
 * extras or flags are added, so the target's declared launch mode decides task behaviour.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.findphone.bywhistle.findmyphone.app.BatiActivity;
import com.findphone.bywhistle.findmyphone.app.MActivity;

public final class OpenBatiFromMain implements View.OnClickListener {
    public final MActivity activity;

    public OpenBatiFromMain(MActivity mActivity) {
        this.activity = mActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, BatiActivity.class));
    }
}
