/*
 * Listener called with the new integer value when the temperature changes.
 */
package com.talrarex.unf.sensor.tempsensor;

public interface UNFTempNotifyListener {
    void UNFOnTempChanged(int value);
}
