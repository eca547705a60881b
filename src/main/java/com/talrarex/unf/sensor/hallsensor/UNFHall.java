/*
 * Relays hall sensor events from the middleware to app listeners through one shared instance. The
 * constructor registers one message stub for the value and detect callback IDs, and the stub hands
 * each message's first int to the matching listener list. Register and unregister calls edit those
 * lists under the locks the stub holds while dispatching.
 */
package com.talrarex.unf.sensor.hallsensor;

import android.os.RemoteException;

import com.talrarex.unf.client.API;
import com.talrarex.unf.client.UNFAdapterManager;
import com.talrarex.unf.client.UNF_CB_ID;

import java.util.ArrayList;
import java.util.List;

import xbh.platform.middleware.IXBHMessageListener;

public class UNFHall {
    private static final String TAG = "XBH-SDK-UNFHall";
    private static volatile UNFHall instance = null;

    /**
     * Each list is also its own lock, shared by dispatch and by the register and unregister
     * methods.
     */
    protected List<UNFHallNotifyListener> mHallNotifyListener = new ArrayList<>();
    protected List<UNFHallDetectListener> mHallDetectListeners = new ArrayList<>();

    protected UNFHall(){
        //初始化回调对象
        IXBHMessageListener mIXBHMessageListener = new IXBHMessageListener.Stub() {
            @Override
            public void notifyMessage(int _CallbackID, int _BCMsg, int _MSG, int _WCMsg, List<String> _StrMsg) throws RemoteException {
                // Any other ID falls through the switch, which has no default, and _WCMsg and
                // _StrMsg are never read.
                switch (_CallbackID) {
                    case UNF_CB_ID.CALLBACK_DEVICE_HALL_SENSOR_VALUE:
                        // Listeners run while the list lock is held. A register or unregister from
                        // another thread waits until dispatch ends. One made from inside a
                        // callback on this thread counts from the next event, as the loop runs
                        // over a copy.
                        synchronized (mHallNotifyListener) {
                            for(UNFHallNotifyListener onNotify : new ArrayList<>(mHallNotifyListener)) {
                                onNotify.UNFOnHallChanged(_BCMsg);
                            }
                        }
                        break;
                    case UNF_CB_ID.CALLBACK_DEVICE_HALL_SENSOR_DETECT:
                        synchronized (mHallDetectListeners) {
                            for(UNFHallDetectListener listener : new ArrayList<>(mHallDetectListeners)) {
                                // The detect flag is true only when _MSG is exactly 1, so 0 or 2
                                // both give false; _BCMsg passes through unchanged.
                                listener.UNFOnHallChanged(_BCMsg,_MSG == 1);
                            }
                        }
                        break;
                }
            }

        };

        // Both registrations share one try, so if the first throws the second is skipped; the
        // exception is only printed and the object is still built.
        try {
            API.getInstance().registerMiddlewareListener(UNF_CB_ID.CALLBACK_DEVICE_HALL_SENSOR_VALUE, mIXBHMessageListener);
            // The detect case of the switch above is only reached when its id is registered too.
            API.getInstance().registerMiddlewareListener(UNF_CB_ID.CALLBACK_DEVICE_HALL_SENSOR_DETECT, mIXBHMessageListener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    public static UNFHall getInstance(){
        if (null == instance){
            synchronized (UNFHall.class){
                if (null == instance) {
                    // With the API initialised the instance is built here; otherwise it comes from
                    // UNFAdapterManager, and if that yields null the next call tries again.
                    if(API.isApiInit) {
                        instance = new UNFHall();
                    }else{
                        instance = UNFAdapterManager.getUNFHallAidl();
                    }
                }
            }
        }
        return instance;
    }

    /**
     * 注册霍尔传感器状态改变监听
     * @param unfHallNotifyListener 回调
     */
    public void UNFRegisterUNFHallNotifyListener(UNFHallNotifyListener unfHallNotifyListener) {
        synchronized (mHallNotifyListener) {
            // Removing first keeps one entry per listener and moves a re-registered one to the end
            // of the dispatch order.
            mHallNotifyListener.remove(unfHallNotifyListener);
            mHallNotifyListener.add(unfHallNotifyListener);
        }
    }

    /**
     * 取消注册霍尔传感器状态改变监听
     * @param unfHallNotifyListener 回调
     */
    public void UNFUnregisterUNFHallNotifyListener(UNFHallNotifyListener unfHallNotifyListener) {
        synchronized (mHallNotifyListener) {
            mHallNotifyListener.remove(unfHallNotifyListener);
        }
    }

    /**
     * 注册霍尔传感器检测监听
     * @param listener 回调
     */
    public void UNFRegisterUNFHallDetectListener(UNFHallDetectListener listener) {
        synchronized (mHallDetectListeners) {
            // Unlike the notify list, a repeat registration here keeps the listener at its first
            // position.
            if (!mHallDetectListeners.contains(listener)) {
                mHallDetectListeners.add(listener);
            }
        }
    }

    /**
     * 取消注册霍尔传感器检测监听
     * @param listener 回调
     */
    public void UNFUnregisterUNFHallDetectListener(UNFHallDetectListener listener) {
        synchronized (mHallDetectListeners) {
            mHallDetectListeners.remove(listener);
        }
    }
}
