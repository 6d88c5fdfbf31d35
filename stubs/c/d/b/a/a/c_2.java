// Stand-in for the ad SDK's ad listener (obfuscated name kept): f() is called when the ad is closed.
package c.d.b.a.a;

public abstract class c_2 {
    public void f() {
    }
}
