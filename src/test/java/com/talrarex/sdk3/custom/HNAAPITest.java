/*
 * Exercises HNAAPI's static calls on a middleware 3 host: network settings, screen sleep and timed
 * power. Each setter is followed by the matching getter, or by a read of the provider key or
 * UNFDevice status it writes. That way the test checks the stored result, not only the return
 * value.
 */
package com.talrarex.sdk3.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talrarex.example.SdkExample;
import com.talrarex.middleware.sdkprovider.contentprovider.EnumStringProvider;
import com.talrarex.sdk3.client.UserAPI;
import com.talrarex.sdk3.database.DatabaseHelper;
import com.talrarex.unf.Device.UNFDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HNAAPITest {
    @Before
    public void start() {
        SdkExample.startHost();
        UserAPI.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void settingsRoundTrip() {
        // Arguments go address, mask, gateway, DNS. Each getter returns one of them, and they are
        // joined here with spaces so one assert checks all four.
        assertTrue(HNAAPI.setEthernetAdd("10.4.0.20", "255.255.0.0", "10.4.0.1", "10.4.0.53"));
        assertEquals("10.4.0.20 255.255.0.0 10.4.0.1 10.4.0.53", HNAAPI.getEthernetAdd() + " "
                + HNAAPI.getEthernetNetMask() + " " + HNAAPI.getEthernetGateWay() + " " + HNAAPI.getEthernetDNS());
        assertTrue(HNAAPI.setWifiAdd("10.5.0.20", "255.255.255.0", "10.5.0.1", "10.5.0.53"));
        assertEquals("10.5.0.20 255.255.255.0 10.5.0.1 10.5.0.53", HNAAPI.getWifiAdd() + " "
                + HNAAPI.getWifiNetMask() + " " + HNAAPI.getWifiGateWay() + " " + HNAAPI.getWifiDNS());

        // Sleep and wake show up in UNFDevice's screen status: false after sleep and true after
        // wake.
        HNAAPI.screenSleep();
        assertFalse(UNFDevice.getInstance().UNFGetScreenStatus());
        HNAAPI.screenWakeUp();
        assertTrue(UNFDevice.getInstance().UNFGetScreenStatus());

        // The off time comes first.
        HNAAPI.setPowerOnOff(new int[]{2033, 6, 7, 23, 15}, new int[]{2033, 6, 8, 6, 45});
        assertEquals("2033-6-8-6-45", DatabaseHelper.getStringDataFromProvider(EnumStringProvider.TIMING_POWER_ON, ""));
        assertEquals("2033-6-7-23-15", DatabaseHelper.getStringDataFromProvider(EnumStringProvider.TIMING_POWER_OFF, ""));
    }

    @Test
    public void powerOnOffStoresNothingUnlessBothArraysHoldFive() {
        // Only the first call is stored. The second has a four-value on array and the third a null
        // off array, so both are dropped and the values from the first call remain.
        HNAAPI.setPowerOnOff(new int[]{2034, 1, 1, 22, 0}, new int[]{2034, 1, 2, 7, 0});
        HNAAPI.setPowerOnOff(new int[]{2035, 1, 1, 22, 0}, new int[]{2035, 1, 2, 7});
        HNAAPI.setPowerOnOff(null, new int[]{2035, 1, 2, 7, 0});
        assertEquals("2034-1-2-7-0", DatabaseHelper.getStringDataFromProvider(EnumStringProvider.TIMING_POWER_ON, ""));
        assertEquals("2034-1-1-22-0", DatabaseHelper.getStringDataFromProvider(EnumStringProvider.TIMING_POWER_OFF, ""));
    }
}
