// Stand-in for the ad SDK's interstitial ad: no network, so loading completes at once, and as no ad
// screen exists here, showing ends at once by calling the listener's f().
package c.d.b.a.a;

import c.d.b.a.e.a.jo2;
import c.d.b.a.e.a.pm2;

public class InterstitialAd {
    public final jo2 a = new jo2();
    public c_2 listener;

    /** Sets the listener. */
    public void b(c_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad. */
    public void c() {
        this.a.e = new pm2();
    }

    /** Shows the loaded ad, which closes at once. */
    public void e() {
        this.a.e.shown = true;
        if (this.listener != null) {
            this.listener.f();
        }
    }
}
