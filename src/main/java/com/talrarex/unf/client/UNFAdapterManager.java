/*
 * Fallback factory with one static getter per UNF class, from database and network through the
 * sensors to system. Every getter returns null and the class holds no state, so the getters can be
 * called any number of times and in any order, and nothing is cached between calls.
 */
package com.talrarex.unf.client;

import com.talrarex.unf.AppComm.UNFAppCommon;
import com.talrarex.unf.Audio.UNFAudio;
import com.talrarex.unf.Dao.UNFDatabase;
import com.talrarex.unf.Device.UNFDevice;
import com.talrarex.unf.Network.UNFNetwork;
import com.talrarex.unf.Picture.UNFPicture;
import com.talrarex.unf.Source.UNFSource;
import com.talrarex.unf.System.UNFSystem;
import com.talrarex.unf.sensor.hallsensor.UNFHall;
import com.talrarex.unf.sensor.pmsensor.UNFPM2P5;
import com.talrarex.unf.sensor.presencesensor.UNFPresence;
import com.talrarex.unf.sensor.tempsensor.UNFTemperature;

/**
 * Gives the UNF classes their instance while API.init has not succeeded. No middleware is reachable
 * then, so each getter returns null: the caller leaves its singleton unset and tries again on its
 * next getInstance call, after init.
 */
public class UNFAdapterManager {

    /**
     * The result is null, not a stub object, so a caller that uses it without checking gets a
     * NullPointerException.
     */
    public static UNFDatabase getUNFDatabaseAidl() {
        return null;
    }

    public static UNFNetwork getUNFNetworkAidl() {
        return null;
    }

    /**
     * The sensor getters follow the same rule: null now, and a real instance only from the
     * caller's retry after init.
     */
    public static UNFHall getUNFHallAidl() {
        return null;
    }

    public static UNFPresence getUNFPresenceAidl() {
        return null;
    }

    public static UNFPM2P5 getUNFPM2P5Aidl() {
        return null;
    }

    public static UNFTemperature getUNFTemperatureAidl() {
        return null;
    }

    public static UNFPicture getUNFPictureAidl() {
        return null;
    }

    public static UNFSource getUNFSourceAidl() {
        return null;
    }

    public static UNFAudio getUNFAudioAidl() {
        return null;
    }

    public static UNFDevice getUNFDeviceAidl() {
        return null;
    }

    public static UNFAppCommon getUNFAppCommonAidl() {
        return null;
    }

    public static UNFSystem getUNFSystemAidl() {
        return null;
    }
}
