/*
 * Exposes device controls as static methods for power, screen, time, screenshots, watchdog,
 * updates, silent installs, scheduled power, rotation, Ethernet and Wi‑Fi, and every one of them
 * follows the same two steps. First, while the shared initUserApi flag is false, UserAPI.init runs
 * and its result is stored in the flag. Then XbhManagerInf.isSupprotMW3 is asked on every call,
 * whatever init returned, and only a true answer lets the call reach UNFSystem, UNFDevice,
 * UNFNetwork, UNFAppCommon or DatabaseHelper. When it is false, void methods do nothing, string
 * getters return "" and setters return false.
 */
package com.talrarex.sdk3.custom;

import android.security.KeyStore;
import android.text.TextUtils;
import android.util.Log;

import com.talrarex.Inf.XbhManagerInf;
import com.talrarex.middleware.sdkprovider.contentprovider.EnumStringProvider;
import com.talrarex.sdk3.System.EnumRotateType;
import com.talrarex.sdk3.client.UserAPI;
import com.talrarex.sdk3.database.DatabaseHelper;
import com.talrarex.unf.AppComm.UNFAppCommon;
import com.talrarex.unf.Device.UNFDevice;
import com.talrarex.unf.Network.UNFNetwork;
import com.talrarex.unf.System.UNFSystem;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

public class HNAAPI {
    public static final String TAG = HNAAPI.class.getSimpleName();
    /**
     * Holds the result of the last UserAPI.init call; a failed init leaves it false, so the next
     * public call runs init again, while one success makes every later call skip it.
     */
    private static boolean initUserApi = false;

    /**
     * Takes its context from KeyStore.getApplicationContext(), so no public method here needs a
     * Context argument.
     */
    private static void initUserApi() {
        initUserApi = UserAPI.getInstance().init(KeyStore.getApplicationContext());
    }

    //close shutdown the machine
    public static void shutdown() {
        if (!initUserApi) {
            initUserApi();
        }

        /*以下是3.0版本的接口使用，请勿删除*/
        boolean MW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        // There is no return value, so a caller cannot tell whether the power-off request was sent
        // or MW3 was unsupported.
        if (MW3) {
            /*新版3.0接口开始*/
            /** 进入关机界面*/
            UNFSystem.getInstance().UNFPowerOff();

            /*新版3.0接口结束*/
        }
    }

    //restart the mcchine
    public static void reboot() {
        if (!initUserApi) {
            initUserApi();
        }
        /*以下是3.0版本的接口使用，请勿删除*/
        boolean MW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (MW3) {
            UNFSystem.getInstance().UNFReboot();
        }
    }

    //system time setting
    public static void systemTimeSetting(Date date) {
        if (!initUserApi) {
            initUserApi();
        }
        /*以下是3.0版本的接口使用，请勿删除*/
        boolean MW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (MW3) {
            /*设置系统时间接口*/
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            UNFSystem.getInstance().UNFSetTime(cal.getTimeInMillis());
        }
    }

    public static void  screencap(String filepath){
        if (!initUserApi) {
            initUserApi();
        }
        /*以下是3.0版本的接口使用，请勿删除*/
        boolean MW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        String src = "";
        // Only the parent directory of filepath goes to the middleware, e.g. "/sdcard/pics/a.png"
        // sends "/sdcard/pics"; a bare name such as "a.png" has no parent, so null is sent.
        File dst = new File(filepath);
        if (MW3) {
            /*截屏并保存到指定目录*/
            src = UNFSystem.getInstance().UNFScreenShotWithDirectory(dst.getParent());
        }
        // The middleware picks the screenshot's own file name and returns its path, which is then
        // renamed to filepath; an empty result or a file that is not there leaves filepath
        // unwritten.
        if (!TextUtils.isEmpty(src)){
            File file = new File(src);
            if(file.exists()){
                file.renameTo(dst);
            }
        }
    }

    //turn the screen off
    public static void screenSleep() {
        if (!initUserApi) {
            initUserApi();
        }
        /*以下是3.0版本的接口使用，请勿删除*/
        boolean MW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (MW3) {
            UNFDevice.getInstance().UNFSetScreenOnOff(false);
        }
    }

    //turn the screen on
    public static void screenWakeUp() {
        if (!initUserApi) {
            initUserApi();
        }
        /*以下是3.0版本的接口使用，请勿删除*/
        boolean MW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (MW3) {
            UNFDevice.getInstance().UNFSetScreenOnOff(true);
        }
    }

    public static void setPowerOnOff(int[] timingPowerOffArray, int[] timingPowerOnArray) {
        if (!initUserApi) {
            initUserApi();
        }
        /*以下是3.0版本的接口使用，请勿删除*/
        boolean MW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (MW3) {
            /*定时开关机*/
            if (null != timingPowerOnArray && timingPowerOnArray.length == 5 && null != timingPowerOffArray && timingPowerOffArray.length == 5) {

            } else {
                Log.i(TAG, "xp: onTime/offTime is null or onTime/offTime is not size 5");
                return;
            }
            int yearOn = timingPowerOnArray[0];
            int monthOn = timingPowerOnArray[1];
            int dayOn = timingPowerOnArray[2];
            int hourOn = timingPowerOnArray[3];
            int minuteOn = timingPowerOnArray[4];

            Log.d(TAG, "xp: time on: "+ yearOn+"-"+monthOn+"-"+dayOn+" "+hourOn+":"+minuteOn);

            // Values are joined with dashes and no zero padding, e.g. {1, 2, 3, 8, 5} becomes
            // "1-2-3-8-5", so field widths vary with the numbers.
            String powerOnStr = String.format("%d-%d-%d-%d-%d",yearOn,monthOn,dayOn,hourOn,minuteOn);
            DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_ON, powerOnStr);

            int yearOff = timingPowerOffArray[0];
            int monthOff = timingPowerOffArray[1];
            int dayOff = timingPowerOffArray[2];
            int hourOff = timingPowerOffArray[3];
            int minuteOff = timingPowerOffArray[4];

            Log.d(TAG, "xp: time off: "+ yearOff+"-"+monthOff+"-"+dayOff+" "+hourOff+":"+minuteOff);

            String powerOffStr = String.format("%d-%d-%d-%d-%d",yearOff,monthOff,dayOff,hourOff,minuteOff);

            // The off schedule is stored after the on schedule as a separate provider write;
            // nothing here compares the two times.
            DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_OFF, powerOffStr);
        }
    }

    //enable watch dog
    public static void openWatchDog() {
        if (!initUserApi) {
            initUserApi();
        }
        /*以下是3.0版本的接口使用，请勿删除*/
        boolean MW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        // openWatchDog and closeWatchDog pass true and false to the same UNFSetHwWatchDogEnable
        // call.
        if (MW3) {
            /*使能硬件看门狗*/
            UNFDevice.getInstance().UNFSetHwWatchDogEnable(true);
        }
    }

    //feed watch dog
    public static void feedWatchDog()
    {
        if (!initUserApi) {
            initUserApi();
        }
        /*以下是3.0版本的接口使用，请勿删除*/
        boolean MW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        // No enable state is kept in this class, so the feed request is forwarded whether or not
        // openWatchDog ran first.
        if (MW3) {
            /*硬件看门狗喂狗*/
            UNFDevice.getInstance().UNFHwWatchDogFeed();
        }
    }

    //disable watch dog
    public static void closeWatchDog() {
        if (!initUserApi) {
            initUserApi();
        }
        /*以下是3.0版本的接口使用，请勿删除*/
        boolean MW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (MW3) {
            /*关闭硬件看门狗*/
            UNFDevice.getInstance().UNFSetHwWatchDogEnable(false);
        }
    }

    //ota system update
    public static void otaUpdateSystem(String otaPath){
        if (!initUserApi) {
            initUserApi();
        }
        /*以下是3.0版本的接口使用，请勿删除*/
        boolean MW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (MW3) {
            /*接口说明：调用此接口更新系统；
                     参数说明：升级包全路径，可为外置可为内置；
                     注意：直接更改目标系统，~切勿~乱调用此方法；*/
            UNFSystem.getInstance().UNFUpdateSystem(otaPath);
        }
    }

    public static void slienceInstallApp(String appPath)
    {
        if (!initUserApi) {
            initUserApi();
        }
        /*以下是3.0版本的接口使用，请勿删除*/
        boolean MW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        // appPath is forwarded as given and nothing is returned, so the caller cannot see the
        // install outcome.
        if (MW3) {
            /*接口说明：静默安装APK；
                     参数说明：APK全路径，可为外置可为内置；*/
            UNFAppCommon.getInstance().UNFSilentInstallApp(appPath);
        }
    }

    public static void ethernetState(boolean enabled) {
        if (!initUserApi) {
            initUserApi();
        }
        /*以下是3.0版本的接口使用，请勿删除*/
        boolean MW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (MW3) {
            /*开启/关闭ethernet*/
            UNFNetwork.getInstance().UNFSetEthernetEnable(enabled);
        }
    }

    public static String getEthernetAdd() {
        if (!initUserApi) {
            initUserApi();
        }
        /*以下是3.0版本的接口使用，请勿删除*/
        boolean MW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        // A caller that gets "" here, or from any other Ethernet or Wi‑Fi getter, cannot tell from
        // it alone whether MW3 was unsupported.
        if (MW3) {
            /*获取IP*/
            return UNFNetwork.getInstance().UNFGetEthernetIPAddress();
        }
        return "";
    }

    public static String getEthernetGateWay() {
        if (!initUserApi) {
            initUserApi();
        }
        /*以下是3.0版本的接口使用，请勿删除*/
        boolean MW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (MW3) {
            /*获取GATEWAY*/
            return UNFNetwork.getInstance().UNFGetEthernetGateWay();
        }
        return "";
    }

    public static String getEthernetNetMask() {
        if (!initUserApi) {
            initUserApi();
        }
        /*以下是3.0版本的接口使用，请勿删除*/
        boolean MW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (MW3) {
            /*获取SubnetMask*/
            return UNFNetwork.getInstance().UNFGetEthernetSubnetMask();
        }
        return "";
    }

    public static String getEthernetDNS() {
        if (!initUserApi) {
            initUserApi();
        }
        /*以下是3.0版本的接口使用，请勿删除*/
        boolean MW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        // Only the first DNS server is read; this class has no getter for another one.
        if (MW3) {
            /*获取DNS1*/
            return UNFNetwork.getInstance().UNFGetEthernetDNS1();
        }
        return "";
    }

    public static boolean setEthernetAdd(String ipAddress, String netmask, String gateWay, String dns) {
        if (!initUserApi) {
            initUserApi();
        }
        /*以下是3.0版本的接口使用，请勿删除*/
        boolean MW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (MW3) {
            /*设置静态IP*/
            return UNFNetwork.getInstance().UNFSetEthernetStatic(ipAddress, netmask, gateWay, dns, "8.8.8.8");
        }
        return false;
    }

    public static void setScreenRotation(int rotate) {
        if (!initUserApi) {
            initUserApi();
        }
        /*以下是3.0版本的接口使用，请勿删除*/
        boolean MW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        // Only the exact values 0, 90, 180 and 270 are mapped; anything else, such as 45, -90 or
        // 360, sends nothing.
        if (MW3) {
            /*设置屏幕旋转状态*/
            if (rotate == 0) {
                // The middleware gets the ordinal of the EnumRotateType constant rather than the
                // degrees, so reordering that enum's constants changes the integer sent for each
                // angle.
                UNFSystem.getInstance().UNFRotate(EnumRotateType.ROTATION_0.ordinal());
            } else if (rotate == 90) {
                UNFSystem.getInstance().UNFRotate(EnumRotateType.ROTATION_90.ordinal());
            } else if (rotate == 180) {
                UNFSystem.getInstance().UNFRotate(EnumRotateType.ROTATION_180.ordinal());
            } else if (rotate == 270) {
                UNFSystem.getInstance().UNFRotate(EnumRotateType.ROTATION_270.ordinal());
            }
        }
    }

    /**
     * Takes a boxed Boolean, unlike ethernetState's primitive boolean.
     */
    public static void wifiState(Boolean enabled) {

        if (!initUserApi) {
            initUserApi();
        }
        /*以下是3.0版本的接口使用，请勿删除*/
        boolean MW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (MW3) {
            /*打开/关闭WIFI*/
            UNFNetwork.getInstance().UNFSetWifiEnabled(enabled);
        }
    }

    public static String getWifiAdd() {
        if (!initUserApi) {
            initUserApi();
        }
        /*以下是3.0版本的接口使用，请勿删除*/
        boolean MW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        // The Wi‑Fi getters mirror the Ethernet ones, reading the address, gateway, mask and first
        // DNS of the Wi‑Fi interface.
        if (MW3) {
            /*获取IP*/
            return UNFNetwork.getInstance().UNFGetWifiIPAddress();
        }
        return "";
    }

    public static String getWifiGateWay() {
        if (!initUserApi) {
            initUserApi();
        }
        /*以下是3.0版本的接口使用，请勿删除*/
        boolean MW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (MW3) {
            /*获取GATEWAY*/
            return UNFNetwork.getInstance().UNFGetWifiGateWay();
        }
        return "";
    }

    public static String getWifiNetMask() {
        if (!initUserApi) {
            initUserApi();
        }
        /*以下是3.0版本的接口使用，请勿删除*/
        boolean MW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (MW3) {
            /*获取SubnetMask*/
            return UNFNetwork.getInstance().UNFGetWifiSubnetMask();
        }
        return "";
    }

    public static String getWifiDNS() {
        if (!initUserApi) {
            initUserApi();
        }
        /*以下是3.0版本的接口使用，请勿删除*/
        boolean MW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (MW3) {
            /*获取DNS1*/
            return UNFNetwork.getInstance().UNFGetWifiDNS1();
        }
        return "";
    }

    //setting wifi static ip address
    public static boolean setWifiAdd(String ip, String netmask, String gateway, String dns) {
        if (!initUserApi) {
            initUserApi();
        }
        /*以下是3.0版本的接口使用，请勿删除*/
        boolean MW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (MW3) {
            return UNFNetwork.getInstance().UNFSetWifiStatic(ip, netmask, gateway, dns, "8.8.8.8");
        }
        return false;
    }

}
