/*
 * Listener for hall sensor changes, given the reading and a detected flag.
 */
package com.talrarex.unf.sensor.hallsensor;

public interface UNFHallDetectListener {
    void UNFOnHallChanged(int value, boolean detected);
}
