package android.app.xbh;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xbh.platform.middleware.IXBHFunctionAidlInterface;
import xbh.platform.middleware.IXBHMessageListener;
import xbh.platform.middleware.XbhFunctionService;

/**
 * Stand-in for the board's "xbh" system service (host side, not part of the SDK): it hands out
 * the middleware's functions and keeps the listeners registered for each callback id.
 * sendMiddlewareMessage plays the middleware sending a device event.
 */
public class XbhServiceManager {
    private final IXBHFunctionAidlInterface functions = new XbhFunctionService();
    private final Map<Integer, List<IXBHMessageListener>> listeners = new HashMap<>();

    public IXBHFunctionAidlInterface getFuncAPI() {
        return functions;
    }

    public synchronized void registerMiddlewareListener(int msgId, IXBHMessageListener listener) {
        List<IXBHMessageListener> forId = listeners.computeIfAbsent(msgId, id -> new ArrayList<>());
        if (!forId.contains(listener)) {
            forId.add(listener);
        }
    }

    public synchronized void unregisterMiddlewareListener(IXBHMessageListener listener) {
        for (List<IXBHMessageListener> forId : listeners.values()) {
            forId.remove(listener);
        }
    }

    /**
     * Sends one callback to every listener registered for msgId and returns how many got it.
     */
    public int sendMiddlewareMessage(int msgId, int arg1, int arg2, int arg3, List<String> strings)
            throws RemoteException {
        List<IXBHMessageListener> forId;
        synchronized (this) {
            forId = new ArrayList<>(listeners.getOrDefault(msgId, new ArrayList<>()));
        }
        for (IXBHMessageListener listener : forId) {
            listener.notifyMessage(msgId, arg1, arg2, arg3, strings);
        }
        return forId.size();
    }
}
