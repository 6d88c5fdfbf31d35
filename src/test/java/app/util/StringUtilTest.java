/*
 * Robolectric test of StringUtil's helpers. One method pins the results of its string joining,
 * formatting, builder and arithmetic helpers. The other checks the helpers that wrap Android
 * types: the exception one, the XML parser position text, the binder read from a Parcel and the
 * RecyclerView description.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.util.Xml;

import androidx.recyclerview.widget.RecyclerView;

import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class StringUtilTest {
    @Test
    public void concatenations() {
        assertEquals("ab", StringUtil.concatIntStrings(1, "a", "b"));
        assertEquals("abc", StringUtil.concat4(1, "a", "b", "c"));
        assertEquals("abc", StringUtil.concat3("a", "b", "c"));
        assertEquals("ab", StringUtil.concat2("a", "b"));
        assertEquals("a1b2", StringUtil.formatIntStringInt(1, "a", 1, "b", 2));
        assertEquals("a1", StringUtil.formatIntString(1, "a", 1));
        assertEquals("abcde", StringUtil.buildStringBuilder(1, "a", "b", "c", "d").append("e").toString());
        assertEquals("a", StringUtil.newStringBuilder("a").toString());
        // The numbers pin present behaviour: a null string with offset 10 gives 14, and
        // mapValue(5, 1, 2, 3) gives exactly 11, so any change to either formula fails here.
        assertEquals(14, StringUtil.lengthWithOffset(null, 10));
        assertEquals(11f, StringUtil.mapValue(5, 1, 2, 3), 0f);
    }

    @Test
    public void androidHelpers() throws Exception {
        // The message passed in is not kept, and the returned exception's getMessage is null.
        assertNull(StringUtil.remoteExceptionFrom("lost", new IllegalStateException()).getMessage());

        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<a/>"));
        // next moves the parser onto the <a/> tag, so the position text the helper appends is the
        // one for that tag.
        parser.next();
        assertEquals(parser.getPositionDescription() + "!", StringUtil.appendPositionDescription(parser, new StringBuilder(), "!"));

        c.d.b.a.c.a_2.a_3 binder = new c.d.b.a.c.a_2.a_3();
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(binder);
        parcel.setDataPosition(0);
        assertSame(binder, StringUtil.readBinderInterface(parcel));
        // Beyond returning the same binder object, the helper must leave the parcel with no data,
        // not just with its read position advanced.
        assertEquals(0, parcel.dataSize());

        RecyclerView view = new RecyclerView(RuntimeEnvironment.getApplication());
        String info = StringUtil.appendRecyclerViewInfo(view, new StringBuilder("view: "));
        // Only the prefix is compared, because the rest of a view's toString holds a hash and
        // layout details that vary between runs.
        assertTrue(info, info.startsWith("view: androidx.recyclerview.widget.RecyclerView{"));
    }
}
