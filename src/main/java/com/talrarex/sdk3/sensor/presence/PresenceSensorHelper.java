/*
 * Bridges presence sensor change callbacks from the UNFPresence singleton to SDK code: callers
 * subclass IPresenceNotifyListener, register it here, and pass the same instance to
 * unregisterNotifyListener to detach it.
 */
package com.talrarex.sdk3.sensor.presence;

import com.talrarex.unf.sensor.presencesensor.UNFPresence;
import com.talrarex.unf.sensor.presencesensor.UNFPresenceNotifyListener;

public class PresenceSensorHelper {
    public abstract static class IPresenceNotifyListener implements UNFPresenceNotifyListener {
        public abstract void OnPresenceChanged(int value);

        @Override
        public void UNFOnPresenceChanged(int value) {
            // Forwards the value unchanged, so subclasses need implement only OnPresenceChanged.
            OnPresenceChanged(value);
        }
    }

    /*
     * 注册监听Presence传感器变化接口
     */
    public void registerNotifyListener(IPresenceNotifyListener listener) {
        UNFPresence.getInstance().UNFRegisterUNFPresenceNotifyListener(listener);
    }

    /*
     * 取消注册监听Presence传感器变化接口
     */
    public void unregisterNotifyListener(IPresenceNotifyListener listener) {
        UNFPresence.getInstance().UNFUnregisterUNFPresenceNotifyListener(listener);
    }
}
