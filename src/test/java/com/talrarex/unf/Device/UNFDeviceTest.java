package com.talrarex.unf.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talrarex.example.SdkExample;
import com.talrarex.unf.client.API;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UNFDeviceTest {
    @Before
    public void setUp() {
        SdkExample.startHost();
        API.getInstance().init(RuntimeEnvironment.getApplication());
    }

    /** Job 8: hardware settings set through UNFDevice read back as set, GPIO levels per pin. */
    @Test
    public void hardwareSettingsReadBackAsSet() {
        UNFDevice device = UNFDevice.getInstance();
        assertTrue(device.UNFSetGpioData(5, true));
        assertTrue(device.UNFSetGpioData(6, false));
        assertTrue(device.UNFGetGpioData(5));
        assertFalse(device.UNFGetGpioData(6));
        assertTrue(device.UNFSetPanelTconPower(true));
        assertTrue(device.UNFGetPanelTconPower());
        assertTrue(device.UNFSetHwWatchDogTimeOut(37));
        assertEquals(37, device.UNFGetHwWatchDogTimeOut());
        assertTrue(device.UNFOpenSerialPoart(3, 115200));
        assertTrue(device.UNFSendUartData(3, new byte[]{0x55, (byte) 0xAA}));
        assertTrue(device.UNFCloseSerialPoart(3));
    }
}
