/*
 * Robolectric tests that drive XbhManagerInf and check its effects through the sdk3 helpers, the
 * provider database, system properties and the queue of started services. Each test starts the
 * host, initializes UserAPI with the application and takes the XbhManagerInf instance, in that
 * order. It then calls setters and reads the values back, either through the same interface or
 * through an independent helper.
 */
package com.talrarex.Inf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.talrarex.example.SdkExample;
import com.talrarex.middleware.sdkprovider.contentprovider.EnumStringProvider;
import com.talrarex.sdk3.Audio.AudioHelper;
import com.talrarex.sdk3.Source.EnumSource;
import com.talrarex.sdk3.Source.SourceHelper;
import com.talrarex.sdk3.System.EnumRotateType;
import com.talrarex.sdk3.System.SystemHelper;
import com.talrarex.sdk3.client.UserAPI;
import com.talrarex.sdk3.database.DatabaseHelper;
import com.talrarex.unf.Network.UNFNetwork;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XbhManagerInfTest {
    private Application app;
    private XbhManagerInf inf;

    @Before
    public void start() {
        // Setup runs in this order: the host starts first, then UserAPI is initialized on the
        // Robolectric application, and only then is the interface fetched.
        SdkExample.startHost();
        app = RuntimeEnvironment.getApplication();
        UserAPI.getInstance().init(app);
        inf = XbhManagerInf.getInstant(app);
    }

    @Test
    public void keepsDeviceSettingsThroughTheHelpers() {
        inf.saveDeviceId("dev-42");
        assertEquals("dev-42", inf.getDeviceId());
        inf.setAppProtect("com.example.keep", "30");
        assertEquals("com.example.keep", inf.getAppProtectPackageName());
        assertEquals("30", inf.getAppProtectTime());
        inf.setVolumeValue(35);
        // Volume is read back through AudioHelper rather than the interface, so the value has to
        // reach the audio layer.
        assertEquals(35, new AudioHelper().getVolume());
        inf.setSourcePort("hdmi2");
        // The lowercase port name "hdmi2" is expected to map to EnumSource.HDMI2.
        assertEquals(EnumSource.HDMI2, new SourceHelper().getCurSourceId());
        inf.setRotate("1");
        // Rotation "1" is expected to read back as the ordinal of ROTATION_90.
        assertEquals(EnumRotateType.ROTATION_90.ordinal(), new SystemHelper().getRotation());
        inf.switchHdmi(true);
        // Switching hdmi on is checked as the string "on" in the system property
        // sys.hdmi_status.aux.
        assertEquals("on", DatabaseHelper.getStringSystemProperties("sys.hdmi_status.aux", ""));
        // The MAC is written through UNFNetwork and read through the interface, which checks the
        // opposite direction.
        UNFNetwork.getInstance().UNFSetEthernetMacAddr("02:00:00:00:00:18");
        assertEquals("02:00:00:00:00:18", inf.getMacAddress());
    }

    @Test
    public void powerProtectIsASourceOrABootApp() {
        // The same setting takes either a source name or a package name; a package also makes
        // ANDROID the power-on source, and an empty string clears the setting.
        inf.setPowerProtect("HDMI1");
        assertEquals("HDMI1", inf.getPowerProtect());
        inf.setPowerProtect("com.example.boot");
        assertEquals("com.example.boot", inf.getPowerProtect());
        assertEquals(EnumSource.ANDROID, new SourceHelper().getAppointSourcePowerOn());
        inf.setPowerProtect("");
        assertEquals("", inf.getPowerProtect());
    }

    @Test
    public void timedPowerOffIsKeptAsTheMomentMinutesAhead() {
        // With the flag on, the moment 90 minutes ahead is stored as year-month-day-hour-minute,
        // with the month counted from one and no zero padding; for example, 22:45 plus 90 minutes
        // is stored as the next day followed by -0-15.
        inf.setPower(0, 90, true);
        Calendar at = Calendar.getInstance();
        at.add(Calendar.MINUTE, 90);
        String expected = String.format("%d-%d-%d-%d-%d", at.get(Calendar.YEAR), at.get(Calendar.MONTH) + 1,
                at.get(Calendar.DAY_OF_MONTH), at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
        assertEquals(expected, DatabaseHelper.getStringDataFromProvider(EnumStringProvider.TIMING_POWER_OFF));
        // With the flag off, the stored value becomes the empty string.
        inf.setPower(0, 90, false);
        assertEquals("", DatabaseHelper.getStringDataFromProvider(EnumStringProvider.TIMING_POWER_OFF));
    }

    @Test
    public void logConfigurationIsSentOnlyWhenItParses() {
        // Valid JSON whose switch is a boolean is accepted and sent unchanged, extra keys such as
        // other included, as the EXTRA_JSON_CONFIG extra of a started service with action
        // ACTION_SET_LOG_CONFIG.
        assertTrue(inf.setLogConfiguration("{\"switch\":true,\"level\":\"d\",\"other\":1}"));
        Intent sent = shadowOf(app).getNextStartedService();
        assertEquals("ACTION_SET_LOG_CONFIG", sent.getAction());
        assertEquals("{\"switch\":true,\"level\":\"d\",\"other\":1}", sent.getStringExtra("EXTRA_JSON_CONFIG"));
        // Truncated JSON and a switch given as a string both return false and start no service, so
        // the queue is empty afterwards.
        assertFalse(inf.setLogConfiguration("{\"switch\":"));
        assertFalse(inf.setLogConfiguration("{\"switch\":\"on\"}"));
        assertNull(shadowOf(app).getNextStartedService());
    }
}
