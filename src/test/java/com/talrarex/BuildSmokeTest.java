package com.talrarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Throwaway check that the Maven + Robolectric set-up works. */
@RunWith(RobolectricTestRunner.class)
public class BuildSmokeTest {

    @Test
    public void systemServiceAndPackageCanBeFaked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        Object service = new Object();
        Shadows.shadowOf(app).setSystemService("xbh", service);
        assertSame(service, app.getSystemService("xbh"));

        PackageInfo info = new PackageInfo();
        info.packageName = "xbh.platform.middleware";
        info.versionName = "3.0";
        Shadows.shadowOf(app.getPackageManager()).installPackage(info);

        PackageInfo read = app.getPackageManager().getPackageInfo("xbh.platform.middleware", 0);
        assertEquals("3.0", read.versionName);
    }
}
