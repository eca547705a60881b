/*
 * Checks that a PM2.5 value event sent by the host under the middleware callback id reaches the
 * listener registered on PM2P5SensorHelper, and that the UART getter gives 0. setUp starts the
 * host first and only then initialises the API with the Robolectric application, the order every
 * test class here keeps.
 */
package com.talrarex.sdk3.sensor.pmsensor;

import static org.junit.Assert.assertEquals;

import android.app.xbh.XbhServiceManager;

import com.talrarex.example.SdkExample;
import com.talrarex.unf.client.API;
import com.talrarex.unf.client.UNF_CB_ID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PM2P5SensorHelperTest {
    private XbhServiceManager host;

    @Before
    public void setUp() {
        host = SdkExample.startHost();
        API.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void eventReachesListenerAndUartValueIsRead() throws Exception {
        // A one-element array lets the anonymous listener write the value back; -1 marks that no
        // event has arrived.
        int[] got = {-1};
        PM2P5SensorHelper helper = new PM2P5SensorHelper();
        helper.registerNotifyListener(new PM2P5SensorHelper.IUNFPM2P5NotifyListener() {
            @Override
            public void onPM2P5Changed(int value) {
                got[0] = value;
            }
        });
        // The assertion follows at once, so delivery to the listener must finish before
        // sendMiddlewareMessage returns.
        host.sendMiddlewareMessage(UNF_CB_ID.CALLBACK_DEVICE_PM2P5_SENSOR_VALUE, 35, 0, 0, null);
        assertEquals(35, got[0]);
        // The stand-in has no code that sets the UART value, so the read gives its default.
        assertEquals(0, helper.getPm2p5UartValue());
    }
}
