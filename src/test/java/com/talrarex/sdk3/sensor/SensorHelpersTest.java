/*
 * Checks that temperature, hall and presence events sent by the host reach listeners registered
 * through the sensor helpers and the UNF classes. Each test sends middleware messages through the
 * XbhServiceManager returned by SdkExample.startHost. It records what the listeners receive in
 * got, so one list assert covers both the order and the absence of late events.
 */
package com.talrarex.sdk3.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.xbh.XbhServiceManager;

import com.talrarex.example.SdkExample;
import com.talrarex.sdk3.sensor.Tempsensor.TemperatureHelper;
import com.talrarex.sdk3.sensor.hallSensor.HallSensorHelper;
import com.talrarex.sdk3.sensor.presence.PresenceSensorHelper;
import com.talrarex.unf.client.API;
import com.talrarex.unf.client.UNF_CB_ID;
import com.talrarex.unf.sensor.hallsensor.UNFHall;
import com.talrarex.unf.sensor.hallsensor.UNFHallDetectListener;
import com.talrarex.unf.sensor.presencesensor.UNFPresence;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SensorHelpersTest {
    private XbhServiceManager host;
    /**
     * JUnit makes a fresh instance for each test, so this list starts empty; listeners append one
     * entry per event in arrival order.
     */
    private final List<String> got = new ArrayList<>();

    @Before
    public void start() {
        host = SdkExample.startHost();
        API.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void listenersGetSensorEventsUntilUnregistered() throws Exception {
        TemperatureHelper.ITempNotifyListener temp = new TemperatureHelper.ITempNotifyListener() {
            @Override
            public void OnTempChanged(int value) {
                got.add("temp " + value);
            }
        };
        HallSensorHelper.IUNFHallNotifyListener hall = new HallSensorHelper.IUNFHallNotifyListener() {
            @Override
            public void onHallChanged(int value) {
                got.add("hall " + value);
            }
        };
        PresenceSensorHelper.IPresenceNotifyListener presence = new PresenceSensorHelper.IPresenceNotifyListener() {
            @Override
            public void OnPresenceChanged(int value) {
                got.add("presence " + value);
            }
        };
        // Registering and unregistering go through separate helper instances, and unregistering
        // still stops delivery, so the listeners are not held per helper instance.
        new TemperatureHelper().registerNotifyListener(temp);
        new HallSensorHelper().registerNotifyListener(hall);
        new PresenceSensorHelper().registerNotifyListener(presence);
        // The first int after the callback id is the value the listener gets: 31 reaches
        // OnTempChanged as "temp 31".
        host.sendMiddlewareMessage(UNF_CB_ID.CALLBACK_DEVICE_TEMP_SENSOR_VALUE, 31, 0, 0, null);
        host.sendMiddlewareMessage(UNF_CB_ID.CALLBACK_DEVICE_HALL_SENSOR_VALUE, 1, 0, 0, null);
        host.sendMiddlewareMessage(UNF_CB_ID.CALLBACK_DEVICE_PRESENCE_SENSOR_VALUE, 2, 0, 0, null);
        new TemperatureHelper().unregisterNotifyListener(temp);
        new HallSensorHelper().unregisterNotifyListener(hall);
        new PresenceSensorHelper().unregisterNotifyListener(presence);
        // Sent after unregistering, so none of these may appear in got.
        host.sendMiddlewareMessage(UNF_CB_ID.CALLBACK_DEVICE_TEMP_SENSOR_VALUE, 32, 0, 0, null);
        host.sendMiddlewareMessage(UNF_CB_ID.CALLBACK_DEVICE_HALL_SENSOR_VALUE, 0, 0, 0, null);
        host.sendMiddlewareMessage(UNF_CB_ID.CALLBACK_DEVICE_PRESENCE_SENSOR_VALUE, 0, 0, 0, null);
        assertEquals(List.of("temp 31", "hall 1", "presence 2"), got);
    }

    @Test
    public void presenceSwitchStateComesFromTheMiddleware() {
        // Nothing has set the presence switch in this test, and the middleware reports false.
        assertFalse(UNFPresence.getInstance().UNFGetPresenceSensorStatus());
    }

    @Test
    public void hallDetectionIsTrueOnlyForOne() throws Exception {
        // The detect listener gets the first argument as the value and a boolean derived from the
        // second.
        UNFHallDetectListener detect = (value, detected) -> got.add(value + " " + detected);
        UNFHall.getInstance().UNFRegisterUNFHallDetectListener(detect);
        // A second argument of 1 gives true and 2 gives false, so detection is true only for 1.
        host.sendMiddlewareMessage(UNF_CB_ID.CALLBACK_DEVICE_HALL_SENSOR_DETECT, 4, 1, 0, null);
        host.sendMiddlewareMessage(UNF_CB_ID.CALLBACK_DEVICE_HALL_SENSOR_DETECT, 4, 2, 0, null);
        UNFHall.getInstance().UNFUnregisterUNFHallDetectListener(detect);
        assertEquals(List.of("4 true", "4 false"), got);
    }
}
