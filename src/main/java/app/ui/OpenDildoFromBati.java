/*
 * Click listener that launches DildoActivity from the held BatiActivity with an explicit intent;
 * no extras or flags are added, so the target's declared launch mode decides task behaviour.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.findphone.bywhistle.findmyphone.app.BatiActivity;
import com.findphone.bywhistle.findmyphone.app.DildoActivity;

public final class OpenDildoFromBati implements View.OnClickListener {
    public final BatiActivity activity;

    public OpenDildoFromBati(BatiActivity batiActivity) {
        this.activity = batiActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, DildoActivity.class));
    }
}
