/*
 * Click listener that launches MActivity from the held BatiActivity with an explicit intent; no
 * extras or flags are added, so the target's declared launch mode decides task behaviour.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.findphone.bywhistle.findmyphone.app.BatiActivity;
import com.findphone.bywhistle.findmyphone.app.MActivity;

public final class OpenMainFromBati implements View.OnClickListener {
    public final BatiActivity activity;

    public OpenMainFromBati(BatiActivity batiActivity) {
        this.activity = batiActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, MActivity.class));
    }
}
