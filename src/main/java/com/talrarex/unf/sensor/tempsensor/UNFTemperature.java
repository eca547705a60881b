/*
 * Passes temperature readings from the middleware to registered app listeners through one shared
 * instance. The constructor registers a message stub for the temperature callback ID; the stub
 * forwards each matching message's first int to every listener, and register and unregister edit
 * the same list under the lock held during dispatch.
 */
package com.talrarex.unf.sensor.tempsensor;

import android.os.RemoteException;

import com.talrarex.unf.client.API;
import com.talrarex.unf.client.UNFAdapterManager;
import com.talrarex.unf.client.UNF_CB_ID;

import java.util.ArrayList;
import java.util.List;

import xbh.platform.middleware.IXBHMessageListener;

public class UNFTemperature {
    private static final String TAG = "XBH-SDK-UNFTemperature";
    private static volatile UNFTemperature instance = null;
    /**
     * Dispatch, register and unregister all lock on this list itself.
     */
    protected List<UNFTempNotifyListener> mTempNotifyListener = new ArrayList<>();

    protected UNFTemperature(){
        //初始化回调对象
        IXBHMessageListener mIXBHMessageListener = new IXBHMessageListener.Stub() {
            @Override
            public void notifyMessage(int _CallbackID, int _BCMsg, int _MSG, int _WCMsg, List<String> _StrMsg) throws RemoteException {
                // Other IDs are dropped; _MSG, _WCMsg and _StrMsg are never read.
                if (_CallbackID == UNF_CB_ID.CALLBACK_DEVICE_TEMP_SENSOR_VALUE) {
                    // Listeners run under the list lock and over a copy of the list, so one may
                    // register or unregister from inside a callback.
                    synchronized (mTempNotifyListener) {
                        for(UNFTempNotifyListener onNotify : new ArrayList<>(mTempNotifyListener)) {
                            onNotify.UNFOnTempChanged(_BCMsg);
                        }
                    }
                }
            }

        };
        // On RemoteException the trace is printed and construction carries on, so getInstance
        // still returns this object.
        try {
            API.getInstance().registerMiddlewareListener(UNF_CB_ID.CALLBACK_DEVICE_TEMP_SENSOR_VALUE, mIXBHMessageListener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }


    public static UNFTemperature getInstance(){
        if (null == instance){
            synchronized (UNFTemperature.class){
                if (null == instance) {
                    // Double-checked under the class lock with a volatile field, so only one
                    // thread builds the instance; without API initialisation it comes from
                    // UNFAdapterManager instead.
                    if(API.isApiInit) {
                        instance = new UNFTemperature();
                    }else{
                        instance = UNFAdapterManager.getUNFTemperatureAidl();
                    }
                }
            }
        }
        return instance;
    }

    /**
     * 注册温度传感器监听
     * @param unfTempNotifyListener 回调
     */
    public void UNFRegisterUNFTempNotifyListener(UNFTempNotifyListener unfTempNotifyListener) {
        synchronized (mTempNotifyListener) {
            // The remove before add prevents a second copy and places a re-registered listener
            // last.
            mTempNotifyListener.remove(unfTempNotifyListener);
            mTempNotifyListener.add(unfTempNotifyListener);
        }
    }

    /**
     * 取消注册温度传感器监听
     * @param unfTempNotifyListener 回调
     */
    public void UNFUnregisterUNFTempNotifyListener(UNFTempNotifyListener unfTempNotifyListener) {
        // Removing a listener that was never registered leaves the list unchanged.
        synchronized (mTempNotifyListener) {
            mTempNotifyListener.remove(unfTempNotifyListener);
        }
    }

}
