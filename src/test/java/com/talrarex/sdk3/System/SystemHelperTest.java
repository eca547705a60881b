/*
 * Runs SystemHelper's power, screen, device info, control, environment, update, multi-window and
 * licence calls against the SdkExample host. It then checks the rules these rest on: enum index
 * mapping, time string formats, listener delivery and removal, registration from another thread
 * during delivery, and the older-service path. setUp starts the host, initialises UserAPI with the
 * Robolectric application and builds a fresh SystemHelper. Events are pushed with
 * host.sendMiddlewareMessage and land in got through recorder, whose string format lets each
 * assertion compare exact calls and arguments in order.
 */
package com.talrarex.sdk3.System;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.XbhManager;
import android.app.xbh.XbhServiceManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemProperties;

import com.talrarex.example.SdkExample;
import com.talrarex.middleware.sdkprovider.multiuser.XbhUserRestriction;
import com.talrarex.sdk3.Picture.PictureHelper;
import com.talrarex.sdk3.client.UserAPI;
import com.talrarex.unf.Dao.UNFDatabase;
import com.talrarex.unf.System.UNFSystem;
import com.talrarex.unf.System.UNFSystemNotifyListener;
import com.talrarex.unf.client.PlatformJsonUtil;
import com.talrarex.unf.client.UNF_CB_ID;
import com.talrarex.unf4.System.UNFKeyAppActionCallBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** One test per system job (JOBS.md 9 to 16) through SystemHelper, then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class SystemHelperTest {
    /**
     * Kept from setUp so tests can raise middleware callbacks on it.
     */
    private XbhServiceManager host;
    private SystemHelper helper;
    /**
     * Collects entries from recorder and from the lambdas in the tests. JUnit builds a new
     * instance per test, so the list starts empty each time.
     */
    private final List<String> got = new ArrayList<>();

    /** Writes down each event as "method:key:state[:level][:detail]". */
    private final SystemNotifyListener recorder = new SystemNotifyListener() {
        @Override
        public void onLocalOtaCheckProgress(int key, int state, List<String> detail) {
            got.add("ota:" + key + ":" + state + ":" + detail);
        }

        @Override
        public void onKeyEventCallBack(int key, int state) {
            got.add("key:" + key + ":" + state);
        }

        @Override
        public void onMultiWindowCallBack(int key, int state) {
            got.add("window:" + key + ":" + state);
        }

        @Override
        public void onTaskDragAction(int key, int state, int level, List<String> detail) {
            got.add("drag:" + key + ":" + state + ":" + level + ":" + detail);
        }
    };

    @Before
    public void setUp() {
        host = SdkExample.startHost();
        UserAPI.getInstance().init(RuntimeEnvironment.getApplication());
        helper = new SystemHelper();
    }

    /**
     * Pulls the int parameters out of a JSON payload with the middleware's own parser, so schedule
     * getters are compared as int arrays rather than JSON text.
     */
    private static int[] ints(String payload) {
        return new PlatformJsonUtil().getJsonObj(payload).paramsInt;
    }

    /**
     * Builds restriction objects that carry only a name, the one field the user-type restriction
     * checks look at.
     */
    private static List<XbhUserRestriction> restrictions(String... names) {
        List<XbhUserRestriction> list = new ArrayList<>();
        for (String name : names) {
            XbhUserRestriction restriction = new XbhUserRestriction();
            restriction.restriction = name;
            list.add(restriction);
        }
        return list;
    }

    /**
     * The inverse of restrictions(): it reduces read-back objects to their names so that lists
     * compare with equals.
     */
    private static List<String> names(List<XbhUserRestriction> restrictions) {
        List<String> names = new ArrayList<>();
        for (XbhUserRestriction restriction : restrictions) {
            names.add(restriction.restriction);
        }
        return names;
    }

    @Test
    public void powerActionsTimersAndWeeklyScheduleReadBack() {
        assertTrue(helper.sleep());
        assertTrue(helper.powerOff());
        assertTrue(helper.reboot());
        assertTrue(helper.wakeup());
        assertTrue(helper.setAlarmTime(1, 0, 7, 30, true));
        assertTrue(helper.setSleepTime(45));
        assertEquals(45, helper.getSleepTime());
        assertTrue(helper.setShutdownEnable(true));
        assertTrue(helper.getShutdownEnable());
        assertTrue(helper.setShutdownTime(90));
        assertEquals(90, helper.getShutdownTime());
        assertTrue(helper.setWOLStatus(true));
        assertTrue(helper.getWOLStatus());
        assertTrue(helper.setWOSStatus(true));
        assertTrue(helper.getWOSStatus());
        // The weekly schedule takes day flags, an on time and an off time. The JSON read back
        // joins them in that order, 3 + 2 + 2 = 7 ints.
        assertTrue(helper.setPowerOnOffWithWeekly(new int[]{1, 0, 1}, new int[]{8, 30}, new int[]{18, 5}));
        assertArrayEquals(new int[]{1, 0, 1, 8, 30, 18, 5}, ints(helper.getPowerOnOffWithWeeklyJson()));
        assertTrue(helper.setSystemRuntime(4242L));
        assertTrue(helper.setChipRuntime(987654L));
        // Each runtime reads back its own long value, so the two setters do not share storage.
        assertEquals(4242L, helper.getSystemRuntime());
        assertEquals(987654L, helper.getChipRuntime());
    }

    @Test
    public void powerOnModeIsSentAndReadAsTheEnumIndex() {
        assertTrue(helper.setPowerOnMode(EnumSystemPowerOnMode.POWER_ON));
        // The enum is sent as its index, so POWER_ON goes out as 1.
        assertEquals(1, UNFSystem.getInstance().UNFGetPowerOnMode());
        // Writing 0 straight to UNFSystem reads back as STANDBY, the first constant.
        UNFSystem.getInstance().UNFSetPowerOnMode(0);
        assertEquals(EnumSystemPowerOnMode.STANDBY, helper.getPowerOnMode());
        // A code past the enum is not caught on the middleware-3 path.
        UNFSystem.getInstance().UNFSetPowerOnMode(2);
        assertThrows(ArrayIndexOutOfBoundsException.class, helper::getPowerOnMode);
    }

    @Test
    public void powerOnOffTimesGoUnpaddedIntoTheProviderAndDisablingEmptiesThem() {
        assertTrue(helper.setPowerOnTime(2031, 3, 5, 7, 0, true));
        // The five ints are joined with dashes and no zero padding, so 2031, 3, 5, 7, 0 becomes
        // 2031-3-5-7-0 under the provider key TIMING_POWER_ON.
        assertEquals("2031-3-5-7-0", UNFDatabase.getInstance().UNFGetStringDataFromProvider("TIMING_POWER_ON", ""));
        assertEquals("2031-3-5-7-0", helper.getPowerOnTime());
        assertTrue(helper.setPowerOffTime(2031, 12, 24, 22, 15, true));
        assertEquals("2031-12-24-22-15", helper.getPowerOffTime());
        // The same time with false stores an empty string rather than keeping the time.
        assertTrue(helper.setPowerOffTime(2031, 12, 24, 22, 15, false));
        assertEquals("", helper.getPowerOffTime());
        assertTrue(helper.setPowerOnTime(2031, 3, 5, 7, 0, false));
        assertEquals("", helper.getPowerOnTime());
    }

    @Test
    public void timingSwitchSendsOnTimeFirstPaddedToFiveOnlyForExactTrue() {
        // offTime comes first in the call but second in the date schedule; short times end in 0s.
        helper.setTimingSwitchMachine("2031 6 1 22", "2031 6 2", "true");
        // Ten ints in all, five per time. The on time 2031 6 2 becomes 2031, 6, 2, 0, 0 and the
        // off time gets one trailing 0.
        int[] expected = {2031, 6, 2, 0, 0, 2031, 6, 1, 22, 0};
        assertArrayEquals(expected, ints(helper.getPowerOnOffWithDateJson()));
        // Any other text clears the schedule instead of setting it.
        helper.setTimingSwitchMachine("2032 1 1 1 1", "2032 2 2 2 2", "TRUE");
        // After the uppercase "TRUE", the schedule still equals the earlier array, so the 2032
        // times were not applied.
        assertArrayEquals(expected, ints(helper.getPowerOnOffWithDateJson()));
    }

    @Test
    public void screenBurnInAndScreenOffTipReadBack() {
        assertTrue(helper.rotate(EnumRotateType.ROTATION_90));
        assertTrue(helper.setBurnInModeState(true));
        assertTrue(helper.getBurnInModeState());
        assertTrue(helper.setBurnInModeState(false));
        assertFalse(helper.getBurnInModeState());
        // The screen-off tip is on for a fresh host, so the false written next is a real change.
        assertTrue(helper.getScreenOffTipEnable());
        helper.setScreenOffTipEnable(false);
        assertFalse(helper.getScreenOffTipEnable());
        assertTrue(helper.startScreenRecorder(1920, 1080, 30, "/sdcard/rec.mp4"));
        assertTrue(helper.setSourceScreenOffset(-10, 20));
    }

    @Test
    public void screenLockBroadcastsAndStartsTheOldKeyguardOnlyWhenInstalled() {
        Application app = RuntimeEnvironment.getApplication();
        // setScreenLock answers false in both cases. With no keyguard package installed, no
        // service is started.
        assertFalse(helper.setScreenLock());
        assertNull(shadowOf(app).getNextStartedService());
        PackageInfo keyguard = new PackageInfo();
        keyguard.packageName = "com.talrarex.keyguard";
        // Registering a package with the keyguard name in Robolectric's package manager is enough
        // for the helper to start the keyguard service.
        shadowOf(app.getPackageManager()).installPackage(keyguard);
        assertFalse(helper.setScreenLock());
        assertEquals(new ComponentName("com.talrarex.keyguard", "com.talrarex.keyguard.service.KeyguardService"),
                shadowOf(app).getNextStartedService().getComponent());
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Two broadcasts go out, and the lock action is checked on the second, so the helper's
        // broadcast order matters here.
        assertEquals(2, sent.size());
        assertEquals(SystemHelper.SCREEN_LOCK_STATUS_LOCK, sent.get(1).getAction());
    }

    @Test
    public void deviceInfoReadsBackPerItem() {
        assertTrue(helper.setSerialNumber("SN-0011"));
        assertEquals("SN-0011", helper.getSerialNumber());
        assertTrue(helper.setDeviceId("DEV-11"));
        assertEquals("DEV-11", helper.getDeviceId());
        assertTrue(helper.setScreenCastActivationCode(3, "code-3"));
        assertTrue(helper.setScreenCastActivationCode(4, "code-4"));
        // Activation codes are kept per index: writing index 4 leaves index 3 at code-3.
        assertEquals("code-3", helper.getScreenCastActivationCode(3));
        assertTrue(helper.setNfcEnable(true));
        assertTrue(helper.getNfcEnable());
        // An empty microphone name is refused before it reaches the middleware.
        assertTrue(helper.setDefaultDigitalMic("usb-mic-1"));
        assertFalse(helper.setDefaultDigitalMic(""));
        assertEquals("usb-mic-1", helper.getDefaultDigitalMic());
        // Each of these has its own code: none reads or changes another's value.
        assertTrue(helper.setAuthId("AUTH-2"));
        assertEquals("AUTH-2", helper.getAuthId());
        assertEquals("usb-mic-1", helper.getDefaultDigitalMic());
        assertTrue(helper.setCecAutoPowerOffEnable(true));
        assertTrue(helper.getCecAutoPowerOffEnable());
        // The host answers 0 for the CPU temperature.
        assertEquals(0, helper.getCpuTemperature());
    }

    @Test
    public void controlsAndLocksReadBackPerTouchType() {
        assertTrue(helper.setTouchControl(true));
        assertTrue(helper.getTouchControl());
        assertTrue(helper.setTouchState(1, 30));
        assertTrue(helper.setTouchState(2, 60));
        // Touch state is kept per touch type, with types 1 and 2 holding 30 and 60 separately.
        assertEquals(30, helper.getTouchState(1));
        assertEquals(60, helper.getTouchState(2));
        assertTrue(helper.setChildLockEnable(true));
        assertTrue(helper.getChildLockEnable());
        assertTrue(helper.setApkInstallEnable(true));
        assertTrue(helper.getApkInstallEnable());
        // The U-disk switch and the USB switch are one state.
        assertTrue(helper.setUdiskEnable(true));
        // The value is read back through the USB getter after being set through the U-disk setter.
        assertTrue(helper.getUsbEnable());
        assertTrue(helper.enableADB(true));
        assertTrue(helper.isADBEnable());
        assertTrue(helper.setRS232Status(true));
        assertTrue(helper.getRS232Status());
        assertTrue(helper.enableDebug(true));
        assertTrue(helper.isDebugEnable());
        assertTrue(helper.setOTAServerCustomAddress("http://ota.example/10"));
        assertEquals("http://ota.example/10", helper.getOTAServerCustomAddress());
        assertTrue(helper.extRotate(EnumRotateType.ROTATION_90));
        // extRotate stores the rotation's ordinal, which getExtRotation returns as an int.
        assertEquals(EnumRotateType.ROTATION_90.ordinal(), helper.getExtRotation());
    }

    @Test
    public void environmentBlueLightAndRestrictionsReadBackPerKey() {
        assertTrue(helper.setEnvironmentProp("k1", "v1"));
        assertTrue(helper.setEnvironmentProp("k2", "v2"));
        assertEquals("v1", helper.getEnvironmentProp("k1", "d"));
        assertEquals("v2", helper.getEnvironmentProp("k2", "d"));
        // An unset key gives back the caller's default.
        assertEquals("d", helper.getEnvironmentProp("k3", "d"));
        PictureHelper picture = new PictureHelper();
        assertTrue(picture.setBlueLightFilter(true));
        assertTrue(picture.getBlueLightFilter());
        assertTrue(picture.setBlueLightFilter(false));
        assertFalse(picture.getBlueLightFilter());
        // Restrictions are kept per user type in the order given. A type that was never set reads
        // back as an empty list rather than null.
        helper.setUserTypeRestrictions("teacher", restrictions("no_install_apps"));
        helper.setUserTypeRestrictions("guest", restrictions("no_usb_file_transfer", "no_sms"));
        assertEquals(List.of("no_install_apps"), names(helper.getUserTypeRestrictions("teacher")));
        assertEquals(List.of("no_usb_file_transfer", "no_sms"), names(helper.getUserTypeRestrictions("guest")));
        assertTrue(helper.getUserTypeRestrictions("student").isEmpty());
    }

    @Test
    public void timeFormatTakesOnly12Or24AndKeyLocksArePersistProperties() {
        assertTrue(helper.setTimeFormat("24"));
        // Only 12 or 24 is taken, so 25 is refused and the provider keeps 24 under TIME_FORMAT.
        assertFalse(helper.setTimeFormat("25"));
        assertEquals("24", UNFDatabase.getInstance().UNFGetStringDataFromProvider("TIME_FORMAT", ""));
        assertTrue(helper.disableBackKey(true));
        assertTrue(helper.disableHomeKey(false));
        // The key locks land as the strings true and false in their persist properties.
        assertEquals("true", SystemProperties.get("persist.xbh.mdm.back"));
        assertEquals("false", SystemProperties.get("persist.xbh.mdm.home"));
    }

    @Test
    public void updateIsSentAndLocalOtaProgressReachesListener() throws Exception {
        assertTrue(helper.updateSystem("/data/update.zip"));
        assertTrue(helper.updateSystem("/data/update.zip", true, false));
        assertTrue(helper.registerNotifyListener(recorder));
        // The first two ints and the list reach onLocalOtaCheckProgress as given; the third int
        // does not appear in the record.
        host.sendMiddlewareMessage(UNF_CB_ID.CALLBACK_CUSTOMER_LOCAL_OTA_CHECK_PROGRESS_START, 40, 1, 0,
                Collections.singletonList("ota.zip"));
        helper.unregisterNotifyListener(recorder);
        assertEquals(Collections.singletonList("ota:40:1:[ota.zip]"), got);
    }

    @Test
    public void splitScreenStartsWithNoFreedomModeApps() {
        // Starting split screen succeeds, yet the freedom-mode list stays empty.
        assertTrue(helper.startSplitScreenMode(true, new Intent().setClassName("a", "a.B")));
        assertTrue(helper.getMultiWindowModeAppList(SystemHelper.MULTIWINDOW_FREEDOM_MODE).isEmpty());
    }

    @Test
    public void licenceAndTrialStayRefused() {
        // Every licence and trial call answers its refused value: null for strings, -1 for ints
        // and false for activation.
        assertNull(helper.getMachineFingerprint("fw-15"));
        assertNull(helper.getProductKey());
        assertEquals(-1, helper.authorize("PK-15"));
        assertEquals(-1, helper.writeCertificate("PK-15", "cert"));
        assertNull(helper.getUniqueKey());
        assertNull(helper.getCertificate());
        assertFalse(helper.activateTrial("PK-15", 30));
        assertEquals(-1, helper.getTrialStatus("PK-15"));
        assertEquals(-1, helper.getTrialDays("PK-15"));
    }

    @Test
    public void systemEventsReachTheirMethodsUntilTheLastListenerGoes() throws Exception {
        // Key app actions and database changes use their own callback types alongside recorder,
        // all writing into the same got list.
        UNFKeyAppActionCallBack keyApp = (key, state) -> got.add("app:" + key + ":" + state);
        UNFSystemNotifyListener database = (type, a, b, c, list) -> got.add("db:" + type + ":" + a);
        assertTrue(helper.registerNotifyListener(recorder));
        assertTrue(helper.registerKeyAppActionCallBack(keyApp));
        // The database listener is tied to one callback id. Its entries record the type it
        // receives and its first int.
        assertTrue(helper.setOnDatabaseChangeListenner(UNF_CB_ID.CALLBACK_CUSTOMER_WB_CLIP_PATH_LIST_CHANGE, database));
        host.sendMiddlewareMessage(UNF_CB_ID.CALLBACK_SYSTEM_USERKEY_KEYEVENT, 25, 1, 0, null);
        host.sendMiddlewareMessage(UNF_CB_ID.CALLBACK_SYSTEM_MULTIWINDOW_CHANGE, 1, 2, 0, null);
        host.sendMiddlewareMessage(UNF_CB_ID.CALLBACK_SYSTEM_MULTIWINDOW_TASK_DRAG, 3, 4, 5,
                Collections.singletonList("task"));
        host.sendMiddlewareMessage(UNF_CB_ID.CALLBACK_CUSTOMER_WB_CLIP_PATH_LIST_CHANGE, 6, 0, 0, null);
        // One key event reaches both the key app callback and onKeyEventCallBack, app first. The
        // drag event carries three ints and the list.
        assertEquals(Arrays.asList("app:25:1", "key:25:1", "window:1:2", "drag:3:4:5:[task]", "db:28673:6"), got);

        // The database listener is not the helper's: unregistering the helper's listeners leaves it.
        got.clear();
        assertTrue(helper.unregisterNotifyListener(recorder));
        assertTrue(helper.unRegisterKeyAppActionCallBack(keyApp));
        // These two events must now reach nobody; only the database change at 7 still arrives.
        host.sendMiddlewareMessage(UNF_CB_ID.CALLBACK_SYSTEM_USERKEY_KEYEVENT, 25, 1, 0, null);
        host.sendMiddlewareMessage(UNF_CB_ID.CALLBACK_SYSTEM_MULTIWINDOW_CHANGE, 1, 2, 0, null);
        host.sendMiddlewareMessage(UNF_CB_ID.CALLBACK_CUSTOMER_WB_CLIP_PATH_LIST_CHANGE, 7, 0, 0, null);
        assertEquals(Collections.singletonList("db:28673:7"), got);
        // Removed through UNFSystem directly, since the helper's unregister calls leave it in
        // place.
        UNFSystem.getInstance().UNFUnregisterNotifyListener(database);
    }

    @Test
    public void aListenerAddedFromAnotherThreadWaitsUntilTheEventIsDelivered() throws Exception {
        // A one-element array lets the anonymous listener hand its thread out to the test body.
        Thread[] adder = new Thread[1];
        SystemNotifyListener starter = new SystemNotifyListener() {
            @Override
            public void onLocalOtaCheckProgress(int key, int state, List<String> detail) {
            }

            @Override
            public void onKeyEventCallBack(int key, int state) {
                // Registration runs on another thread while delivery is still going on in this
                // callback.
                adder[0] = new Thread(() -> helper.registerNotifyListener(recorder));
                adder[0].start();
                try {
                    // Registration waits until delivery ends, so an unbounded join here would
                    // never return. After 300 ms this callback returns and delivery completes.
                    adder[0].join(300);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }

            @Override
            public void onMultiWindowCallBack(int key, int state) {
            }

            @Override
            public void onTaskDragAction(int key, int state, int level, List<String> detail) {
            }
        };
        assertTrue(helper.registerNotifyListener(starter));
        host.sendMiddlewareMessage(UNF_CB_ID.CALLBACK_SYSTEM_USERKEY_KEYEVENT, 25, 1, 0, null);
        // Joining now lets the delayed registration finish before the checks.
        adder[0].join();
        // recorder was added during delivery, so it did not receive the event being delivered.
        assertTrue(got.isEmpty());
        helper.unregisterNotifyListener(starter);
        // With starter removed, only recorder takes this event, giving the single window entry.
        host.sendMiddlewareMessage(UNF_CB_ID.CALLBACK_SYSTEM_MULTIWINDOW_CHANGE, 1, 2, 0, null);
        helper.unregisterNotifyListener(recorder);
        assertEquals(Collections.singletonList("window:1:2"), got);
    }

    @Test
    public void olderServiceKeepsWhatTheHelperSetsAndGetsNoEvents() throws Exception {
        // Registered while middleware 3 is up; after the switch, its events stop.
        assertTrue(helper.registerNotifyListener(recorder));
        XbhManager old = SdkExample.startOlderHost();
        assertTrue(helper.setPowerOnMode(EnumSystemPowerOnMode.POWER_ON));
        // The older manager holds index 1 for POWER_ON.
        assertEquals(1, old.getPowerOnMode());
        assertEquals(EnumSystemPowerOnMode.POWER_ON, helper.getPowerOnMode());
        // Past the enum, the older path falls back to the first mode.
        old.setPowerOnMode(7);
        assertEquals(EnumSystemPowerOnMode.STANDBY, helper.getPowerOnMode());
        assertTrue(helper.setOTAServerCustomAddress("http://ota.example/31"));
        assertEquals("http://ota.example/31", helper.getOTAServerCustomAddress());
        // Events are dropped once the middleware is gone, and no listener can be added.
        host.sendMiddlewareMessage(UNF_CB_ID.CALLBACK_SYSTEM_MULTIWINDOW_CHANGE, 1, 2, 0, null);
        assertTrue(got.isEmpty());
        assertFalse(helper.registerNotifyListener(recorder));
    }
}
