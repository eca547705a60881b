/*
 * Exposes device controls (silent-install whitelist, backlight, screenshots, serial number,
 * rotation, power schedules, screen state, mobile network data and MCU power/watchdog calls)
 * behind one class. Every public method first asks XbhManagerInf.isSupprotMW3 with the KeyStore
 * application context. On true it uses the UNF singletons, DatabaseHelper properties and provider
 * keys, or a content provider table. On false it calls the XbhManagerInf binder API where a second
 * path exists, and otherwise does nothing or returns a fixed default. Scheduled power times are
 * kept as strings under TIMING_POWER_ON and TIMING_POWER_OFF, and flushPowerOnOff clears both and
 * resets the alarm through the shared SystemHelper.
 */
package com.talrarex.sdk3.custom;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.security.KeyStore;
import android.text.TextUtils;
import android.util.Log;

import com.talrarex.Inf.XbhManagerInf;
import com.talrarex.middleware.sdkprovider.contentprovider.EnumStringProvider;
import com.talrarex.sdk3.System.EnumRotateType;
import com.talrarex.sdk3.System.SystemHelper;
import com.talrarex.sdk3.database.DatabaseHelper;
import com.talrarex.unf.Device.UNFDevice;
import com.talrarex.unf.Network.UNFNetwork;
import com.talrarex.unf.Picture.UNFPicture;
import com.talrarex.unf.System.UNFSystem;

public class XpApiHelper {
    public final static String TAG = XpApiHelper.class.getSimpleName();

    /**
     * Read by getRotationScreen; its stored value is an orientation word, not a number of degrees.
     */
    private static final String PROP_XBH_SCREEN_ROTATION = "persist.prop.screenorientation";

    private Context mContext;

    /**
     * Static, so all instances share one SystemHelper and each constructor call replaces it; only
     * flushPowerOnOff uses it, so an instance must have been built before that call.
     */
    private static SystemHelper mSystemHelper;

    public XpApiHelper(Context context) {
        mContext = context;
        mSystemHelper = new SystemHelper();
    }

    public int addAllowInstallApk(Context context, String packageName) {
        // Returns 0 when the package is in the silent-install whitelist after the call, and -1
        // without MW3, for an empty name or one over 60 characters, when the list already has 30
        // or more rows, when the provider gives no cursor, or when a call throws.
        boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupprotMW3) {
            if (TextUtils.isEmpty(packageName) || packageName.length() > 60) {
                return -1;
            }
            Cursor cursorAllAllowedApp = null;
            try {
                ContentResolver resolver = context.getContentResolver();
                //查询允许静默安装的包名列表总数
                Uri uriAllowApp = Uri.parse("content://xbh.platform.middleware.contentprovider.XBHContentProvider/app_white_list_table");
                cursorAllAllowedApp = resolver.query(uriAllowApp, null, null, null, null);
                // The whole table is queried only to count rows: with 29 rows a new name is still
                // added, making 30, and the next new name is refused.
                if (cursorAllAllowedApp != null && cursorAllAllowedApp.getCount() < 30) {
                    // The counting cursor is closed and nulled before the variable is reused, so
                    // the finally block closes only whichever cursor is still open.
                    cursorAllAllowedApp.close();
                    cursorAllAllowedApp = null;
                    cursorAllAllowedApp = resolver.query(uriAllowApp, null, "PKG_NAME=?", new String[]{packageName}, null);
                    // A name already present gives a count of 1, so nothing is inserted but 0 is
                    // still returned, which makes repeated calls harmless.
                    if (cursorAllAllowedApp != null && cursorAllAllowedApp.getCount() == 0) {
                        ContentValues values = new ContentValues();
                        values.put("PKG_NAME", packageName);
                        resolver.insert(uriAllowApp, values);
                    }
                    return 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursorAllAllowedApp != null) {
                    cursorAllAllowedApp.close();
                }
            }
        }
        return -1;
    }

    public void delAllowInstallApk(Context context, String packageName) {
        boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupprotMW3) {
            // Deleting a name that is not in the table removes no rows and reports nothing; any
            // provider exception is only printed.
            if (TextUtils.isEmpty(packageName)) {
                return;
            }
            try {
                ContentResolver resolver = context.getContentResolver();
                Uri uriAllowApp = Uri.parse("content://xbh.platform.middleware.contentprovider.XBHContentProvider/app_white_list_table");
                resolver.delete(uriAllowApp, "PKG_NAME=?", new String[]{packageName});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean setBacklight(Context context, int value) {
        boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupprotMW3) {
            // The value is passed through unchanged with no range check here; adjustBrightness in
            // ZysxApiHelper calls the same UNF method with a 0 to 100 value.
            return UNFPicture.getInstance().UNFSetBacklight(value);
        } else {
            try {
                return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setBacklight(value);
            } catch (RemoteException e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    public void getScreencap(Context context) {
        boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupprotMW3){
            // Both paths capture into "/sdcard/" and nothing is returned, so callers can't learn
            // the file name from this method.
            UNFSystem.getInstance().UNFScreenShotWithDirectory("/sdcard/");
        }else {
            try {
                XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).screenShotWithDirectory("/sdcard/");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String getSn() {
        boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupprotMW3) {
            return UNFSystem.getInstance().UNFGetSerialNumber();
        } else {
            // Stays "" when the binder call throws, so callers see an empty serial rather than an
            // exception.
            String result = "";
            try {
                result = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getSerialNumber();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }
    }

    public boolean setSn(String sn) {
        boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupprotMW3) {
            // Only the MW3 path checks length, accepting 1 to 30 characters; the binder path
            // passes sn through unchecked.
            if ("".equals(sn) || sn.length() > 30) {
                return false;
            }
            return UNFSystem.getInstance().UNFSetSerialNumber(sn);
        } else {
            boolean result = false;
            try {
                result = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setSerialNumber(sn);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }
    }

    /**
     * 设置屏幕旋转角度
     *
     * @param mode 0表示0度，90表示90度，180表示180度，270表示270度。
     */
    public void setRotationScreen(int mode) {
        boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupprotMW3) {
            // Degrees map to EnumRotateType ordinals; any other value, such as 45, does nothing,
            // as does every call without MW3.
            if (mode == 0) {
                UNFSystem.getInstance().UNFRotate(EnumRotateType.ROTATION_0.ordinal());
            } else if (mode == 90) {
                UNFSystem.getInstance().UNFRotate(EnumRotateType.ROTATION_90.ordinal());
            } else if (mode == 180) {
                UNFSystem.getInstance().UNFRotate(EnumRotateType.ROTATION_180.ordinal());
            } else if (mode == 270) {
                UNFSystem.getInstance().UNFRotate(EnumRotateType.ROTATION_270.ordinal());
            }
        }
    }

    public int getRotationScreen() {
        boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupprotMW3) {
            // The property names an orientation: "portrait" gives 90 and "upsideDown" gives 270,
            // while an empty or unknown value keeps the 0 default, which is also the non-MW3
            // result.
            String rotOrientation = DatabaseHelper.getStringSystemProperties(PROP_XBH_SCREEN_ROTATION, "");
            int screenRot = 0;
            switch (rotOrientation) {
                case "landscape":
                    screenRot = 0;
                    break;
                case "portrait":
                    screenRot = 90;
                    break;
                case "seascape":
                    screenRot = 180;
                    break;
                case "upsideDown":
                    screenRot = 270;
                    break;
            }
            return screenRot;
        }
        return 0;
    }

    public String getDeviceName() {
        boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupprotMW3) {
            // MW3 reads the model property directly; the binder path returns "" if the call
            // throws.
            return DatabaseHelper.getStringSystemProperties("ro.product.model", "");
        } else {
            String result = "";
            try {
                result = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getAndroidModel();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }
    }

    public void setPowerOnOff(final int[] onTime, final int[] offTime, boolean isEnable) {
        boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupprotMW3) {
            if (isEnable) {
                // Each array holds year, month, day, hour and minute in that order; both are
                // checked before anything is written, so a bad offTime never leaves a new on-time
                // stored on its own.
                if (onTime == null || onTime.length != 5 || offTime == null || offTime.length != 5) {
                    Log.i(TAG, "xp: onTime/offTime is null or onTime/offTime is not size 5");
                    return;
                }
                int yearOn = onTime[0];
                int monthOn = onTime[1];
                int dayOn = onTime[2];
                int hourOn = onTime[3];
                int minuteOn = onTime[4];

                Log.d(TAG, "xp: time on: " + yearOn + "-"
                        + monthOn + "-"
                        + dayOn + " "
                        + hourOn + ":"
                        + minuteOn);

                // 保存开机时间,
                String timeOn = String.format("%d-%d-%d-%d-%d", yearOn, monthOn, dayOn, hourOn, minuteOn);
                // Fields are joined by hyphens with no zero padding, so month 3, day 7, hour 8 and
                // minute 5 end in "-3-7-8-5"; anything reading TIMING_POWER_ON must parse that
                // same form.
                DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_ON, timeOn);

                int yearOff = offTime[0];
                int monthOff = offTime[1];
                int dayOff = offTime[2];
                int hourOff = offTime[3];
                int minuteOff = offTime[4];

                Log.d(TAG, "xp: time off: " + yearOff + "-"
                        + monthOff + "-"
                        + dayOff + " "
                        + hourOff + ":"
                        + minuteOff);

                // 保存关机时间,
                String timeOff = String.format("%d-%d-%d-%d-%d", yearOff, monthOff, dayOff, hourOff, minuteOff);
                DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_OFF, timeOff);
            } else {
                // Disabling clears both keys to empty strings but, unlike flushPowerOnOff, leaves
                // the SystemHelper alarm untouched.
                DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_ON, "");
                DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_OFF, "");
            }
        }
    }

    public void setScreenOnOff(boolean isEnable) {
        boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupprotMW3) {
            // There is no binder path; without MW3 the call does nothing.
            UNFDevice.getInstance().UNFSetScreenOnOff(isEnable);
        }
    }

    public boolean getScreenStatus() {
        boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupprotMW3) {
            // Without MW3 this reports true without asking any backend.
            return UNFDevice.getInstance().UNFGetScreenStatus();
        }
        return true;
    }

    public String getImei() {
        boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupprotMW3) {
            // Without MW3 this and the other mobile identity getters below return "".
            return UNFNetwork.getInstance().UNFGetMobileImei();
        }
        return "";
    }

    public String getCIMI() {
        boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupprotMW3) {
            return UNFNetwork.getInstance().UNFGetMobileCIMI();
        }
        return "";
    }

    public String getICCID() {
        boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupprotMW3) {
            return UNFNetwork.getInstance().UNFGetMobileICCID();
        }
        return "";
    }

    public String getBaseband() {
        boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupprotMW3) {
            return UNFNetwork.getInstance().UNFGetMobileBaseband();
        }
        return "";
    }

    public int getMobileSignalStrength() {
        boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupprotMW3) {
            // Without MW3 -1 is returned instead of a level.
            return UNFNetwork.getInstance().UNFGetMobileSignalLevel();
        }
        return -1;
    }

    public int getNetWorkStatus(Context context) {
        boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupprotMW3) {
            // The context argument is not used; the status comes from UNFSystem, or -1 without
            // MW3.
            return UNFSystem.getInstance().UNFGetNetWorkStatus();
        }
        return -1;
    }

    public long getTrafficStatistics(Context context) {
        boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupprotMW3) {
            // Without MW3 0 is returned, the same value a zero traffic count would give.
            return UNFNetwork.getInstance().UNFGetMobileTrafficStatistics();
        }
        return 0;
    }

    public void setPowerOn(final int[] onTime) {
        boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupprotMW3) {
            // Writes only the on key, so it can be set apart from the off time; with setPowerOnOff
            // and setPowerOff, whichever call writes a key last decides it.
            if (onTime == null || onTime.length != 5) {
                Log.i(TAG, "xp: onTime is null or onTime is not size 5");
                return;
            }
            int yearOn = onTime[0];
            int monthOn = onTime[1];
            int dayOn = onTime[2];
            int hourOn = onTime[3];
            int minuteOn = onTime[4];

            Log.d(TAG, "xp2: time on: " + yearOn + "-"
                    + monthOn + "-"
                    + dayOn + " "
                    + hourOn + ":"
                    + minuteOn);

            // 保存开机时间,
            String timeOn = String.format("%d-%d-%d-%d-%d", yearOn, monthOn, dayOn, hourOn, minuteOn);
            // Same unpadded hyphen form as setPowerOnOff, so both methods stay readable by one
            // parser.
            DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_ON, timeOn);
        }
    }

    public void setPowerOff(final int[] offTime) {
        boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupprotMW3) {
            // Mirrors setPowerOn for the off key; a null or wrong-sized array is logged and
            // nothing is written.
            if (offTime == null || offTime.length != 5) {
                Log.i(TAG, "xp: offTime is null or offTime is not size 5");
                return;
            }

            int yearOff = offTime[0];
            int monthOff = offTime[1];
            int dayOff = offTime[2];
            int hourOff = offTime[3];
            int minuteOff = offTime[4];

            Log.d(TAG, "xp2: time off: " + yearOff + "-"
                    + monthOff + "-"
                    + dayOff + " "
                    + hourOff + ":"
                    + minuteOff);

            // 保存关机时间,
            String timeOff = String.format("%d-%d-%d-%d-%d", yearOff, monthOff, dayOff, hourOff, minuteOff);
            DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_OFF, timeOff);
        }
    }

    public void flushPowerOnOff() {
        boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupprotMW3) {
            DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_ON, "");
            DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_OFF, "");
            // After clearing both stored times, zeros and false go to setAlarmTime on the static
            // helper, which the constructor must already have created.
            mSystemHelper.setAlarmTime(0, 0, 0, 0, false);
        }
    }

    public void setPowerOnToMcu(int delaySec) {
        boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupprotMW3) {
            // Only positive delays reach the MCU; 0 and negative values are only logged.
            if (delaySec > 0) {
                UNFSystem.getInstance().UNFSetPowerOnToMcu(delaySec);
            } else {
                Log.i(TAG, "xp: setPowerOnToMcu error, delaySec < 0");
            }
        }
    }

    public void clearPowerOnToMcu() {
        boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupprotMW3) {
            // Without MW3 nothing is cleared.
            UNFSystem.getInstance().UNFClearPowerOnToMcu();
        }
    }

    public void mcuWatchdogPet() {
        boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupprotMW3) {
            // Without MW3 the call does nothing, so callers get no sign the pet was skipped.
            UNFSystem.getInstance().UNFMcuWatchdogPet();
        }
    }
}
