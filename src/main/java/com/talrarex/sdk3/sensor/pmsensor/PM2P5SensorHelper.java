/*
 * Exposes PM2.5 readings in two ways: change notifications from the UNFPM2P5 singleton through
 * IUNFPM2P5NotifyListener subclasses, and an on-demand read from UNFSystem. The listener path
 * needs register and then unregister with the same instance, while the read path keeps no state in
 * this helper.
 */
package com.talrarex.sdk3.sensor.pmsensor;

import com.talrarex.unf.System.UNFSystem;
import com.talrarex.unf.sensor.pmsensor.UNFPM2P5;
import com.talrarex.unf.sensor.pmsensor.UNFPM2P5NotifyListener;

public class PM2P5SensorHelper {
    public abstract static class IUNFPM2P5NotifyListener implements UNFPM2P5NotifyListener {
        public abstract void onPM2P5Changed(int value);

        @Override
        public void UNFOnPM2P5Changed(int value) {
                // Forwards the value unchanged to the subclass hook.
                onPM2P5Changed(value);
        }
    }

    /*
     * 注册监听PM2.5传感器变化接口
     */
    public void registerNotifyListener(IUNFPM2P5NotifyListener listener) {
        UNFPM2P5.getInstance().UNFRegisterUNFPM2P5NotifyListener(listener);
    }

    /*
     * 取消注册监听PM2.5传感器变化接口
     */
    public void unregisterNotifyListener(IUNFPM2P5NotifyListener listener) {
        UNFPM2P5.getInstance().UNFUnregisterUNFPM2P5NotifyListener(listener);
    }

    /**
     * Reads the value through UNFSystem rather than UNFPM2P5, independent of any registered
     * listener.
     */
    public int getPm2p5UartValue() {
        return UNFSystem.getInstance().UNFGetUartPm2p5SensorValue();
    }
}
