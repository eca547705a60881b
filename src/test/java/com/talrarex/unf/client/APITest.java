/*
 * Tests how API starts and keeps its link to the middleware. init succeeds against a host offering
 * middleware 3 and fails when the middleware package is older or missing. checkApi compares the
 * SDK's id-table line counts with system properties only while checking is on. Middleware
 * listeners are registered by callback id. start starts the host but does not call init, so each
 * test initialises the API itself where it needs it.
 */
package com.talrarex.unf.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.xbh.XbhServiceManager;
import android.content.pm.PackageInfo;
import android.os.RemoteException;

import com.talrarex.example.SdkExample;
import com.talrarex.unf.Dao.UNFDatabase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import xbh.platform.middleware.IXBHMessageListener;

@RunWith(RobolectricTestRunner.class)
public class APITest {
    private XbhServiceManager host;
    private Application app;

    @Before
    public void start() {
        host = SdkExample.startHost();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void initOnMiddleware3ReachesTheMiddleware() throws Exception {
        assertTrue(API.getInstance().init(app));
        assertTrue(API.isApiInit);
        assertEquals("3.0.1", API.getInstance().getMiddleVersion(app));
        // The getter reads this system property, so the 7 set here must come back as 7.
        UNFDatabase.getInstance().UNFSetStringSystemProperties("sys.xbh.middleware.api.level", "7");
        assertEquals(7, API.getInstance().UNFGetMiddleWareApiLevel());
    }

    @Test
    public void initFailsWithoutMiddleware3() {
        // Robolectric's installPackage replaces the package info registered under the same name,
        // so the version check now sees a middleware below 3.
        PackageInfo older = new PackageInfo();
        older.packageName = "xbh.platform.middleware";
        older.versionName = "2.9";
        shadowOf(app.getPackageManager()).installPackage(older);
        assertFalse(API.getInstance().init(app));
        assertFalse(API.isApiInit);

        // With the package removed entirely, both the support check and init report false rather
        // than throwing.
        shadowOf(app.getPackageManager()).deletePackage("xbh.platform.middleware");
        assertFalse(API.getInstance().isSupprotMW3(app));
        assertFalse(API.getInstance().init(app));
    }

    @Test
    public void checkApiComparesLineCountsOnlyWhenEnabled() throws Exception {
        API api = API.getInstance();
        api.init(app);
        UNFDatabase database = UNFDatabase.getInstance();
        // A line count of 1 is set first, yet checkApi passes while checking is off, so the
        // property is not compared then.
        database.UNFSetStringSystemProperties("sys.xbh.unf.line", "1");
        try {
            api.setCheckID(false);
            assertTrue(api.checkApi());

            api.setCheckID(true);
            // Setting both properties to the SDK's own counts makes the comparison pass.
            database.UNFSetStringSystemProperties("sys.xbh.unf.line", String.valueOf(UNF_ID.getUNF_ID_LINE()));
            database.UNFSetStringSystemProperties("sys.xbh.unf.cb.line", String.valueOf(UNF_CB_ID.getUNF_CB_ID_LINE()));
            assertTrue(api.checkApi());

            // Changing only the callback count makes checkApi fail, so both counts are compared.
            database.UNFSetStringSystemProperties("sys.xbh.unf.cb.line", "1");
            assertFalse(api.checkApi());
            // The mismatch drops the service: calls throw until init fetches it again.
            assertThrows(RemoteException.class, api::getFuncAPI);
            assertThrows(RemoteException.class, () -> api.unregisterMiddlewareListener(null));
            assertTrue(api.init(app));
        } finally {
            // Reset in finally so that a failed assertion still leaves checking off and the line
            // property at 0 for other tests, since API is one shared instance.
            api.setCheckID(false);
            database.UNFSetStringSystemProperties("sys.xbh.unf.line", "0");
        }
    }

    @Test
    public void middlewareListenerGetsMessagesUntilUnregistered() throws Exception {
        API.getInstance().init(app);
        List<Integer> got = new ArrayList<>();
        // Extends the Stub form that registerMiddlewareListener takes; records only arg1.
        IXBHMessageListener listener = new IXBHMessageListener.Stub() {
            @Override
            public void notifyMessage(int id, int arg1, int arg2, int arg3, List<String> strings) {
                got.add(arg1);
            }
        };
        // Both messages use 0x7100; only the one sent before unregistering is expected to arrive.
        API.getInstance().registerMiddlewareListener(0x7100, listener);
        host.sendMiddlewareMessage(0x7100, 5, 0, 0, null);
        API.getInstance().unregisterMiddlewareListener(listener);
        host.sendMiddlewareMessage(0x7100, 6, 0, 0, null);
        assertEquals(List.of(5), got);
    }
}
