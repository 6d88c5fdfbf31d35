/*
 * Static helpers for joining strings, rescaling numbers, reading a binder from a parcel and
 * wrapping remote-call errors. Most builders are created with the int argument as their initial
 * capacity, so that number only sizes the buffer and never appears in the text; only the int
 * parameters named b and d are appended.
 */
package app.util;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.recyclerview.widget.RecyclerView;

import org.xmlpull.v1.XmlPullParser;

public class StringUtil {
    /**
     * For example, concatIntStrings(16, "ab", "cd") returns "abcd"; the 16 only presizes the
     * builder.
     */
    public static String concatIntStrings(int i, String a, String b) {
        return new StringBuilder(i)
                .append(a)
                .append(b)
                .toString();
    }

    public static String concat4(int i, String a, String b, String c) {
        return new StringBuilder(i)
                .append(a)
                .append(b)
                .append(c)
                .toString();
    }

    /**
     * A null prefix becomes "null", 4 characters, so lengthWithOffset(null, 10) returns 14.
     */
    public static int lengthWithOffset(String prefix, int base) {
        return base + String.valueOf(prefix).length();
    }

    public static c.d.b.a.c.a_2 readBinderInterface(Parcel parcel) {
        // The parcel is recycled after reading, so callers must not use it again.
        c.d.b.a.c.a_2 interfaceBinder = c.d.b.a.c.a_2.a_3.w0(parcel.readStrongBinder());
        parcel.recycle();
        return interfaceBinder;
    }

    /**
     * Returns the builder's whole contents, including any text it held before.
     */
    public static String appendRecyclerViewInfo(RecyclerView view, StringBuilder builder) {
        builder.append(view.toString());
        return builder.toString();
    }

    public static String concat3(String a, String b, String c) {
        return new StringBuilder()
                .append(a)
                .append(b)
                .append(c)
                .toString();
    }

    public static RemoteException remoteExceptionFrom(String message, Throwable throwable) {
        // Logs the message and cause, then returns a RemoteException without them; callers must
        // throw it themselves.
        c.d.b.a.a.z.a_2.e2(message, throwable);
        return new RemoteException();
    }

    public static String appendPositionDescription(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Example: mapValue(5, 2, 3, 1) = (5 - 2) * 3 + 1 = 10.
     */
    public static float mapValue(float input, float offset, float scale, float translate) {
        return (input - offset) * scale + translate;
    }

    /**
     * For example, formatIntStringInt(0, "w=", 3, ",h=", 4) returns "w=3,h=4".
     */
    public static String formatIntStringInt(int i, String a, int b, String c, int d) {
        return new StringBuilder(i)
                .append(a)
                .append(b)
                .append(c)
                .append(d)
                .toString();
    }

    public static String formatIntString(int i, String a, int b) {
        return new StringBuilder(i)
                .append(a)
                .append(b)
                .toString();
    }

    public static String concat2(String a, String b) {
        return new StringBuilder()
                .append(a)
                .append(b)
                .toString();
    }

    /**
     * Returns the builder itself rather than a String, so callers can keep appending before
     * converting.
     */
    public static StringBuilder buildStringBuilder(int i, String a, String b, String c, String d) {
        return new StringBuilder(i)
                .append(a)
                .append(b)
                .append(c)
                .append(d);
    }

    /**
     * Used by OpenAppSettingsListener to start the "package:" URI before appending the package
     * name.
     */
    public static StringBuilder newStringBuilder(String a) {
        return new StringBuilder().append(a);
    }
}
