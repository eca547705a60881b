/*
 * Reads the Ethernet MAC address by passing straight through to the UNFNetwork singleton, with no
 * logic of its own.
 */
package com.talrarex.sdk3.Network;

import com.talrarex.unf.Network.UNFNetwork;

public class NetworkHelper {

    // 获取以太网MAC地址
    public String getEthernetMacAddr() {
        return UNFNetwork.getInstance().UNFGetEthernetMacAddr();
    }
}
