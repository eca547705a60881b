/*
 * Drives AppCommHelper against the host that SdkExample starts, checking that install, uninstall,
 * kill and clear calls answer true and that the protected package and time read back as set. setUp
 * starts the host and then initialises UserAPI with the Robolectric application, so each helper
 * built in a test reaches that host. The second test switches to the older service after setUp,
 * and calls made after the switch take the older path.
 */
package com.talrarex.sdk3.AppComm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talrarex.example.SdkExample;
import com.talrarex.sdk3.client.UserAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppCommHelperTest {
    @Before
    public void setUp() {
        SdkExample.startHost();
        UserAPI.getInstance().init(RuntimeEnvironment.getApplication());
    }

    /**
     * The app actions are answered; the app protect package and time read back as set, and
     * a null leaves its property as it was.
     */
    @Test
    public void appActionsAndAppProtect() {
        AppCommHelper app = new AppCommHelper();
        assertTrue(app.silentInstallApp("/sdcard/demo.apk"));
        assertTrue(app.silentInstallAppStart("/sdcard/demo.apk", true));
        assertTrue(app.silentUninstallApp("com.example.demo"));
        assertTrue(app.killRunningApp("com.example.demo"));
        assertTrue(app.clearApplicationCacheData("com.example.demo"));
        assertTrue(app.clearApplicationUserData("com.example.demo"));
        app.setAppProtect("com.example.keep", "120");
        assertEquals("com.example.keep", app.getAppProtectPackageName());
        assertEquals("120", app.getAppProtectTime());
        // The time still changes from 120 to 300 while the package stays com.example.keep.
        app.setAppProtect(null, "300");
        assertEquals("com.example.keep", app.getAppProtectPackageName());
        assertEquals("300", app.getAppProtectTime());
    }

    /** Without middleware 3 the actions go to the older service and the protected package is null. */
    @Test
    public void olderServiceTakesTheActions() {
        // The UserAPI init from setUp is not repeated; switching the host is enough for the helper
        // built next to use the older service.
        SdkExample.startOlderHost();
        AppCommHelper app = new AppCommHelper();
        assertTrue(app.silentInstallAppStart("/sdcard/old.apk", true));
        assertTrue(app.killRunningApp("com.example.old"));
        assertNull(app.getAppProtectPackageName());
    }
}
