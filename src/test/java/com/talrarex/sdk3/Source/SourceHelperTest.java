/*
 * Checks SourceHelper against the SdkExample host. Source settings round-trip, raw source-status
 * callbacks turn into typed listener calls, middleware source ids convert to EnumSource and back,
 * and power protect stores either a package or a source name. Without middleware 3, fixed fallback
 * values answer instead. setUp keeps the XbhServiceManager so tests can push callbacks, and the
 * helper is a field built before setUp, so its construction does not depend on the host.
 */
package com.talrarex.sdk3.Source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.xbh.XbhServiceManager;
import android.os.SystemProperties;

import com.talrarex.example.SdkExample;
import com.talrarex.sdk3.client.UserAPI;
import com.talrarex.sdk3.database.DatabaseHelper;
import com.talrarex.unf.client.API;
import com.talrarex.unf.client.UNF_CB_ID;
import com.talrarex.unf.client.UNF_ID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Input sources through SourceHelper. */
@RunWith(RobolectricTestRunner.class)
public class SourceHelperTest {
    private XbhServiceManager host;
    private final SourceHelper source = new SourceHelper();

    @Before
    public void setUp() {
        host = SdkExample.startHost();
        UserAPI.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void settingsRoundTrip() throws Exception {
        source.setHdmirxEdidType(EnumSourceHDMIedid.EDID_2_0);
        assertEquals(EnumSourceHDMIedid.EDID_2_0, source.getHdmirxEdidType());
        source.setNoSignalStandbyEnable(true);
        assertTrue(source.getNoSignalStandbyEnable());
        source.setNoSignalStandby(15);
        assertEquals(15, source.getNoSignalStandby());
        source.setAutoSourceSwitch(true, false);
        assertTrue(source.getAutoSourceSwitch());
        source.setPowerOnChangeSourceType(EnumSourcePowerOnSource.APPOINT_SOURCE);
        assertEquals(EnumSourcePowerOnSource.APPOINT_SOURCE, source.getPowerOnChangeSourceType());
        source.setAppointSourcePowerOn(EnumSource.DP1);
        assertEquals(EnumSource.DP1, source.getAppointSourcePowerOn());
        // The preview window and the preview change both take a source plus x, y, width and
        // height; here the second call moves the 960 by 540 window to x 960.
        assertTrue(source.setPreViewSourceWindow(EnumSource.HDMI3, 0, 0, 960, 540));
        assertTrue(source.changePreViewSource(EnumSource.HDMI3, 960, 0, 960, 540));
        // The middleware's own name for a source.
        API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_SETSOURCENAME,
                EnumSource.HDMI4.ordinal(), 0, 0, "Laptop");
        assertEquals("Laptop", source.getSourceName(EnumSource.HDMI4));
    }

    @Test
    public void sourceEventsReachTheListenerAsSourcesUntilUnregistered() throws Exception {
        final List<String> got = new ArrayList<>();
        SourceHelper.ISourceNotifyListener listener = new SourceHelper.ISourceNotifyListener() {
            public void onSourcePlugIn(EnumSource item) { got.add("in " + item); }
            public void onSourcePlugOut(EnumSource item) { got.add("out " + item); }
            public void onSourceSignalChanged(EnumSourceStatus status) { got.add("signal " + status); }
            public void onSourceSelectComplete(EnumSource item) { got.add("selected " + item); }
            public void UNFOnBeforeSourceSwitch(int id) { got.add("before " + id); }
            public void UNFOnSourceNameChanged(int id) { got.add("name " + id); }
            public void UNFOnAvailableInputsChanged(int mask, boolean systemAPI) { got.add("mask " + mask + " " + systemAPI); }
        };
        source.registerNotifyListener(listener);
        // The first int names the event, in the listener's declaration order from 0; the second
        // is the middleware's source id.
        for (int event = 0; event <= 6; event++) {
            // Event 4 sends 1 and gives signal STABLE. The other events send 0x0a+event: 0x0a,
            // 0x0b and 0x0d become HDMI2, HDMI3 and HDMI5 in the EnumSource methods, while 12, 15
            // and 16 pass through as ints. Events 2 and 3 reach before-switch and select-complete,
            // and event 4 reaches signal. The third int, 1, arrives at the mask event as true.
            host.sendMiddlewareMessage(UNF_CB_ID.CALLBACK_SOURCE_STATUE_CHANGE, event, event == 4 ? 1 : 0x0a + event, 1, null);
        }
        source.unregisterNotifyListener(listener);
        // Sent after unregistering; its absence from the list shows that removal took effect.
        host.sendMiddlewareMessage(UNF_CB_ID.CALLBACK_SOURCE_STATUE_CHANGE, 0, 0x09, 0, null);
        assertEquals(List.of("in HDMI2", "out HDMI3", "before 12", "selected HDMI5", "signal STABLE",
                "name 15", "mask 16 true"), got);
    }

    @Test
    public void sourcesConvertBothWaysAndUnknownIdsAreAndroid() {
        for (EnumSource item : EnumSource.values()) {
            // Every constant must survive the trip through its middleware id, so the two
            // conversions stay inverse of each other.
            assertEquals(item, SourceHelper.ConvertToSourceItem(source.ConvertToMWSourceId(item)));
        }
        assertEquals(0x1d, source.ConvertToMWSourceId(EnumSource.TYPEC));
        // An id with no entry converts to ANDROID rather than null.
        assertEquals(EnumSource.ANDROID, SourceHelper.ConvertToSourceItem(0x40));
    }

    @Test
    public void powerProtectKeepsAPackageOrASourceName() {
        // A package name is kept as given, makes ANDROID the power-on source and is also written
        // to persist.sys.bootApk.
        source.setPowerProtect("com.example.kiosk");
        assertEquals("com.example.kiosk", source.getPowerProtect());
        assertEquals(EnumSource.ANDROID, source.getAppointSourcePowerOn());
        assertEquals("com.example.kiosk", SystemProperties.get("persist.sys.bootApk"));
        // A source name such as OPS1 selects that source for power on instead, and is itself
        // returned by getPowerProtect.
        source.setPowerProtect("OPS1");
        assertEquals(EnumSource.OPS1, source.getAppointSourcePowerOn());
        assertEquals("OPS1", source.getPowerProtect());
        // An empty string is stored and read back as empty.
        source.setPowerProtect("");
        assertEquals("", source.getPowerProtect());
    }

    @Test
    public void withoutMiddleware3TheFixedFallbacksAnswer() {
        SdkExample.startOlderHost();
        // On the older host the fallbacks are current source ANDROID, an empty name, NO_SIGNAL, an
        // empty available list but a null id list, and false for the EDID write.
        assertEquals(EnumSource.ANDROID, source.getCurSourceId());
        assertEquals("", source.getSourceName(EnumSource.HDMI1));
        assertEquals(EnumSourceStatus.NO_SIGNAL, source.getCurSignalStatus());
        assertTrue(source.getAvailSourceList().isEmpty());
        assertNull(source.getAllSourceIdList());
        assertFalse(source.setHdmirxEdidType(EnumSourceHDMIedid.EDID_2_0));
        // Here the appointed power-on source falls back to ATV rather than ANDROID, and power
        // protect falls back to null.
        assertEquals(EnumSource.ATV, source.getAppointSourcePowerOn());
        assertNull(source.getPowerProtect());
        // The HDMI out switch is written all the same.
        source.setHdmiOut(true);
        // The switch lands as "on" in sys.hdmi_status.aux, read with an empty default.
        assertEquals("on", DatabaseHelper.getStringSystemProperties("sys.hdmi_status.aux", ""));
    }
}
