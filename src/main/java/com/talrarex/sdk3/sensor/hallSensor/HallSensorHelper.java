/*
 * Bridges Hall sensor change callbacks from the UNFHall singleton to SDK code: callers subclass
 * IUNFHallNotifyListener, register it, and pass the same instance to unregisterNotifyListener to
 * stop notifications.
 */
package com.talrarex.sdk3.sensor.hallSensor;

import com.talrarex.unf.sensor.hallsensor.UNFHall;
import com.talrarex.unf.sensor.hallsensor.UNFHallNotifyListener;

public class HallSensorHelper {
    public abstract static class IUNFHallNotifyListener implements UNFHallNotifyListener {
        public abstract void onHallChanged(int value);

        @Override
        public void UNFOnHallChanged(int value) {
            // Passes the value through unchanged, so subclasses implement only onHallChanged.
            onHallChanged(value);
        }
    }

    /*
     * 注册监听霍尔传感器变化接口
     */

    public void registerNotifyListener(IUNFHallNotifyListener listener) {
        UNFHall.getInstance().UNFRegisterUNFHallNotifyListener(listener);
    }

    /*
     * 取消注册监听霍尔传感器变化接口
     */
    public void unregisterNotifyListener(IUNFHallNotifyListener listener) {
        UNFHall.getInstance().UNFUnregisterUNFHallNotifyListener(listener);
    }
}
