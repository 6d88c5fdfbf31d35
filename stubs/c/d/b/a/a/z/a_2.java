// Stand-in for the ad SDK's logger (obfuscated name kept): writes through android.util.Log.
package c.d.b.a.a.z;

import android.util.Log;

public final class a_2 {
    public static void p2(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }

    public static void e2(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
