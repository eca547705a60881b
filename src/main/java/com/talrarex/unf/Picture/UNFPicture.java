/*
 * Exposes picture and display settings as remote calls that share one argument layout: a function
 * code, three ints and a string, sent through executeFunc_B, _I or _S according to the return
 * type. The settings cover main and secondary backlight, contrast, brightness, colour temperature,
 * gains and offsets, DCR, HDMI output, system bars, and sleep and wake. Array arguments and
 * replies go through PlatformJsonUtil JSON in the string slot. The constructor wires one
 * middleware stub to four callback IDs, and the stub fans each event out to
 * mPictrueNotifyListener, the only mutable state besides the shared instance. Listeners may be
 * added or removed at any time, and an event reaches whoever is in the list when it arrives.
 */
package com.talrarex.unf.Picture;

import android.os.RemoteException;

import com.talrarex.unf.client.API;
import com.talrarex.unf.client.PlatformJsonUtil;
import com.talrarex.unf.client.UNFAdapterManager;
import com.talrarex.unf.client.UNF_CB_ID;
import com.talrarex.unf.client.UNF_ID;
import com.talrarex.unf.client.UNF_JSON;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import xbh.platform.middleware.IXBHMessageListener;

/**
 * 画面模块基干方法类
 *
 * Process-wide singleton: each call sends one picture function code through
 * API.getInstance().getFuncAPI() and returns the reply; a RemoteException is only printed and
 * replaced by a fixed fallback (false, 0, null, or -1 for the calls that return a status). The
 * middleware's picture callbacks are passed on to the registered listeners.
 */
public class UNFPicture {
    private static final String TAG = "XBH-SDK-UNFPicture";
    private static volatile UNFPicture instance = null;

    /**
     * Holds listeners in registration order, which is also the order they are notified in. Every
     * read and write locks on this list object. It is protected, so subclasses share it.
     */
    protected List<UNFPictrueNotifyListener> mPictrueNotifyListener = new ArrayList<>();

    /**
     * Each construction builds its own stub and registers it, so the stub and the listener list
     * belong to this instance.
     */
    protected UNFPicture() {
        //初始化回调对象
        IXBHMessageListener mIXBHMessageListener = new IXBHMessageListener.Stub() {
            @Override
            public void notifyMessage(int _CallbackID, int _BCMsg, int _MSG, int _WCMsg, List<String> _StrMsg) throws RemoteException {
                // The new value is in the first int; callbacks with any other ID are ignored.
                // Listeners run over a copy of the list, so one may register or unregister from
                // inside its callback.
                synchronized (mPictrueNotifyListener) {
                    // The lock stays held while each callback runs. A slow listener therefore
                    // delays other threads' register and unregister calls, and later events, until
                    // it returns.
                    for (UNFPictrueNotifyListener onNotify : new ArrayList<>(mPictrueNotifyListener)) {
                        // The ID is checked once per listener. For example,
                        // CALLBACK_PIC_MODE_CHANGE with _BCMsg 3 calls UNFOnPictureModeChanged(3)
                        // on each listener in turn. With no listeners the switch never runs.
                        switch (_CallbackID) {
                            case UNF_CB_ID.CALLBACK_PIC_BACKLIGHT_CHANGE:
                                onNotify.UNFOnBacklightChanged(_BCMsg);
                                break;
                            case UNF_CB_ID.CALLBACK_PIC_EYE_PROTECTION_MODE:
                                onNotify.UNFOnEyeProtectionModeChanged(_BCMsg);
                                break;
                            case UNF_CB_ID.CALLBACK_PIC_SCREEN_OFFSET_STATUS_CHANGE:
                                onNotify.UNFOnScreenOffsetStateChanged(_BCMsg);
                                break;
                            case UNF_CB_ID.CALLBACK_PIC_MODE_CHANGE:
                                onNotify.UNFOnPictureModeChanged(_BCMsg);
                                break;
                        }
                    }
                }
            }
        };

        // One stub for the four picture callbacks, each registered by its own ID. A
        // RemoteException is only printed; the instance then receives no callbacks.
        try {
            // The registrations run in order and stop at the first that throws, so a failure on a
            // later ID leaves the earlier IDs registered.
            API.getInstance().registerMiddlewareListener(UNF_CB_ID.CALLBACK_PIC_BACKLIGHT_CHANGE, mIXBHMessageListener);
            API.getInstance().registerMiddlewareListener(UNF_CB_ID.CALLBACK_PIC_EYE_PROTECTION_MODE, mIXBHMessageListener);
            API.getInstance().registerMiddlewareListener(UNF_CB_ID.CALLBACK_PIC_SCREEN_OFFSET_STATUS_CHANGE, mIXBHMessageListener);
            API.getInstance().registerMiddlewareListener(UNF_CB_ID.CALLBACK_PIC_MODE_CHANGE, mIXBHMessageListener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static UNFPicture getInstance() {
        // Double-checked locking. Before API init the adapter's object is used instead, and a null
        // from it leaves instance null, so the next call tries again.
        if (null == instance) {
            synchronized (UNFPicture.class) {
                if (null == instance) {
                    // Only this branch builds a new UNFPicture here, and with it the stub
                    // registrations in the constructor.
                    if (API.isApiInit) {
                        instance = new UNFPicture();
                    } else {
                        instance = UNFAdapterManager.getUNFPictureAidl();
                    }
                }
            }
        }
        return instance;
    }

    /**
     * 注册画面通知监听器
     * @param listener 回调
     */
    public void UNFRegisterUNFPictrueListener(UNFPictrueNotifyListener listener) {
        // Remove then add: no duplicates, and re-registering moves the listener to the end.
        synchronized (mPictrueNotifyListener) {
            mPictrueNotifyListener.remove(listener);
            mPictrueNotifyListener.add(listener);
        }
    }

    /**
     * 取消注册画面通知监听器
     * @param listener 回调
     */
    public void UNFUnregisterUNFPictrueListener(UNFPictrueNotifyListener listener) {
        synchronized (mPictrueNotifyListener) {
            // Removing a listener that was never registered leaves the list unchanged, because
            // List.remove finds its target by equals.
            mPictrueNotifyListener.remove(listener);
        }
    }

    // Booleans travel as 1 or 0 and plain values as is, in the first int slot.

    /**
     * 设置是否使能背光
     */
    public boolean UNFEnableBacklight(boolean enable) {
        try {
            // Sends 1 or 0 under the main backlight code. UNFEnableExtBacklight has the same
            // layout under the SECONDARY code.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_PICTURE_SETBACKLIGHTENABLE, enable ? 1 : 0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置是否使能扩展背光 (the secondary backlight codes)
     */
    public boolean UNFEnableExtBacklight(boolean enable) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_PICTURE_SECONDARY_SETBACKLIGHTENABLE, enable ? 1 : 0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断背光是否使能
     */
    public boolean UNFIsBacklightEnable() {
        try {
            // false is also the fallback, so a failed call reads as backlight disabled.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_PICTURE_GETBACKLIGHTENABLE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断扩展背光是否使能
     */
    public boolean UNFIsExtBacklightEnable() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_PICTURE_SECONDARY_GETBACKLIGHTENABLE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取当前背光模式
     */
    public int UNFGetBacklightMode() {
        try {
            // Returns the middleware's int directly. The 0 from a RemoteException looks the same
            // as a mode numbered 0.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_PICTURE_GETBACKLIGHTMODE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 设置背光模式
     */
    public boolean UNFSetBacklightMode(int value) {
        try {
            // value passes through unchecked, and UNFGetBacklightMode reads it back.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_PICTURE_SETBACKLIGHTMODE, value, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置背光大小
     */
    public boolean UNFSetBacklight(int value) {
        try {
            // value passes through with no range check. UNFSetBacklightNoSave uses the same layout
            // under its own function code.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_PICTURE_SETBACKLIGHTVALUE, value, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置背光大小，不保存
     */
    public boolean UNFSetBacklightNoSave(int value) {
        try {
            // Same argument layout as UNFSetBacklight; only the function code differs, so callers
            // can switch between the two without changing arguments.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_PICTURE_SETBACKLIGHTVALUE_NOSAVE, value, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置扩展背光大小
     */
    public boolean UNFSetExtBacklight(int value) {
        try {
            // Writes the secondary backlight through the SECONDARY code. UNFGetExtBacklight reads
            // this value back.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_PICTURE_SECONDARY_SETBACKLIGHT, value, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取背光大小
     */
    public int UNFGetBacklight() {
        try {
            // A 0 here is both a reported backlight of 0 and the RemoteException fallback.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_PICTURE_GETBACKLIGHTVALUE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取扩展背光大小
     */
    public int UNFGetExtBacklight() {
        try {
            // Reads the SECONDARY value, so it can differ from UNFGetBacklight.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_PICTURE_SECONDARY_GETBACKLIGHT, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 设置对比度
     */
    public boolean UNFSetContrast(int value) {
        try {
            // Like the Set/Get pairs below it (brightness, sharpness, hue, saturation, colour
            // temperature mode, aspect, picture mode, NR and PC mode), the value goes unchanged
            // into the first slot. The getter returns the middleware's int, or 0 on
            // RemoteException.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_PICTURE_SETCONTRAST, value, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取对比度
     */
    public int UNFGetContrast() {
        try {
            // 0 on failure cannot be told apart from a contrast of 0.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_PICTURE_GETCONTRAST, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 设置亮度
     */
    public boolean UNFSetBrightness(int value) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_PICTURE_SETBRIGHTNESS, value, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取亮度
     */
    public int UNFGetBrightness() {
        try {
            // The same 0 fallback applies to brightness.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_PICTURE_GETBRIGHTNESS, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 设置锐度
     */
    public boolean UNFSetSharpness(int value) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_PICTURE_SETSHARPNESS, value, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取锐度
     */
    public int UNFGetSharpness() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_PICTURE_GETSHARPNESS, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 设置色调
     */
    public boolean UNFSetHue(int value) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_PICTURE_SETHUE, value, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取色调
     */
    public int UNFGetHue() {
        try {
            // The same 0 fallback applies to hue.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_PICTURE_GETHUE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 设置饱和度
     */
    public boolean UNFSetSaturation(int value) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_PICTURE_SETSATURATION, value, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取饱和度
     */
    public int UNFGetSaturation() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_PICTURE_GETSATURATION, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 设置色温模式
     */
    public boolean UNFSetColorTempMode(int value) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_PICTURE_SETCOLORTMEPMODE, value, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取色温模式
     */
    public int UNFGetColorTempMode() {
        try {
            // A 0 fallback here reads as colour temperature mode 0.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_PICTURE_GETCOLORTMEPMODE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 设置屏幕高宽比
     */
    public boolean UNFSetAspectMode(int value) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_PICTURE_SETASPECTMODE, value, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取屏幕高宽比
     */
    public int UNFGetAspectMode() {
        try {
            // A 0 fallback here reads as aspect mode 0.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_PICTURE_GETASPECTMODE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 设置画面模式
     */
    public boolean UNFSetPictureMode(int value) {
        try {
            // The picture mode is sent as is; nothing here notifies the local listeners, which
            // hear only what the middleware reports.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_PICTURE_SETPICTUREMODE, value, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取画面模式
     */
    public int UNFGetPictureMode() {
        try {
            // A 0 fallback here reads as picture mode 0.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_PICTURE_GETPICTUREMODE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 设置NR
     */
    public boolean UNFSetNR(int value) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_PICTURE_SETPICTURENR, value, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取NR
     */
    public int UNFGetNR() {
        try {
            // A 0 fallback here reads as NR value 0.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_PICTURE_GETPICTURENR, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 设置PC模式
     */
    public boolean UNFSetPCMode(int value) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_PICTURE_SETPCMODE, value, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取PC模式
     */
    public int UNFGetPCMode() {
        try {
            // A 0 fallback here reads as PC mode 0.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_PICTURE_GETPCMODE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 设置护眼使能 (the eye protection codes)
     */
    public boolean UNFSetEyeConfortEnable(boolean enable) {
        try {
            // Both the set and the get for eye protection use booleans. The getter's false is also
            // its fallback.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_PICTURE_SETEYEPROTECTEDENABLE, enable ? 1 : 0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取护眼使能
     */
    public boolean UNFGetEyeConfortEnable() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_PICTURE_GETEYEPROTECTEDENABLE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置蓝色增益
     */
    public boolean setPCBlueGain(int value) {
        try {
            // The colour gains and tuner offsets have no UNF prefix but follow the same layout:
            // the value goes in the first slot, and each getter returns 0 on failure.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_PICTURE_SETBLUEGAIN, value, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取蓝色增益
     */
    public int getPCBlueGain() {
        try {
            // The 0 fallback here matches a reported blue gain of 0.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_PICTURE_GETBLUEGAIN, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 设置红色增益
     */
    public boolean setPCRedGain(int value) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_PICTURE_SETREDGAIN, value, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取红色增益
     */
    public int getPCRedGain() {
        try {
            // The 0 fallback here matches a reported red gain of 0.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_PICTURE_GETREDGAIN, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 设置绿色增益
     */
    public boolean setPCGreenGain(int value) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_PICTURE_SETGREENGAIN, value, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取绿色增益
     */
    public int getPCGreenGain() {
        try {
            // The 0 fallback here matches a reported green gain of 0.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_PICTURE_GETGREENGAIN, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 设置颜色调节使能
     */
    public boolean setPCColorTunerEnable(boolean enable) {
        try {
            // The enable flag goes as 1 or 0, but the matching getter returns the raw int rather
            // than a boolean.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_PICTURE_SETCOLORTUNERENABLE, enable ? 1 : 0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取颜色调节使能, as the middleware's int (1 = enabled)
     */
    public int getPCColorTunerEnable() {
        try {
            // 0 on RemoteException is not 1, so a failure reads as not enabled.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_PICTURE_GETCOLORTUNERENABLE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 设置红色偏移
     */
    public boolean setPCRedTunerOffset(int value) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_PICTURE_SETREDTUNEROFFSET, value, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取红色偏移
     */
    public int getPCRedTunerOffset() {
        try {
            // The 0 fallback matches a red offset of 0.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_PICTURE_GETREDTUNEROFFSET, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 设置绿色偏移
     */
    public boolean setPCGreenTunerOffset(int value) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_PICTURE_SETGREENTUNEROFFSET, value, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取绿色偏移
     */
    public int getPCGreenTunerOffset() {
        try {
            // The 0 fallback matches a green offset of 0.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_PICTURE_GETGREENTUNEROFFSET, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 设置蓝色偏移
     */
    public boolean setPCBlueTunerOffset(int value) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_PICTURE_SETBLUETUNEROFFSET, value, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取蓝色偏移
     */
    public int getPCBlueTunerOffset() {
        try {
            // The 0 fallback matches a blue offset of 0.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_PICTURE_GETBLUETUNEROFFSET, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 设置DCR使能; returns the middleware's status, -1 when the call fails
     */
    public int UNFEnableDCR(boolean enable) {
        try {
            // Read the result as an int status, not as true or false; the flag still goes as 1 or
            // 0.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_PICTURE_ENABLEDCR, enable ? 1 : 0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 获取DCR状态
     */
    public boolean UNFIsDCREnable() {
        try {
            // false is both "disabled" and the RemoteException fallback.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_PICTURE_ISDCRENABLE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 是否正在播放视频
     */
    public boolean UNFIsVideoPlaying() {
        try {
            // A failed call reads as no video playing.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_PICTURE_ISVIDEOPLAYING, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置Gamma
     */
    public boolean UNFSetGamma(int value) {
        try {
            // Gamma has a setter only, and the value passes unchanged.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_PICTURE_SETGAMMA, value, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置色温参数
     * @param mode 色温模式
     * @param params the mode's parameters, sent in order in a JSON payload
     */
    public boolean UNFSetColorTempPara(int mode, int[] params) {
        try {
            // A null params array throws NullPointerException out of the loop, since only
            // RemoteException is caught. For example, mode 2 with params {10, 20, 30} sends (2,
            // INT_DEF, INT_DEF) and a payload of 10, 20, 30.
            PlatformJsonUtil pj = new PlatformJsonUtil();
            for (int param : params) {
                pj.putInt(param);
            }
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_PICTURE_SETCOLORTEMPPARA, mode, UNF_ID.INT_DEF, UNF_ID.INT_DEF, pj.getJsonString());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取色温参数
     * @param mode 色温模式
     * @return the parameters in the order UNFSetColorTempPara sends them, or null when the
     * middleware gives none
     */
    public int[] UNFGetColorTempPara(int mode) {
        try {
            // The reply goes straight to getJsonObj. The int list it yields is returned as parsed,
            // with no length check against what UNFSetColorTempPara sent.
            String res = API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_PICTURE_GETCOLORTEMPPARA, mode, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
            UNF_JSON json = new PlatformJsonUtil().getJsonObj(res);
            if (json != null) {
                return json.paramsInt;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 设置颜色范围; returns the middleware's status, -1 when the call fails
     */
    public int UNFSetColorRange(int value) {
        try {
            // A status int, with -1 on RemoteException.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_PICTURE_SETCOLORRANGE, value, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 获取颜色范围
     */
    public int UNFGetColorRange() {
        try {
            // 0 on failure, which could also be a reported range of 0.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_PICTURE_GETCOLORRANGE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 重置画面设置; returns the middleware's status, -1 when the call fails
     */
    public int UNFResetPictureSettings() {
        try {
            // No arguments are sent. The result is a status int, with -1 on failure.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_PICTURE_RESETPICTURESETTINGS, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 判断HDMI输出是否插入
     */
    public boolean UNFIsHDMIOutputPlugged() {
        try {
            // false also on failure, which reads as unplugged.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_PICTURE_ISHDMIOUTPUTPLUGGED, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置使能HDMI输出
     */
    public boolean UNFSetHDMIOutputEnable(boolean enable) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_PICTURE_SETHDMIOUTPUTENABLE, enable ? 1 : 0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取使能HDMI输出
     */
    public boolean UNFGetHDMIOutputEnable() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_PICTURE_GETHDMIOUTPUTENABLE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取HDMI输出支持的模式
     * @return the modes from the reply's JSON strings, or null when the middleware gives none
     */
    public List<String> UNFGetHDMIOutputSupportedMode() {
        try {
            // The modes come from the reply's string list, not its ints.
            String res = API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_PICTURE_GETHDMIOUTPUTSUPPORTEDMODE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
            UNF_JSON json = new PlatformJsonUtil().getJsonObj(res);
            if (json != null) {
                // Copied into a new ArrayList because Arrays.asList alone gives a fixed-size list
                // backed by paramsStr; the copy lets callers add and remove.
                return new ArrayList<>(Arrays.asList(json.paramsStr));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 设置输出的分辨率
     * @param modestring the mode, sent raw
     */
    public boolean UNFSetHDMIOutputMode(String modestring) {
        try {
            // The mode string goes raw in the string slot, not wrapped in JSON, so a value taken
            // from UNFGetHDMIOutputSupportedMode can be passed as is.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_PICTURE_SETHDMIOUTPUTMODE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, modestring);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取输出的分辨率
     */
    public String UNFGetHDMIOutputMode() {
        try {
            // The reply comes back unparsed, with null on failure.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_PICTURE_GETHDMIOUTPUTMODE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 设置状态栏; returns the middleware's status (0 = done), -1 when the call fails
     */
    public int UNFSetStatusBar(boolean enable) {
        try {
            // true sends 1 and false sends 0, and the result is read as a status int.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_PICTURE_SET_STAUTS_BAR, enable ? 1 : 0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 获取状态栏
     */
    public int UNFGetStatusBar() {
        try {
            // 0 on failure could equal a reported state.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_PICTURE_GET_STATUS_BAR, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 设置导航栏; returns the middleware's status (0 = done), -1 when the call fails
     */
    public int UNFSetNavBar(boolean enable) {
        try {
            // Same pattern as UNFSetStatusBar, under the nav bar code.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_PICTURE_SET_NAV_BAR, enable ? 1 : 0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 获取导航栏
     */
    public int UNFGetNavBar() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_PICTURE_GET_NAV_BAR, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 息屏
     */
    public boolean UNFGotoSleep() {
        try {
            // Uses a SYSTEM function code with no arguments, returning false on failure.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_GOTO_SLEEP, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 唤醒
     */
    public boolean UNFWakeUP() {
        try {
            // Pairs with UNFGotoSleep and uses the same layout under its own SYSTEM code.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_WAKE_UP, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
}
