/*
 * Click listener that launches GantaActivity from the held MActivity with an explicit intent; no
 * extras or flags are added, so the target's declared launch mode decides task behaviour.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.findphone.bywhistle.findmyphone.app.GantaActivity;
import com.findphone.bywhistle.findmyphone.app.MActivity;

public final class OpenGantaFromMain implements View.OnClickListener {
    public final MActivity activity;

    public OpenGantaFromMain(MActivity mActivity) {
        this.activity = mActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, GantaActivity.class));
    }
}
