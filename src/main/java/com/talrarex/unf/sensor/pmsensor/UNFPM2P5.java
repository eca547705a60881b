/*
 * Passes PM2.5 readings from the middleware to registered app listeners through one shared
 * instance. The constructor registers a message stub for the PM2.5 callback ID, and the stub
 * forwards each matching message's first int to every listener in the list, which register and
 * unregister edit under the same lock.
 */
package com.talrarex.unf.sensor.pmsensor;

import android.os.RemoteException;

import com.talrarex.unf.client.API;
import com.talrarex.unf.client.UNFAdapterManager;
import com.talrarex.unf.client.UNF_CB_ID;

import java.util.ArrayList;
import java.util.List;

import xbh.platform.middleware.IXBHMessageListener;

public class UNFPM2P5 {
    private static final String TAG = "XBH-SDK-UNFPM2P5";
    private static volatile UNFPM2P5 instance = null;
    /**
     * The list doubles as the lock for dispatch, register and unregister.
     */
    protected List<UNFPM2P5NotifyListener> mPM2P5NotifyListener = new ArrayList<>();


    protected UNFPM2P5(){
        //初始化回调对象
        IXBHMessageListener mIXBHMessageListener = new IXBHMessageListener.Stub() {
            @Override
            public void notifyMessage(int _CallbackID, int _BCMsg, int _MSG, int _WCMsg, List<String> _StrMsg) throws RemoteException {
                // Messages with any other ID are ignored, and only _BCMsg is forwarded.
                if (_CallbackID == UNF_CB_ID.CALLBACK_DEVICE_PM2P5_SENSOR_VALUE) {
                    // Listeners run under the list lock and over a copy of the list, so one may
                    // register or unregister from inside the callback.
                    synchronized (mPM2P5NotifyListener) {
                        for(UNFPM2P5NotifyListener onNotify : new ArrayList<>(mPM2P5NotifyListener)) {
                            onNotify.UNFOnPM2P5Changed(_BCMsg);
                        }
                    }
                }
            }

        };

        // A RemoteException is only printed; the object is still built and returned by
        // getInstance.
        try {
            API.getInstance().registerMiddlewareListener(UNF_CB_ID.CALLBACK_DEVICE_PM2P5_SENSOR_VALUE, mIXBHMessageListener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }


    public static UNFPM2P5 getInstance(){
        if (null == instance){
            synchronized (UNFPM2P5.class){
                if (null == instance) {
                    // With the API initialised the instance is built here; otherwise it comes from
                    // UNFAdapterManager, and a null result leaves instance null so the next call
                    // tries again.
                    if(API.isApiInit) {
                        instance = new UNFPM2P5();
                    }else{
                        instance = UNFAdapterManager.getUNFPM2P5Aidl();
                    }
                }
            }
        }
        return instance;
    }

    /**
     * 注册PM2.5监听
     * @param unfPM2P5NotifyListener 回调
     */
    public void UNFRegisterUNFPM2P5NotifyListener(UNFPM2P5NotifyListener unfPM2P5NotifyListener) {
        synchronized (mPM2P5NotifyListener) {
            // Removing first keeps one entry per listener and moves a re-registered one to the end
            // of the order.
            mPM2P5NotifyListener.remove(unfPM2P5NotifyListener);
            mPM2P5NotifyListener.add(unfPM2P5NotifyListener);
        }
    }

    /**
     * 取消注册PM2.5监听
     * @param unfPM2P5NotifyListener 回调
     */
    public void UNFUnregisterUNFPM2P5NotifyListener(UNFPM2P5NotifyListener unfPM2P5NotifyListener) {
        synchronized (mPM2P5NotifyListener) {
            mPM2P5NotifyListener.remove(unfPM2P5NotifyListener);
        }
    }

}
