/*
 * Click listener that launches MActivity from the held DildoActivity with an explicit intent; no
 * extras or flags are added, so the target's declared launch mode decides task behaviour.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.findphone.bywhistle.findmyphone.app.DildoActivity;
import com.findphone.bywhistle.findmyphone.app.MActivity;

public final class OpenMainFromDildo implements View.OnClickListener {
    public final DildoActivity activity;

    public OpenMainFromDildo(DildoActivity dildoActivity) {
        this.activity = dildoActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, MActivity.class));
    }
}
