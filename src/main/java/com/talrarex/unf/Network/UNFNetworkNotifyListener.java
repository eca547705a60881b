/*
 * Declares the callback for middleware network events: type, event code, flag, one argument and a
 * string list.
 */
package com.talrarex.unf.Network;

import java.util.List;

/**
 * Receives the network events of the middleware, in the order of its message arguments.
 */
public interface UNFNetworkNotifyListener {
    void notifyMessage(int type, int eventCode, int flag, int arg, List<String> stringList);
}
