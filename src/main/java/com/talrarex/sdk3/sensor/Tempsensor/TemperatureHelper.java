/*
 * Bridges temperature change callbacks from the UNFTemperature singleton to SDK code: callers
 * subclass ITempNotifyListener, pass it to registerNotifyListener, and later hand the same object
 * to unregisterNotifyListener.
 */
package com.talrarex.sdk3.sensor.Tempsensor;

import com.talrarex.unf.sensor.tempsensor.UNFTempNotifyListener;
import com.talrarex.unf.sensor.tempsensor.UNFTemperature;

public class TemperatureHelper {
    public abstract static class ITempNotifyListener implements UNFTempNotifyListener {
        public abstract void OnTempChanged(int value);

        @Override
        public void UNFOnTempChanged(int value) {
            // Forwards the reading unchanged, so subclasses only need to implement OnTempChanged.
            OnTempChanged(value);
        }
    }

    /*
     * 注册监听温度传感器变化接口
     */

    public void registerNotifyListener(ITempNotifyListener listener) {
        UNFTemperature.getInstance().UNFRegisterUNFTempNotifyListener(listener);
    }

    /*
     * 取消注册监听温度传感器变化接口
     */
    public void unregisterNotifyListener(ITempNotifyListener listener) {
        UNFTemperature.getInstance().UNFUnregisterUNFTempNotifyListener(listener);
    }

}
