package com.talrarex.unf.Network;

import android.os.RemoteException;

import com.talrarex.unf.client.API;
import com.talrarex.unf.client.PlatformJsonUtil;
import com.talrarex.unf.client.UNF_JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * Each method sends one numeric function code through API.getInstance().getFuncAPI() and returns
 * the service's reply. A RemoteException is only printed and then replaced by a fixed fallback, so
 * callers cannot tell a failed call from a real false, null, 0 or -1 reply.
 */
public class UNFNetwork {
    /**
     * volatile is needed for the double-checked lock in getInstance, so that no thread can see a
     * reference to an object that is not fully built.
     */
    private static volatile UNFNetwork instance = null;

    private UNFNetwork() {

    }

    public static UNFNetwork getInstance() {
        // The first check skips the lock once the instance exists, and the second check inside the
        // lock stops two racing threads from each creating an instance.
        if (instance == null) {
            synchronized (UNFNetwork.class) {
                if (instance == null)
                    instance = new UNFNetwork();
            }
        }
        return instance;
    }

    public boolean UNFSetEthernetEnable(boolean enable) {
        try {
            // The boolean is sent as 1 or 0 in the first int argument. The other int arguments are
            // unused here and are always 0.
            return API.getInstance().getFuncAPI().executeFunc_B(12289, enable ? 1 : 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean UNFGetEthernetEnable() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(12290, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean UNFSetEthernetDHCP() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(12291, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The five strings go into the payload in the order they are put, so swapping two putString
     * calls swaps those fields on the receiving side.
     */
    public boolean UNFSetEthernetStatic(String ip, String mask, String gateway, String dns1, String dns2) {
        try {
            PlatformJsonUtil pj = new PlatformJsonUtil();
            pj.putString(ip);
            pj.putString(mask);
            pj.putString(gateway);
            pj.putString(dns1);
            pj.putString(dns2);
            String res = pj.getJsonString();
            // The addresses travel only in the JSON string argument, and all int arguments stay 0.
            return API.getInstance().getFuncAPI().executeFunc_B(12292, 0, 0, 0, res);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns ip-style fields in the order of paramsStr indexes 0 to 4, or null when the remote
     * call fails.
     */
    public List<String> UNFGetEthernetInfo() {
        try {
            String str = API.getInstance().getFuncAPI().executeFunc_S(12293, 0, 0, 0, null);
            PlatformJsonUtil pj = new PlatformJsonUtil();
            UNF_JSON jsonObj = pj.getJsonObj(str);
            List<String> list = new ArrayList<String>();
            // A reply with fewer than five entries throws ArrayIndexOutOfBoundsException. That
            // exception is not a RemoteException, so it reaches the caller uncaught.
            list.add(jsonObj.paramsStr[0]);
            list.add(jsonObj.paramsStr[1]);
            list.add(jsonObj.paramsStr[2]);
            list.add(jsonObj.paramsStr[3]);
            list.add(jsonObj.paramsStr[4]);
            return list;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String UNFGetEthernetMode() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(12294, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String UNFGetEthernetMacAddr() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(12295, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String UNFGetEthernetIPAddress() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(12296, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String UNFGetEthernetSubnetMask() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(12297, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String UNFGetEthernetGateWay() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(12298, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String UNFGetEthernetDNS1() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(12299, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String UNFGetEthernetDNS2() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(12300, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean setOpsNetState(boolean enable) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(12301, enable ? 1 : 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean getOpsNetState() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(12302, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Name is put before passwd, and the payload keeps that order.
     */
    public boolean setDialUp(String name, String passwd) {
        try {
            PlatformJsonUtil pj = new PlatformJsonUtil();
            pj.putString(name);
            pj.putString(passwd);
            String res = pj.getJsonString();
            return API.getInstance().getFuncAPI().executeFunc_B(12303, 0, 0, 0, res);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public String getDialUpUserName() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(12304, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getDialUpUserPwd() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(12305, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    // The proxy parameters are not forwarded to the service.
    public boolean setGlobalProxy(String ip, int port, List<String> address) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(12306, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean closeGlobalProxy() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(12307, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean UNFHasWiFiModule() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(12309, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean UNFGetWifiEnabled() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(12310, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean UNFSetWifiEnabled(boolean enable) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(12311, enable ? 1 : 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public String UNFGetWifiPsk() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(12312, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean UNFSetWifiDHCP() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(12313, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean UNFSetWifiStatic(String ip, String mask, String gateway, String dns1, String dns2) {
        try {
            PlatformJsonUtil pj = new PlatformJsonUtil();
            pj.putString(ip);
            pj.putString(mask);
            pj.putString(gateway);
            pj.putString(dns1);
            pj.putString(dns2);
            String res = pj.getJsonString();
            return API.getInstance().getFuncAPI().executeFunc_B(12314, 0, 0, 0, res);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public String UNFGetWifiMode() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(12315, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String UNFGetWifiMacAddr() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(12316, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String UNFGetWifiIPAddress() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(12317, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String UNFGetWifiSubnetMask() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(12318, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String UNFGetWifiGateWay() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(12319, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String UNFGetWifiDNS1() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(12320, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String UNFGetWifiDNS2() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(12321, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean UNFIsWifi2Support(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(12322, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean UNFOpenWifiAp2(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(12323, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The payload holds two strings followed by two ints, in this order: SSID, password,
     * allowedKeyManagement, apChannel.
     */
    public boolean UNFEnableWifiAp2(String SSID, String password, int allowedKeyManagement, int apChannel){
        try {
            PlatformJsonUtil pj = new PlatformJsonUtil();
            pj.putString(SSID);
            pj.putString(password);
            pj.putInt(allowedKeyManagement);
            pj.putInt(apChannel);
            String res = pj.getJsonString();
            return API.getInstance().getFuncAPI().executeFunc_B(12323, 0, 0, 0, res);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean UNFDisableWifiAp2(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(12324, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean UNFGetWifiAp2State(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(12325, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public String UNFGetWifiAp2SSID(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(12326, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String UNFGetWifiAp2Password(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(12327, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns 0 when the remote call fails, which is indistinguishable from a reply of 0.
     */
    public int UNFGetWifiAp2AllowedKeyManagement(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(12328, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns 0 when the remote call fails, the same fallback as the key-management getter.
     */
    public int UNFGetWifiAp2apChannel(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(12329, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public boolean UNFSetNetworkSharingEnable(boolean enable) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(12330, enable ? 1 : 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean UNFGetNetworkSharingEnable() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(12331, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean UNFGetEthernetPlugin() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(12308, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * The mobile string getters fall back to an empty string rather than null. Callers should
     * check for emptiness here, not for null as with the other getters.
     */
    public String UNFGetMobileImei() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(12332, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    public String UNFGetMobileCIMI() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(12333, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    public String UNFGetMobileICCID() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(12334, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    public String UNFGetMobileBaseband() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(12335, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns -1 on failure, so a caller has to treat -1 as "no reading" and not as a level.
     */
    public int UNFGetMobileSignalLevel() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(12336, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Returns -1 on failure, and callers must treat negative values as "no value".
     */
    public long UNFGetMobileTrafficStatistics() {
        try {
            // The cast truncates the floating result toward zero, so 1023.7 becomes 1023. NaN
            // becomes 0, and values beyond the long range clamp to Long.MAX_VALUE or
            // Long.MIN_VALUE.
            return (long) API.getInstance().getFuncAPI().executeFunc_F(12337, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * This call uses a code outside the 12289 to 12337 block used by the other methods.
     * interfaceName is passed as the string argument, and -1 is returned on failure.
     */
    public int UNFGetSystemNetDetect(String interfaceName) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(24710, 0, 0, 0, interfaceName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }
}
