package com.talrarex.unf.sensor.presencesensor;

import android.os.RemoteException;

import com.talrarex.unf.client.API;
import com.talrarex.unf.client.UNFAdapterManager;
import com.talrarex.unf.client.UNF_CB_ID;
import com.talrarex.unf.client.UNF_ID;

import java.util.ArrayList;
import java.util.List;

import xbh.platform.middleware.IXBHMessageListener;

/**
 * Singleton that passes middleware presence callbacks to listeners and also reads the sensor
 * switch state.
 */
public class UNFPresence {

    private static final String TAG = "XBH-SDK-UNFPresence";
    private static volatile UNFPresence instance = null;

    protected List<UNFPresenceNotifyListener> mPresenceNotifyListener = new ArrayList<>();

    protected UNFPresence(){
        //初始化回调对象
        IXBHMessageListener mIXBHMessageListener = new IXBHMessageListener.Stub() {
            @Override
            public void notifyMessage(int _CallbackID, int _BCMsg, int _MSG, int _WCMsg, List<String> _StrMsg) throws RemoteException {

                if (_CallbackID == UNF_CB_ID.CALLBACK_DEVICE_PRESENCE_SENSOR_VALUE) {
                    // Listeners run under the list lock, over a copy of the list, so one may
                    // register or unregister from inside a callback; other threads wait until
                    // dispatch ends.
                    synchronized (mPresenceNotifyListener) {
                        for(UNFPresenceNotifyListener onNotify : new ArrayList<>(mPresenceNotifyListener)) {
                            onNotify.UNFOnPresenceChanged(_BCMsg);
                        }
                    }
                }

            }

        };

        try {
            // On RemoteException the instance stays registered with nothing, and getInstance will
            // not retry.
            API.getInstance().registerMiddlewareListener(UNF_CB_ID.CALLBACK_DEVICE_PRESENCE_SENSOR_VALUE, mIXBHMessageListener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }



    /**
     * If the adapter returns null before API init, instance stays null and the next call tries
     * again.
     */
    public static UNFPresence getInstance(){
        if (null == instance){
            synchronized (UNFPresence.class){
                if (null == instance) {
                    if(API.isApiInit) {
                        instance = new UNFPresence();
                    }else{
                        instance = UNFAdapterManager.getUNFPresenceAidl();
                    }
                }
            }
        }
        return instance;
    }

    /**
     * 注册人体感应监听
     * @param unfPresenceNotifyListener 回调
     */
    public void UNFRegisterUNFPresenceNotifyListener(UNFPresenceNotifyListener unfPresenceNotifyListener) {
        synchronized (mPresenceNotifyListener) {
            // Remove then add: no duplicates, and re-registering moves the listener to the end.
            mPresenceNotifyListener.remove(unfPresenceNotifyListener);
            mPresenceNotifyListener.add(unfPresenceNotifyListener);
        }
    }

    /**
     * 取消注册人体感应监听
     * @param unfPresenceNotifyListener 回调
     */
    public void UNFUnregisterUNFPresenceNotifyListener(UNFPresenceNotifyListener unfPresenceNotifyListener) {
        synchronized (mPresenceNotifyListener) {
            mPresenceNotifyListener.remove(unfPresenceNotifyListener);
        }
    }

    /**
     * 获取感应开关状态
     * @return 是否打开
     */
    public boolean UNFGetPresenceSensorStatus() {
        // The function ID goes with UNF_ID defaults for the other arguments. A
        // RemoteException yields false, so false means either switched off or call failed.
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_GETMOTIONSENSORSTATUS, UNF_ID.INT_DEF,  UNF_ID.INT_DEF,  UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }


}
