/*
 * Listener called with the new integer value when the PM2.5 reading changes.
 */
package com.talrarex.unf.sensor.pmsensor;

public interface UNFPM2P5NotifyListener {
    void UNFOnPM2P5Changed(int value);
}
