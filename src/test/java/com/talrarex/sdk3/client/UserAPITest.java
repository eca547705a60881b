package com.talrarex.sdk3.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.talrarex.example.SdkExample;
import com.talrarex.sdk3.Network.NetworkHelper;
import com.talrarex.sdk3.database.DatabaseHelper;
import com.talrarex.middleware.sdkprovider.contentprovider.EnumStringProvider;
import com.talrarex.unf.Network.UNFNetwork;
import com.talrarex.unf.client.API;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        assertTrue(API.isApiInit);
        assertTrue(api.checkApi());
        assertTrue(UserAPI.isSupportMW3(app));
        assertEquals("3.0.1", api.getMiddleVersion(app));
        assertEquals("3.0.0.64-202209261144", api.getSdkVersion());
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

    @Test
    public void databaseAndNetworkHelpersReachTheMiddleware() {
        UserAPI.getInstance().init(app);
        assertTrue(DatabaseHelper.setSystemProperties("persist.test.helper", "on"));
        assertEquals("on", DatabaseHelper.getStringSystemProperties("persist.test.helper", ""));
        DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIME_FORMAT, "24");
        assertEquals("24", DatabaseHelper.getStringDataFromProvider(EnumStringProvider.TIME_FORMAT));

        UNFNetwork.getInstance().UNFSetEthernetMacAddr("02:00:00:aa:bb:cc");
        assertEquals("02:00:00:aa:bb:cc", new NetworkHelper().getEthernetMacAddr());
    }
}
