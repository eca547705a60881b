/*
 * Exercises DeviceHelper's hardware calls (I2C, GPIO, power rails, watchdogs, serial ports and
 * device controls) against the middleware-3 host, then repeats some of them on the older service.
 * Reads are checked against what was written, and serial arguments are checked for rejection.
 * setUp starts the host and initialises UserAPI with the Robolectric application. The
 * older-service test switches hosts afterwards and keeps the XbhManager it gets back, so it can
 * read written values directly from that service.
 */
package com.talrarex.sdk3.Device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.XbhManager;

import com.talrarex.example.SdkExample;
import com.talrarex.sdk3.client.UserAPI;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceHelperTest {
    @Before
    public void setUp() {
        SdkExample.startHost();
        UserAPI.getInstance().init(RuntimeEnvironment.getApplication());
    }

    /** Hardware settings set through DeviceHelper read back as set, GPIO levels per pin. */
    @Test
    public void hardwareSettingsReadBackAsSet() {
        DeviceHelper device = new DeviceHelper();
        device.setI2CData(2, new int[]{0x50}, new int[]{7, 8});
        // Asks for 2 values from bus 2 at the same address 0x50 that was written.
        int[] read = device.getI2CData(2, new int[]{0x50}, 2);
        // The stand-in hands back what the write sent: the address, then the data.
        assertArrayEquals(new int[]{7, 8}, Arrays.copyOfRange(read, 1, read.length));
        // Two pins set to opposite levels check that GPIO state is kept per pin.
        device.setGpioData(5, true);
        device.setGpioData(6, false);
        assertTrue(device.getGpioData(5));
        assertFalse(device.getGpioData(6));
        assertTrue(device.setGpioDirection(5, 1, 0));
        device.setPanelTconPower(true);
        assertTrue(device.getPanelTconPower());
        assertTrue(device.setUsbPower(EnumDeviceUSB.USB_OPS, 1, 1));
        assertTrue(device.set4gModulePower(true));
        assertTrue(device.set4gModuleReset(true));
        assertTrue(device.set12VOutPower(true));
        assertTrue(device.setHwWatchDogEnable(true));
        assertTrue(device.setHwWatchDogTimeOut(37));
        assertEquals(37, device.getHwWatchDogTimeOut());
        assertTrue(device.setHwWatchDogManualMode(true));
        assertTrue(device.hwWatchDogFeed());
        assertTrue(device.setSoftWatchDogEnable(1, true));
        assertTrue(device.setSoftWatchDogTime(1, 20));
        assertTrue(device.softWatchDogFeed(1));
        // setDeviceControl answers an int rather than a boolean; the middleware-3 host gives 1
        // here.
        assertEquals(1, device.setDeviceControl(EnumDeviceCtrl.AIR_IONIZER, 1, 3));
    }

    /** Only ttyS0, ttyS3 and ttyACM1 with a positive baud rate open; bad input is refused before the middleware. */
    @Test
    public void serialPortTakesOnlyKnownPaths() {
        DeviceHelper device = new DeviceHelper();
        assertTrue(device.openSerialPort("/dev/ttyS0", 9600));
        assertTrue(device.openSerialPort("/dev/ttyACM1", 115200));
        assertTrue(device.sendMsgBySerialPort("/dev/ttyACM1", new byte[]{0x55, (byte) 0xAA}));
        assertTrue(device.closeSerialPort("/dev/ttyS3"));
        assertFalse(device.openSerialPort(null, 9600));
        assertFalse(device.openSerialPort("", 9600));
        assertFalse(device.openSerialPort("/dev/ttyS1", 9600));
        // A zero baud rate is refused even on an accepted path, so the rate must be positive.
        assertFalse(device.openSerialPort("/dev/ttyS3", 0));
        // closeSerialPort applies the same path list as openSerialPort, and sendMsgBySerialPort
        // refuses a null message.
        assertFalse(device.closeSerialPort("/dev/ttyUSB0"));
        assertFalse(device.sendMsgBySerialPort("/dev/ttyS0", null));
        // Receiving on an unlisted path answers null rather than an empty array.
        assertNull(device.receiveMsgFromSerialPort("/dev/ttyS2"));
    }

    /**
     * Without middleware 3 the calls go to the older service; setDeviceControl then gives its int
     * as is, and the calls with only a middleware-3 path answer false or "".
     */
    @Test
    public void olderServiceTakesTheCalls() {
        XbhManager old = SdkExample.startOlderHost();
        DeviceHelper device = new DeviceHelper();
        device.setGpioData(9, true);
        // Reading through the older manager itself confirms the helper's write landed in the older
        // service.
        assertTrue(old.getGpioData(9));
        assertTrue(device.getGpioData(9));
        device.setI2CData(1, new int[]{0x51}, new int[]{4, 5});
        // On the older service the read gives exactly the written data with no leading address,
        // unlike the middleware-3 read above.
        assertArrayEquals(new int[]{4, 5}, device.getI2CData(1, new int[]{0x51}, 2));
        assertTrue(device.set4gModuleReset(true));
        // The older service's int comes back unchanged, here 0.
        assertEquals(0, device.setDeviceControl(EnumDeviceCtrl.DIGITAL_MIC, 1, 1));
        // Calls with only a middleware-3 path answer false or an empty string rather than
        // throwing.
        assertFalse(device.setHwWatchDogTimeOut(30));
        assertEquals("", device.getDeviceControl(EnumDeviceCtrl.DIGITAL_MIC, 1));
    }
}
