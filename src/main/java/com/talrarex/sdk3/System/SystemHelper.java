/*
 * Exposes device settings and actions, such as power, sleep and schedules, rotation, screenshots,
 * storage and sensor readings, CEC, USB, multi-window, user accounts, authorization and logging,
 * through one object whose methods each make a single backend call. The backend check runs again
 * on every call, using the application context from KeyStore, so the choice is never cached.
 * Platform events reach apps through one shared native listener, which fans out to the
 * SystemNotifyListener objects that apps add with registerNotifyListener. A few methods work
 * locally instead: screen-off tip flags and key-disable switches go to system properties, power-on
 * and power-off times go to the string provider, and setScreenLock, setLogConfiguration and
 * updateSystemLanguage call Android services directly. Enum settings cross to the backend as
 * ordinals or degrees, and users and restrictions cross as Gson JSON strings.
 */
package com.talrarex.sdk3.System;

import android.app.backup.BackupManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.RemoteException;
import android.os.SystemProperties;
import android.security.KeyStore;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.JsonReader;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.google.gson.Gson;
import com.talrarex.Inf.XbhManagerInf;
import com.talrarex.middleware.sdkprovider.contentprovider.EnumStringProvider;
import com.talrarex.middleware.sdkprovider.multiuser.XbhUserInfo;
import com.talrarex.middleware.sdkprovider.multiuser.XbhUserRestriction;
import com.talrarex.sdk3.Utils;
import com.talrarex.sdk3.database.DatabaseHelper;
import com.talrarex.unf.Dao.UNFDatabase;
import com.talrarex.unf.System.UNFSystem;
import com.talrarex.unf.System.UNFSystemNotifyListener;
import com.talrarex.unf.System.XbhStackInfo;
import com.talrarex.unf.client.API;
import com.talrarex.unf.client.PlatformLogUtil;
import com.talrarex.unf.client.UNF_CB_ID;
import com.talrarex.unf4.System.UNFKeyAppActionCallBack;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * This class is a facade that forwards nearly every call to the UNFSystem singleton. Its own state
 * is the list of SystemNotifyListener objects, all fed by one native listener.
 *
 * Methods that check XbhManagerInf.isSupprotMW3 choose between two backends. When it is true,
 * calls go to the UNFSystem singleton, or to system properties and the provider. Otherwise they go
 * to the remote XbhManager API. On the remote path exceptions are caught and a default is returned
 * (false, "", 0, 0L or null), so a failure looks the same as a real default. Methods with no
 * remote path return false or "" without calling anything.
 */
public class SystemHelper {
    /**
     * Log tag shared by the PlatformLogUtil and android.util.Log calls here, so one filter catches
     * output from both logging paths.
     */
    private static final String TAG = "XBH-SDK-SystemHelper";
    private static final String PERSYSTE_PROP_DISPLAY_4K2K = "persist.sys.display.4k2k";

    /**
     * System property holding the screen-off tip switch as the text "true" or "false", written by
     * setScreenOffTipEnable and read by getScreenOffTipEnable through UNFDatabase.
     */
    private static final String PROPERTY_SCREENOFFTIP_ENABLE = "sys.xbh.screenofftip.enable";
    /**
     * System property holding the screen-off tip state as "true" or "false"; only
     * setScreenOffTipState writes it here, and nothing in this class reads it back.
     */
    private static final String PROPERTY_SCREENOFFTIP_STATE = "sys.xbh.screenofftip.state";

    /**
     * Mode codes meant for getMultiWindowModeAppList, which passes them unchanged to
     * UNFGetMultiWindowModeAppList without checking them.
     */
    public static final int MULTIWINDOW_SPLITSCREEN_MODE = 0;
    public static final int MULTIWINDOW_FREEDOM_MODE = 1;
    public static final int MULTIWINDOW_PIP_MODE = 2;
    /**
     * Its own lock is held in register/unregister while it is modified and while events are
     * dispatched.
     */
    private final List<SystemNotifyListener> mSystemNotifyListenerList = new ArrayList<>();

    /**
     * 屏幕锁的锁定广播
     */
    public static final String SCREEN_LOCK_STATUS_LOCK = "com.talrarex.screenLock.STATUS_LOCK";


    /**
     * For Native Callback.
     */
    private final UNFSystemNotifyListener mUNFSystemNotifyListener = new UNFSystemNotifyListener() {
        // UNFSystem calls this for each of the four event ids registered in
        // registerNotifyListener. The backend check is repeated for every event, so when it reads
        // false the event is dropped and no listener hears it. Payload values are forwarded
        // selectively: key-event and multi-window handlers get only key and state, the OTA handler
        // also gets detail, and the task-drag handler gets key, state, level and detail.
        @Override
        public void notifyMessage(int event, int key, int state, int level, List<String> detail) {
            boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
            if (mw3) {
                // Arrow-form cases never fall through, so each event reaches exactly one handler
                // method; ids other than the four below end in the empty default.
                switch (event) {
                    // 本地OTA检查进度
                    case UNF_CB_ID.CALLBACK_CUSTOMER_LOCAL_OTA_CHECK_PROGRESS_START -> {
                        // Every listener is called while the list is locked, over a copy of it, so a
                        // listener may register or unregister from inside one of these callbacks.
                        // Callbacks run inside this loop while the list is locked, so a
                        // slow listener delays delivery to every later listener.
                        synchronized (mSystemNotifyListenerList) {
                            // The empty check only avoids building a copy; iterating an empty copy
                            // would call nobody anyway.
                            if (!mSystemNotifyListenerList.isEmpty()) {
                                for (SystemNotifyListener listener : new ArrayList<>(mSystemNotifyListenerList)) {
                                    // Every listener receives the same detail list object, so a
                                    // listener that modifies it changes what later listeners in
                                    // this loop see.
                                    listener.onLocalOtaCheckProgress(key, state, detail);
                                }
                            }
                        }
                    }
                    // 按键事件
                    case UNF_CB_ID.CALLBACK_SYSTEM_USERKEY_KEYEVENT -> {
                        // Same copy-under-lock dispatch as the OTA case above.
                        synchronized (mSystemNotifyListenerList) {
                            if (!mSystemNotifyListenerList.isEmpty()) {
                                for (SystemNotifyListener listener : new ArrayList<>(mSystemNotifyListenerList)) {
                                    // Only key and state are forwarded; level and detail from the
                                    // platform are dropped for key events.
                                    listener.onKeyEventCallBack(key, state);
                                }
                            }
                        }
                    }
                    // 多窗口事件
                    case UNF_CB_ID.CALLBACK_SYSTEM_MULTIWINDOW_CHANGE -> {
                        synchronized (mSystemNotifyListenerList) {
                            if (!mSystemNotifyListenerList.isEmpty()) {
                                for (SystemNotifyListener listener : new ArrayList<>(mSystemNotifyListenerList)) {
                                    // Multi-window changes also forward only key and state.
                                    listener.onMultiWindowCallBack(key, state);
                                }
                            }
                        }
                    }
                    // 任务拖拽事件
                    case UNF_CB_ID.CALLBACK_SYSTEM_MULTIWINDOW_TASK_DRAG -> {
                        synchronized (mSystemNotifyListenerList) {
                            if (!mSystemNotifyListenerList.isEmpty()) {
                                for (SystemNotifyListener listener : new ArrayList<>(mSystemNotifyListenerList)) {
                                    // Task drag is the only event that forwards all four payload
                                    // values: key, state, level and detail.
                                    listener.onTaskDragAction(key, state, level, detail);
                                }
                            }
                        }
                    }

                    // Event ids with no case here are ignored, with nothing logged.
                    default -> {
                    }
                }
            }
        }
    };


    /**
     * Handed straight to UNFSystem with no backend check and no local bookkeeping, unlike
     * registerNotifyListener, so this class keeps no reference to the callback.
     */
    public boolean registerKeyAppActionCallBack(UNFKeyAppActionCallBack keyAppActionCallBack) {
        return UNFSystem.getInstance().UNFRegisterKeyAppActionCallBack(keyAppActionCallBack);
    }

    /**
     * Removal is likewise delegated to UNFSystem, and its result is returned as is.
     */
    public boolean unRegisterKeyAppActionCallBack(UNFKeyAppActionCallBack keyAppActionCallBack) {
        return UNFSystem.getInstance().UNFUnRegisterKeyAppActionCallBack(keyAppActionCallBack);
    }

    /**
     * 注册SystemNotifyListener监听器，并注册所有消息回调到APP；
     *
     * @param listener 注册监听消息（所有消息）
     *                 System.onLocalOtaCheckProgress
     *                 System.onKeyEventCallBack
     *                 System.onMultiWindowCallBack
     *                 System.onTaskDragAction
     */
    public boolean registerNotifyListener(SystemNotifyListener listener) {
        // Notifications exist only on mw3; on other backends the listener is never stored and
        // false is returned at once.
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            synchronized (mSystemNotifyListenerList) {
                // Removing before adding keeps at most one entry per listener, matched by equals,
                // and moves a listener that registers again to the end of the list, so on the next
                // event it is called last.
                mSystemNotifyListenerList.remove(listener);
                mSystemNotifyListenerList.add(listener);
            }
            // 24577: key event callback, 36864: local OTA check progress callback
            // 24579: multi-window callback, 24580: task drag callback
            // The same native listener is registered for all four event ids on every call. The chain
            // uses &&, so the first failed registration returns false and the ids after it are not
            // attempted.
            return UNFSystem.getInstance().UNFRegisterNotifyListener(UNF_CB_ID.CALLBACK_SYSTEM_USERKEY_KEYEVENT, mUNFSystemNotifyListener) &&
                    UNFSystem.getInstance().UNFRegisterNotifyListener(UNF_CB_ID.CALLBACK_CUSTOMER_LOCAL_OTA_CHECK_PROGRESS_START, mUNFSystemNotifyListener) &&
                    UNFSystem.getInstance().UNFRegisterNotifyListener(UNF_CB_ID.CALLBACK_SYSTEM_MULTIWINDOW_CHANGE, mUNFSystemNotifyListener) &&
                    UNFSystem.getInstance().UNFRegisterNotifyListener(UNF_CB_ID.CALLBACK_SYSTEM_MULTIWINDOW_TASK_DRAG, mUNFSystemNotifyListener);
        } else {
            return false;
        }
    }

    /**
     * 从通知消息回调列表中删除listener；
     * 当所有listener都从list中删除后，取消所有消息回调；
     *
     * @param listener 回调接口
     */
    public boolean unregisterNotifyListener(SystemNotifyListener listener) {
        // On mw3 this returns true even when the listener was never registered, and it ignores
        // whatever UNFUnregisterNotifyListener reports.
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            synchronized (mSystemNotifyListenerList) {
                if (mSystemNotifyListenerList == null) {
                    PlatformLogUtil.d(TAG, "unregisterNotifyListener [ERROR]: mSystemNotifyListenerList is null.");
                    return false;
                }
                // ArrayList.remove drops the first equal entry; registerNotifyListener allows only
                // one entry per listener, so this removes it entirely.
                mSystemNotifyListenerList.remove(listener);
                // The shared native listener is detached only after the last app listener is gone,
                // so while any remain all four event ids stay registered. If the list was already
                // empty, the native unregister call is simply made again.
                if (mSystemNotifyListenerList.size() == 0) {
                    UNFSystem.getInstance().UNFUnregisterNotifyListener(mUNFSystemNotifyListener);
                }
            }

            return true;
        } else {
            return false;
        }
    }


    /**
     * 执行cmd命令
     *
     * @param cmd 要执行的命令
     * @return 返回执行命令的结果
     */
    public String executeCommand(String cmd) {
        // The command text is forwarded unchanged on both paths; no quoting, splitting or shell
        // handling happens here.
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFExecuteCommand(cmd);
        } else {
            String outStr = "";
            try {
                outStr = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).executeCommand(cmd);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return outStr;
        }
    }

    /**
     * 获取老化模式开关状态
     *
     * @return 状态值
     */
    public boolean getBurnInModeState() {
        // No backend check: the burn-in state is read from UNFSystem even when isSupprotMW3 is
        // false, and the setter below behaves the same way.
        return UNFSystem.getInstance().UNFGetBurnInModeState();
    }

    /**
     * 设置老化模式开关状态
     *
     * @return 状态设置结果
     */
    public boolean setBurnInModeState(boolean bEnable) {
        return UNFSystem.getInstance().UNFSetBurnInModeState(bEnable);
    }

    /**
     * Only this one-argument overload has a remote path; the two overloads below always call
     * UNFUpdateSystemExt.
     */
    public boolean updateSystem(String updateFile) {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFUpdateSystem(updateFile);
        } else {
            boolean ret = false;
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).updateSystem(updateFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        }
    }

    /**
     * Logs the path and reboot flag, then calls the two-argument UNFUpdateSystemExt on every
     * backend.
     */
    public boolean updateSystem(String updateFileName, boolean autoReboot) {
        PlatformLogUtil.d(TAG, "path=" + updateFileName + ", isReboot = " + autoReboot);
        return UNFSystem.getInstance().UNFUpdateSystemExt(updateFileName, autoReboot);
    }

    /**
     * Same as the overload above plus showTips, which is passed through to the three-argument
     * UNFUpdateSystemExt.
     */
    public boolean updateSystem(String updateFileName, boolean isReboot, boolean showTips) {
        PlatformLogUtil.d(TAG, "path=" + updateFileName + ", isReboot = " + isReboot + ", showTips = " + showTips);
        return UNFSystem.getInstance().UNFUpdateSystemExt(updateFileName, isReboot, showTips);
    }

    /**
     * 使设备进入休眠状态
     *
     * @return true: 执行成功
     * false: 执行失败
     */
    public boolean sleep() {
        // Calls the same UNFGotoSleep as gotoSleep, but without gotoSleep's remote fallback, so on
        // a non-mw3 device the two methods reach different backends.
        return UNFSystem.getInstance().UNFGotoSleep();
    }


    /**
     * 关闭设备电源(关机)
     * 调用此函数时立即生效
     *
     * @return true: 执行成功
     * false: 执行失败
     */
    public boolean powerOff() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFPowerOff();
        } else {
            boolean ret = false;
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).powerOff();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        }
    }

    public boolean powerOff(int sec) {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFPowerOff(sec);
        } else {
            boolean ret = false;
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).powerOff();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        }
    }

    /**
     * 重启设备
     * 调用此函数时立即生效
     *
     * @return true: 执行成功
     * false: 执行失败
     */
    public boolean reboot() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFReboot();
        } else {
            boolean ret = false;
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).reboot();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        }
    }

    /**
     * 获取当前设备上电模式
     *
     * The platform's integer is used directly as an index into EnumSystemPowerOnMode.values(). The
     * enum's declaration order is therefore the numbering both sides agree on, and reordering its
     * constants changes which mode is returned. On the mw3 path an out-of-range value throws
     * ArrayIndexOutOfBoundsException to the caller. On the remote path the exception is caught and
     * the first constant is returned.
     *
     * @return 当前上电模式
     */
    public EnumSystemPowerOnMode getPowerOnMode() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return EnumSystemPowerOnMode.values()[UNFSystem.getInstance().UNFGetPowerOnMode()];
        } else {
            // Starts at the first constant, so a failed remote call still returns a valid enum
            // value and never null.
            EnumSystemPowerOnMode mode = EnumSystemPowerOnMode.values()[0];
            try {
                mode = EnumSystemPowerOnMode.values()[XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getPowerOnMode()];
            } catch (Exception e) {
                e.printStackTrace();
            }
            return mode;
        }
    }


    /**
     * 设置当前设备上电模式
     *
     * Sends mode.ordinal(), so this depends on the same enum order that getPowerOnMode relies on.
     *
     * @return true: 上电模式设置成功
     * false: 上电模式设置失败
     */
    public boolean setPowerOnMode(EnumSystemPowerOnMode mode) {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFSetPowerOnMode(mode.ordinal());
        } else {
            boolean ret = false;
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setPowerOnMode(mode.ordinal());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        }
    }

    /**
     * Both backends take the same boolean, so no translation is needed; the getter below follows
     * the same split.
     */
    public boolean setSntpServerEnable(boolean enable) {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFSetSntpServerEnable(enable);
        } else {
            boolean ret = false;
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setSntpServerEnable(enable);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        }
    }

    public boolean getSntpServerEnable() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFGetSntpServerEnable();
        } else {
            boolean ret = false;
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getSntpServerEnable();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        }
    }

    /**
     * 获取面板分辨率
     *
     * @return 返回分辨率
     */
    public String getPanelResolution() {
        // The resolution string comes back in whatever format the backend produces; it is neither
        // parsed nor validated here.
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFGetPanelResolution();
        } else {
            String resolution = "";
            try {
                resolution = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getPanelResolution();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return resolution;
        }
    }

    /**
     * 设置屏幕旋转角度
     *
     * On mw3 the enum ordinal is sent, so EnumRotateType's order is the contract there. The remote
     * API takes degrees instead, so ROTATION_180 is sent as 180. Any constant other than the three
     * matched below, including ROTATION_0, is sent as 0.
     *
     * @param rotateType 旋转角度值
     * @return 返回设置是否成功
     */
    public boolean rotate(EnumRotateType rotateType) {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFRotate(rotateType.ordinal());
        } else {
            boolean ret = false;
            try {
                // default EnumRotateType.ROTATION_0
                int value = 0;
                if (rotateType == EnumRotateType.ROTATION_90) {
                    value = 90;
                } else if (rotateType == EnumRotateType.ROTATION_180) {
                    value = 180;
                } else if (rotateType == EnumRotateType.ROTATION_270) {
                    value = 270;
                }
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).rotate(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        }
    }

    /**
     * Same pattern as getPanelResolution, but through the Ext method of each backend and with the
     * same "" default.
     */
    public String getExtPanelResolution() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFGetExtPanelResolution();
        } else {
            String resolution = "";
            try {
                resolution = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getExtPanelResolution();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return resolution;
        }
    }

    /**
     * Uses the same constant-to-degrees mapping as rotate on the remote path and the ordinal on
     * mw3. A new EnumRotateType constant needs handling in both methods, or the remote path sends
     * it as 0.
     */
    public boolean extRotate(EnumRotateType type) {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFExtRotate(type.ordinal());
        } else {
            boolean ret = false;
            try {
                // default EnumRotateType.ROTATION_0
                int value = 0;
                if (type == EnumRotateType.ROTATION_90) {
                    value = 90;
                } else if (type == EnumRotateType.ROTATION_180) {
                    value = 180;
                } else if (type == EnumRotateType.ROTATION_270) {
                    value = 270;
                }
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).extRotate(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        }
    }

    /**
     * 截屏
     *
     * @param filepath 存储截屏的图片路径
     */
    public String screenShotWithDirectory(String filepath) {
        // filepath is forwarded unchanged; this method neither creates the directory nor checks
        // the returned string.
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFScreenShotWithDirectory(filepath);
        } else {
            String retStr = "";
            try {
                retStr = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).screenShotWithDirectory(filepath);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return retStr;
        }
    }

    /**
     * 截屏
     *
     * On mw3 UNFScreenShot returns a string, which Utils.utilConvertStringToBitmap turns into the
     * Bitmap. The remote API returns a Bitmap directly. null is returned when the remote call
     * fails.
     */
    public Bitmap screenShot() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            String imagePath = UNFSystem.getInstance().UNFScreenShot();
            return Utils.utilConvertStringToBitmap(imagePath);
        } else {
            Bitmap bmp = null;
            try {
                bmp = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).screenShot();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bmp;
        }
    }

    /**
     * 清理截屏
     *
     * @param filepath 图片存储路径
     */
    public boolean cleanScreenShot(String filepath) {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFCleanScreenShot(filepath);
        } else {
            boolean ret = false;
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).cleanScreenShot(filepath);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        }
    }

    /**
     * The three capture variants take no arguments and always call UNFSystem; which area each one
     * captures is decided there.
     */
    public boolean screenCaptureGlobal() {
        return UNFSystem.getInstance().UNFScreenCaptureGlobal();
    }

    public boolean screenCaptureLocal() {
        return UNFSystem.getInstance().UNFScreenCaptureLocal();
    }

    public boolean screenCaptureRegion() {
        return UNFSystem.getInstance().UNFScreenCaptureRegion();
    }


    /**
     * 清理截屏
     */
    public boolean clearScreenShot() {
        // Unlike cleanScreenShot, this takes no path and has no remote fallback.
        return UNFSystem.getInstance().UNFClearScreenShot();
    }

    /**
     * 获取设备的定格状态，与H/W无关
     *
     * @return true: 设备是冻结状态
     * false: 设备处于正常状态
     */
    public boolean getFreezeControl() {
        // Neither backend is asked, so every device reports false, and callers cannot tell an
        // unsupported feature from a normal state.
        return false;
    }

    /**
     * 设置设备的定格状态
     *
     * @param enable 是否允许定格
     * @return true: 设备冻结状态设置成功
     * false: 设备冻结状态设置失败
     */
    public boolean setFreezeControl(boolean enable) {
        // Nothing is changed, so callers always see a failed set.
        return false;
    }


    /**
     * 获取系统的唤醒模式
     *
     * @return true: 系统支持被网络唤醒
     * false: 系统不支持被网络唤醒
     */
    public boolean getWOLStatus() {
        // No backend check; wake-on-LAN is read from UNFSystem on every device, and the setter
        // below works the same way.
        return UNFSystem.getInstance().UNFGetWOLStatus();
    }

    /**
     * 设置系统的唤醒模式
     *
     * @return true: 系统设置为支持被网络唤醒
     * false: 系统设置为不支持被网络唤醒
     */
    public boolean setWOLStatus(boolean bOpen) {
        return UNFSystem.getInstance().UNFSetWOLStatus(bOpen);
    }


    /**
     * 获取串口使能
     *
     * @return true: 串口使能打开
     * false: 串口使能关闭
     */
    public boolean getRS232Control() {
        // Fixed false on every device; the serial switch that does reach the backend is the
        // RS232Status pair below, through UNFGetRS232Enable and UNFSetRS232Enable.
        return false;
    }

    /**
     * 设置串口使能
     *
     * @param enable 是否使能串口
     * @return true: 串口使能设置成功
     * false: 串口使能设置失败
     */
    public boolean setRS232Control(boolean enable) {
        // Nothing is written; use setRS232Status to change the serial enable flag.
        return false;
    }

    /**
     * 获取串口状态
     *
     * @return true: 串口状态打开
     * false: 串口状态关闭
     */
    public boolean getRS232Status() {
        // Reads the same enable flag that setRS232Status writes through UNFSetRS232Enable.
        return UNFSystem.getInstance().UNFGetRS232Enable();
    }

    /**
     * 是否允许通过外部软件安装
     *
     * @param value 是否开启APK安装
     * @return true: 设置允许非Play Store软件安装成功
     */
    public boolean setApkInstallEnable(boolean value) {
        // value is forwarded unchanged to UNFSetForbidInstallAppsStatus; nothing here inverts it,
        // so UNFSystem alone decides whether true allows or forbids installs.
        return UNFSystem.getInstance().UNFSetForbidInstallAppsStatus(value);
    }

    /**
     * 检测是否允许通过外部软件安装
     *
     * @return true: 如果允许通过外部软件安装，则返回true，反之为false
     */
    public boolean getApkInstallEnable() {
        // Reads getForbidInstallAppsStatus, the counterpart of the setter above, again without
        // inverting the value.
        return UNFSystem.getInstance().getForbidInstallAppsStatus();
    }

    /**
     * 设置串口状态
     *
     * @return true: 串口状态设置成功
     * false: 串口状态设置失败
     */
    public boolean setRS232Status(boolean open) {
        return UNFSystem.getInstance().UNFSetRS232Enable(open);
    }

    /**
     * 获取智能键盘状态
     *
     * @return true: 智能键盘锁打开
     * false: 智能键盘锁关闭
     */
    public boolean getIRLockState() {
        // Fixed false; the IR lock state is never read.
        return false;
    }

    /**
     * 设置智能键盘状态
     *
     * @return true: 智能键盘锁打开
     * false: 智能键盘锁关闭
     */
    public boolean setIRLockState(boolean bEnable) {
        // Nothing is written and false is returned on every device.
        return false;

    }

    /**
     * 获取机器锁定
     *
     * @return true: 机器键盘锁打开
     * false: 机器键盘锁关闭
     */
    public boolean getKeyLockState() {
        // Fixed false; the key lock state is never read.
        return false;
    }

    /**
     * 设置机器锁定
     *
     * @return true: 机器键盘锁打开
     * false: 机器键盘锁关闭
     */
    public boolean setKeyLockState(boolean bEnable) {
        // Nothing is written and false is returned on every device.
        return false;

    }

    /**
     * Answers whether or not the CEC is enable. It is used to interactions with Other devices.
     *
     * @return true: The CEC is enable; false: The CEC is disable.
     */
    public boolean getCecEnable() {
        // CEC enable is the only CEC setting with a remote path; the auto power-off and wake-up
        // settings below always call UNFSystem.
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFGetCecEnable();
        } else {
            boolean ret = false;
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getCecEnable();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        }
    }

    /**
     * Enable(or Disable) the CEC.
     *
     * @param enable If true, enable it; else disable it.
     * @return If have no errors, return true; else return false.
     */
    public boolean setCecEnable(boolean enable) {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFSetCecEnable(enable);
        } else {
            boolean ret = false;
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setCecEnable(enable);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        }
    }

    /**
     * Answers whether or not the CEC's auto power off feature is enable.
     *
     * @return true: Feature enable; false: Feature disable.
     */
    public boolean getCecAutoPowerOffEnable() {
        return UNFSystem.getInstance().UNFGetCecAutoPowerOffEnable();
    }

    /**
     * Enable (or disable) the CEC's auto power off feature.
     *
     * @param enable If true, enable it; else disable it.
     * @return If have no errors, return true; else return false.
     */
    public boolean setCecAutoPowerOffEnable(boolean enable) {
        return UNFSystem.getInstance().UNFSetCecAutoPowerOffEnable(enable);
    }

    /**
     * Answers whether or not the CEC's auto power on feature is enable.
     *
     * @return true: Feature enable; false: Feature disable.
     */
    public boolean getCecAutoWakeUpEnable() {
        return UNFSystem.getInstance().UNFGetCecAutoWakeUpEnable();
    }

    /**
     * Enable (or disable) the CEC's auto power on feature.
     *
     * @param enable If true, enable it; else disable it.
     * @return If have no errors, return true; else return false.
     */
    public boolean setCecAutoWakeUpEnable(boolean enable) {
        return UNFSystem.getInstance().UNFSetCecAutoWakeUpEnable(enable);
    }


    /**
     * 打开调试模式
     *
     * @param enable: 如果是true, 开启调试
     *                如果是false, 关闭调试
     */
    public boolean enableDebug(boolean enable) {
        // Always forwarded to UNFSetDebugEnable; it is separate from setUartDebugStatus, which has
        // its own remote path.
        return UNFSystem.getInstance().UNFSetDebugEnable(enable);
    }

    /**
     * 检测调试模式是否打开
     *
     * @return true: 如果打开了调试模式，则返回true，反之为false
     */
    public boolean isDebugEnable() {
        return UNFSystem.getInstance().UNFGetDebugEnable();
    }

    public boolean getUartDebugStatus() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFGetUartDebugStatus();
        } else {
            boolean ret = false;
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getUartDebugStatus();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        }
    }

    public boolean setUartDebugStatus(boolean enable) {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFSetUartDebugStatus(enable);
        } else {
            boolean ret = false;
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setUartDebugStatus(enable);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        }
    }


    /**
     * 获取CPU占用率
     *
     * If UNFGetCPUUsage returns a fractional value, the cast drops the fraction toward zero, so
     * 37.9 becomes 37.
     *
     * @return CPU占用率
     */
    public int getCPUUsage() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return (int) UNFSystem.getInstance().UNFGetCPUUsage();
        } else {
            int value = 0;
            try {
                // The remote API already returns an int, so only the mw3 path needs the cast.
                value = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getCPUUsage();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return value;
        }
    }

    /**
     * 获取内存占用率
     *
     * @return 内存占用率
     */
    public float getMemoryUsage() {
        // Unlike getCPUUsage, the value is not truncated, so fractional usage such as 37.9 is
        // kept.
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFGetMemoryUsage();
        } else {
            float usage = 0.0f;
            try {
                usage = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getMemoryUsage();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return usage;
        }
    }

    /**
     * The backend's string is returned unchanged, unlike getInternalStorageMemory, which formats a
     * number itself on mw3.
     */
    public String getRunningMemory() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFGetRunningMemory();
        } else {
            String memory = "";
            try {
                memory = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getRunningMemory();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return memory;
        }
    }

    public String getInternalStorageMemory() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            // UNFGetInternalStorageMemory's value is cast to long, dropping any fraction, and
            // Formatter.formatShortFileSize treats it as a byte count and renders a short,
            // locale-aware size string. The remote path returns the API's own string unformatted,
            // so the two backends can give different formats.
            return Formatter.formatShortFileSize(KeyStore.getApplicationContext(), (long) UNFSystem.getInstance().UNFGetInternalStorageMemory());
        } else {
            String memory = "";
            try {
                memory = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getInternalStorageMemory();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return memory;
        }
    }

    /**
     * 获取线程列表
     *
     * @return 线程列表
     */
    public List<String> getTopTasks() {
        // Returns null on every device, not an empty list, so callers must null-check before
        // iterating.
        return null;
    }

    /**
     * 获取当前剩余存储空间, 存储空间包括u盘，sdcard和emodc等空间的存储容量
     *
     * @return 剩余存储空间, 默认为单位GB
     */
    public float getFreeStorageCapacity() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFGetFreeStorageCapacity();
        } else {
            float capacity = 0;
            try {
                capacity = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getFreeStorageCapacity();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return capacity;
        }
    }

    /**
     * 获取总存储空间, 存储空间包括u盘，sdcard和emodc等空间的存储容量
     *
     * @return 总存储空间, 默认为单位GB
     */
    public float getAllStorageCapacity() {
        // Only the free-capacity getter has a remote path; the total always comes from
        // UNFGetAllStorageSize.
        return UNFSystem.getInstance().UNFGetAllStorageSize();
    }

    /**
     * 打开ADB服务
     *
     * @param enable: 如果是true, 开启ADB服务
     *                如果是false, 关闭ADB服务
     */
    public boolean enableADB(boolean enable) {
        // The ADB switch and isADBEnable below share the same backend split; each returns its own
        // backend's result with no read-back.
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFEnableADB(enable);
        } else {
            boolean ret = false;
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).enableADB(enable);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        }
    }

    /**
     * 检测ADB服务是否打开
     *
     * @return true: 如果打开了ADB服务，则返回true，反之为false
     */
    public boolean isADBEnable() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFIsADBEnable();
        } else {
            boolean ret = false;
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).isADBEnable();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        }
    }

    /**
     * 创建一个系统闹钟，到达闹钟时间，系统将被唤醒
     *
     * Works only on mw3. Elsewhere it returns false without calling anything.
     *
     * @param week         取值范围为 0~6，0表示系统闹钟设置当前周；当其值不是0~6时，表示系统闹钟设置为下一周，周一：1 -> 周日：0
     * @param day          取值范围为 0~31 , 0表示系统闹钟以周为间隔，按week参数所设定的天唤醒；当1~31时，其值等于week时，表示闹钟周期为一月，系统闹钟将在指定时/分唤醒
     * @param hour         取值范围为 0~23, 当小时数不再限定范围时，系统闹钟时间不成立
     * @param minute       取值范围为0~59, 当分钟数不再限定范围时，系统闹钟时间不成立
     * @param poweronAfter 当此标志为true时，系统直接开机；为false时系统上电
     * @return true, 设置成功
     * false， 设置失败
     */
    public boolean setAlarmTime(int week, int day, int hour, int minute, boolean poweronAfter) {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(mw3){
            // The two leading arguments are fixed at 0, and the caller's five values follow in
            // order; how UNFSetAlarmTime combines them is decided there.
            return UNFSystem.getInstance().UNFSetAlarmTime(0, 0, week, day, hour, minute, poweronAfter);
        }else {
            return false;
        }
    }

    /**
     * 创建一个系统闹钟
     *
     * Works only on mw3. delayTime is forwarded unchanged.
     *
     * @param delayTime 从当前时间起延迟的秒数
     * @return true, 设置成功
     * false， 设置失败
     */
    public boolean setAlarmTime(int delayTime) {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(mw3){
            return UNFSystem.getInstance().UNFSetAlarmTime(delayTime);
        }else {
            return false;
        }
    }

    /**
     * 设置上电时间
     *
     * On mw3 the schedule is stored in the provider as "year-month-day-hour-minute" with no zero
     * padding. For example, month 3, day 5, hour 7, minute 0 ends in "-3-5-7-0". Disabling stores
     * "", and getPowerOnTime then returns "". The remote path forwards all six arguments,
     * including enable.
     *
     * @param enable  当此标志为true时保存上电时间；为false时清除上电时间
     * @return true, 设置成功
     * false， 设置失败
     */
    public boolean setPowerOnTime(int year, int month, int day, int hour, int minute, boolean enable) {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            if (enable) {
                // %d adds no padding, so fields vary in width and the text must be parsed by
                // splitting on '-'. A negative field adds an extra '-', so year -1 with month 3,
                // day 5, hour 7 and minute 0 gives "-1-3-5-7-0", which splits into six pieces.
                return DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_ON, String.format("%d-%d-%d-%d-%d", year, month, day, hour, minute));
            } else {
                // Disabling overwrites the key with "" instead of deleting it, which is why
                // getPowerOnTime reads "" for the disabled state.
                return DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_ON, "");
            }
        } else {
            boolean ret = false;
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setPowerOnTime(year, month, day, hour, minute, enable);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        }
    }

    /**
     * 获取设置的上电时间
     *
     * Returns the provider string exactly as setPowerOnTime stored it, so "" means disabled.
     *
     * @return 设置的开机时间值，格式为"年-月-日-时-分"，空字符串表示未设置
     */
    public String getPowerOnTime() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return DatabaseHelper.getStringDataFromProvider(EnumStringProvider.TIMING_POWER_ON);
        } else {
            String time = "";
            try {
                time = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getPowerOnTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return time;
        }
    }

    /**
     * Mirror of setPowerOnTime that writes TIMING_POWER_OFF; for example, month 12, day 31, hour
     * 23 and minute 59 make the stored text end in "-12-31-23-59".
     */
    public boolean setPowerOffTime(int year, int month, int day, int hour, int minute, boolean enable) {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            if (enable) {
                return DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_OFF, String.format("%d-%d-%d-%d-%d", year, month, day, hour, minute));
            } else {
                return DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_OFF, "");
            }
        } else {
            boolean ret = false;
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setPowerOffTime(year, month, day, hour, minute, enable);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        }
    }

    /**
     * Returns the TIMING_POWER_OFF text exactly as setPowerOffTime stored it, so "" means
     * disabled.
     */
    public String getPowerOffTime() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return DatabaseHelper.getStringDataFromProvider(EnumStringProvider.TIMING_POWER_OFF);
        } else {
            String time = "";
            try {
                time = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getPowerOffTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return time;
        }
    }


    /**
     * Only RemoteException is caught on the remote path, unlike most methods here, so any other
     * runtime exception from the API reaches the caller. The three arrays are forwarded unchanged
     * on both paths and are not validated here.
     */
    public boolean setPowerOnOffWithWeekly(int[] setOnOffPattern,int[] setOnTime,int[] setOffTime){
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (!mw3) {
            try {
                boolean result =XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setPowerOnOffWithWeekly(setOnOffPattern,setOnTime,setOffTime);
                Log.i(TAG, "setPowerOnOffWithWeekly: result="+result);
                return result;
            } catch (RemoteException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return UNFSystem.getInstance().UNFSetPowerOnOffWithWeekly(setOnOffPattern,setOnTime,setOffTime);
        }
    }
    /**
     * mw3 only; the two arrays go straight to UNFSetPowerOnOffWithDate with no length or range
     * check.
     */
    public boolean setPowerOnOffWithDate(int[] powerOn,int[] powerOff){
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(mw3){
            return UNFSystem.getInstance().UNFSetPowerOnOffWithDate(powerOn,powerOff);
        }else {
            return false;
        }

    }
    /**
     * mw3-only counterpart that calls UNFAddPowerOnOffWithWeekly with the same three arrays as the
     * set variant.
     */
    public boolean addPowerOnOffWithWeekly(int[] setOnOffPattern,int[] setOnTime,int[] setOffTime){
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(mw3){
            return UNFSystem.getInstance().UNFAddPowerOnOffWithWeekly(setOnOffPattern,setOnTime,setOffTime);
        }else {
            return false;
        }
    }
    /**
     * mw3-only counterpart that calls UNFAddPowerOnOffWithDate with the same two arrays as the set
     * variant.
     */
    public boolean addPowerOnOffWithDate(int[] powerOn,int[] powerOff){
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(mw3){
            return UNFSystem.getInstance().UNFAddPowerOnOffWithDate(powerOn,powerOff);
        }else {
            return false;
        }
    }
    /**
     * Returns the weekly schedule as the JSON text UNFSystem produces; off mw3, "" only means the
     * backend is not mw3, not that no schedule exists.
     */
    public String getPowerOnOffWithWeeklyJson(){
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(mw3){
            return UNFSystem.getInstance().UNFGetPowerOnOffWithWeeklyJson();
        }else {
            return "";
        }

    }
    public String getPowerOnOffWithDateJson(){
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(mw3){
            return UNFSystem.getInstance().UNFGetPowerOnOffWithDateJson();
        }else {
            return "";
        }

    }
    /**
     * Clears weekly data only; date-based entries are cleared separately by
     * cleanPowerOnOffWithDateData, which setTimingSwitchMachine also calls.
     */
    public boolean cleanPowerOnOffWithWeeklyData(){
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(mw3){
            return UNFSystem.getInstance().UNFCleanPowerOnOffWithWeeklyData();
        }else {
            return false;
        }

    }
    public boolean cleanPowerOnOffWithDateData(){
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(mw3){
            return UNFSystem.getInstance().UNFCleanPowerOnOffWithDateData();
        }else {
            return false;
        }

    }


    /**
     * 设置上电和下电时间
     *
     * Returns nothing. The outcome of either backend is only logged, and a RemoteException is
     * swallowed.
     *
     * @param powerOn  上电开启时的日期和时间数组[year, mon, day, hour, minute]
     * @param powerOff 上电关闭时的日期和时间数组[year, mon, day, hour, minute]
     */
    public void setPowerOnOff(int[] powerOn,int[] powerOff) {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (!mw3) {
            try {
                // The remote path calls the API's addPowerOnOffWithDate, while the mw3 branch
                // below calls UNFSetPowerOnOffWithDate.
                boolean result = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).addPowerOnOffWithDate(powerOn, powerOff);
                Log.i(TAG, "setPowerOnOff: result="+result);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            boolean result = UNFSystem.getInstance().UNFSetPowerOnOffWithDate(powerOn, powerOff);
            Log.i(TAG, "setPowerOnOff: result="+result);
        }
    }


    /**
     * 获取Tv麦克风是否存在
     */
    public boolean getAnalogMicStatus() {
        return UNFSystem.getInstance().UNFIsMicrophoneExist();
    }

    /**
     * 设置距离接近唤醒
     *
     * @param wakeup: true, 启动
     *                false, 禁止
     */
    public boolean setWakeOnProximity(boolean wakeup) {
        // Nothing is written; every device returns false.
        return false;
    }

    /**
     * 获取距离感应唤醒状态
     *
     * @return true: 启动
     * false: 禁止
     */
    public boolean getWakeOnProximity() {
        // Fixed false; the proximity wake state is never read.
        return false;
    }


    /**
     * 获取设备温度值
     */
    public int getDeviceTemperature() {
        // No backend check here, while getCpuTemperature below has a remote fallback that returns
        // 0 on failure.
        return UNFSystem.getInstance().UNFGetDeviceTemperature();
    }

    public int getCpuTemperature() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFGetCpuTemperature();
        } else {
            int value = 0;
            try {
                value = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getCpuTemperature();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return value;
        }
    }

    /**
     * 获取温度传感器值
     */
    public int getTemperatureSensorValue() {
        // Each sensor getter from here to the TVOC reading returns UNFSystem's int unchanged, with
        // no scaling or unit conversion in this class.
        return UNFSystem.getInstance().UNFGetTemperatureSensorValue();
    }

    /**
     * 获取湿度传感器值
     */
    public int getHumidity() {
        return UNFSystem.getInstance().UNFGetHumidity();
    }

    /**
     * 获取光照传感器值
     */
    public int getLightSensorValue() {
        return UNFSystem.getInstance().UNFGetLightSensorValue();
    }

    /**
     * 获取二氧化碳传感器值
     */
    public int getCo2SensorValue() {
        return UNFSystem.getInstance().UNFGetCo2SensorValue();
    }

    /**
     * 获取pm2p5传感器值
     */
    public int getPm2p5SensorValue() {
        return UNFSystem.getInstance().UNFGetPm2p5SensorValue();
    }

    /**
     * 获取Tvoc传感器值(总挥发性有机化合物，是表征空气质量的重要指标)
     */
    public int getTvocSensorValue() {
        return UNFSystem.getInstance().UNFGetTvocSensorValue();
    }

    /**
     * 设置场景温度对应值
     */
    public boolean setEnvironmentTemperature(int value) {
        // The value is ignored and false is returned on every device.
        return false;
    }

    /**
     * 获取场景的温度对应值
     *
     * @return true: success
     * false: fail
     */
    public boolean getEnvironmentTemperature() {
        // Returns a boolean instead of a temperature, and it is always false.
        return false;
    }

    /**
     * 获取当前版本的构建时间
     *
     * @return 返回当前版本的构建时间
     */
    public String getCurrentBuildTime() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFGetCurrentBuildTime();
        } else {
            String currentBuildTime = "";
            try {
                currentBuildTime = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getCurrentBuildTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return currentBuildTime;
        }
    }

    /**
     * 获取当前版本号和显示的名字
     *
     * @return 返回版本号和名
     */
    public String getCurrentBuildVersion() {
        // No remote path; UNFSystem's getCurrentBuildVersion is called on every backend.
        return UNFSystem.getInstance().getCurrentBuildVersion();
    }

    /**
     * 获取当前产品的型号名称
     *
     * @return 返回产品的型号名称
     */
    public String getCurrentModelName() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFGetCurrentModelName();
        } else {
            String currentModelName = "";
            try {
                currentModelName = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getCurrentModelName();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return currentModelName;
        }
    }

    /**
     * 获取用户代码
     *
     * @return 返回系统当前的用户代码
     */
    public String getCurrentUserCode() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFGetCurrentUserCode();
        } else {
            String currentUserCode = "";
            try {
                currentUserCode = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getCurrentUserCode();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return currentUserCode;
        }
    }

    /**
     * The same fixed text built from the literals below is appended on both paths. On mw3 the
     * prefix is UNFGetPlatformInfo; on the remote path it is the API's version string, and if that
     * call throws the prefix is "", so the result is the suffix alone. A null from the API would
     * put the text "null" in front of the suffix through string concatenation.
     */
    public String getAPIVersion() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            String platformStr = UNFSystem.getInstance().UNFGetPlatformInfo();
            platformStr += "V" + "3.0.0.64" + "_" + "202209261144";
            return platformStr;
        } else {
            String versionStr = "";
            try {
                versionStr = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getAPIVersion();
            } catch (Exception e) {
                e.printStackTrace();
            }
            versionStr += "V" + "3.0.0.64" + "_" + "202209261144";
            return versionStr;
        }
    }

    public String getAndroidModel() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            // Read from the ro.product.model property with "" as the default, not from UNFSystem.
            return DatabaseHelper.getStringSystemProperties("ro.product.model","");
        } else {
            String androidModel = "";
            try {
                androidModel = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getAndroidModel();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return androidModel;
        }
    }

    public String getAndroidVersion() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            // Build.VERSION.RELEASE is a constant of the running OS image, read in this process
            // with no IPC.
            return Build.VERSION.RELEASE;
        } else {
            String androidVersion = "";
            try {
                androidVersion = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getAndroidVersion();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return androidVersion;
        }
    }

    public String getKernelVersion() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFGetKernelVersion();
        } else {
            String kernelVersion = "";
            try {
                kernelVersion = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getKernelVersion();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return kernelVersion;
        }
    }

    public String getAndroidDisplayId() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            // Read from the ro.build.display.id property with "" as the default.
            return DatabaseHelper.getStringSystemProperties("ro.build.display.id","");
        } else {
            String displayId = "";
            try {
                displayId = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getAndroidDisplayId();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return displayId;
        }
    }

    /**
     * 获取是否响应电容按键
     *
     * @return true: 表示当前响应电容按键
     * false: 表示当前不响应电容按键
     */
    public boolean getTouchControl() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFGetTouchControl();
        } else {
            boolean ret = false;
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getTouchControl();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        }
    }

    /**
     * 设置是否响应电容按键
     *
     * @param enable: true: 表示当前响应电容按键
     *               false: 表示当前不响应电容按键
     */
    public boolean setTouchControl(boolean enable) {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFSetTouchControl(enable);
        } else {
            boolean ret = false;
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setTouchControl(enable);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        }
    }

    /**
     * 设置整机最大点按点数
     *
     * @param count: 有效值在[0-2]之间
     * @return true 设置成功
     * false 设置失败
     */
    public boolean setMaxTouchCount(int count) {
        // The documented range is never checked; every count returns false without calling
        // anything.
        return false;
    }

    /**
     * 设置点按区域，达到此区域内点按无效化的效果
     */
    public boolean setTouchMaskRegion(int activityMode, int leftUpperCornerX, int leftUpperCornerY,
                                      int rightLowerCornerX, int rightLowerCornerY) {
        // Coordinates pass through as upper-left x and y, then lower-right x and y, with no
        // ordering or bounds check, and activityMode goes to UNFSetNonThroughTouchRegion
        // unchanged.
        return UNFSystem.getInstance().UNFSetNonThroughTouchRegion(activityMode, leftUpperCornerX, leftUpperCornerY,
                rightLowerCornerX, rightLowerCornerY);
    }

    /**
     * 删除之前设置的点按区域
     */
    public boolean deleteTouchMaskRegion(int activityMode, int leftUpperCornerX, int leftUpperCornerY, int rightLowerCornerX, int rightLowerCornerY) {
        // Takes the same five values, in the same order, as setTouchMaskRegion.
        return UNFSystem.getInstance().UNFDelNonThroughTouchRegion(activityMode, leftUpperCornerX, leftUpperCornerY, rightLowerCornerX, rightLowerCornerY);
    }


    /**
     * 获取休眠时间, 单位：秒
     *
     * @return 休眠时间
     */
    public int getSleepTime() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFGetSleepTime();
        } else {
            int sleepTime = 0;
            try {
                sleepTime = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getSleepTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return sleepTime;
        }
    }

    /**
     * 设置休眠时间, 单位：秒
     *
     * @param time 休眠时间
     */
    public boolean setSleepTime(int time) {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFSetSleepTime(time);
        } else {
            boolean ret = false;
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setSleepTime(time);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        }
    }


    /**
     * 获取自动关机开关状态
     *
     * @return 开启为true, 关闭为false
     */
    public boolean getShutdownEnable() {
        return UNFSystem.getInstance().UNFGetShutdownEnable();
    }

    /**
     * 设置自动关机开关状态
     *
     * @param isEnable 开启为true, 关闭为false
     * @return 设置结果
     */
    public boolean setShutdownEnable(boolean isEnable) {
        return UNFSystem.getInstance().UNFSetShutdownEnable(isEnable);
    }


    /**
     * 获取无操作自动关机时间, 单位：分钟
     *
     * @return 无操作关机时间
     */
    public int getShutdownTime() {
        // Minutes, per the contract above, unlike getSleepTime, which uses seconds.
        return UNFSystem.getInstance().UNFGetShutdownTime();
    }

    /**
     * 设置无操作自动关机时间, 单位：分钟
     *
     * @param shutdownTime 无操作关机时间
     */
    public boolean setShutdownTime(int shutdownTime) {
        return UNFSystem.getInstance().UNFSetShutdownTime(shutdownTime);
    }

    /**
     * 恢复用户个性化配置和统计数据
     *
     * @return boolean
     */
    public boolean restoreUserSettings() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFRestoreUserSettings();
        } else {
            boolean ret = false;
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).restoreUserSettings();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        }
    }

    /**
     * 恢复系统配置和统计数据
     *
     * @return boolean
     */
    public boolean restoreSystemSettings() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFRestoreSystemSettings();
        } else {
            boolean ret = false;
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).restoreSystemSettings();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        }
    }

    /**
     * 设置USB总开关状态
     */
    public boolean setUsbEnable(boolean flag) {
        // Always goes to UNFSystem; on mw3 setUdiskEnable calls the same UNFSetUsbEnable, so there
        // the two setters have the same effect.
        return UNFSystem.getInstance().UNFSetUsbEnable(flag);
    }

    /**
     * 设置USB接口状态
     */
    public boolean setUdiskEnable(boolean enable) {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFSetUsbEnable(enable);
        } else {
            boolean ret = false;
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setUdiskEnable(enable);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        }
    }

    /**
     * 获取USB接口使能
     *
     * @return true：打开
     * false：关闭
     */
    public boolean getUsbEnable() {
        // Likewise, on mw3 getUdiskEnable reads the same UNFGetUsbEnable as this getter.
        return UNFSystem.getInstance().UNFGetUsbEnable();
    }

    /**
     * 获取USB接口状态
     *
     * @return true：打开
     * false：关闭
     */
    public boolean getUdiskEnable() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFGetUsbEnable();
        } else {
            boolean ret = false;
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getUdiskEnable();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        }
    }

    /**
     * 挂载USB设备
     *
     * @return 挂载是否成功
     */
    public boolean mountUsb(String topName) {
        return UNFSystem.getInstance().mountUsb(topName);
    }

    /**
     * 设置芯片运行时间
     *
     * @return true: 设置成功, false: 设置失败
     */
    public boolean setChipRuntime(long time) {
        // Chip runtime has no remote path, unlike the system runtime pair below.
        return UNFSystem.getInstance().UNFSetChipRuntime(time);
    }

    /**
     * 获取芯片运行时间
     */
    public long getChipRuntime() {
        return UNFSystem.getInstance().UNFGetChipRuntime();
    }

    /**
     * 设置软件运行时间
     *
     * @param time 当前时间
     * @return true: 设置成功, false: 设置失败
     */
    public boolean setSystemRuntime(long time) {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFSetSystemRuntime(time);
        } else {
            boolean ret = false;
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setSystemRuntime(time);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        }
    }

    /**
     * 获取软件运行时间
     *
     * @return 运行时间
     */
    public long getSystemRuntime() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFGetSystemRuntime();
        } else {
            long time = 0L;
            try {
                time = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getSystemRuntime();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return time;
        }
    }

    /**
     * Returns nothing, so the caller cannot see whether either backend succeeded; remote
     * exceptions are only printed.
     */
    public void setTime(int year, int month, int day, int hour, int minute, int second) {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            // Calendar.getInstance starts from the current time in the default time zone, so the
            // fields set below are read as local time.
            Calendar calendar = Calendar.getInstance();
            // Calendar months are zero-based, so on this path month 0 means January and 11 means
            // December; the remote path forwards month unchanged.
            calendar.set(year, month, day, hour, minute, second);
            // The instant goes to UNFSetTime as epoch milliseconds from getTimeInMillis.
            UNFSystem.getInstance().UNFSetTime(calendar.getTimeInMillis());
        } else {
            try {
                XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setTime(year, month, day, hour, minute, second);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置OTA服务器的自定义地址
     *
     * @param serverAddress OTA服务器的自定义地址
     * @return 返回设置的结果
     */
    public boolean setOTAServerCustomAddress(String serverAddress) {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFSetOTAServerAddress(serverAddress);
        } else {
            boolean ret = false;
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setOTAServerCustomAddress(serverAddress);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        }
    }

    /**
     * 获取OTA服务器的固定地址列表
     *
     * On mw3 the platform returns one string with addresses joined by "_". For example, "a_b_c"
     * gives [a, b, c]. An empty string gives an empty list. String.split drops trailing empty
     * pieces, so "a_b_" gives [a, b]. On the remote path a failed call leaves the empty list.
     *
     * @return 返回OTA服务器的固定列表
     */
    public ArrayList<String> getFixedOTAServerList() {
        List<String> address = new ArrayList<>();
        String addressStr = null;
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            addressStr = UNFSystem.getInstance().UNFGetFixedOTAServerList();
            // "".split("_") would give one empty element, so an empty string is checked first to
            // give an empty list.
            if (!addressStr.isEmpty()) {
                // 地址之间以"_"分隔
                address.addAll(Arrays.asList(addressStr.split("_")));
            }
        } else {
            try {
                address = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getFixedOTAServerList();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return (ArrayList<String>) address;
    }

    /**
     * 获取OTA服务器的自定义地址
     *
     * @return 返回OTA服务器的自定义地址
     */
    public String getOTAServerCustomAddress() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFGetOTAServerCustomAddress();
        } else {
            String address = "";
            try {
                address = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getOTAServerCustomAddress();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return address;
        }
    }

    /**
     * 设定USB锁定状态
     *
     * @param bLock 需要设定的USB锁定状态
     * @return 返回设定结果
     */
    public boolean setUsbKeyLock(boolean bLock) {
        // The USB key lock methods here and below return false on every device and call nothing.
        return false;
    }

    /**
     * 获取USB锁定的状态
     *
     * @return 返回USB是否锁定的状态
     */
    public boolean isUsbKeyLock() {
        return false;
    }

    /**
     * 获取USB是否允许锁住的状态
     *
     * @return USB是否允许锁住的状态
     */
    public boolean getUsbKeyLockedEnable() {
        return false;
    }

    /**
     * 设置USB是否允许锁住的状态
     *
     * @param enable USB是否允许锁住的状态
     * @return 返回设置状态
     */
    public boolean setUsbKeyLockedEnable(boolean enable) {
        return false;
    }

    /**
     * 设置WOS功能的开与关
     *
     * @param value: 为true 表示WOS功能开启
     *               为false 表示WOS功能关闭
     */
    public boolean setWOSStatus(boolean value) {
        // No backend check, unlike getWOSStatus below, which reads the state only on mw3.
        return UNFSystem.getInstance().UNFSetWOSStatus(value);
    }

    /**
     * 获取WOS功能的开与关
     *
     * Works only on mw3. Elsewhere it returns false.
     *
     * @return 为true  表示WOS功能开启
     * 为false 表示WOS功能关闭
     */
    public boolean getWOSStatus() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFGetWOSStatus();
        } else {
            return false;
        }
    }

    /**
     * 进入休眠
     */
    public boolean gotoSleep() {
        // Has a remote fallback, unlike sleep(), which calls UNFGotoSleep on every backend;
        // setAPMCommand uses this method for command 3.
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFGotoSleep();
        } else {
            boolean ret = false;
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).gotoSleep();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        }
    }

    /**
     * mw3 calls UNFWakeUP; setAPMCommand uses this method for command 4.
     */
    public boolean wakeup() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFWakeUP();
        } else {
            boolean ret = false;
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).wakeup();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        }
    }

    /**
     * 设置数据库监听回调函数
     *
     * @param notifyType:       要监听的数据库的内部ID
     * @param systemNotifyListener： 回调函数
     */
    public boolean setOnDatabaseChangeListenner(int notifyType, UNFSystemNotifyListener systemNotifyListener) {
        // Registers the caller's listener directly with UNFSystem for notifyType. It is not added
        // to the local list, so registerNotifyListener's dispatch and unregisterNotifyListener
        // never touch it.
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFRegisterNotifyListener(notifyType, systemNotifyListener);
        } else {
            return false;
        }
    }

    /**
     * 控制senser功能
     *
     * @param type, 见EnumTouchType
     * @param time, 控制senser模式时间
     * @return true: success
     * false: fail
     */
    public boolean setTouchState(int type, int time) {
        // type and time pass through unchanged; getTouchState reads back a value for the same
        // type.
        return UNFSystem.getInstance().UNFSetTouchState(type, time);
    }

    /**
     * 读取相应的senser模式
     *
     * @param type, 见EnumTouchType
     * @return 值
     */
    public int getTouchState(int type) {
        return UNFSystem.getInstance().UNFGetTouchState(type);
    }

    /**
     * 开启儿童锁
     *
     * @param enable true :启动
     *               false:禁止
     */
    public boolean setChildLockEnable(boolean enable) {
        return UNFSystem.getInstance().UNFSetChildLockState(enable);
    }

    /**
     * 是否开启儿童锁
     *
     * @return true : 启动
     * false: 禁止
     */
    public boolean getChildLockEnable() {
        return UNFSystem.getInstance().UNFGetChildLockState();
    }

    /**
     * 设置二指滑动移动功能
     *
     * @param enable true: 启动功能
     *               false: 禁止功能
     * @return true: success
     * false: fail
     */
    public boolean setTwoFingerGestureEnable(boolean enable) {
        return UNFSystem.getInstance().UNFSetTwoFingerGestureEnable(enable);
    }

    /**
     * 是否开启二指滑动功能
     *
     * @return true: enable
     * false: disable
     */
    public boolean getTwoFingerGestureEnable() {
        return UNFSystem.getInstance().UNFGetTwoFingerGestureEnable();
    }

    /**
     * 设定触摸屏幕触感
     *
     * @param enable : true: enable 触感开启
     *               false： disable 触感禁止
     * @return : true: success
     * false: error
     */
    public boolean setTouchInductoinEnable(boolean enable) {
        return UNFSystem.getInstance().UNFSetTouchInductoinEnable(enable);

    }

    /**
     * 获取触摸触感状态
     *
     * @return : true: enable 触感开启
     * false： disable 触感禁止
     */
    public boolean getTouchInductoinEnable() {
        return UNFSystem.getInstance().UNFGetTouchInductoinEnable();
    }


    /**
     * Both codes are forwarded unchanged to the chosen backend; the getter below takes a type
     * selector instead.
     */
    public boolean setScreenCastActivationCode(int vencode, String factorycode) {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().setScreenCastActivationCode(vencode, factorycode);
        } else {
            boolean ret = false;
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setScreenCastActivationCode(vencode,factorycode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        }
    }

    public String getScreenCastActivationCode(int type) {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().getScreenCastActivationCode(type);
        } else {
            String code = "";
            try {
                code = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getScreenCastActivationCode(type);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return code;
        }
    }

    /**
     * 设置录屏声音的模式, 0: 内部声音+外部声音, 1: 内部声音, 2: 无声音
     */
    public boolean setScreenRecorderSoundMode(int soundMode) {
        // soundMode is not range-checked, so values other than 0, 1 and 2 reach UNFSystem as
        // given.
        return UNFSystem.getInstance().setScreenRecorderSoundMode(soundMode);
    }

    /**
     * 开始录屏
     *
     * @param width     宽
     * @param height    高
     * @param frameRate 帧率
     * @param path      录屏视频存放路径(可选择)
     */
    public boolean startScreenRecorder(int width, int height, int frameRate, String path) {
        // Size, frame rate and path are not validated here; all four values go to UNFSystem as
        // given.
        return UNFSystem.getInstance().startScreenRecorder(width, height, frameRate, path);
    }

    /**
     * 暂停/继续录屏
     *
     * @param isPause true: 暂停
     *                false: 继续
     */
    public boolean pauseScreenRecorder(boolean isPause) {
        return UNFSystem.getInstance().pauseScreenRecorder(isPause);
    }

    /**
     * 停止录屏
     */
    public boolean stopScreenRecorder() {
        return UNFSystem.getInstance().stopScreenRecorder();
    }

    /**
     * 设置儿童锁参数
     */
    public boolean setChildLockParam(int param) {
        return UNFSystem.getInstance().setChildLockParam(param);
    }

    /**
     * 获取儿童锁参数
     */
    public int getChildLockParam() {
        return UNFSystem.getInstance().getChildLockParam();
    }

    /**
     * 设置信号源画面显示坐标偏移值
     *
     * @param offsetX: 信号源画面X方向上显示坐标偏移值，可为负数
     * @param offsetY: 信号源画面Y方向上显示坐标偏移值，可为负数
     */
    public boolean setSourceScreenOffset(int offsetX, int offsetY) {
        // Offsets may be negative under the contract above, and they are forwarded without
        // clamping.
        return UNFSystem.getInstance().UNFSetSourceScreenOffset(offsetX, offsetY);
    }

    /**
     * 设置序列号
     *
     * @return 序列号设置状态
     */
    public boolean setSerialNumber(String sn) {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFSetSerialNumber(sn);
        } else {
            boolean ret = false;
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setSerialNumber(sn);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        }
    }

    /**
     * 获取序列号
     *
     * @return 序列号
     */
    public String getSerialNumber() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFGetSerialNumber();
        } else {
            String sn = "";
            try {
                sn = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getSerialNumber();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return sn;
        }
    }

    /**
     * 获取ID
     *
     * Works only on mw3. Elsewhere it returns "".
     */
    public String getDeviceId() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFGetDeviceId();
        } else {
            return "";
        }
    }

    /**
     * 设置ID
     *
     * Works only on mw3. Elsewhere it returns false.
     *
     * @param deviceID ID
     * @return 状态
     */
    public boolean setDeviceId(String deviceID) {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFSetDeviceId(deviceID);
        } else {
            return false;
        }
    }

    /**
     * Unlike the device id pair above, the auth id has a remote path for both get and set.
     */
    public String getAuthId() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFGetAuthId();
        } else {
            String aId = "";
            try {
                aId = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getAuthId();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return aId;
        }
    }

    public boolean setAuthId(String authId) {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFSetAuthId(authId);
        } else {
            boolean ret = false;
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setAuthId(authId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        }
    }


    /**
     * 设置环境变量
     *
     * @param key   key
     * @param value value
     * @return 状态
     */
    public boolean setEnvironmentProp(String key, String value) {
        return UNFSystem.getInstance().UNFSetEnvironmentProp(key, value);
    }


    /**
     * 获取环境变量
     *
     * @param key key
     * @param def 默认值
     * @return 值
     */
    public String getEnvironmentProp(String key, String def) {
        return UNFSystem.getInstance().UNFGetEnvironmentProp(key, def);
    }

    /**
     * 判断是否有数字麦克风存在
     */
    public boolean isDigitalMicExist() {
        return UNFSystem.getInstance().isDigitalMicExist();
    }

    /**
     * 获取数字麦克风列表信息
     */
    public String getDigitalMicList() {
        return UNFSystem.getInstance().getDigitalMicList();
    }

    /**
     * 获取默认数字麦克风
     */
    public String getDefaultDigitalMic() {
        return UNFSystem.getInstance().getDefaultDigitalMic();
    }

    /**
     * 设置默认数字麦克风
     */
    public boolean setDefaultDigitalMic(String usbDevice) {
        // TextUtils.isEmpty is true for both null and "", so neither value reaches UNFSystem.
        if (TextUtils.isEmpty(usbDevice)) {
            Log.d(TAG, "setDefaultDigitalMic , usbDevice is not valid");
            return false;
        }
        boolean result = UNFSystem.getInstance().setDefaultDigitalMic(usbDevice);
        Log.d(TAG, "setDefaultDigitalMic , usbDevice = " + usbDevice + ", result = " + result);
        return result;
    }

    /**
     * 判断是否有数字扬声器存在
     */
    public boolean isDigitalSpkExist() {
        return UNFSystem.getInstance().isDigitalSpkExist();
    }

    /**
     * 获取数字扬声器列表信息
     */
    public String getDigitalSpkList() {
        return UNFSystem.getInstance().getDigitalSpkList();
    }

    /**
     * 获取默认数字扬声器
     */
    public String getDefaultDigitalSpk() {
        return UNFSystem.getInstance().getDefaultDigitalSpk();
    }

    /**
     * 设置默认数字扬声器
     */
    public boolean setDefaultDigitalSpk(String usbDevice) {
        // Same guard as setDefaultDigitalMic: null or "" returns false before any backend call.
        if (TextUtils.isEmpty(usbDevice)) {
            Log.d(TAG, "setDefaultDigitalSpk , usbDevice is not valid");
            return false;
        }
        boolean result = UNFSystem.getInstance().setDefaultDigitalSpk(usbDevice);
        Log.d(TAG, "setDefaultDigitalSpk , usbDevice = " + usbDevice + ", result = " + result);
        return result;
    }


    /**
     * 进入分屏模式，主屏或副屏
     */
    public boolean startSplitScreenMode(boolean isLeftTop, Intent intent) {
        // Intent.toUri(0) turns the intent into a string: its data URI followed by a
        // #Intent;...;end fragment for action, component, flags and extras, which Intent.parseUri
        // can rebuild. A null intent throws NullPointerException here.
        return UNFSystem.getInstance().startSplitScreenMode(isLeftTop, intent.toUri(0));
    }

    /**
     * 退出分屏模式
     */
    public boolean dismissSplitScreenMode(boolean isLeftTop) {
        return UNFSystem.getInstance().dismissSplitScreenMode(isLeftTop);
    }

    /**
     * 交换主副屏
     */
    public boolean swapDockedAndFullscreenStack() {
        return UNFSystem.getInstance().swapDockedAndFullscreenStack();
    }

    /**
     * 替换分屏窗口
     */
    public boolean replaceSplitSreenStack(boolean isLeftTop, Intent intent) {
        // Same toUri(0) conversion, passed to replaceSplitSreenWithStackId with the side flag.
        return UNFSystem.getInstance().replaceSplitSreenWithStackId(isLeftTop, intent.toUri(0));
    }

    /**
     * 判断是否已经进入多窗口模式
     */
    public boolean isInMultiWindowMode() {
        return UNFSystem.getInstance().isInMultiWindowMode();
    }

    /**
     * 获取分屏主屏窗口
     */
    public XbhStackInfo getSplitScreenPrimaryStack() {
        return UNFSystem.getInstance().getSplitScreenPrimaryStack();
    }

    /**
     * 获取分屏副屏窗口
     */
    public XbhStackInfo getSplitScreenSecondStack() {
        return UNFSystem.getInstance().getSplitScreenSecondStack();
    }

    /**
     * 进入自由窗口模式
     */
    public boolean startFreedomMode(Intent intent, int x, int y, int width, int height) {
        // The intent is converted with toUri(0); position and size pass through unchanged.
        return UNFSystem.getInstance().UNFStartFreedomMode(intent.toUri(0), x, y, width, height);
    }

    /**
     * 退出自由窗口模式
     */
    public boolean dismissFreedomMode(Intent intent, boolean isCompatible) {
        return UNFSystem.getInstance().UNFDismissFreedomMode(intent.toUri(0), isCompatible);
    }

    /**
     * 判断当前应用程序是否支持多窗口模式
     */
    public boolean isAppSupportMultiWindowMode(Intent intent, int state, boolean isEasyMode) {
        return UNFSystem.getInstance().UNFIsAppSupportMultiWindowMode(intent.toUri(0), state, isEasyMode);
    }

    /**
     * 获取当前多窗口模式应用程序列表
     * MULTIWINDOW_SPLITSCREEN_MODE
     * MULTIWINDOW_FREEDOM_MODE
     * MULTIWINDOW_PIP_MODE
     */
    public ArrayList<String> getMultiWindowModeAppList(int multiWindowMode) {
        // multiWindowMode is meant to be one of this class's MULTIWINDOW_* constants, and it is
        // forwarded unchecked.
        return UNFSystem.getInstance().UNFGetMultiWindowModeAppList(multiWindowMode);
    }

    /**
     * 获取窗口任务堆栈信息
     *
     * @param windowingMode 窗口模式
     * @param focusedOnly   是否只获取可见的堆栈信息
     */
    public List<XbhStackInfo> getStackInfos(int windowingMode, boolean focusedOnly) {
        return UNFSystem.getInstance().UNFGetStackInfos(windowingMode, focusedOnly);
    }

    /**
     * 设置窗口大小
     */
    public boolean resizeTask(int taskId, int left, int top, int right, int bottom) {
        // Bounds are given as left, top, right and bottom edges, not as x, y, width and height as
        // in startFreedomMode.
        return UNFSystem.getInstance().UNFResizeTask(taskId, left, top, right, bottom);
    }

    /**
     * 切换自由窗口模式
     */
    public boolean switchFreeFormWindowMode(int taskId, boolean isBig, int freedomWindowMode) {
        return UNFSystem.getInstance().UNFSwitchFreeFormWindowMode(taskId, isBig, freedomWindowMode);
    }

    /**
     * 设置关机提示开关
     */
    public void setScreenOffTipEnable(boolean bEnable) {
        // Stored as the text "true" or "false" by Boolean.toString.
        UNFDatabase.getInstance().UNFSetStringSystemProperties(PROPERTY_SCREENOFFTIP_ENABLE, Boolean.toString(bEnable));
    }

    /**
     * 获取关机提示开关
     */
    public boolean getScreenOffTipEnable() {
        // An unset property reads as "true", and contains counts any stored text with "true"
        // inside it, so the tip is on by default and only a value without that substring turns it
        // off.
        return UNFDatabase.getInstance().UNFGetStringSystemProperties(PROPERTY_SCREENOFFTIP_ENABLE, "true").contains("true");
    }

    /**
     * 设置关机提示状态
     */
    public void setScreenOffTipState(boolean bEnable) {
        UNFDatabase.getInstance().UNFSetStringSystemProperties(PROPERTY_SCREENOFFTIP_STATE, Boolean.toString(bEnable));
    }

    public int createUser(XbhUserInfo user) {
        // Gson writes the user's fields as JSON keys, so renaming a field of XbhUserInfo changes
        // the key names that UNFSystem receives.
        return UNFSystem.getInstance().UNFCreateUser(new Gson().toJson(user));
    }

    public int removeUser(int uid) {
        return UNFSystem.getInstance().UNFRemoveUser(uid);
    }

    public int updateUser(XbhUserInfo user) {
        return UNFSystem.getInstance().UNFUpdateUser(new Gson().toJson(user));
    }

    public XbhUserInfo getUser(int uid) {
        String userJson = UNFSystem.getInstance().UNFGetUser(uid);
        // Gson.fromJson returns null when userJson is null or empty, so such a reply gives null
        // instead of an exception.
        return new Gson().fromJson(userJson, XbhUserInfo.class);
    }

    public List<XbhUserInfo> getUsers() {
        List<XbhUserInfo> xbhUserInfos = new ArrayList<>();
        List<String> usersJson = UNFSystem.getInstance().UNFGetUsers();
        // Each element is parsed on its own, in the platform's order; a malformed element throws
        // JsonSyntaxException out of this method.
        for (String json : usersJson) {
            xbhUserInfos.add(new Gson().fromJson(json, XbhUserInfo.class));
        }
        return xbhUserInfos;
    }

    public int switchUser(int uid, String psw) {
        return UNFSystem.getInstance().UNFSwitchUser(uid, psw);
    }

    public boolean hasUserRestriction(int uid, String restriction) {
        return UNFSystem.getInstance().UNFHasUserRestriction(uid, restriction);
    }

    public List<XbhUserRestriction> getUserTypeRestrictions(String type) {
        List<XbhUserRestriction> xbhUserRestrictions = new ArrayList<>();
        List<String> jsonObjs = UNFSystem.getInstance().UNFGetUserTypeRestrictions(type);
        // Parsed element by element, as in getUsers, keeping the platform's order.
        for (String jsonObj : jsonObjs) {
            xbhUserRestrictions.add(new Gson().fromJson(jsonObj, XbhUserRestriction.class));
        }
        return xbhUserRestrictions;
    }

    public int setUserTypeRestrictions(String type, List<XbhUserRestriction> restrictions) {
        List<String> strings = new ArrayList<>();
        // Each restriction becomes its own JSON string, in list order, the same shape that
        // getUserTypeRestrictions parses back.
        for (XbhUserRestriction item : restrictions) {
            strings.add(new Gson().toJson(item));
        }
        return UNFSystem.getInstance().UNFSetUserTypeRestrictions(type, strings);
    }

    public int modifyUserPassword(int uid, String oldPsw, String newPsw) {
        return UNFSystem.getInstance().UNFModifyUserPassword(uid, oldPsw, newPsw);
    }

    public int verifyUserPassword(int uid, String psw) {
        return UNFSystem.getInstance().UNFVerifyUserPassword(uid, psw);
    }

    public int resetUserPassword(int uid, String newPsw) {
        return UNFSystem.getInstance().UNFResetUserPassword(uid, newPsw);
    }

    /**
     * 获取运动传感器使能
     *
     * @return true得到数据    false没有数据
     */
    public boolean getMotionSensorEnable() {
        return UNFSystem.getInstance().UNFGetMotionSensorEnable();
    }

    /**
     * 设置运动传感器使能
     *
     * @return 返回设置结果
     */
    public boolean setMotionSensorEnable(boolean enable) {
        return UNFSystem.getInstance().UNFSetMotionSensorEnable(enable);
    }

    /**
     * 获取霍尔传感器使能
     *
     * @return true得到数据    false没有数据
     */
    public boolean getHallSensorEnable() {
        return UNFSystem.getInstance().UNFGetHallSensorEnable();
    }

    /**
     * 设置霍尔传感器使能
     *
     * @return 返回设置结果
     */
    public boolean setHallSensorEnable(boolean enable) {
        return UNFSystem.getInstance().UNFSetHallSensorEnable(enable);

    }

    /**
     * 获取电源状态
     *
     * On remote failure the default returned is 1, not 0.
     *
     * @return 返回电源状态
     */
    public int getPowerStatus() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFGetPowerStatus();
        } else {
            int result = 1;
            try {
                result = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getPowerStatus();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }
    }

    /**
     * 亮屏
     *
     * @return 返回操作结果
     */
    public boolean gotoScreenUp() {
        return UNFSystem.getInstance().UNFGotoScreenUp();
    }

    /**
     * 获取PM2.5传感器使能
     *
     * @return true得到数据    false没有数据
     */
    public boolean getPM2P5SensorEnable() {
        return UNFSystem.getInstance().UNFGetPM2P5SensorEnable();
    }

    /**
     * 设置PM2.5传感器使能
     *
     * @return 返回设置结果
     */
    public boolean setPM2P5SensorEnable(boolean enable) {
        return UNFSystem.getInstance().UNFSetPM2P5SensorEnable(enable);
    }

    /**
     * 像素检测模式
     *
     * @return 返回操作结果
     */
    public boolean setPixelDetectionMode(boolean wide, int mode) {
        return UNFSystem.getInstance().UNFPixelDetectionMode(wide, mode);
    }

    /**
     * 获取当前屏索引
     */
    public int getCurPanelIndex() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFGetCurPanelIndex();
        } else {
            int idx = 0;
            try {
                idx = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getCurPanelIndex();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return idx;
        }
    }

    /**
     * 下发APM指令
     *
     * @param command 1: 重启, 2: 关机, 3: 休眠, 4: 亮屏
     */
    public void setAPMCommand(int command) {
        // Commands map to 1 reboot, 2 power off, 3 sleep and 4 wake up. Any other value does
        // nothing. The result of each call is discarded, so the caller gets no failure signal.
        switch (command) {
            case 1 -> {
                reboot();
            }

            case 2 -> {
                powerOff();
            }

            case 3 -> {
                gotoSleep();
            }

            case 4 -> {
                wakeup();
            }

            default -> {
            }
        }
    }

    /**
     * 获取机器码
     *
     * @param firmwareVersion 产品key
     * @return 机器码
     */
    public String getMachineFingerprint(String firmwareVersion) {
        // The authorization and trial methods here, through getTrialDays, forward to UNFSystem on
        // every backend and add no caching or validation.
        return UNFSystem.getInstance().UNFGetMachineFingerprint(firmwareVersion);
    }

    /**
     * 获取机器产品key
     *
     * @return 产品key
     */
    public String getProductKey() {
        return UNFSystem.getInstance().UNFGetProductKey();
    }

    /**
     * 获取授权状态
     *
     * @param productKey 产品Key
     * @return 授权状态:
     * UNF_NORMAL 应用可以正常使用
     * UNF_TRIAL 应用试用期间
     * UNF_TRIAL_EXPIRED 应用试用过期
     * UNF_UNAUTHORIZED 应用未授权
     * UNF_UNRECOGNIZED 非法的产品key，解码key失败
     */
    public int authorize(String productKey) {
        return UNFSystem.getInstance().UNFAuthorize(productKey);
    }

    /**
     * 写入证书计算应用的授权状态
     *
     * @param productKey  当前机器产品key
     * @param certificate 从服务器获取的证书
     * @return 授权状态:
     * UNF_NORMAL 应用可以正常使用
     * UNF_TRIAL 应用试用期间
     * UNF_TRIAL_EXPIRED 应用试用过期
     * UNF_UNAUTHORIZED 应用未授权
     * UNF_CERT_SUCCESSFULL 证书写入成功
     * UNF_UNRECOGNIZED 数据包解析失败,导致没有证书保存
     */
    public int writeCertificate(String productKey, String certificate) {
        return UNFSystem.getInstance().UNFWriteCertificate(productKey, certificate);
    }

    /**
     * 获取唯一码
     *
     * @return 唯一码
     */
    public String getUniqueKey() {
        return UNFSystem.getInstance().UNFGetUniqueKey();
    }

    /**
     * 获取证书
     *
     * @return 证书
     */
    public String getCertificate() {
        return UNFSystem.getInstance().UNFGetCertificate();
    }

    /**
     * 启动试用
     *
     * @param productKey 产品key
     * @param trialDays  试用天数
     * @return 是否启动成功
     */
    public boolean activateTrial(String productKey, int trialDays) {
        return UNFSystem.getInstance().UNFActivateTrial(productKey, trialDays);
    }

    /**
     * 获取试用状态
     *
     * @param productKey 产品key
     * @return 返回授权/试用/未授权状态
     */
    public int getTrialStatus(String productKey) {
        return UNFSystem.getInstance().UNFGetTrialStatus(productKey);
    }

    /**
     * 获取试用天数
     *
     * @param productKey 产品key
     * @return 返回已经试用过的天数
     */
    public int getTrialDays(String productKey) {
        return UNFSystem.getInstance().UNFGetTrialDays(productKey);
    }

    /**
     * 判断某个应用是否已安装
     *
     * @param context     上下文
     * @param packageName 包名
     * @return true: 已经存在包名为packageName的应用
     * false: 不存在包名为packageName的应用
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        // GET_ACTIVITIES asks for activity info, but only whether the lookup throws matters; the
        // returned PackageInfo is discarded.
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // PackageManager reports a package that is not installed by throwing
            // NameNotFoundException.
            return false;
        }
    }

    /**
     * 设置屏幕锁
     *
     * @return 始终返回false
     */
    public boolean setScreenLock() {
        boolean res = false;

        // The context comes from the API singleton and not from a parameter, unlike
        // isAppInstalled.
        Context context = API.getInstance().getContext();
        // 检查是否兼容老的屏幕锁
        boolean legacyLockInstalled = isAppInstalled(context, "com.talrarex.keyguard");
        if (legacyLockInstalled) {
            // 通知锁屏应用启动服务
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("show_tips", true);
            // An explicit component targets the legacy keyguard service directly, with show_tips
            // set to true as an extra.
            intent.setComponent(new ComponentName("com.talrarex.keyguard",
                    "com.talrarex.keyguard.service.KeyguardService"));
            context.startService(intent);
        }

        // 新的屏幕锁
        context.sendBroadcast(new Intent(SCREEN_LOCK_STATUS_LOCK));

        // The lock broadcast is sent on every call, whether or not the legacy app exists, so both
        // lock paths can fire together.
        return res;
    }

    /**
     * 设置时间格式
     *
     * @param flag "12" 或 "24"
     * @return 设置结果，参数无效时返回false
     */
    public boolean setTimeFormat(String flag) {
        // flag must be non-null, because equals on null throws NullPointerException. Only the
        // exact texts "12" and "24" pass, so " 24" or "24h" return false.
        if (!flag.equals("12") && !flag.equals("24")) {
            return false;
        }
        // The accepted text is stored unchanged in the provider under TIME_FORMAT.
        return DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIME_FORMAT, flag);
    }


    /**
     * 更新系统语言
     *
     * @param loc 目标语言
     */
    public static void updateSystemLanguage(Locale loc) {
        // Every reflective step is inside one try, so a missing class, method or field, or a
        // refused call, is only printed and the locale stays unchanged.
        try {
            /* Use reflection to access the hidden parts of this API */
            // 获取IActivityManager
            Class<?> iActivityManagerClazz = Class.forName("android.app.IActivityManager");
            // 获取ActivityManagerNative
            Class<?> activityManagerNativeClazz = Class.forName("android.app.ActivityManagerNative");
            Method getDefaultMethod = activityManagerNativeClazz.getDeclaredMethod("getDefault");
            // getDefault is static, so invoke ignores the class object passed as its receiver.
            Object iAmObj = getDefaultMethod.invoke(activityManagerNativeClazz);

            // 获取当前Configuration
            Method getConfigurationMethod = iActivityManagerClazz.getDeclaredMethod("getConfiguration");
            // The returned configuration is changed in place and then pushed back through
            // updatePersistentConfiguration.
            Configuration con = (Configuration) getConfigurationMethod.invoke(iAmObj);
            // 修改locale属性
            con.setLocale(loc);

            // 设置userSetLocale的值为true，使新的语言设置被保存
            Class<?> configurationClazz = Class.forName("android.content.res.Configuration");
            Field canUserSetLocale = configurationClazz.getField("userSetLocale");
            canUserSetLocale.set(con, true);

            // 更新并持久化Configuration
            Method updateConfigurationMethod = iActivityManagerClazz.getDeclaredMethod("updatePersistentConfiguration", Configuration.class);
            // If the system refuses the update, invoke throws and the catch below only prints it,
            // so the caller gets no failure signal.
            updateConfigurationMethod.invoke(iAmObj, con);

            // Tells the backup service that the settings provider's data changed, so the new
            // locale can be included in the next backup.
            BackupManager.dataChanged("com.android.providers.settings");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 禁止返回按键
     *
     * @param disable: true , 禁止返回按键
     * @return 始终返回true
     */
    public boolean disableBackKey(boolean disable) {
        // Writes "true" or "false" to a persist.* property, which Android keeps across reboots;
        // the property is not read back before true is returned.
        if (disable)
            SystemProperties.set("persist.xbh.mdm.back", "true");
        else
            SystemProperties.set("persist.xbh.mdm.back", "false");
        return true;
    }

    /**
     * 禁止home按键
     *
     * @param disable: true , 禁止home按键
     * @return 始终返回true
     */
    public boolean disableHomeKey(boolean disable) {
        // Same pattern for the home key property.
        if (disable)
            SystemProperties.set("persist.xbh.mdm.home", "true");
        else
            SystemProperties.set("persist.xbh.mdm.home", "false");
        return true;
    }

    /**
     * 禁止recent按键
     *
     * @param disable: true , 禁止recent按键
     * @return 始终返回true
     */
    public boolean disableRecentKey(boolean disable) {

        // Same pattern for the recent-apps key property.
        if (disable)
            SystemProperties.set("persist.xbh.mdm.recent", "true");
        else
            SystemProperties.set("persist.xbh.mdm.recent", "false");
        return true;
    }

    public void setOtaUrl(String strurl) {
        // strurl is written as given with no validation; this is separate from
        // setOTAServerCustomAddress, which goes through the backend.
        SystemProperties.set("persist.external.ota.server", strurl);
    }

    /**
     * Toast
     */
    public void showMsg(String msg) {
        Context context = API.getInstance().getContext();
        // Toast.makeText needs a thread with a Looper, normally the main thread, so calls from a
        // plain worker thread fail.
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        // Gravity.TOP with zero offsets moves the toast to the top edge instead of its default
        // position.
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.show();
    }

    /**
     * true-存在
     * ;false-不存在
     */
    public boolean isNfcExist() {
        // The NFC methods here and below call UNFSystem directly; ids travel as strings unchanged,
        // and delAllNfcId takes no id.
        return UNFSystem.getInstance().UNFIsNfcExist();
    }

    public boolean setNfcEnable(boolean enable) {
        return UNFSystem.getInstance().UNFSetNfcEnable(enable);
    }

    public boolean getNfcEnable() {
        return UNFSystem.getInstance().UNFGetNfcEnable();
    }

    public int getNfcType() {
        return UNFSystem.getInstance().UNFGetNfcType();
    }

    public boolean addNfcId(String id) {
        return UNFSystem.getInstance().UNFAddNfcId(id);
    }

    public boolean delNfcId(String id) {
        return UNFSystem.getInstance().UNFDelNfcId(id);
    }

    public boolean delAllNfcId() {
        return UNFSystem.getInstance().UNFDelAllNfcId();
    }

    /**
     * 获取NFC支持情况
     */
    public int getNfcSupport() {
        return UNFSystem.getInstance().UNFGetNfcSupport();
    }

    public boolean setSystemLog(boolean enable) {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFSetSystemLog(enable);
        } else {
            boolean ret = false;
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setSystemLog(enable);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        }
    }

    public void setTimingSwitchMachine(String offTime, String OnTime, String enable) {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            // Only the exact lower-case text "true" enables the schedule; "TRUE", "1" or null all
            // take the clear branch.
            if(Boolean.TRUE.toString().equals(enable)){
                // OnTime becomes powerOn and offTime becomes powerOff, although the parameters are
                // declared with off first. Each string is split into five ints by string2int, and
                // an empty or malformed string is passed on as null.
                setPowerOnOffWithDate(string2int(OnTime,5),string2int(offTime,5));
            }else {
                // Disabling calls cleanPowerOnOffWithDateData, so on mw3 any weekly schedule is
                // left as it is.
                cleanPowerOnOffWithDateData();
            }
        } else {
            try {
                // The remote path receives the three strings unparsed, in their declared order.
                XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setTimingSwitchMachine(offTime,OnTime,enable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Splits on single spaces and parses each token into the array in order. "1 2 3 4 5" with
     * length 5 gives [1, 2, 3, 4, 5], and "8 30" gives [8, 30, 0, 0, 0], because unfilled slots
     * stay 0. Null or empty input gives null, as does any non-integer token, including the empty
     * token that two adjacent spaces produce. More tokens than length throws
     * ArrayIndexOutOfBoundsException.
     */
    public int[] string2int(String data,int length){
        if(TextUtils.isEmpty(data)){
            return null;
        }
        String[] tokens = data.split(" ");
        int[] num = new int[length];
        int i=0;
        for(String item : tokens){
            try {
                num[i++] = Integer.parseInt(item);
            }catch (NumberFormatException exception){
                exception.printStackTrace();
                return null;
            }
        }
        return num;
    }

    /**
     * mw3 only: returns UNFStopSerialThread's result, and otherwise false without any call.
     */
    public boolean stopSerialThread() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFStopSerialThread();
        } else {
            return false;
        }
    }

    /**
     * Plain holder for the log settings JSON; each field starts at its Java default (false, null
     * or 0) and keeps it when its key is absent from the input.
     */
    static class LogConfiguration {
        public boolean enable;
        public boolean radioEnable;
        public String logLevel;
        public String externalCommand;
        public String storagePath;
        public long storageMaxBytes;

        /**
         * jsonString must be non-null, because StringReader rejects null with
         * NullPointerException.
         */
        static LogConfiguration fromJson(String jsonString) throws IOException {
            StringReader stringReader = new StringReader(jsonString);
            JsonReader reader = new JsonReader(stringReader);
            return parse(reader);
        }

        /**
         * try-with-resources closes the file reader even when parsing throws.
         */
        static LogConfiguration fromFile(String filePath) throws IOException {
            try (FileReader fileReader = new FileReader(filePath)) {
                JsonReader reader = new JsonReader(fileReader);
                return parse(reader);
            }
        }


        /**
         * Reads one JSON object, mapping switch to enable, sizeKb to storageMaxBytes, path to
         * storagePath, netSwitch to radioEnable, level to logLevel and command to externalCommand;
         * a repeated key keeps its last value. For {"switch":true,"sizeKb":512}, enable becomes
         * true and storageMaxBytes 512, stored as read with no unit conversion. Mismatched values
         * throw IllegalStateException or NumberFormatException, and text after the closing brace
         * is not checked.
         */
        static LogConfiguration parse(JsonReader reader) throws IOException {
            if(reader == null) {
                return null;
            }
            LogConfiguration configuration = new LogConfiguration();
            // beginObject throws IllegalStateException when the top-level value is not an object,
            // for example a JSON array.
            reader.beginObject();
            while(reader.hasNext()) {
                String tagName = reader.nextName();
                if(tagName.equals("switch")) {
                    configuration.enable = reader.nextBoolean();
                } else if(tagName.equals("sizeKb")) {
                    configuration.storageMaxBytes = reader.nextLong();
                } else if(tagName.equals("path")) {
                    configuration.storagePath = reader.nextString();
                } else if(tagName.equals("netSwitch")) {
                    configuration.radioEnable = reader.nextBoolean();
                } else if(tagName.equals("level")) {
                    configuration.logLevel = reader.nextString();
                } else if(tagName.equals("command")) {
                    configuration.externalCommand = reader.nextString();
                } else {
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the reader stays aligned on the next name.
                    reader.skipValue();
                }
            }
            reader.endObject();
            return configuration;
        }
    }

    /**
     * The JSON is parsed only to check that it is a well-formed object whose known keys hold
     * values of their types. What the log service receives is the caller's original jsonConfig
     * string, not the parsed LogConfiguration. The
     * service is addressed by explicit component. true means only that startService was called,
     * not that the service accepted the configuration.
     */
    public boolean setLogConfiguration(Context context, String jsonConfig) {
        LogConfiguration configuration = null;

        try {
            configuration = LogConfiguration.fromJson(jsonConfig);
        } catch (IOException | IllegalStateException | NumberFormatException e) {
            // One of the three listed parse failures returns false before any intent is built, so
            // the log service never receives JSON this parser rejects.
            return false;
        }

        if(configuration == null) {
            return false;
        }

        Intent intent = new Intent();
        // startService returns null when no matching service exists, and that result is ignored
        // here.
        intent.setComponent(new ComponentName("com.talrarex.logservice", "com.talrarex.logservice.XbhLogService"));
        intent.setAction("ACTION_SET_LOG_CONFIG");
        // The raw JSON travels under EXTRA_JSON_CONFIG, not a re-serialized copy, so keys this
        // parser skips still reach the service.
        intent.putExtra("EXTRA_JSON_CONFIG", jsonConfig);

        context.startService(intent);
        return true;
    }
    /**
     * Fixed location of the log service's JSON settings on shared storage; getLogConfiguartion
     * reads it, and this class never writes it.
     */
    private static final String CONFIG_FILE_PATH = "/sdcard/.xbh_log_service_config.json";

    /**
     * Reads the whole file and joins its lines with no separator, because readLine strips line
     * endings: lines {"switch": and true} come back as {"switch":true}. A missing file or a read
     * error gives null, and an empty file gives "". The content is not checked to be JSON.
     */
    public String getLogConfiguartion() {
        String path = CONFIG_FILE_PATH;

        File configFile = new File(path);
        // The existence check lets a missing file be logged as such; a file that vanishes after
        // this check is still caught by the FileNotFoundException handler.
        if(!configFile.exists()) {
            Log.e(TAG, "File not found: " + path);
            return null;
        }

        String line;
        StringBuilder value = new StringBuilder();
        Log.i(TAG, "readSysfs path:" + path);

        try {
            FileReader fr = new FileReader(path);
            // Closing the BufferedReader also closes the FileReader it wraps, so fr needs no try
            // of its own.
            try (BufferedReader br = new BufferedReader(fr)) {
                while((line = br.readLine()) != null)  {
                    if(line != null) {
                        value.append(line);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }

        if(value == null) {
            return null;
        }
        return value.toString();
    }

    /**
     * Like many methods here, this and the methods below always call UNFSystem, with no
     * isSupprotMW3 check.
     */
    public int getRotation() {
        // Returns UNFGetRotation's raw int, which is not converted back to an EnumRotateType.
        return UNFSystem.getInstance().UNFGetRotation();
    }

    public int getExtRotation() {
        return UNFSystem.getInstance().UNFGetExtRotation();
    }

    /**
     * path is forwarded unchanged; nothing here checks that the file exists, and setBootAnimation
     * below works the same way.
     */
    public boolean setBootLogo(String path) {
        return UNFSystem.getInstance().UNFSetBootLogo(path);
    }

    public boolean setBootAnimation(String path) {
        return UNFSystem.getInstance().UNFSetBootAnimation(path);
    }
}
