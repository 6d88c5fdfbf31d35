// Stand-in for the ad SDK's full-screen content callback (obfuscated name kept); no member is called.
package c.d.b.a.a;

public abstract class m {
}
