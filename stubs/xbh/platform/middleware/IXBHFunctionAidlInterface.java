package xbh.platform.middleware;

import android.os.RemoteException;

/**
 * Stand-in for the board's middleware function interface (host side, not part of the SDK): every
 * SDK call is one function code, three int arguments and a string, answered as a boolean, int,
 * string or float.
 */
public interface IXBHFunctionAidlInterface {
    boolean executeFunc_B(int funcId, int arg1, int arg2, int arg3, String str) throws RemoteException;

    int executeFunc_I(int funcId, int arg1, int arg2, int arg3, String str) throws RemoteException;

    String executeFunc_S(int funcId, int arg1, int arg2, int arg3, String str) throws RemoteException;

    float executeFunc_F(int funcId, int arg1, int arg2, int arg3, String str) throws RemoteException;
}
