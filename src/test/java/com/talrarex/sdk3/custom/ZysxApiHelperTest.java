/*
 * Tests ZysxApiHelper on a middleware 3 host, reading each effect back through PictureHelper,
 * SystemHelper, system properties or the started activity. installLauncherApp puts apps into
 * Robolectric's package manager first, because openApp starts nothing for a package that is not
 * installed.
 */
package com.talrarex.sdk3.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;

import com.talrarex.example.SdkExample;
import com.talrarex.sdk3.Picture.PictureHelper;
import com.talrarex.sdk3.System.SystemHelper;
import com.talrarex.sdk3.client.UserAPI;
import com.talrarex.sdk3.database.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class ZysxApiHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ZysxApiHelper zysx;

    @Before
    public void start() {
        SdkExample.startHost();
        UserAPI.getInstance().init(app);
        zysx = new ZysxApiHelper(app);
    }

    /**
     * Registers a Main activity for the package in the shadow package manager, with a
     * MAIN/LAUNCHER intent filter; the activity is added only if not already present.
     */
    private void installLauncherApp(String packageName) {
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    @Test
    public void callsReachTheBoard() throws Exception {
        new SystemHelper().setSerialNumber("ZY-SN-0002");
        assertEquals("ZY-SN-0002", zysx.getDeviceId());

        DatabaseHelper.setSystemProperties("ro.product.customer.model", "ZY-86");
        DatabaseHelper.setSystemProperties("ro.build.date.ver", "20240102");
        // The version is the customer model and the build date value joined by an underscore.
        assertEquals("ZY-86_20240102", zysx.getVersion());

        // Brightness is a fraction scaled to a backlight of 0 to 100: 0.5 gives 50.
        zysx.adjustBrightness(0.5f);
        assertEquals(50, new PictureHelper().getBacklight());

        zysx.switchUsb(false);
        assertFalse(new SystemHelper().getUdiskEnable());
        zysx.switchUsb(true);
        assertTrue(new SystemHelper().getUdiskEnable());

        // The first argument is inverted on the board: state 1 gives a nav bar value of 0, and 0
        // gives 1.
        assertTrue(zysx.setNavigationBarState(1, true));
        assertEquals(0, new PictureHelper().getNavBar());
        assertTrue(zysx.setNavigationBarState(0, true));
        assertEquals(1, new PictureHelper().getNavBar());

        installLauncherApp("com.zysx.player");
        zysx.openApp("com.zysx.player");
        assertEquals("com.zysx.player", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void inputChecks() {
        // Brightness: a fraction from 0 to 1.
        zysx.adjustBrightness(0.3f);
        // Values above 1 and below 0 are ignored, so the backlight stays at the 30 set by 0.3.
        zysx.adjustBrightness(1.5f);
        zysx.adjustBrightness(-0.1f);
        assertEquals(30, new PictureHelper().getBacklight());

        // Key commands: only back, the four arrows and enter.
        assertTrue(zysx.execShellCmd(KeyEvent.KEYCODE_DPAD_UP));
        assertFalse(zysx.execShellCmd(KeyEvent.KEYCODE_A));
        // A string argument takes another overload, which returns a string; empty input gives an
        // empty result.
        assertEquals("", zysx.execShellCmd(""));

        // Apps: "" and "NONE" and packages not installed start nothing.
        installLauncherApp("NONE");
        zysx.openApp("NONE");
        zysx.openApp("");
        zysx.openApp("com.zysx.missing");
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
