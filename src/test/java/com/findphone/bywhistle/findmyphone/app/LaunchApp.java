/*
 * Robolectric run that starts the app the way a home screen would. It builds the activity named by
 * the package's launch intent, then builds the activity that one started next. It walks the second
 * screen's view tree depth first to print the visible texts and renders its decor view into a
 * bitmap. Native graphics mode is what lets that drawing produce real pixels.
 */
package com.findphone.bywhistle.findmyphone.app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: does the host's part only. Grants the microphone, launches the manifest's launcher
 * activity, opens the screen it asks for, prints that screen's texts and saves it as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granting first makes the launcher take its direct path to the main screen instead of
        // asking for the permission.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launcher = start(launch);
        // If the launcher started nothing, getNextStartedActivity returns null and start fails on
        // it.
        Activity screen = start(shadowOf(launcher).getNextStartedActivity());
        View root = screen.getWindow().getDecorView();
        print(root);
        // The decor view has a size only once setup has laid it out, and the bitmap copies that
        // size exactly.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static Activity start(Intent intent) throws Exception {
        // The class is taken from the intent's component, and the same intent is passed on, so the
        // activity sees the extras it was started with.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(View view) {
        // A hidden view is skipped together with all its children; INVISIBLE and GONE both count
        // as hidden.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
