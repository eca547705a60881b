/*
 * Listener called with the new integer value when presence changes.
 */
package com.talrarex.unf.sensor.presencesensor;

public interface UNFPresenceNotifyListener {
    void UNFOnPresenceChanged(int value);
}
