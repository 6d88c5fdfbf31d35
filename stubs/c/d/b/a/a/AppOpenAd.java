// Stand-in for the ad SDK's app-open ad: no network, so loading completes at once; showing keeps the
// full-screen callback and ends at once.
package c.d.b.a.a;

public class AppOpenAd {
    public boolean loaded;
    public m callback;

    public void load() {
        this.loaded = true;
    }

    public void show(m callback) {
        this.callback = callback;
        this.loaded = false;
    }
}
