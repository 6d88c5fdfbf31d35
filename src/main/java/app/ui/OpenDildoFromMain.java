/*
 * Click listener that launches DildoActivity from the held MActivity with an explicit intent; no
 * extras or flags are added, so the target's declared launch mode decides task behaviour.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.findphone.bywhistle.findmyphone.app.DildoActivity;
import com.findphone.bywhistle.findmyphone.app.MActivity;

public final class OpenDildoFromMain implements View.OnClickListener {
    public final MActivity activity;

    public OpenDildoFromMain(MActivity mActivity) {
        this.activity = mActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, DildoActivity.class));
    }
}
