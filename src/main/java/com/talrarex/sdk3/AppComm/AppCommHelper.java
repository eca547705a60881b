/*
 * Wraps app-management actions (silent install and uninstall, killing an app, clearing its cache
 * or user data) and the idle-protection settings behind one choice made on each call. Every action
 * first asks XbhManagerInf.isSupprotMW3 and then goes either to the UNFAppCommon singleton or to
 * the object from XbhManagerInf.getXbhManagerAPI. The idle-protection methods read and write two
 * system properties through DatabaseHelper. No state is kept between calls, so methods can be
 * called in any order.
 */
package com.talrarex.sdk3.AppComm;

import android.security.KeyStore;

import com.talrarex.Inf.XbhManagerInf;
import com.talrarex.sdk3.database.DatabaseHelper;
import com.talrarex.unf.AppComm.UNFAppCommon;

public class AppCommHelper {
    // 静默安装
    public boolean silentInstallApp(String appPath){
        boolean result = false;
        // Checked again on every call rather than cached. The MW3 branch is outside the try, so
        // its exceptions reach the caller, while fallback exceptions are printed and end as false.
        boolean isSupport = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(isSupport){
            UNFAppCommon unf = UNFAppCommon.getInstance();
            result = unf.UNFSilentInstallApp(appPath);
        } else {
            try {
                // The fallback never launches the app after install; silentInstallAppStart is the
                // variant that forwards a start flag.
                result = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).silentInstallApp(appPath, false);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return result;
    }

    // 静默安装
    public boolean silentInstallAppStart(String appPath, boolean start){
        boolean result = false;
        boolean isSupport = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(isSupport){
            UNFAppCommon unf = UNFAppCommon.getInstance();
            result = unf.UNFSilentInstallAppStart(appPath, start);
        } else {
            try {
                // Both branches receive the caller's start flag unchanged.
                result = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).silentInstallApp(appPath, start);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return result;
    }

    // 静默卸载
    public boolean silentUninstallApp(String pkgName){
        boolean result = false;
        boolean isSupport = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(isSupport){
            UNFAppCommon unf = UNFAppCommon.getInstance();
            result = unf.UNFSilentUninstallApp(pkgName);
        } else {
            try {
                // A fallback failure leaves result at its initial false, so false covers both a
                // refused and a thrown uninstall.
                result = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).silentUninstallApp(pkgName);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return result;
    }


    // 结束指定包名的APP
    public boolean killRunningApp(String pkgName){
        boolean result = false;
        boolean isSupport = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(isSupport){
            UNFAppCommon unf = UNFAppCommon.getInstance();
            result = unf.UNFKillRunningApp(pkgName);
        } else {
            try {
                // Same fallback pattern as the other actions: an exception is printed and false is
                // returned.
                result = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).killRunningApp(pkgName);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return result;
    }

    // 清除指定应用的缓存空间
    public boolean clearApplicationCacheData(String pkgName){
        boolean result = false;
        boolean isSupport = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(isSupport){
            UNFAppCommon unf = UNFAppCommon.getInstance();
            result = unf.UNFClearApplicationCacheData(pkgName);
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).clearApplicationCacheData(pkgName);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return result;
    }

    // 清除指定应用的用户空间
    public boolean clearApplicationUserData(String pkgName){
        boolean result = false;
        boolean isSupport = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(isSupport){
            UNFAppCommon unf = UNFAppCommon.getInstance();
            result = unf.UNFClearApplicationUserData(pkgName);
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).clearApplicationUserData(pkgName);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return result;
    }

    private static final String PROP_XBH_KEEPALIVE_PKG = "persist.lgo.nooperateStartPkg";
    private static final String PROP_XBH_KEEPALIVE_TIME = "persist.lgo.keepNopAliveTimeSec";
    // 设置空闲保护应用参数， pkgName：包名， resetTimeSec：空闲检测时间（秒）
    public void setAppProtect(String pkgName, String resetTimeSec){
        boolean isSupport = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(isSupport){
            if(pkgName != null){
                DatabaseHelper.setSystemProperties(PROP_XBH_KEEPALIVE_PKG, pkgName);
            }
            if(resetTimeSec != null){
                DatabaseHelper.setSystemProperties(PROP_XBH_KEEPALIVE_TIME, resetTimeSec);
            }
        }
    }

    // 获取空闲保护应用设置的包名
    public String getAppProtectPackageName(){
        // Without MW3 support the result stays null. With support an unset property reads as "",
        // so null and "" mean different things.
        String result = null;
        boolean isSupport = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(isSupport){
            result = DatabaseHelper.getStringSystemProperties(PROP_XBH_KEEPALIVE_PKG, "");
        }
        return result;
    }


    // 获取空闲保护时间
    public String getAppProtectTime(){
        // Unlike the package getter, this reads the property without the MW3 check and returns ""
        // when it is unset.
        return DatabaseHelper.getStringSystemProperties(PROP_XBH_KEEPALIVE_TIME, "");
    }
}
