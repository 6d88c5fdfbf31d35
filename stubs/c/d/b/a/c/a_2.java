// Stand-in for the ad SDK's binder interface (obfuscated name kept) and its stub a_3.
package c.d.b.a.c;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface a_2 extends IInterface {
    String DESCRIPTOR = "c.d.b.a.c.a_2";

    class a_3 extends Binder implements a_2 {
        public a_3() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** The local interface that the binder carries, or null. */
        public static a_2 w0(IBinder binder) {
            return binder == null ? null : (a_2) binder.queryLocalInterface(DESCRIPTOR);
        }
    }
}
