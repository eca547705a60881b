/*
 * Checks UNFNetwork round trips against a freshly started host. A static Ethernet setting is read
 * back as a list and field by field; the Wi-Fi switch, the AP timeout and the dial-up credentials
 * read back what was set; network listeners receive events until removed. Each test restarts the
 * host and the API in start.
 */
package com.talrarex.unf.Network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.xbh.XbhServiceManager;

import com.talrarex.example.SdkExample;
import com.talrarex.unf.client.API;
import com.talrarex.unf.client.UNF_ID;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UNFNetworkTest {
    private XbhServiceManager host;
    private UNFNetwork network;

    @Before
    public void start() {
        host = SdkExample.startHost();
        API.getInstance().init(RuntimeEnvironment.getApplication());
        network = UNFNetwork.getInstance();
    }

    @Test
    public void ethernetStaticSettingsReadBack() {
        assertTrue(network.UNFSetEthernetStatic("10.0.0.5", "255.0.0.0", "10.0.0.1", "1.1.1.1", "9.9.9.9"));
        // The list holds the five values in the order they were passed (address, mask, gateway,
        // DNS1, DNS2), and the single-field getters read the same setting at index 0 and 4.
        assertEquals(List.of("10.0.0.5", "255.0.0.0", "10.0.0.1", "1.1.1.1", "9.9.9.9"), network.UNFGetEthernetInfo());
        assertEquals("10.0.0.5", network.UNFGetEthernetIPAddress());
        assertEquals("9.9.9.9", network.UNFGetEthernetDNS2());
    }

    @Test
    public void switchesAndPayloadsReadBack() throws Exception {
        network.UNFSetWifiEnabled(true);
        assertTrue(network.UNFGetWifiEnabled());
        network.UNFSetWifiEnabled(false);
        assertFalse(network.UNFGetWifiEnabled());
        network.UNFSetApShutdownTimeoutMillis(90_000L);
        assertEquals(90_000L, network.UNFGetApShutdownTimeoutMillis());
        assertTrue(network.setDialUp("user1", "pw1"));
        assertEquals("user1", network.getDialUpUserName());
        assertEquals("pw1", network.getDialUpUserPwd());
        // Loading the Wi-Fi certificates is no licence call: it is not refused (-1).
        assertEquals(0, API.getInstance().getFuncAPI()
                .executeFunc_I(UNF_ID.FUNC_ID_I_NETWORK_LOADCERTIFICATES, 1, 0, 0, null));
    }

    @Test
    public void listenersGetNetworkEventsUntilUnregistered() throws Exception {
        List<Integer> got = new ArrayList<>();
        // Records only the code argument of each event.
        UNFNetworkNotifyListener listener = (type, code, flag, arg, strings) -> got.add(code);
        network.UNFRegisterUNFNetworkListener(listener);
        // Registered twice on purpose: the single 3 in the result shows that a duplicate
        // registration is delivered only once.
        network.UNFRegisterUNFNetworkListener(listener);
        host.sendMiddlewareMessage(12289, 3, 0, 0, null);
        // One unregister call is enough even after two registrations, since event 4 reaches no
        // one.
        network.UNFUnRegisterUNFNetworkListener(listener);
        host.sendMiddlewareMessage(12289, 4, 0, 0, null);
        assertEquals(List.of(3), got);
    }
}
