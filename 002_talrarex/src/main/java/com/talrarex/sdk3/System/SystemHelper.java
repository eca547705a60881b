package com.talrarex.sdk3.System;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.RemoteException;
import android.security.KeyStore;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.JsonReader;
import android.util.Log;

import com.talrarex.Inf.XbhManagerInf;
import com.talrarex.middleware.sdkprovider.contentprovider.EnumStringProvider;
import com.talrarex.sdk3.Utils;
import com.talrarex.sdk3.database.DatabaseHelper;
import com.talrarex.unf.System.UNFSystem;
import com.talrarex.unf.System.UNFSystemNotifyListener;
import com.talrarex.unf.client.PlatformLogUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Facade over two backends, chosen on every call by XbhManagerInf.isSupprotMW3. When it is true,
 * calls go to the UNFSystem singleton, or to system properties and the provider. Otherwise they go
 * to the remote XbhManager API. On the remote path exceptions are caught and a default is returned
 * (false, "", 0, 0L or null), so a failure looks the same as a real default. Methods with no
 * remote path return false or "" without calling anything.
 */
public class SystemHelper {

    private static final String TAG = "XBH-SDK-SystemHelper";
    /**
     * Works only on mw3. Elsewhere it returns false without calling anything.
     */
    public boolean setAlarmTime(int week, int date, int hour, int minute, boolean enable){
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(mw3){
            return UNFSystem.getInstance().UNFSetAlarmTime(0,0,week,date,hour,minute,enable);
        }else {
            return false;
        }
    }
    /**
     * Works only on mw3. timeSec is forwarded unchanged.
     */
    public boolean setAlarmTime(int timeSec){
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(mw3){
            return UNFSystem.getInstance().UNFSetAlarmTime(timeSec);
        }else {
            return false;
        }
    }

    /**
     * One of the few schedule setters with a remote path. There a RemoteException yields false,
     * and the result is logged.
     */
    public boolean setPowerOnOffWithWeekly(int[] setOnOffPattern,int[] setOnTime,int[] setOffTime){
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (!mw3) {
            try {
                boolean b =XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setPowerOnOffWithWeekly(setOnOffPattern,setOnTime,setOffTime);
                Log.i(TAG, "setPowerOnOffWithWeekly: result="+b);
                return b;
            } catch (RemoteException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return UNFSystem.getInstance().UNFSetPowerOnOffWithWeekly(setOnOffPattern,setOnTime,setOffTime);
        }
    }
    /**
     * Works only on mw3. Elsewhere it returns false.
     */
    public boolean setPowerOnOffWithDate(int[] powerOn,int[] powerOff){
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(mw3){
            return UNFSystem.getInstance().UNFSetPowerOnOffWithDate(powerOn,powerOff);
        }else {
            return false;
        }

    }
    public boolean addPowerOnOffWithWeekly(int[] setOnOffPattern,int[] setOnTime,int[] setOffTime){
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(mw3){
            return UNFSystem.getInstance().UNFAddPowerOnOffWithWeekly(setOnOffPattern,setOnTime,setOffTime);
        }else {
            return false;
        }
    }
    public boolean addPowerOnOffWithDate(int[] powerOn,int[] powerOff){
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(mw3){
            return UNFSystem.getInstance().UNFAddPowerOnOffWithDate(powerOn,powerOff);
        }else {
            return false;
        }
    }
    /**
     * Returns "" when not on mw3, so "" also covers the case where no schedule is available.
     */
    public String getPowerOnOffWithWeeklyJson(){
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(mw3){
            return UNFSystem.getInstance().UNFGetPowerOnOffWithWeeklyJson();
        }else {
            return "";
        }

    }
    /**
     * Returns "" when not on mw3, as getPowerOnOffWithWeeklyJson does.
     */
    public String getPowerOnOffWithDateJson(){
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(mw3){
            return UNFSystem.getInstance().UNFGetPowerOnOffWithDateJson();
        }else {
            return "";
        }

    }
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
     * Returns nothing. The outcome of either backend is only logged, and a RemoteException is
     * swallowed.
     */
    public void setPowerOnOff(int[] powerOn,int[] powerOff) {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (!mw3) {
            try {
                boolean b = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).addPowerOnOffWithDate(powerOn, powerOff);
                Log.i(TAG, "setPowerOnOff: result="+b);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            boolean b = UNFSystem.getInstance().UNFSetPowerOnOffWithDate(powerOn, powerOff);
            Log.i(TAG, "setPowerOnOff: result="+b);
        }
    }
    /**
     * The same fixed version suffix is appended on both paths. If the remote call fails, the
     * result is only the suffix, starting with "V". A null platform string would appear as the
     * text "null" before the suffix.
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

    /**
     * On mw3 the value comes from the ro.product.model system property, defaulting to "".
     */
    public String getAndroidModel() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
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

    /**
     * On mw3 this is the local Build.VERSION.RELEASE, not a platform call.
     */
    public String getAndroidVersion() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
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

    /**
     * On mw3 the value comes from the ro.build.display.id system property, defaulting to "".
     */
    public String getAndroidDisplayId() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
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
     * Lock held in register/unregister while the listener list is modified.
     */
    private static final Object object = new Object();
    private List<SystemNotifyListener> mSystemNotifyListenerList = new ArrayList<>();

    /**
     * The remove-then-add pair keeps each listener in the list once and moves a re-registered
     * listener to the end, so calling this twice does not cause double delivery. The shared bridge
     * listener is registered for both event types on every call. The result is true only if both
     * registrations succeed. Because && short-circuits, type 36864 is not registered when 24577
     * fails.
     */
    public boolean registerNotifyListener(SystemNotifyListener listener) {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            synchronized (object) {
                mSystemNotifyListenerList.remove(listener);
                mSystemNotifyListenerList.add(listener);
            }
            // 24577: key event callback, 36864: local OTA check progress callback
            return UNFSystem.getInstance().UNFRegisterNotifyListener(24577, mUNFSystemNotifyListener)
                    && UNFSystem.getInstance().UNFRegisterNotifyListener(36864, mUNFSystemNotifyListener);
        } else {
            return false;
        }
    }

    /**
     * The bridge is detached from UNFSystem only when the last listener is removed. While any
     * listener remains, events keep arriving for all of them. Returns true on mw3 even if the
     * listener was never registered.
     */
    public boolean unregisterNotifyListener(SystemNotifyListener listener) {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            synchronized (object) {
                if (null == mSystemNotifyListenerList) {
                    PlatformLogUtil.d(TAG, "unregisterNotifyListener [ERROR]: mSystemNotifyListenerList is null.");
                    return false;
                }
                mSystemNotifyListenerList.remove(listener);
                if (mSystemNotifyListenerList.size() == 0) {
                    UNFSystem.getInstance().UNFUnregisterNotifyListener(mUNFSystemNotifyListener);
                }
                return true;
            }
        } else {
            return false;
        }
    }

    public String executeCommand(String cmd) {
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
     * The platform's integer is used directly as an index into EnumSystemPowerOnMode.values(). The
     * enum's declaration order is therefore the numbering both sides agree on, and reordering its
     * constants changes which mode is returned. On the mw3 path an out-of-range value throws
     * ArrayIndexOutOfBoundsException to the caller. On the remote path the exception is caught and
     * the first constant is returned.
     */
    public EnumSystemPowerOnMode getPowerOnMode() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return EnumSystemPowerOnMode.values()[UNFSystem.getInstance().UNFGetPowerOnMode()];
        } else {
            EnumSystemPowerOnMode mode = EnumSystemPowerOnMode.values()[0];
            try {
                int m = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getPowerOnMode();
                mode = EnumSystemPowerOnMode.values()[m];
            } catch (Exception e) {
                e.printStackTrace();
            }
            return mode;
        }
    }

    /**
     * Sends mode.ordinal(), so this depends on the same enum order that getPowerOnMode relies on.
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

    public String screenShotWithDirectory(String filepath) {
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

    public boolean getCecEnable() {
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
     * If UNFGetCPUUsage returns a fractional value, the cast drops the fraction toward zero, so
     * 37.9 becomes 37.
     */
    public int getCPUUsage() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return (int) UNFSystem.getInstance().UNFGetCPUUsage();
        } else {
            int value = 0;
            try {
                value = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getCPUUsage();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return value;
        }
    }

    public float getMemoryUsage() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFGetMemoryUsage();
        } else {
            float v = 0.0f;
            try {
                v = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getMemoryUsage();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return v;
        }
    }

    public String getRunningMemory() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFGetRunningMemory();
        } else {
            String m = "";
            try {
                m = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getRunningMemory();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return m;
        }
    }

    /**
     * On mw3 the float from UNFSystem is treated as a byte count and truncated to a whole long
     * before formatting. A float has a 24-bit mantissa, so large counts are already rounded:
     * 31,999,999,999 bytes is held as 32,000,000,000. The remote API returns its own preformatted
     * string.
     */
    public String getInternalStorageMemory() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            float fm = UNFSystem.getInstance().UNFGetInternalStorageMemory();
            return Formatter.formatShortFileSize(KeyStore.getApplicationContext(), (long) fm);
        } else {
            String m = "";
            try {
                m = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getInternalStorageMemory();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return m;
        }
    }

    public float getFreeStorageCapacity() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFGetFreeStorageCapacity();
        } else {
            float m = 0;
            try {
                m = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getFreeStorageCapacity();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return m;
        }
    }

    public boolean enableADB(boolean enable) {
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
     * On mw3 the schedule is stored in the provider as "year-month-day-hour-minute" with no zero
     * padding. For example, month 3, day 5, hour 7, minute 0 ends in "-3-5-7-0". Disabling stores
     * "", and getPowerOnTime then returns "". The remote path forwards all six arguments,
     * including enable.
     */
    public boolean setPowerOnTime(int year, int month, int day, int hour, int minute, boolean enable) {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            if (enable) {
                String temp = String.format("%d-%d-%d-%d-%d", year, month, day, hour, minute);
                return DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_ON, temp);
            } else {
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
     * Returns the provider string exactly as setPowerOnTime stored it, so "" means disabled.
     */
    public String getPowerOnTime() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return DatabaseHelper.getStringDataFromProvider(EnumStringProvider.TIMING_POWER_ON);
        } else {
            String temp = "";
            try {
                temp = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getPowerOnTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return temp;
        }
    }

    /**
     * Same string format and empty-when-disabled rule as setPowerOnTime, stored under
     * TIMING_POWER_OFF.
     */
    public boolean setPowerOffTime(int year, int month, int day, int hour, int minute, boolean enable) {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            if (enable) {
                String temp = String.format("%d-%d-%d-%d-%d", year, month, day, hour, minute);
                return DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_OFF, temp);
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
     * Returns the TIMING_POWER_OFF string as stored, so "" means disabled.
     */
    public String getPowerOffTime() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return DatabaseHelper.getStringDataFromProvider(EnumStringProvider.TIMING_POWER_OFF);
        } else {
            String temp = "";
            try {
                temp = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getPowerOffTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return temp;
        }
    }

    public int getSleepTime() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFGetSleepTime();
        } else {
            int st = 0;
            try {
                st = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getSleepTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return st;
        }
    }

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
     * Calendar months are zero-based, so on the mw3 path month 0 means January and month 11 means
     * December. The remote path receives the same raw month value, so callers pass one convention
     * to both paths.
     */
    public void setTime(int year, int month, int day, int hour, int minute, int second) {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            Calendar ca = Calendar.getInstance();
            ca.set(year, month, day, hour, minute, second);
            UNFSystem.getInstance().UNFSetTime(ca.getTimeInMillis());
        } else {
            try {
                XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setTime(year, month, day, hour, minute, second);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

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
     * On mw3 the platform returns one string with addresses joined by "_". For example, "a_b_c"
     * gives [a, b, c]. An empty string gives an empty list. String.split drops trailing empty
     * pieces, so "a_b_" gives [a, b]. On the remote path a failed call leaves the empty list.
     */
    public ArrayList<String> getFixedOTAServerList() {
        List<String> address = new ArrayList<>();
        String addressStr = null;
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            addressStr = UNFSystem.getInstance().UNFGetFixedOTAServerList();
            if (!addressStr.isEmpty()) {
                String[] strList = addressStr.split("_");
                address.addAll(Arrays.asList(strList));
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
     * Works only on mw3. Elsewhere it returns false.
     */
    public boolean getWOSStatus() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFGetWOSStatus();
        } else {
            return false;
        }
    }

    public boolean gotoSleep() {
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
     * On remote failure the default returned is 1, not 0.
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
     * Registers the caller's listener directly with UNFSystem for the given type. It does not go
     * into mSystemNotifyListenerList, so unregisterNotifyListener does not manage it.
     */
    public boolean setOnDatabaseChangeListenner(int type, UNFSystemNotifyListener listener) {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFRegisterNotifyListener(type, listener);
        } else {
            return false;
        }
    }

    /**
     * Bridge from UNFSystem events to the registered SystemNotifyListeners. Type 24577 goes to
     * onKeyEventCallBack(paramInt1, paramInt2) and type 36864 to
     * onLocalOtaCheckProgress(paramInt1, paramList). Every other typeId is dropped, and paramInt3
     * is never passed on. The same instance is registered for both types, so one object serves all
     * listeners.
     */
    private UNFSystemNotifyListener mUNFSystemNotifyListener = new UNFSystemNotifyListener() {
        @Override
        public void notifyMessage(int typeId, int paramInt1, int paramInt2, int paramInt3, List<String> paramList) {
            // The platform is checked again at delivery time. If isSupprotMW3 reports false when
            // an event arrives, the event reaches no listener.
            boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
            if (mw3) {
                switch (typeId) {
                    case 24577: {
                        synchronized (mSystemNotifyListenerList) {
                            if (!mSystemNotifyListenerList.isEmpty()) {
                                // Callbacks run inside this loop while the list is locked, so a
                                // slow listener delays delivery to every later listener. A
                                // listener that calls registerNotifyListener or
                                // unregisterNotifyListener from its own callback changes the
                                // ArrayList during this for-each. That makes the loop throw
                                // ConcurrentModificationException.
                                for (SystemNotifyListener temp : mSystemNotifyListenerList) {
                                    temp.onKeyEventCallBack(paramInt1, paramInt2);
                                }
                            }
                        }
                        break;
                    }
                    case 36864: {
                        synchronized (mSystemNotifyListenerList) {
                            if (!mSystemNotifyListenerList.isEmpty()) {
                                for (SystemNotifyListener temp : mSystemNotifyListenerList) {
                                    temp.onLocalOtaCheckProgress(paramInt1, paramList);
                                }
                            }
                        }
                        break;
                    }
                }
            }

        }
    };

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
     * Works only on mw3. Elsewhere it returns false.
     */
    public boolean setDeviceId(String dId) {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFSetDeviceId(dId);
        } else {
            return false;
        }
    }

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

    public String getPanelResolution() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFGetPanelResolution();
        } else {
            String aId = "";
            try {
                aId = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getPanelResolution();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return aId;
        }
    }

    /**
     * On mw3 the enum ordinal is sent, so EnumRotateType's order is the contract there. The remote
     * API takes degrees instead, so ROTATION_180 is sent as 180. Any constant other than the three
     * matched below, including ROTATION_0, is sent as 0.
     */
    public boolean rotate(EnumRotateType type) {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFRotate(type.ordinal());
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
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).rotate(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        }
    }

    public String getExtPanelResolution() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFGetExtPanelResolution();
        } else {
            String aId = "";
            try {
                aId = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getExtPanelResolution();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return aId;
        }
    }

    /**
     * Same mapping as rotate: the ordinal is sent on mw3, and degrees 0/90/180/270 on the remote
     * API. Only the target call differs.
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

    /**
     * Argument order differs from the call below. offTime is the first parameter here but is
     * passed second, and OnTime is passed first. On the mw3 path enable must be exactly "true",
     * since it is compared case-sensitively to Boolean.TRUE.toString(). Any other text, including
     * "TRUE" or null, clears all date-based schedules. The result of either call is discarded.
     */
    public void setTimingSwitchMachine(String offTime, String OnTime, String enable) {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            if(Boolean.TRUE.toString().equals(enable)){
                setPowerOnOffWithDate(string2int(OnTime,5),string2int(offTime,5));
            }else {
                cleanPowerOnOffWithDateData();
            }
        } else {
            try {
                XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setTimingSwitchMachine(offTime,OnTime,enable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Turns a space-separated list of integers into an int array of exactly length slots. For
     * example, "7 30 1" with length 5 gives [7, 30, 1, 0, 0], because unfilled slots stay 0. Null
     * or empty input returns null. Any token that is not an integer also returns null, including
     * the empty token that two adjacent spaces produce. data must contain at most length tokens.
     */
    public int[] string2int(String data,int length){
        if(TextUtils.isEmpty(data)){
            return null;
        }
        String[] temp = data.split(" ");
        int[] num = new int[length];
        int i=0;
        for(String item : temp){
            try {
                int value = Integer.parseInt(item);
                num[i++] = value;
            }catch (NumberFormatException exception){
                exception.printStackTrace();
                return null;
            }
        }
        return num;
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
     * Works only on mw3. Elsewhere it returns false.
     */
    public boolean stopSerialThread() {
        boolean mw3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (mw3) {
            return UNFSystem.getInstance().UNFStopSerialThread();
        } else {
            return false;
        }
    }

    // 1: reboot, 2: power off, 3: sleep, 4: wake up
    public void setAPMCommand(int command) {
        // Codes other than 1 to 4 do nothing. The boolean results of reboot, powerOff, gotoSleep
        // and wakeup are discarded.
        switch (command) {
            case 1:
                reboot();
                break;

            case 2:
                powerOff();
                break;

            case 3:
                gotoSleep();
                break;

            case 4:
                wakeup();
                break;

            default:
                break;
        }
    }

    /**
     * Holds the log settings read from a JSON object. The key to field mapping is: "switch" to
     * enable, "sizeKb" to storageMaxBytes, "path" to storagePath, "netSwitch" to radioEnable,
     * "level" to logLevel and "command" to externalCommand. A missing key leaves the Java default
     * (false, 0 or null). A repeated key keeps its last value.
     */
    static class LogConfiguration {
        public boolean enable;
        public boolean radioEnable;
        public String logLevel;
        public String externalCommand;
        public String storagePath;
        public long storageMaxBytes;

        static LogConfiguration fromJson(String jsonString) throws IOException {
            StringReader stringReader = new StringReader(jsonString);
            JsonReader reader = new JsonReader(stringReader);
            return parse(reader);
        }

        static LogConfiguration fromFile(String filePath) throws IOException {
            FileReader fileReader = new FileReader(filePath);
            JsonReader reader = new JsonReader(fileReader);
            return parse(reader);
        }


        /**
         * A null reader gives null. The top-level JSON value must be an object.
         */
        static LogConfiguration parse(JsonReader reader) throws IOException {
            if(reader == null) {
                return null;
            }
            LogConfiguration configuration = new LogConfiguration();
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
                    // Unknown keys are skipped together with their whole value, including nested
                    // objects and arrays, so extra keys do not stop parsing.
                    reader.skipValue();
                }
            }
            reader.endObject();
            return configuration;
        }
    }

    /**
     * The JSON is parsed only to check that it is a well-formed object. What the log service
     * receives is the caller's original jsonConfig string, not the parsed LogConfiguration. The
     * service is addressed by explicit component. true means only that startService was called,
     * not that the service accepted the configuration.
     */
    public boolean setLogConfiguration(Context context, String jsonConfig) {
        LogConfiguration configuration = null;

        try {
            configuration = LogConfiguration.fromJson(jsonConfig);
        } catch (IOException e) {
            return false;
        }

        if(configuration == null) {
            return false;
        }

        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.talrarex.logservice", "com.talrarex.logservice.XbhLogService"));
        intent.setAction("ACTION_SET_LOG_CONFIG");
        intent.putExtra("EXTRA_JSON_CONFIG", jsonConfig);

        context.startService(intent);
        return true;
    }
    /**
     * Location of the file that getLogConfiguartion reads. The dot prefix makes it a hidden file
     * on shared storage.
     */
    private static final String CONFIG_FILE_PATH = "/sdcard/.xbh_log_service_config.json";

    /**
     * Reads the whole file at CONFIG_FILE_PATH and returns its lines joined with no separator,
     * because readLine strips line terminators. For example, the lines "{", " \"level\":\"d\"",
     * "}" become "{ \"level\":\"d\"}". JSON stays valid this way unless a string value spans
     * lines. Returns null when the file does not exist or cannot be read.
     */
    public String getLogConfiguartion() {
        String path = CONFIG_FILE_PATH;

        File sysfsFileFile = new File(path);
        if(!sysfsFileFile.exists()) {
            Log.e(TAG, "File not found: " + path);
            return null;
        }

        String line;
        StringBuilder value = new StringBuilder();
        Log.i(TAG, "readSysfs path:" + path);

        try {
            FileReader fr = new FileReader(path);
            BufferedReader br = new BufferedReader(fr);
            try {
                while((line = br.readLine()) != null)  {
                    if(line != null) {
                        value.append(line);
                    }
                }
                fr.close();
                br.close();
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
     * Unlike the other methods, this and the methods below always call UNFSystem, with no
     * isSupprotMW3 check.
     */
    public int getRotation() {
        return UNFSystem.getInstance().UNFGetRotation();
    }

    public int getExtRotation() {
        return UNFSystem.getInstance().UNFGetExtRotation();
    }

    public boolean setBootLogo(String path) {
        return UNFSystem.getInstance().UNFSetBootLogo(path);
    }

    public boolean setBootAnimation(String path) {
        return UNFSystem.getInstance().UNFSetBootAnimation(path);
    }
}
