/*
 * Sends app-management requests to the middleware through
 * API.getInstance().getFuncAPI().executeFunc_B, one function code per method, and returns the
 * middleware's boolean. The methods differ only in the function code, except that
 * UNFSilentInstallAppStart also sends a flag in the first int slot; every other int slot is
 * UNF_ID.INT_DEF. getInstance settles once whether callers get a plain instance, when
 * API.isApiInit is set, or the object UNFAdapterManager supplies.
 */
package com.talrarex.unf.AppComm;

import android.os.RemoteException;

import com.talrarex.unf.client.API;
import com.talrarex.unf.client.UNFAdapterManager;
import com.talrarex.unf.client.UNF_ID;

/**
 * 应用管理模块基干方法类
 *
 * Each method sends one APP_COMM function code with the path or package name as the string
 * argument. A RemoteException is only printed and replaced by false, so false means either
 * refused or failed.
 */
public class UNFAppCommon {
    /**
     * volatile so the double-checked creation in getInstance hands other threads a fully built
     * object.
     */
    private static volatile UNFAppCommon instance = null;

    /**
     * protected, so outside this package only subclasses can create one; other callers go through
     * getInstance.
     */
    protected UNFAppCommon() {
    }

    /**
     * If the adapter returns null before API init, instance stays null and the next call tries
     * again.
     */
    public static UNFAppCommon getInstance() {
        // The unlocked check skips the lock once an instance exists; the check inside the lock
        // stops two threads that both saw null from each creating one.
        if (null == instance) {
            synchronized (UNFAppCommon.class) {
                if (null == instance) {
                    // Once a non-null instance is stored this choice is never made again, even if
                    // API.isApiInit changes later.
                    if (API.isApiInit) {
                        instance = new UNFAppCommon();
                    } else {
                        instance = UNFAdapterManager.getUNFAppCommonAidl();
                    }
                }
            }
        }
        return instance;
    }

    /**
     * 静默安装
     * @param appPath APK全路径
     * @return true:成功 false:失败
     */
    public boolean UNFSilentInstallApp(String appPath) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_APP_COMM_SILENTINSTALLAPP, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, appPath);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Reached only after a RemoteException; a false returned by the middleware itself leaves
        // through the return above.
        return false;
    }

    /**
     * 静默安装, 可选安装后启动
     * @param appPath APK全路径
     * @param start true:安装后启动
     * @return true:成功 false:失败
     */
    public boolean UNFSilentInstallAppStart(String appPath, boolean start) {
        try {
            // start becomes 1 or 0 in the first int slot, the only int any method here sends; true
            // sends 1.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_APP_COMM_SILENTINSTALLAPP_START, start ? 1 : 0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, appPath);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 静默卸载
     * @param pkgName 包名
     * @return true:成功 false:失败
     */
    public boolean UNFSilentUninstallApp(String pkgName) {
        try {
            // The package name is the string argument here and in the three methods below; an
            // empty or null name is passed on unchecked.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_APP_COMM_SILENTUNINSTALLAPP, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, pkgName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 结束指定包名的APP
     * @param pkgName 包名
     * @return true:成功 false:失败
     */
    public boolean UNFKillRunningApp(String pkgName) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_APP_COMM_KILLRUNNINGAPP, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, pkgName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 清除指定应用的缓存空间
     * @param pkgName 包名
     * @return true:成功 false:失败
     */
    public boolean UNFClearApplicationCacheData(String pkgName) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_APP_COMM_CLEARAPPCACHEDATA, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, pkgName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 清除指定应用的用户空间
     * @param pkgName 包名
     * @return true:成功 false:失败
     */
    public boolean UNFClearApplicationUserData(String pkgName) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_APP_COMM_CLEARAPPUSERDATA, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, pkgName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
}
