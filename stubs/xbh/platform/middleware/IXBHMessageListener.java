package xbh.platform.middleware;

import android.os.RemoteException;

import java.util.List;

/**
 * Stand-in for the board's middleware callback interface (host side, not part of the SDK): the
 * middleware calls notifyMessage with the callback id and the event's arguments.
 */
public interface IXBHMessageListener {
    void notifyMessage(int callbackId, int arg1, int arg2, int arg3, List<String> strings) throws RemoteException;

    /**
     * The form SDK classes extend to receive callbacks.
     */
    abstract class Stub implements IXBHMessageListener {
    }
}
