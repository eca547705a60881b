/*
 * Listener for hall sensor changes that receives only the integer value.
 */
package com.talrarex.unf.sensor.hallsensor;

public interface UNFHallNotifyListener {
    void UNFOnHallChanged(int value);
}
