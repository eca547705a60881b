/*
 * Callback interface for system middleware messages; its one method takes the callback id, three
 * integer arguments and a string list.
 */
package com.talrarex.unf.System;

import java.util.List;

/**
 * Receives the middleware messages of the callback ids registered through
 * UNFSystem.UNFRegisterNotifyListener, unchanged: the id first, then the event's arguments.
 */
public interface UNFSystemNotifyListener {
    void notifyMessage(int typeId, int arg1, int arg2, int arg3, List<String> strings);
}
