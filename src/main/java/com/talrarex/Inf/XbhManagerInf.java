/*
 * Wraps device control calls: for each request it picks either the "3.x" middleware helpers
 * (system, source, network, audio, database) or the XbhManager system service. Callers get the
 * single instance through getInstant, and the first call's constructor fixes the branch flags that
 * every later call reads. Many MW3 branches store settings as provider strings or system
 * properties, and the matching getters read them back. Some calls go straight to the helpers or
 * properties in both modes: volume, rotation, power commands, keep-alive time, HDMI status and log
 * configuration.
 */
package com.talrarex.Inf;

import android.app.XbhManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.JsonReader;
import android.util.Log;

import com.talrarex.middleware.sdkprovider.contentprovider.EnumStringProvider;
import com.talrarex.sdk3.Audio.AudioHelper;
import com.talrarex.sdk3.Network.NetworkHelper;
import com.talrarex.sdk3.Source.EnumSource;
import com.talrarex.sdk3.Source.SourceHelper;
import com.talrarex.sdk3.System.EnumRotateType;
import com.talrarex.sdk3.System.SystemHelper;
import com.talrarex.sdk3.Utils;
import com.talrarex.sdk3.client.UserAPI;
import com.talrarex.sdk3.database.DatabaseHelper;
import com.talrarex.unf.client.PlatformLogUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class XbhManagerInf {

    /**
     * Created on the first getInstant call and kept for the life of the process; the context from
     * that call is the one held for later work such as starting the log service.
     */
    private static XbhManagerInf mXbhManagerInf;
    private Context mContext;
    /**
     * Fixed once in the constructor; when true, calls go to the middleware helpers, otherwise to
     * the XbhManager service.
     */
    private boolean isSupprotMW3 = false;
    /**
     * Fixed once in the constructor; only the device id methods read it, to choose between serial
     * number and device id storage.
     */
    private boolean mIs351_350_560_563 = false;
    private final static String TAG = "XBH-SDK-XbhManagerInf";

    /**
     * This property and the next hold the keep-alive time and package; in MW3 mode they are
     * written and read through DatabaseHelper.
     */
    private static final String PROP_XBH_KEEPALIVE_TIME = "persist.lgo.keepNopAliveTimeSec";
    private static final String PROP_XBH_KEEPALIVE_PKG = "persist.lgo.nooperateStartPkg";
    private static final String PROP_XBH_MIDDLE_API_VER = "sys.xbh.mw_api_ver";
    private static final String PROP_CHIP_TYPE = "ro.product.chip.type";

    private static final String MIDDLE_PACKAGE_NAME = "xbh.platform.middleware";

    private static final String XBH_MANAGER_SERVICE_NAME = "xbh_manager";
    /**
     * Static so that getXbhManagerAPI and the constructor share one cached service handle.
     */
    private static XbhManager xbhManager;

    /**
     * Read once when the class initialises; if the property is absent the value is 1, so chips in
     * the list use the serial number path for device ids.
     */
    private final static int MW_API_VER = Utils.getIntProperty(PROP_XBH_MIDDLE_API_VER, 1);

	/**
	 * Only the first call's context is used; later calls return the existing instance and ignore
	 * their argument.
	 */
	public static XbhManagerInf getInstant(Context context){
		if(mXbhManagerInf ==null){
            mXbhManagerInf =new XbhManagerInf(context);
		}
		return mXbhManagerInf;
	}

    /**
     * Throws NameNotFoundException when the middleware package is not installed; isSupprotMW3
     * turns that into false.
     */
    private static String getMiddleVersion(Context context) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = pm.getPackageInfo(MIDDLE_PACKAGE_NAME, 0);
        return packageInfo.versionName;
    }

    /**
     * Checks only the first character of the version name, so "3.1" gives true, "2.9" gives false,
     * and a missing package also gives false.
     */
    public static boolean isSupprotMW3(Context context){
        boolean isSupprotMW3 =false;
        try {
            if(getMiddleVersion(context).startsWith("3")){
                isSupprotMW3 = true;
            }
        } catch (PackageManager.NameNotFoundException ex) {}
        return isSupprotMW3;
    }

    /**
     * Matches the substrings anywhere in the chip type property; the default "unknown" contains
     * none of them, so an unset property gives false.
     */
    public static boolean is350_351_560_563() {
        String chipType = Utils.getProperty(PROP_CHIP_TYPE, "unknown");
        if(!TextUtils.isEmpty(chipType) && (chipType.contains("351") ||
                chipType.contains("350") || chipType.contains("560") || chipType.contains("563")))
            return true;
        else
            return false;
    }

    /**
     * Caches the first non-null service handle; if the service is absent it throws, the cache
     * stays null, and the next call looks the service up again.
     */
    public static XbhManager getXbhManagerAPI(Context context) throws RemoteException {
        if (xbhManager == null) {
            xbhManager = (XbhManager) context.getSystemService(XBH_MANAGER_SERVICE_NAME);
            if (xbhManager == null) {
                throw new RemoteException("XBH Manager API not found!!!");
            }
        }
        return xbhManager;
    }

	/**
	 * MW3 mode initialises UserAPI for the helper classes. Otherwise the service handle is fetched
	 * here unless getXbhManagerAPI already cached it.
	 */
	private XbhManagerInf(Context context){
        mContext = context;
        isSupprotMW3 = isSupprotMW3(context);
        mIs351_350_560_563 = is350_351_560_563();
        Log.i(TAG, "isSupprotMW3 : " + isSupprotMW3);
        if (isSupprotMW3) {
            UserAPI.getInstance().init(context);
        } else {
            if (xbhManager == null)
                xbhManager = (XbhManager) context.getSystemService(XBH_MANAGER_SERVICE_NAME);
        }
        PlatformLogUtil.d(TAG, "MW_API_VER = " + MW_API_VER + " mIs351_350_560_563 = " + mIs351_350_560_563);
	}

	public String getMacAddress() {
        if (isSupprotMW3) {
            return new NetworkHelper().getEthernetMacAddr();
        } else {
            return xbhManager.getEthMac();
        }
	}


	/**
	 * Mirrors getDeviceId's storage choice: on listed chips with API version below 2 the id is
	 * stored as the serial number. Outside MW3 mode it is saved as the permanent value "deviceId".
	 */
	public void saveDeviceId(String value) {
        if (isSupprotMW3) {
            SystemHelper systemHelper=new SystemHelper();
            if (mIs351_350_560_563) {
                if (MW_API_VER < 2)
                    systemHelper.setSerialNumber(value);
                else
                    systemHelper.setDeviceId(value);
            } else {
                systemHelper.setDeviceId(value);
            }
        } else {
            xbhManager.savePermanentValue("deviceId", value);
        }
	}

	/**
	 * On listed chips with API version 2 or above, an empty device id while a serial number exists
	 * copies the serial into the device id and returns it. Later calls then find the stored id
	 * directly. Outside MW3 mode a missing value comes back as "".
	 */
	public String getDeviceId() {
        if (isSupprotMW3) {
            SystemHelper systemHelper=new SystemHelper();
            if (mIs351_350_560_563) {
                if (MW_API_VER < 2)
                    return systemHelper.getSerialNumber();
                else {
                    String deviceId = systemHelper.getDeviceId();
                    if (TextUtils.isEmpty(deviceId)) {
                        String sn = systemHelper.getSerialNumber();
                        if (!TextUtils.isEmpty(sn)) {
                            PlatformLogUtil.d(TAG, "copy sn to deviceId");
                            systemHelper.setDeviceId(sn);
                            return sn;
                        }
                    }
                    return deviceId;
                }
            } else {
                return systemHelper.getDeviceId();
            }
        } else {
            return xbhManager.getPermanentValue("deviceId", "");
        }
	}

	/**
	 * Takes one of three kinds of value: "" boots to the Android source with no app; an exact
	 * EnumSource constant name (valueOf is case sensitive) boots to that source; any other text is
	 * stored as the boot app package, with the source set to ANDROID. A null argument throws at
	 * equals.
	 */
	public void setPowerProtect(String powerProtect) {
        if (isSupprotMW3) {
            PlatformLogUtil.d(TAG, "setPowerProtect==" + powerProtect);
            SourceHelper sourceHelper = new SourceHelper();
            if (powerProtect.equals("")) {
                sourceHelper.setAppointSourcePowerOn(EnumSource.ANDROID);
                // Clearing BOOTUP_APP matters because getPowerProtect reports a stored package
                // ahead of the source.
                DatabaseHelper.setStringDataFromProvider(EnumStringProvider.BOOTUP_APP, "");
            } else {
                EnumSource source = null;
                try {
                    source = EnumSource.valueOf(powerProtect);
                } catch (Exception e){}
                if (source != null) {
                    sourceHelper.setAppointSourcePowerOn(source);
                    DatabaseHelper.setStringDataFromProvider(EnumStringProvider.BOOTUP_APP, "");
                } else {
                    sourceHelper.setAppointSourcePowerOn(EnumSource.ANDROID);
                    DatabaseHelper.setStringDataFromProvider(EnumStringProvider.BOOTUP_APP, powerProtect);
                }
            }
        } else {
            xbhManager.setPowerProtect(powerProtect);
        }
	}

	/**
	 * Inverse of setPowerProtect: a stored package wins; otherwise the source name is returned,
	 * with ANDROID mapped back to "". A value saved as a package name therefore reads back
	 * unchanged.
	 */
	public String getPowerProtect() {
        if (isSupprotMW3) {
            String pkg = DatabaseHelper.getStringDataFromProvider(EnumStringProvider.BOOTUP_APP, "");
            if (pkg.equals("")) {
                SourceHelper sourceHelper = new SourceHelper();
                EnumSource enumSource = sourceHelper.getAppointSourcePowerOn();
                if (enumSource.equals(EnumSource.ANDROID))
                    return "";
                else
                    return enumSource.name();

            }
            return pkg;
        } else {
            return xbhManager.getPowerProtect();
        }
	}

	/**
	 * In MW3 mode a null argument leaves its property unchanged, so either the package or the time
	 * can be updated alone.
	 */
	public void setAppProtect(String packageName, String time) {
        if (isSupprotMW3) {

            if (packageName != null) {
                PlatformLogUtil.d(TAG, "setAppProtect==" + packageName);
                DatabaseHelper.setSystemProperties(PROP_XBH_KEEPALIVE_PKG, packageName);
            }
            if (time != null) {
                PlatformLogUtil.d(TAG, "setAppProtect==" + time);
                DatabaseHelper.setSystemProperties(PROP_XBH_KEEPALIVE_TIME, time);
            }
        } else {
            xbhManager.setAppProtect(packageName, time);
        }
	}

	public String getAppProtectPackageName() {
        if (isSupprotMW3) {
            return DatabaseHelper.getStringSystemProperties(PROP_XBH_KEEPALIVE_PKG, "");
        } else {
            return xbhManager.getAppProtectPackageName();
        }
	}

	/**
	 * Reads the property in both modes, including when the value was set through XbhManager.
	 */
	public String getAppProtectTime() {
		return DatabaseHelper.getStringSystemProperties(PROP_XBH_KEEPALIVE_TIME, "");
	}

	public void setVolumeValue(int value) {
		new AudioHelper().setVolume(value);
	}

	/**
	 * time is minutes from now: at 10:00 with time=90 the target is 11:30. Type 1 stores the
	 * power-on text and programs the alarm; any other type only stores or clears the power-off
	 * text. Disabling clears the stored text, and the alarm call still runs with enable=false.
	 */
	public void setPower(int type, long time, boolean enable) {
        if (isSupprotMW3) {
            PlatformLogUtil.d(TAG, "setPower=type=" + type);
            PlatformLogUtil.d(TAG, "setPower=time=" + time);
            PlatformLogUtil.d(TAG, "setPower=enable=" + enable);
            long currentTime = System.currentTimeMillis();
            long nearPowerOnOffTime = time * 60 * 1000;
            currentTime = currentTime + nearPowerOnOffTime;
            if (type == 1) {
                //alarm power on
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(currentTime);
                // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so subtracting 1 gives 0 for
                // Sunday up to 6 for Saturday.
                int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                if (enable) {
                    int[] timeArray = getNearestPowerOnOffTime(time);
                    // Fields are joined with "-" and no zero padding, so minute 5 past hour 9 on
                    // day 3 of month 7 gives year-7-3-9-5.
                    String time_text = String.format("%d-%d-%d-%d-%d", timeArray[0], timeArray[1], timeArray[2], timeArray[3], timeArray[4]);
                    PlatformLogUtil.d(TAG, "setPower=power_on=" + time_text);
                    DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_ON, time_text);
                } else
                    DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_ON, "");
                SystemHelper systemHelper = new SystemHelper();
                systemHelper.setAlarmTime(week, day, hour, minute, enable);
            } else {
                //timed power off
                if (enable) {
                    int[] timeArray = getNearestPowerOnOffTime(time);
                    String time_text = String.format("%d-%d-%d-%d-%d", timeArray[0], timeArray[1], timeArray[2], timeArray[3], timeArray[4]);
                    PlatformLogUtil.d(TAG, "setPower=power_off=" + time_text);
                    DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_OFF, time_text);
                } else
                    DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_OFF, "");
            }
        } else {
            xbhManager.setPower(type, time, enable);
        }
	}

	/**
	 * Upper-cases the name so matching ignores case. An unknown or null name prints the exception
	 * and switches nothing, and outside MW3 mode the call does nothing.
	 */
	public void setSourcePort(String sourceName) {
        if (isSupprotMW3) {
            EnumSource source = null;
            try {
                source = EnumSource.valueOf(sourceName.toUpperCase());
            }catch (Exception e){
                e.printStackTrace();
            }
            if(source!=null) {
            new SourceHelper().changeToSource(source);
            }
        }
	}


	/**
	 * "0" to "3" select 0, 90, 180 and 270 degrees; null or any other string leaves the rotation
	 * as it is.
	 */
	public void setRotate(String rotation) {
		PlatformLogUtil.d(TAG, "setRotate==" + rotation);
		SystemHelper systemHelper = new SystemHelper();
		if (rotation != null) {
			if ("0".equals(rotation)) {
				systemHelper.rotate(EnumRotateType.ROTATION_0);
			} else if ("1".equals(rotation)) {
				systemHelper.rotate(EnumRotateType.ROTATION_90);
			} else if ("2".equals(rotation)) {
				systemHelper.rotate(EnumRotateType.ROTATION_180);
			} else if ("3".equals(rotation)) {
				systemHelper.rotate(EnumRotateType.ROTATION_270);
			}
		}
	}

	/**
	 * Codes 1 to 4 map to reboot, power off, sleep and wake up; other codes are ignored.
	 */
	public void setAPMCommand(int command) {
		SystemHelper systemHelper = new SystemHelper();
		switch (command) {
			case 1:
				systemHelper.reboot();
				break;
			case 2:
				systemHelper.powerOff();
				break;
			case 3:
				systemHelper.gotoSleep();
				break;
			case 4:
				systemHelper.wakeup();
				break;
		}
	}

	/**
	 * Adds the offset in minutes to a fresh clock reading and returns {year, month 1-12, day, hour
	 * 0-23, minute}.
	 */
	private int[] getNearestPowerOnOffTime(long nearPowerOnOffTime) {
		long currentTime = System.currentTimeMillis();
		long count = nearPowerOnOffTime * 60 * 1000;
		currentTime = currentTime + count;
		int year = getYearByTimeStamp(currentTime);
		int month = getMonthByTimeStamp(currentTime);
		int day = getDayByTimeStamp(currentTime);
		int hour = getHourByTimeStamp(currentTime);
		int minute = getMinuteByTimeStamp(currentTime);
		return new int[]{year,month,day,hour,minute};
	}

	/**
	 * Uses the default time zone. The fixed-width pattern lets the getters below slice fields by
	 * position: year 0-4, month 5-7, day 8-10, hour 11-13, minute 14-16.
	 */
	private String timeStampToDate(long timeStamp){
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return simpleDateFormat.format(new Date(timeStamp));
	}

	/**
	 * Each field getter formats the timestamp again and parses its slice, so a two-digit slice
	 * like "07" parses to 7.
	 */
	private int getYearByTimeStamp(long timeStamp){
		String date = timeStampToDate(timeStamp);
		String year = date.substring(0,4);
		return Integer.parseInt(year);
	}

	private int getMonthByTimeStamp(long timeStamp){
		String date = timeStampToDate(timeStamp);
		String month = date.substring(5,7);
		return Integer.parseInt(month);
	}

	private int getDayByTimeStamp(long timeStamp){
		String date = timeStampToDate(timeStamp);
		String day = date.substring(8,10);
		return Integer.parseInt(day);
	}

	private int getHourByTimeStamp(long timeStamp){
		String date = timeStampToDate(timeStamp);
		String hour = date.substring(11,13);
		return Integer.parseInt(hour);
	}

	private int getMinuteByTimeStamp(long timeStamp){
		String date = timeStampToDate(timeStamp);
		String minute = date.substring(14,16);
		return Integer.parseInt(minute);
	}


    /**
     * Holds the recognised keys of a JSON object: switch, sizeKb, path, netSwitch, level and
     * command. The sizeKb number is stored in storageMaxBytes as read, without scaling.
     */
    static class LogConfiguration {
        public String logLevel;
        public long storageMaxBytes;
        public String storagePath;
        public boolean enable;

        public boolean radioEnable;

        // 外部命令
        public String externalCommand;

        static LogConfiguration fromJson(String jsonString) throws IOException {
            JsonReader reader = new JsonReader(new StringReader(jsonString));
            return parse(reader);
        }

        /**
         * The try-with-resources closes the file reader even when parsing throws.
         */
        static LogConfiguration fromFile(String path) throws IOException {
            try (FileReader fileReader = new FileReader(path)) {
                JsonReader reader = new JsonReader(fileReader);
                return parse(reader);
            }
        }

        /**
         * The top level must be an object. Unknown keys are skipped, and absent keys keep Java
         * defaults (false, 0, null). A known key with a value of the wrong type throws
         * IllegalStateException or NumberFormatException, and a null reader returns null.
         */
        static LogConfiguration parse(JsonReader reader) throws IOException {
            if (reader == null) {
                return null;
            }
            LogConfiguration config = new LogConfiguration();
            reader.beginObject();
            while (reader.hasNext()) {
                String tagName = reader.nextName();
                if (tagName.equals("switch")) {
                    config.enable = reader.nextBoolean();
                } else if (tagName.equals("sizeKb")) {
                    config.storageMaxBytes = reader.nextLong();
                } else if (tagName.equals("path")) {
                    config.storagePath = reader.nextString();
                } else if (tagName.equals("netSwitch")) {
                    config.radioEnable = reader.nextBoolean();
                } else if (tagName.equals("level")) {
                    config.logLevel = reader.nextString();
                } else if (tagName.equals("command")) {
                    config.externalCommand = reader.nextString();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            return config;
        }

    }



    /**
     * Returns false when parsing fails. It returns true once the intent is handed to startService,
     * which does not confirm that the service applied the configuration.
     */
    public boolean setLogConfiguration(String jsonConfig){
        LogConfiguration logConfiguration = null;
        try {
            // The JSON is parsed only to reject text that fails to parse or gives a known key a
            // value of the wrong type; the raw string, not the parsed fields, is sent to the log
            // service.
            logConfiguration = LogConfiguration.fromJson(jsonConfig);
        } catch (IOException | IllegalStateException | NumberFormatException e) {
            return false;
        }
        if (logConfiguration == null) {
            return false;
        }
        Intent intent = new Intent();
        // An explicit component means only that one service receives the action.
        intent.setComponent(new ComponentName("com.talrarex.logservice", "com.talrarex.logservice.XbhLogService"));
        intent.setAction("ACTION_SET_LOG_CONFIG");
        intent.putExtra("EXTRA_JSON_CONFIG", jsonConfig);
        mContext.startService(intent);
        return true;
    }
    private static final String CONFIG_FILE_PATH = "/sdcard/.xbh_log_service_config.json";
    /**
     * Returns the file's lines joined with no separators, or null if the file is missing or
     * reading fails. The text is returned as stored, without parsing.
     */
    public String getLogConfiguartion() {
        String path = CONFIG_FILE_PATH;
        String line = null;
        StringBuilder value=new StringBuilder();
        if(!new File(path).exists()){
            Log.e(TAG, "File not found: " + path);
            return null;
        }
        Log.i(TAG, "readSysfs path:" + path);
        FileReader fr = null;
        try {
            fr = new FileReader(path);
            // Closing the BufferedReader also closes the FileReader it wraps.
            try (BufferedReader br = new BufferedReader(fr)) {
                 while((line = br.readLine() ) != null){
                     if(line!=null){
                         value.append(line);
                     }
                }
                    if(value == null){
                        return null;
                    }
               return value.toString();

            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Writes "on" for true and "off" for false to the auxiliary HDMI status property, in both
     * modes.
     */
    public void switchHdmi(boolean onoff) {
        if (onoff)
            DatabaseHelper.setSystemProperties("sys.hdmi_status.aux", "on");
        else
            DatabaseHelper.setSystemProperties("sys.hdmi_status.aux", "off");
    }
}
