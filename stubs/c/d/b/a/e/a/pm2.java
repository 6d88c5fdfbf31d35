// Stand-in for the ad SDK's remote ad (obfuscated name kept): ready from loading until shown.
package c.d.b.a.e.a;

import android.os.RemoteException;

public class pm2 {
    public boolean shown;

    public boolean g0() throws RemoteException {
        return !this.shown;
    }
}
