/*
 * Checks UserAPI start-up and the helpers built on it, under Robolectric, with a host started
 * through SdkExample before every test. A middleware 3 host makes init set API.isApiInit and
 * report versions. The older host still lets init succeed, but without that flag. One test clears
 * the UNFDatabase singleton to show that the shared calls then go through SystemProperties. Static
 * singletons outlive a test, so the test that replaces one puts it back in a finally block.
 */
package com.talrarex.sdk3.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.talrarex.Inf.XbhManagerInf;
import com.talrarex.example.SdkExample;
import com.talrarex.sdk3.AppComm.AppCommHelper;
import com.talrarex.sdk3.Network.NetworkHelper;
import com.talrarex.sdk3.Source.SourceHelper;
import com.talrarex.sdk3.custom.ZysxApiHelper;
import com.talrarex.sdk3.database.DatabaseHelper;
import com.talrarex.middleware.sdkprovider.contentprovider.EnumStringProvider;
import com.talrarex.unf.Dao.UNFDatabase;
import com.talrarex.unf.Network.UNFNetwork;
import com.talrarex.unf.client.API;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class UserAPITest {
    private Application app;

    @Before
    public void start() {
        SdkExample.startHost();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void startsOnMiddleware3AndReportsVersions() throws Exception {
        UserAPI api = UserAPI.getInstance();
        assertTrue(api.init(app));
        // A true result from init is not enough here: it must also set the static API.isApiInit
        // flag, which the older-host test expects to stay false.
        assertTrue(API.isApiInit);
        assertTrue(api.checkApi());
        assertTrue(UserAPI.isSupportMW3(app));
        assertEquals("3.0.1", api.getMiddleVersion(app));
        assertEquals("3.0.0.64-202209261144", api.getSdkVersion());
        // The API level is read back from this property, so setting "5" here makes
        // getMiddleWareApiLevel return the int 5.
        DatabaseHelper.setSystemProperties("sys.xbh.middleware.api.level", "5");
        assertEquals(5, api.getMiddleWareApiLevel());
    }

    @Test
    public void startsOnTheOlderServiceWithoutMiddleware3() {
        SdkExample.startOlderHost();
        assertTrue(UserAPI.getInstance().init(app));
        assertFalse(API.isApiInit);
        assertFalse(UserAPI.isSupportMW3(app));
    }

    /**
     * Without middleware 3 there is no UNFDatabase, and the calls that work on either board keep
     * their properties in SystemProperties. An earlier test may have left a UNFDatabase: it is
     * taken away for this test, and it and XbhManagerInf's instance are put back after.
     */
    @Test
    public void systemPropertiesWithoutMiddleware3GoThroughSystemProperties() {
        SdkExample.startOlderHost();
        UserAPI.getInstance().init(app);
        // Both statics are read before anything is cleared, so the finally block can put back
        // exactly what earlier tests left.
        UNFDatabase kept = ReflectionHelpers.getStaticField(UNFDatabase.class, "instance");
        XbhManagerInf keptInf = ReflectionHelpers.getStaticField(XbhManagerInf.class, "mXbhManagerInf");
        ReflectionHelpers.setStaticField(UNFDatabase.class, "instance", null);
        try {
            // Taken after UNFDatabase.instance is null, so this XbhManagerInf runs without the
            // middleware 3 database.
            XbhManagerInf inf = XbhManagerInf.getInstant(app);
            // Turning the aux HDMI output on first means the "off" read below can only come from
            // switchHdmi(false).
            new SourceHelper().setHdmiOut(true);
            inf.switchHdmi(false);
            assertEquals("off", DatabaseHelper.getStringSystemProperties("sys.hdmi_status.aux", ""));
            assertTrue(DatabaseHelper.setSystemProperties("persist.lgo.keepNopAliveTimeSec", "45"));
            assertEquals("45", inf.getAppProtectTime());
            assertEquals("45", new AppCommHelper().getAppProtectTime());
            DatabaseHelper.setSystemProperties("ro.build.date.ver", "20240102");
            // No customer model property is set in this test, so nothing comes before the
            // underscore and only the build date value follows it.
            assertEquals("_20240102", new ZysxApiHelper(app).getVersion());
        } finally {
            ReflectionHelpers.setStaticField(UNFDatabase.class, "instance", kept);
            ReflectionHelpers.setStaticField(XbhManagerInf.class, "mXbhManagerInf", keptInf);
        }
    }

    @Test
    public void databaseAndNetworkHelpersReachTheMiddleware() {
        UserAPI.getInstance().init(app);
        assertTrue(DatabaseHelper.setSystemProperties("persist.test.helper", "on"));
        assertEquals("on", DatabaseHelper.getStringSystemProperties("persist.test.helper", ""));
        DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIME_FORMAT, "24");
        assertEquals("24", DatabaseHelper.getStringDataFromProvider(EnumStringProvider.TIME_FORMAT));

        // The MAC written through UNFNetwork is read back through NetworkHelper, so both reach the
        // same stored value.
        UNFNetwork.getInstance().UNFSetEthernetMacAddr("02:00:00:aa:bb:cc");
        assertEquals("02:00:00:aa:bb:cc", new NetworkHelper().getEthernetMacAddr());
    }
}
