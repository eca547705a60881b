package android.app;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the board's older "xbh_manager" system service (host side, not part of the SDK),
 * which the helpers fall back to without middleware 3. It drives no hardware: a setter keeps what
 * it was sent and the matching getter gives it back (false, 0 or null when never set), and actions
 * succeed.
 */
public class XbhManager {
    private final Map<String, Object> values = new HashMap<>();

    private boolean put(String key, Object value) {
        values.put(key, value);
        return true;
    }

    @SuppressWarnings("unchecked")
    private <T> T get(String key, T def) {
        return (T) values.getOrDefault(key, def);
    }

    private static String date(int year, int month, int day, int hour, int minute, boolean enable) {
        return enable ? String.format("%d-%d-%d-%d-%d", year, month, day, hour, minute) : "";
    }

    // System: actions
    public String executeCommand(String cmd) { return ""; }
    public boolean updateSystem(String path) { return true; }
    public boolean powerOff() { return true; }
    public boolean reboot() { return true; }
    public boolean gotoSleep() { return true; }
    public boolean wakeup() { return true; }
    public boolean restoreUserSettings() { return true; }
    public boolean restoreSystemSettings() { return true; }
    public Bitmap screenShot() { return null; }
    public String screenShotWithDirectory(String dir) { return null; }
    public boolean cleanScreenShot(String path) { return true; }

    // System: settings
    public boolean setPowerOnMode(int mode) { return put("powerOnMode", mode); }
    public int getPowerOnMode() { return get("powerOnMode", 0); }
    public boolean rotate(int degrees) { return put("rotation", degrees); }
    public boolean extRotate(int degrees) { return put("extRotation", degrees); }
    public boolean setSntpServerEnable(boolean enable) { return put("sntp", enable); }
    public boolean getSntpServerEnable() { return get("sntp", false); }
    public boolean setCecEnable(boolean enable) { return put("cec", enable); }
    public boolean getCecEnable() { return get("cec", false); }
    public boolean setUartDebugStatus(boolean enable) { return put("uartDebug", enable); }
    public boolean getUartDebugStatus() { return get("uartDebug", false); }
    public boolean enableADB(boolean enable) { return put("adb", enable); }
    public boolean isADBEnable() { return get("adb", false); }
    public boolean setTouchControl(boolean enable) { return put("touch", enable); }
    public boolean getTouchControl() { return get("touch", false); }
    public boolean setUdiskEnable(boolean enable) { return put("udisk", enable); }
    public boolean getUdiskEnable() { return get("udisk", false); }
    public boolean setSystemLog(boolean enable) { return put("systemLog", enable); }
    public boolean setSleepTime(int time) { return put("sleepTime", time); }
    public int getSleepTime() { return get("sleepTime", 0); }
    public boolean setSystemRuntime(long time) { return put("runtime", time); }
    public long getSystemRuntime() { return get("runtime", 0L); }
    public boolean setPowerOnTime(int year, int month, int day, int hour, int minute, boolean enable) {
        return put("powerOnTime", date(year, month, day, hour, minute, enable));
    }
    public String getPowerOnTime() { return get("powerOnTime", ""); }
    public boolean setPowerOffTime(int year, int month, int day, int hour, int minute, boolean enable) {
        return put("powerOffTime", date(year, month, day, hour, minute, enable));
    }
    public String getPowerOffTime() { return get("powerOffTime", ""); }
    public boolean setPowerOnOffWithWeekly(int[] pattern, int[] onTime, int[] offTime) { return put("weekly", pattern); }
    public boolean addPowerOnOffWithDate(int[] powerOn, int[] powerOff) { return put("date", powerOn); }
    public void setTime(int year, int month, int day, int hour, int minute, int second) {
        put("time", new int[]{year, month, day, hour, minute, second});
    }
    public void setTimingSwitchMachine(String offTime, String onTime, String enable) {
        put("powerOffTime", offTime);
        put("powerOnTime", onTime);
    }
    public boolean setOTAServerCustomAddress(String address) { return put("otaAddress", address); }
    public String getOTAServerCustomAddress() { return get("otaAddress", null); }
    public ArrayList<String> getFixedOTAServerList() { return new ArrayList<>(); }
    public boolean setScreenCastActivationCode(int type, String code) { return put("castCode:" + type, code); }
    public String getScreenCastActivationCode(int type) { return get("castCode:" + type, null); }
    public boolean setSerialNumber(String sn) { return put("sn", sn); }
    public String getSerialNumber() { return get("sn", null); }
    public boolean setAuthId(String id) { return put("authId", id); }
    public String getAuthId() { return get("authId", null); }
    public void savePermanentValue(String key, String value) { put("permanent:" + key, value); }
    public String getPermanentValue(String key, String def) { return get("permanent:" + key, def); }
    public void setPowerProtect(String value) { put("powerProtect", value); }
    public String getPowerProtect() { return get("powerProtect", null); }
    public void setAppProtect(String packageName, String time) {
        put("appProtect", packageName);
        put("appProtectTime", time);
    }
    public String getAppProtectPackageName() { return get("appProtect", null); }
    public void setPower(int type, long time, boolean enable) { put("power:" + type, enable ? time : -1L); }

    // System: information, none of which a setter gives
    public String getPanelResolution() { return null; }
    public String getExtPanelResolution() { return null; }
    public String getRunningMemory() { return null; }
    public String getInternalStorageMemory() { return null; }
    public String getCurrentBuildTime() { return null; }
    public String getCurrentModelName() { return null; }
    public String getCurrentUserCode() { return null; }
    public String getAPIVersion() { return null; }
    public String getAndroidModel() { return null; }
    public String getAndroidVersion() { return null; }
    public String getKernelVersion() { return null; }
    public String getAndroidDisplayId() { return null; }
    public String getEthMac() { return null; }
    public int getCPUUsage() { return 0; }
    public int getCpuTemperature() { return 0; }
    public int getPowerStatus() { return 0; }
    public int getCurPanelIndex() { return 0; }
    public float getMemoryUsage() { return 0; }
    public float getFreeStorageCapacity() { return 0; }
    public boolean getHeadset() { return false; }

    // Picture
    public boolean enableBacklight(boolean enable) { return put("backlightOn", enable); }
    public boolean isBacklightEnable() { return get("backlightOn", false); }
    public boolean setBacklight(int value) { return put("backlight", value); }
    public int getBacklight() { return get("backlight", 0); }
    public boolean enableExtBacklight(boolean enable) { return put("extBacklightOn", enable); }
    public boolean isExtBacklightEnable() { return get("extBacklightOn", false); }
    public boolean setExtBacklight(int value) { return put("extBacklight", value); }
    public int getExtBacklight() { return get("extBacklight", 0); }
    public int setStatusBar(boolean show) { put("statusBar", show ? 1 : 0); return 0; }
    public int getStatusBar() { return get("statusBar", 0); }
    public int setNavBar(boolean show) { put("navBar", show ? 1 : 0); return 0; }
    public int getNavBar() { return get("navBar", 0); }

    // Device
    public void setI2CData(int id, int[] addr, int[] datas) { put("i2c:" + id + Arrays.toString(addr), datas); }
    public int[] getI2CData(int id, int[] addr, int blockSize) { return get("i2c:" + id + Arrays.toString(addr), null); }
    public boolean setGpioDirection(int id, int direction, int port) { return put("gpioDir:" + id, direction); }
    public void setGpioData(int id, boolean value) { put("gpio:" + id, value); }
    public boolean getGpioData(int id) { return get("gpio:" + id, false); }
    public void setPanelTconPower(boolean on) { put("tcon", on); }
    public boolean getPanelTconPower() { return get("tcon", false); }
    public boolean setUsbPower(int port, int num, int value) { return put("usb:" + port + ":" + num, value); }
    public boolean set12VOutPower(boolean on) { return put("12v", on); }
    public boolean setHwWatchDogEnable(boolean enable) { return put("hwWatchDog", enable); }
    public boolean hwWatchDogFeed() { return true; }
    public boolean setSoftWatchDogEnable(int id, boolean enable) { return put("swWatchDog:" + id, enable); }
    public boolean softWatchDogFeed(int id) { return true; }
    public boolean setSoftWatchDogTime(int id, int seconds) { return put("swWatchDogTime:" + id, seconds); }
    public boolean set4gModulePower(boolean on) { return put("4gPower", on); }
    public boolean set4gModuleReset(boolean on) { return put("4gReset", on); }
    public int setDeviceControl(int type, int id, int value) { put("control:" + type + ":" + id, value); return 0; }

    // Apps
    public boolean silentInstallApp(String path, boolean start) { return path != null; }
    public boolean silentUninstallApp(String packageName) { return packageName != null; }
    public boolean killRunningApp(String packageName) { return packageName != null; }
    public boolean clearApplicationCacheData(String packageName) { return packageName != null; }
    public boolean clearApplicationUserData(String packageName) { return packageName != null; }
}
