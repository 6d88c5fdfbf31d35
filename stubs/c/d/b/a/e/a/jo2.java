// Stand-in for the ad SDK's interstitial delegate (obfuscated name kept): e is the loaded ad, null when none.
package c.d.b.a.e.a;

public class jo2 {
    public pm2 e;
}
