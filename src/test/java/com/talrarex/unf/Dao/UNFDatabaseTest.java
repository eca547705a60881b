/*
 * Exercises UNFDatabase against a freshly started host. System properties and provider values are
 * written and read back in each type, keys never written give the caller's default, and callback
 * listeners are kept per id. Each test starts its own host and re-initialises the API in start,
 * and only then takes UNFDatabase.getInstance().
 */
package com.talrarex.unf.Dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.xbh.XbhServiceManager;

import com.talrarex.example.SdkExample;
import com.talrarex.unf.client.API;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UNFDatabaseTest {
    private XbhServiceManager host;
    private UNFDatabase database;

    @Before
    public void start() {
        host = SdkExample.startHost();
        API.getInstance().init(RuntimeEnvironment.getApplication());
        database = UNFDatabase.getInstance();
    }

    @Test
    public void systemPropertiesReadBackWhatWasSet() {
        assertTrue(database.UNFSetStringSystemProperties("persist.test.name", "panel"));
        assertEquals("panel", database.UNFGetStringSystemProperties("persist.test.name"));
        database.UNFSetStringSystemProperties("persist.test.count", "42");
        // The value was set as the text "42"; both the int and the long getter parse it to 42.
        assertEquals(42, database.UNFGetIntSystemProperties("persist.test.count", 0));
        assertEquals(42L, database.UNFGetLongSystemProperties("persist.test.count", 0L));
        database.UNFSetStringSystemProperties("persist.test.flag", "true");
        assertTrue(database.UNFGetBooleanSystemProperties("persist.test.flag", false));
    }

    @Test
    public void unsetOrUnreadablePropertiesGiveTheDefault() {
        // With no default given, an unset key reads as null, not as an empty string.
        assertNull(database.UNFGetStringSystemProperties("persist.test.unset"));
        assertEquals("def", database.UNFGetStringSystemProperties("persist.test.unset", "def"));
        assertEquals(-3, database.UNFGetIntSystemProperties("persist.test.unset", -3));
        database.UNFSetStringSystemProperties("persist.test.text", "abc");
        // The stored text "abc" is not a number, so the int getter falls back to its default 9
        // rather than throwing.
        assertEquals(9, database.UNFGetIntSystemProperties("persist.test.text", 9));
        // Text other than "true" reads as false even though the default passed is true, so the
        // default is not used for text that is present.
        assertFalse(database.UNFGetBooleanSystemProperties("persist.test.text", true));
    }

    @Test
    public void providerValuesReadBackWhatWasSet() {
        assertTrue(database.UNFSetBooleanDataFromProvider("t_bool", true));
        assertTrue(database.UNFGetBooleanDataFromProvider("t_bool", false));
        database.UNFSetFloatDataFromProvider("t_float", 2.5f);
        // A delta of 0 demands an exact match, which holds because 2.5 is exactly representable as
        // a float.
        assertEquals(2.5f, database.UNFGetFloatDataFromProvider("t_float", 0f), 0f);
        database.UNFSetIntDataFromProvider("t_int", 12);
        assertEquals(12, database.UNFGetIntDataFromProvider("t_int", 0));
        database.UNFSetStringDataFromProvider("t_str", "hello");
        assertEquals("hello", database.UNFGetStringDataFromProvider("t_str", ""));
        assertEquals("hello", database.UNFGetStringDataFromProvider("t_str"));
        // 0x1_0000_0000 is 2^32, one past the int range; cast to int it would come back as 0, so
        // this proves the full long survives.
        database.UNFSetLongDataFromProvider("t_long", 0x1_0000_0000L);
        assertEquals(0x1_0000_0000L, database.UNFGetLongDataFromProvider("t_long", 0L));
        assertEquals(0x1_0000_0000L, database.UNFGetLongDataFromProvider("t_long"));
        // A negative value checks that the sign survives the round trip in both getter forms.
        database.UNFSetLongDataFromProvider("t_long", -5L);
        assertEquals(-5L, database.UNFGetLongDataFromProvider("t_long", -9L));
        assertEquals(-5L, database.UNFGetLongDataFromProvider("t_long"));
    }

    @Test
    public void unsetProviderKeysGiveTheDefault() {
        // True comes back only because it is the default passed; nothing ever set t_unset.
        assertTrue(database.UNFGetBooleanDataFromProvider("t_unset", true));
        assertEquals(7, database.UNFGetIntDataFromProvider("t_unset", 7));
        assertEquals("d", database.UNFGetStringDataFromProvider("t_unset", "d"));
        assertNull(database.UNFGetStringDataFromProvider("t_unset"));
        assertEquals(-5L, database.UNFGetLongDataFromProvider("t_unset", -5L));
        database.UNFSetStringDataFromProvider("t_empty", "");
        // The one-argument long getter has no default to fall back to; for stored empty text it
        // answers -1, not 0.
        assertEquals(-1L, database.UNFGetLongDataFromProvider("t_empty"));
    }

    @Test
    public void oneListenerPerIdUntilAllAreUnregistered() throws Exception {
        List<String> got = new ArrayList<>();
        // Both listeners use the same id; only the first one's output appears below, so the second
        // registration neither replaces nor joins the first.
        database.UNFRegisterNotifyListener(0x7201, (id, a, b, c, list) -> got.add("first " + a));
        database.UNFRegisterNotifyListener(0x7201, (id, a, b, c, list) -> got.add("second " + a));
        host.sendMiddlewareMessage(0x7201, 1, 0, 0, null);
        // Passing null removes every listener of this object, as the second message reaching no
        // one shows.
        database.UNFUnregisterNotifyListener(null);
        host.sendMiddlewareMessage(0x7201, 2, 0, 0, null);
        assertEquals(List.of("first 1"), got);
    }
}
