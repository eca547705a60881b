/*
 * Tests XpApiHelper on a middleware 3 host: the allowed-install package list, serial number,
 * screen, timed power and rotation. The allowed list is checked by querying its content provider
 * table directly, so the tests see what was stored and not only what the helper returns. Limits
 * are tested at their edges: 30 packages, 60-character names, 30-character serials and five-value
 * time arrays.
 */
package com.talrarex.sdk3.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;

import com.talrarex.example.SdkExample;
import com.talrarex.middleware.sdkprovider.contentprovider.EnumStringProvider;
import com.talrarex.sdk3.client.UserAPI;
import com.talrarex.sdk3.database.DatabaseHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XpApiHelperTest {
    /**
     * Table of package names allowed to install; each row has a PKG_NAME column.
     */
    private static final Uri LIST =
            Uri.parse("content://xbh.platform.middleware.contentprovider.XBHContentProvider/app_white_list_table");

    private final Application app = RuntimeEnvironment.getApplication();
    private XpApiHelper xp;

    @Before
    public void start() {
        SdkExample.startHost();
        UserAPI.getInstance().init(app);
        xp = new XpApiHelper(app);
    }

    /**
     * Returns the stored names in cursor order, which the tests compare with insertion order.
     * Try-with-resources closes the cursor even if reading a column throws.
     */
    private List<String> allowed() {
        List<String> names = new ArrayList<>();
        try (Cursor cursor = app.getContentResolver().query(LIST, null, null, null, null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(cursor.getColumnIndexOrThrow("PKG_NAME")));
            }
        }
        return names;
    }

    @Test
    public void allowedInstallListKeepsEachPackageOnceUntilRemoved() {
        assertEquals(0, xp.addAllowInstallApk(app, "com.xp.player"));
        assertEquals(0, xp.addAllowInstallApk(app, "com.xp.viewer"));
        // A repeated add still returns 0 but adds no second row, as the two-entry list below
        // shows.
        assertEquals(0, xp.addAllowInstallApk(app, "com.xp.player"));
        assertEquals(Arrays.asList("com.xp.player", "com.xp.viewer"), allowed());

        xp.delAllowInstallApk(app, "com.xp.player");
        assertEquals(Collections.singletonList("com.xp.viewer"), allowed());

        // The list holds 30 at most: the 31st is refused and not added.
        for (int i = 2; i <= 30; i++) {
            assertEquals(0, xp.addAllowInstallApk(app, "com.xp.app" + i));
        }
        assertEquals(-1, xp.addAllowInstallApk(app, "com.xp.app31"));
        assertEquals(30, allowed().size());
    }

    @Test
    public void settingsRoundTrip() {
        assertTrue(xp.setSn("XP-SN-0001"));
        assertEquals("XP-SN-0001", xp.getSn());

        xp.setScreenOnOff(false);
        assertFalse(xp.getScreenStatus());
        xp.setScreenOnOff(true);
        assertTrue(xp.getScreenStatus());

        // Unlike HNAAPI, the on time comes first here, and true enables the timer. Each array is
        // stored as its five values joined by hyphens.
        xp.setPowerOnOff(new int[]{2031, 4, 5, 7, 30}, new int[]{2031, 4, 5, 22, 0}, true);
        assertEquals("2031-4-5-7-30", DatabaseHelper.getStringDataFromProvider(EnumStringProvider.TIMING_POWER_ON, ""));
        assertEquals("2031-4-5-22-0", DatabaseHelper.getStringDataFromProvider(EnumStringProvider.TIMING_POWER_OFF, ""));
        xp.flushPowerOnOff();
        // The "unset" default is not returned, so flushing leaves the key present with an empty
        // value.
        assertEquals("", DatabaseHelper.getStringDataFromProvider(EnumStringProvider.TIMING_POWER_ON, "unset"));

        DatabaseHelper.setSystemProperties("persist.prop.screenorientation", "seascape");
        // The orientation property is read as a name: "seascape" gives 180.
        assertEquals(180, xp.getRotationScreen());
    }

    @Test
    public void inputChecks() {
        // Package names: not empty, at most 60 characters, and at most 30 in the list.
        assertEquals(-1, xp.addAllowInstallApk(app, ""));
        assertEquals(-1, xp.addAllowInstallApk(app, null));
        // The seven-character prefix plus 53 letters makes exactly 60 characters; one more letter
        // makes 61, which is refused.
        String sixty = "com.xp." + "a".repeat(53);
        assertEquals(-1, xp.addAllowInstallApk(app, sixty + "b"));
        assertEquals(0, xp.addAllowInstallApk(app, sixty));
        // Adds 29 more beside the 60-character name, filling the list to 30, so the next add is
        // dropped.
        for (int i = 1; i < 30; i++) {
            xp.addAllowInstallApk(app, "com.xp.app" + i);
        }
        xp.addAllowInstallApk(app, "com.xp.thirtyfirst");
        assertEquals(30, allowed().size());
        assertFalse(allowed().contains("com.xp.thirtyfirst"));

        // Serial number: not empty, at most 30 characters.
        assertTrue(xp.setSn("X".repeat(30)));
        assertFalse(xp.setSn(""));
        assertFalse(xp.setSn("Y".repeat(31)));
        assertEquals("X".repeat(30), xp.getSn());

        // Power on/off times: two arrays of five when enabled; disabling clears both.
        xp.setPowerOn(new int[]{2032, 1, 2, 3, 4});
        xp.setPowerOnOff(new int[]{2032, 1, 2, 3}, new int[]{2032, 1, 2, 3, 5}, true);
        xp.setPowerOn(null);
        assertEquals("2032-1-2-3-4", DatabaseHelper.getStringDataFromProvider(EnumStringProvider.TIMING_POWER_ON, ""));
        xp.setPowerOnOff(null, null, false);
        assertEquals("", DatabaseHelper.getStringDataFromProvider(EnumStringProvider.TIMING_POWER_ON, "unset"));
    }

    @Test
    public void olderHostKeepsTheSerialNumberButNoAllowedList() {
        // Switching to the older host after setup keeps the same xp. The serial still round-trips,
        // but adding to the list fails with -1 and the table stays empty.
        SdkExample.startOlderHost();
        assertTrue(xp.setSn("XP-OLD-7"));
        assertEquals("XP-OLD-7", xp.getSn());
        assertEquals(-1, xp.addAllowInstallApk(app, "com.xp.old"));
        assertTrue(allowed().isEmpty());
    }
}
