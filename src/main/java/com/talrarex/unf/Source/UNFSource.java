/*
 * Wraps the middleware's input-source functions behind one shared object. Each public getter or
 * setter packs its arguments into the same call shape of three ints and one string. It picks the
 * executeFunc variant by return type (_I, _B or _S) and returns the reply unchanged. The object
 * comes from getInstance, and its constructor registers one middleware listener for source-status
 * callbacks, which are passed on to the listeners kept in mSourceNotifyListener. The two list
 * getters share getSourceIdList, which parses the string reply as JSON and hands back its int
 * parameters. Apart from that listener list, calls keep no state between them, so they may come in
 * any order once the instance exists.
 */
package com.talrarex.unf.Source;

import android.os.RemoteException;

import com.talrarex.unf.client.API;
import com.talrarex.unf.client.PlatformJsonUtil;
import com.talrarex.unf.client.UNFAdapterManager;
import com.talrarex.unf.client.UNF_CB_ID;
import com.talrarex.unf.client.UNF_ID;
import com.talrarex.unf.client.UNF_JSON;

import java.util.ArrayList;
import java.util.List;

import xbh.platform.middleware.IXBHMessageListener;

/**
 * 信源模块基干方法类
 *
 * Process-wide singleton: each call sends one input-source function code through
 * API.getInstance().getFuncAPI() and returns the reply; a RemoteException is only printed and
 * replaced by a fixed fallback (false, 0, null, or -1 for the current source id). The
 * middleware's source callback is passed on to the registered listeners.
 */
public class UNFSource {
    private static final String TAG = "XBH-SDK-UNFSource";
    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully built
     * object; it stays null until getInstance gets a non-null value.
     */
    private static volatile UNFSource instance = null;

    /**
     * The event carried in the first int of CALLBACK_SOURCE_STATUE_CHANGE, one per
     * UNFSourceNotifyListener method in the order that interface declares them.
     */
    private static final int SOURCE_EVENT_PLUG_IN = 0;
    private static final int SOURCE_EVENT_PLUG_OUT = 1;
    private static final int SOURCE_EVENT_BEFORE_SWITCH = 2;
    private static final int SOURCE_EVENT_SELECT_COMPLETE = 3;
    private static final int SOURCE_EVENT_SIGNAL_CHANGED = 4;
    private static final int SOURCE_EVENT_NAME_CHANGED = 5;
    private static final int SOURCE_EVENT_AVAILABLE_INPUTS_CHANGED = 6;

    /**
     * Register, unregister and dispatch all lock on this list object itself; assigning a new list
     * to the field would leave them locking different objects.
     */
    protected List<UNFSourceNotifyListener> mSourceNotifyListener = new ArrayList<>();

    /**
     * Protected, so code outside the package and its subclasses reaches the object only through
     * getInstance; each construction registers one more middleware listener, tied to that
     * instance's own listener list.
     */
    protected UNFSource() {
        //初始化回调对象
        IXBHMessageListener mIXBHMessageListener = new IXBHMessageListener.Stub() {
            @Override
            public void notifyMessage(int _CallbackID, int _BCMsg, int _MSG, int _WCMsg, List<String> _StrMsg) throws RemoteException {
                // _BCMsg names the event and _MSG carries the source id (the status id for a
                // signal change, the source mask for available inputs, whose flag is _WCMsg == 1).
                // Other callback IDs and unknown events are ignored. Listeners run over a copy of
                // the list, so one may register or unregister from inside its callback.
                if (_CallbackID != UNF_CB_ID.CALLBACK_SOURCE_STATUE_CHANGE) {
                    return;
                }
                // The lock is held for the whole loop, so a listener that blocks also holds up
                // register and unregister calls from other threads; the same thread may re-enter
                // the lock from a callback, since Java monitors are reentrant.
                synchronized (mSourceNotifyListener) {
                    // With an empty list the loop body never runs, so an event that arrives before
                    // any registration is dropped and never replayed.
                    for (UNFSourceNotifyListener onNotify : new ArrayList<>(mSourceNotifyListener)) {
                        switch (_BCMsg) {
                            case SOURCE_EVENT_PLUG_IN:
                                onNotify.UNFOnSourcePlugIn(_MSG);
                                break;
                            case SOURCE_EVENT_PLUG_OUT:
                                onNotify.UNFOnSourcePlugOut(_MSG);
                                break;
                            case SOURCE_EVENT_BEFORE_SWITCH:
                                onNotify.UNFOnBeforeSourceSwitch(_MSG);
                                break;
                            case SOURCE_EVENT_SELECT_COMPLETE:
                                onNotify.UNFOnSourceSelectComplete(_MSG);
                                break;
                            case SOURCE_EVENT_SIGNAL_CHANGED:
                                onNotify.UNFOnSourceSignalChanged(_MSG);
                                break;
                            case SOURCE_EVENT_NAME_CHANGED:
                                onNotify.UNFOnSourceNameChanged(_MSG);
                                break;
                            case SOURCE_EVENT_AVAILABLE_INPUTS_CHANGED:
                                // For example, _BCMsg 6 with _MSG 12 and _WCMsg 1 calls
                                // UNFOnAvailableInputsChanged(12, true) on each listener in
                                // registration order; _WCMsg 0 or 2 gives false.
                                onNotify.UNFOnAvailableInputsChanged(_MSG, _WCMsg == 1);
                                break;
                        }
                    }
                }
            }
        };

        // A RemoteException is only printed; the instance then receives no callbacks.
        try {
            API.getInstance().registerMiddlewareListener(UNF_CB_ID.CALLBACK_SOURCE_STATUE_CHANGE, mIXBHMessageListener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static UNFSource getInstance() {
        // Double-checked locking. Before API init the adapter's object is used instead, and a null
        // from it leaves instance null, so the next call tries again.
        if (null == instance) {
            synchronized (UNFSource.class) {
                if (null == instance) {
                    // API.isApiInit is checked only while instance is null; if it turns true after
                    // the adapter's object was stored, that object is kept and no UNFSource is
                    // built here.
                    if (API.isApiInit) {
                        instance = new UNFSource();
                    } else {
                        // Whatever the adapter returns, once non-null, becomes the object every
                        // later caller shares, and nothing here ever replaces it.
                        instance = UNFAdapterManager.getUNFSourceAidl();
                    }
                }
            }
        }
        return instance;
    }

    /**
     * 注册信源通知监听器
     * @param listener 回调
     */
    public void UNFRegisterUNFSourceListener(UNFSourceNotifyListener listener) {
        // Remove then add: no duplicates, and re-registering moves the listener to the end.
        synchronized (mSourceNotifyListener) {
            // remove uses equals, so two listeners that are equal by equals count as one entry.
            mSourceNotifyListener.remove(listener);
            mSourceNotifyListener.add(listener);
        }
    }

    /**
     * 取消注册信源通知监听器
     * @param listener 回调
     */
    public void UNFUnregisterUNFSourceListener(UNFSourceNotifyListener listener) {
        synchronized (mSourceNotifyListener) {
            // Removing a listener that is not in the list does nothing; one removed from inside a
            // callback still gets the current event if it comes later in the copy being iterated.
            mSourceNotifyListener.remove(listener);
        }
    }

    // Booleans travel as 1 or 0 and plain values as is, in the first int slot; a source id goes
    // in the first slot and what goes with it in the second.

    /**
     * 获取当前信源id; -1 when the call fails
     */
    public int UNFGetCurSourceId() {
        try {
            // Slots this function does not use get UNF_ID.INT_DEF and UNF_ID.STR_DEF, the same
            // filler every call in this class uses.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_INPUTSRC_GETCURRENTSOURCE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Only a RemoteException reaches this return; any other exception thrown by the call goes
        // on to the caller.
        return -1;
    }

    /**
     * 切换信源
     * @param id the middleware's source id
     */
    public boolean UNFChangeToSource(int id) {
        try {
            // The boolean is the middleware's answer; false also comes back when the remote call
            // throws, so a refusal and a failed call look the same to the caller.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_CHANGETOSOURCE, id, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取信源名称
     * @param id the id the caller gives, passed as is
     */
    public String UNFGetSourceName(int id) {
        try {
            // A null result may mean either a failed call or a null answer from the middleware.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_INPUTSRC_GETSOURCENAME, id, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取当前信源的信号状态
     */
    public int UNFGetCurSignalStatus() {
        try {
            // A failed call yields 0, which cannot be told apart from a status of 0 sent back by
            // the middleware.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_INPUTSRC_GETCURRSINGALSTATE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 切换信源并设置窗口
     * @param id the middleware's source id
     * @param setWindow passed as 1 or 0 in the second int slot; x, y, w and h, the window, go
     * in this order in a JSON payload
     */
    public boolean UNFChangeSourceAndSetWindow(int id, boolean setWindow, int x, int y, int w, int h) {
        try {
            // Each call builds its own PlatformJsonUtil, so concurrent calls never share a payload
            // under construction.
            PlatformJsonUtil pj = new PlatformJsonUtil();
            pj.putInt(x);
            pj.putInt(y);
            pj.putInt(w);
            pj.putInt(h);
            // For example, id 5, setWindow true and x 0, y 0, w 1920, h 1080 sends 5, 1 and
            // INT_DEF as ints, with the JSON holding 0, 0, 1920 and 1080 in that order.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_CHANGESRCANDSETWINDOW, id, setWindow ? 1 : 0, UNF_ID.INT_DEF, pj.getJsonString());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取可用的信源列表
     * @return the middleware's source ids, or null when the middleware gives none
     */
    public int[] UNFGetAvailSourceList() {
        return getSourceIdList(UNF_ID.FUNC_ID_S_INPUTSRC_GETAVAILSOURCELIST);
    }

    /**
     * 获取系统中存在的信源列表
     * @return the middleware's source ids, or null when the middleware gives none
     */
    public int[] UNFGetAllSourceIdList() {
        return getSourceIdList(UNF_ID.FUNC_ID_S_INPUTSRC_GETALLSOURCELIST);
    }

    /**
     * The lists come back as the ints of a JSON payload.
     */
    private int[] getSourceIdList(int funcId) {
        try {
            // Whatever getJsonObj makes of the reply, only a null result is caught here; a
            // non-null object whose paramsInt is null also yields null.
            String res = API.getInstance().getFuncAPI().executeFunc_S(funcId, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
            UNF_JSON json = new PlatformJsonUtil().getJsonObj(res);
            if (json != null) {
                // paramsInt is returned directly, with no copy made in this method.
                return json.paramsInt;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 设置HDMI RX的EDID类型
     */
    public boolean UNFSetHdmirxEdidType(int value) {
        try {
            // value is passed on unchecked, so any range of EDID types is up to the middleware.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_SETHDMIRXEDIDTYPE, value, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取HDMI RX的EDID类型
     */
    public int UNFGetHdmirxEdidType() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_INPUTSRC_GETHDMIRXEDIDTYPE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 设置无信号待机使能 (the no-signal shutdown codes of the input-source block)
     */
    public boolean UNFSetNoSignalStandbyEnable(boolean enable) {
        try {
            // enable goes in the first int slot; this pair uses the SYSTEM no-signal shutdown
            // codes, and UNFGetNoSignalStandbyEnable below uses the matching GET code.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SETNOSIGNALSHUTDOWNENABLE, enable ? 1 : 0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取无信号待机使能
     */
    public boolean UNFGetNoSignalStandbyEnable() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_GETNOSIGNALSHUTDOWNENABLE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取无信号待机时间
     */
    public int UNFGetNoSignalStandby() {
        try {
            // The number is returned unconverted, and UNFSetNoSignalStandby sends its value back
            // in the same raw form, so no unit conversion happens either way.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_INPUTSRC_GETNOSIGNALSTBTIME, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 设置无信号待机时间
     */
    public boolean UNFSetNoSignalStandby(int value) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_SETNOSIGNALSTBTIME, value, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取自动切换信源
     */
    public boolean UNFGetAutoSourceSwitch() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_GETAUTOSOURCESWITCH, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置自动切换信源
     * @param value passed as 1 or 0 in the first int slot
     * @param enableCheckFlg passed as 1 or 0 in the second int slot
     */
    public boolean UNFSetAutoSourceSwitch(boolean value, boolean enableCheckFlg) {
        try {
            // For example, value true and enableCheckFlg false send the ints 1, 0 and INT_DEF.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_SETAUTOSOURCESWITCH, value ? 1 : 0, enableCheckFlg ? 1 : 0, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取开机信源类型
     */
    public int UNFGetPowerOnChangeSourceType() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_INPUTSRC_GETPOWERONCHANGESOURCETYPE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 设置开机信源类型
     */
    public boolean UNFSetPowerOnChangeSourceType(int value) {
        try {
            // Like the other set calls here, value goes out unchanged and its getter returns the
            // middleware's int unchanged, with no mapping in between.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_SETPOWERONCHANGESOURCETYPE, value, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取开机指定信源
     */
    public int UNFGetAppointSourcePowerOn() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_INPUTSRC_GETAPPOINTSOURCEPOWERON, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 设置开机指定信源
     */
    public boolean UNFSetAppointSourcePowerOn(int value) {
        try {
            // The int sent is the same value UNFGetAppointSourcePowerOn returns, with nothing
            // checked or mapped on this side.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_SETAPPOINTSOURCEPOWERON, value, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 取消选择信源
     * @param id the id the caller gives, passed as is
     * @param b passed as 1 or 0 in the second int slot
     */
    public boolean UNFDeselectSource(int id, boolean b) {
        try {
            // For example, id 3 with b true sends 3, 1 and INT_DEF; with b false the second slot
            // is 0.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_DESELECTSOURCE, id, b ? 1 : 0, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置HDMI模式
     */
    public boolean UNFSetHdmiMode(int value) {
        try {
            // value is passed unchecked; false covers both a refused mode and a failed remote
            // call.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_SETHDMIMODE, value, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取HDMI模式
     */
    public int UNFGetHdmiMode() {
        try {
            // As with the other int getters, a failed call returns 0, which looks the same as a 0
            // sent back by the middleware.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_INPUTSRC_GETHDMIMODE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
