/*
 * Gives a flat set of device operations (launching and killing apps, silent install, timed
 * power-off, brightness, system time, video source, screenshots, USB storage, navigation bar,
 * shell commands and key injection) by delegating to SystemHelper, PictureHelper, SourceHelper,
 * AppCommHelper and ActivityManager. All of these are created once in the constructor from the
 * given context and then shared by the methods. Only adjustBrightness checks the MW3 flag; every
 * other method calls its helper directly. Methods convert caller units (milliseconds, 0 to 1
 * fractions, date strings, channel numbers, key codes) into what the helpers expect.
 */
package com.talrarex.sdk3.custom;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.security.KeyStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.talrarex.Inf.XbhManagerInf;
import com.talrarex.sdk3.AppComm.AppCommHelper;
import com.talrarex.sdk3.Picture.PictureHelper;
import com.talrarex.sdk3.Source.EnumSource;
import com.talrarex.sdk3.Source.SourceHelper;
import com.talrarex.sdk3.System.SystemHelper;
import com.talrarex.sdk3.database.DatabaseHelper;
import com.talrarex.unf.Picture.UNFPicture;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ZysxApiHelper {
    public final static String TAG = ZysxApiHelper.class.getSimpleName();

    private Context mContext;

    private SystemHelper mSystemHelper;

    private PictureHelper mPictureHelper;

    private SourceHelper mSourceHelper;

    private AppCommHelper mAppCommHelper;

    private ActivityManager mActivityManager;

    /**
     * Shared by every instance; with no time zone set, parsing uses the device's default zone.
     */
    private static final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * 检测应用是否在顶层显示
     *
     * @param packageName
     * @return
     */
    private boolean isPackageRunningOnTop(String packageName) {
        // Asks for at most one task; entry 0 is the most recent, and its top activity's package is
        // compared exactly.
        List<ActivityManager.RunningTaskInfo> taskList = mActivityManager.getRunningTasks(1);

        if (taskList != null && !taskList.isEmpty()) {

            //retrieve the top activity
            ComponentName componentName = taskList.get(0).topActivity;

            //get package name
            String componentPackageName = componentName.getPackageName();
            return componentPackageName.equals(packageName);
        } else {
            return false;
        }
    }

    /**
     * 检测应用是否安装在系统中
     *
     * @param context
     * @param packageName
     * @return
     */
    private boolean isAppInstalled(Context context, String packageName) {
        boolean bInstalled;
        try {
            PackageManager packageManager = context.getPackageManager();
            // Used only for its exception: an unknown package throws NameNotFoundException, which
            // becomes false.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            bInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            bInstalled = false;
        }
        return bInstalled;
    }

    public ZysxApiHelper(Context context) {
        mContext = context;
        // The only field read by isPackageRunningOnTop; the helpers below serve the public
        // methods.
        mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        mSystemHelper = new SystemHelper();
        mPictureHelper = new PictureHelper();
        mSourceHelper = new SourceHelper();
        mAppCommHelper = new AppCommHelper();
    }

    /**
     * 启动指定包名的应用程序
     *
     * @param packageName
     */
    public void openApp(String packageName) {
        // "" and "NONE" are treated as no app and ignored; an installed package without a launcher
        // activity gives a null intent, so nothing starts.
        if ("".equals(packageName) || "NONE".equals(packageName)) {
            return;
        }
        if (!isAppInstalled(mContext, packageName)) {
            return;
        }
        PackageManager packManager = mContext.getPackageManager();
        Intent intent = packManager.getLaunchIntentForPackage(packageName);
        if (intent != null) {
            mContext.startActivity(intent);
        }
    }

    /**
     * 关闭指定包名的应用程序
     *
     * @param packageName
     */
    public void killApp(String packageName) {
        mAppCommHelper.killRunningApp(packageName);
    }

    /**
     * 获取机器ID
     *
     * @return
     */
    public String getDeviceId() {
        return mSystemHelper.getSerialNumber();
    }

    /**
     * 获取系统版本号
     *
     * @return
     */
    public String getVersion() {
        // Joins the customer model and build date properties with "_"; a missing property adds "",
        // so with both missing the result is just "_".
        return DatabaseHelper.getStringSystemProperties("ro.product.customer.model", "")
                + "_" + DatabaseHelper.getStringSystemProperties("ro.build.date.ver", "");
    }

    /**
     * 静默安装/更新应用程序
     *
     * @param apkFilePath
     */
    public void installApk(String apkFilePath, String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            // User data is cleared before installing, so the installed app starts without its old
            // data; an empty name skips the clearing.
            mAppCommHelper.clearApplicationUserData(packageName);
        }
        mAppCommHelper.silentInstallApp(apkFilePath);
    }

    /**
     * 按照定时关机的方式实现重启功能
     *
     * @param time
     */
    public void reboot(long time) {
        //注：定时时间不能小于3min
        long minTime = 1000L * 60L * 3L;
        // time is in milliseconds with a floor of 180000; 300000 sets a 300-second alarm and
        // powers off at once, while 120000 is only logged.
        if ( time >= minTime ) {
            int sec = (int) (time / 1000);
            mSystemHelper.setAlarmTime(sec);
            mSystemHelper.powerOff();
        } else {
            Log.d(TAG, time + " < 3min");
        }
    }

    /**
     * 调节亮度
     *
     * @param value
     */
    public void adjustBrightness(float value) {
        boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupprotMW3) {
            // value is a 0 to 1 fraction scaled to percent with truncation: 0.5 gives 50, 0.999
            // gives 99, and 1.01 gives 101, which is dropped.
            int brightness = (int) (value * 100);
            if(brightness >= 0 && brightness <= 100){
                UNFPicture.getInstance().UNFSetBacklight(brightness);
            }
        }
    }

    /**
     * 按 yyyy-MM-dd HH:mm:ss 格式的时间字符串修改设备系统时间
     *
     * @param utcTimeStamp
     */
    public void modifySystemTime(String utcTimeStamp) {
        Date timeStamp = null;
        Calendar c = Calendar.getInstance();
        try {
            // A string not matching the pattern throws, is printed, and leaves the clock
            // unchanged.
            timeStamp = format.parse(utcTimeStamp);

            c.setTime(timeStamp);
            int year = c.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so March gives 2, and it is passed to setTime as it
            // is.
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);
            int second = c.get(Calendar.SECOND);
            mSystemHelper.setTime(year, month, day, hour, minute, second);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 切换视频状态
     *
     * @param value 1: VGA 2: HDMI1 3:HDMI2
     */
    public void switchVideoChannel(int value) {
        // 1 selects VGA1, 2 HDMI1 and 3 HDMI2; any other value is ignored.
        switch (value) {
            case 1:
                mSourceHelper.changeToSource(EnumSource.VGA1);
                break;
            case 2:
                mSourceHelper.changeToSource(EnumSource.HDMI1);
                break;
            case 3:
                mSourceHelper.changeToSource(EnumSource.HDMI2);
                break;
        }
    }

    /**
     * 屏幕截图
     *
     * @param path
     */
    public void screenshot(String path) {
        String result = "";
        File desFile = new File(path);
        // The helper picks its own file name inside the target's folder; that file is then renamed
        // to the exact requested path, and an empty result stops here.
        result = mSystemHelper.screenShotWithDirectory(desFile.getParent());
        if (TextUtils.isEmpty(result)) {
            return;
        }
        File srcFile = new File(result);
        if (srcFile.exists()) {
            srcFile.renameTo(desFile);
        }
    }

    /**
     * 切换U盘
     *
     * @param mode :true:允许 false:禁止
     */
    public void switchUsb(boolean mode) {
        mSystemHelper.setUdiskEnable(mode);
    }

    public boolean setNavigationBarState(int state, boolean isEnable) {
        if (state == 0) {
            // State 0 passes true and every other state false; success means setNavBar returned 0.
            return (mPictureHelper.setNavBar(true) == 0);
        } else {
            return (mPictureHelper.setNavBar(false) == 0);
        }
    }

    public void upDate(String path) {
        mSystemHelper.updateSystem(path);

    }

    public String execShellCmd(String cmd) {
        if (!TextUtils.isEmpty(cmd)) {
            // An empty or null command returns "" without running anything.
            return mSystemHelper.executeCommand(cmd);
        }
        return "";
    }

    public boolean execShellCmd(int cmd) {
        String cmdParam = "";
        switch (cmd) {
            // Each supported key code becomes an "input keyevent" command with that same numeric
            // code, such as 4 for back; true means a command was issued, not that it worked, and
            // other codes return false.
            case KeyEvent.KEYCODE_BACK:
                cmdParam = "input keyevent 4";
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                cmdParam = "input keyevent 19";
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                cmdParam = "input keyevent 20";
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                cmdParam = "input keyevent 21";
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                cmdParam = "input keyevent 22";
                break;
            case KeyEvent.KEYCODE_ENTER:
                cmdParam = "input keyevent 66";
                break;
        }
        if (!TextUtils.isEmpty(cmdParam)) {
            mSystemHelper.executeCommand(cmdParam);
            return true;
        }
        return false;
    }

    public String getManufacturersName() {
        return Build.MANUFACTURER;
    }

}
