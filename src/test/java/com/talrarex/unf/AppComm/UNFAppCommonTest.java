package com.talrarex.unf.AppComm;

import static org.junit.Assert.assertTrue;

import com.talrarex.example.SdkExample;
import com.talrarex.unf.client.API;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UNFAppCommonTest {
    @Before
    public void setUp() {
        SdkExample.startHost();
        API.getInstance().init(RuntimeEnvironment.getApplication());
    }

    /** Job 17: the app management actions reach the middleware and are answered. */
    @Test
    public void appActionsAreAnswered() {
        UNFAppCommon app = UNFAppCommon.getInstance();
        assertTrue(app.UNFSilentInstallApp("/sdcard/demo.apk"));
        assertTrue(app.UNFSilentUninstallApp("com.example.demo"));
        assertTrue(app.UNFKillRunningApp("com.example.demo"));
        assertTrue(app.UNFClearApplicationCacheData("com.example.demo"));
        assertTrue(app.UNFClearApplicationUserData("com.example.demo"));
    }
}
