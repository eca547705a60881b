/*
 * Runs the SDK end to end in a Robolectric test with no assertions: it fails only if a call
 * throws, and otherwise prints each value it reads back. startHost puts the middleware package,
 * the XBH service and a fresh provider into the test application. run then calls UserAPI, the UNF
 * singletons, the helpers, the sensor listeners and the customer API sets, and pushes sensor
 * messages through the XBH object that startHost returned. startHost must come before the first
 * SDK call. startOlderHost comes last, after which the audio and picture helpers made earlier are
 * called again with the middleware package removed.
 */
package com.talrarex.example;

import android.app.Application;
import android.app.XbhManager;
import android.app.xbh.XbhServiceManager;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;

import com.talrarex.Inf.XbhManagerInf;
import com.talrarex.sdk3.AppComm.AppCommHelper;
import com.talrarex.sdk3.Audio.AudioHelper;
import com.talrarex.sdk3.Device.DeviceHelper;
import com.talrarex.sdk3.Network.NetworkHelper;
import com.talrarex.sdk3.Picture.PictureHelper;
import com.talrarex.sdk3.Source.EnumSource;
import com.talrarex.sdk3.Source.SourceHelper;
import com.talrarex.sdk3.System.SystemHelper;
import com.talrarex.sdk3.client.UserAPI;
import com.talrarex.sdk3.custom.HNAAPI;
import com.talrarex.sdk3.custom.XpApiHelper;
import com.talrarex.sdk3.custom.ZysxApiHelper;
import com.talrarex.sdk3.sensor.Tempsensor.TemperatureHelper;
import com.talrarex.sdk3.sensor.hallSensor.HallSensorHelper;
import com.talrarex.sdk3.sensor.pmsensor.PM2P5SensorHelper;
import com.talrarex.sdk3.sensor.presence.PresenceSensorHelper;
import com.talrarex.unf.Dao.UNFDatabase;
import com.talrarex.unf.Network.UNFNetwork;
import com.talrarex.unf.client.UNF_CB_ID;

import xbh.platform.middleware.contentprovider.XBHContentProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's example: plays the board's host under Robolectric (the middleware package at
 * version 3 and the "xbh" service stand-in from stubs/), then uses the SDK as an app does.
 * Run it with: mvn -q test -Dtest=SdkExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {
    /** One service for the process, as on the board: the SDK's singletons keep the first one. */
    private static final XbhServiceManager XBH = new XbhServiceManager();

    /** The content provider of the last startHost, shut down when the next one replaces it. */
    private static XBHContentProvider provider;

    /**
     * The host's part: installs the middleware at version 3, registers the "xbh" service and the
     * middleware's content provider (a fresh, empty one on each call).
     */
    public static XbhServiceManager startHost() {
        // Only the package name and the version name are set on the PackageInfo; installing it
        // through the shadow package manager makes the package known to the test application.
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo middleware = new PackageInfo();
        middleware.packageName = "xbh.platform.middleware";
        middleware.versionName = "3.0.1";
        shadowOf(app.getPackageManager()).installPackage(middleware);
        // The same static XBH is registered on every call, so every startHost registers and
        // returns one object.
        shadowOf(app).setSystemService("xbh", XBH);
        // The old provider is shut down before its replacement is made, so only one is live and
        // each call starts empty; on the first call provider is null and nothing is shut down.
        if (provider != null) {
            provider.shutdown();
        }
        // This authority must match the one in the content URI that run queries for
        // app_white_list_table, or that query would not reach this provider.
        provider = Robolectric.setupContentProvider(XBHContentProvider.class, "xbh.platform.middleware.contentprovider.XBHContentProvider");
        return XBH;
    }

    /** One older service for the process: XbhManagerInf keeps the first one it finds. */
    private static final XbhManager XBH_MANAGER = new XbhManager();

    /**
     * The host of an older board: no middleware 3, only the older "xbh_manager" service, so the
     * helpers take their fallback.
     */
    public static XbhManager startOlderHost() {
        // Only the middleware package is removed; the "xbh" service and the provider from
        // startHost stay registered alongside the xbh_manager service added next.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).deletePackage("xbh.platform.middleware");
        // Like XBH, XBH_MANAGER is one static object, so every call registers and returns the same
        // instance.
        shadowOf(app).setSystemService("xbh_manager", XBH_MANAGER);
        return XBH_MANAGER;
    }

    @Test
    public void run() throws Exception {
        // startHost runs before any SDK call in this method, so the package, the service and the
        // provider already exist when UserAPI.init gets the application.
        XbhServiceManager host = startHost();
        Application app = RuntimeEnvironment.getApplication();
        UserAPI userApi = UserAPI.getInstance();
        System.out.println("UserAPI.init: " + userApi.init(app) + ", middleware " + userApi.getMiddleVersion(app)
                + ", SDK " + userApi.getSdkVersion());

        // A system property round trip comes first, then an int stored in the provider and read
        // back with 0 as the default, which is what would print if the write had not been stored.
        UNFDatabase database = UNFDatabase.getInstance();
        database.UNFSetStringSystemProperties("persist.example.name", "board-1");
        System.out.println("system property: " + database.UNFGetStringSystemProperties("persist.example.name"));
        database.UNFSetIntDataFromProvider("example_brightness", 70);
        System.out.println("provider value: " + database.UNFGetIntDataFromProvider("example_brightness", 0));

        UNFNetwork network = UNFNetwork.getInstance();
        network.UNFSetEthernetStatic("192.168.10.20", "255.255.255.0", "192.168.10.1", "8.8.8.8", "8.8.4.4");
        System.out.println("ethernet static: " + network.UNFGetEthernetInfo());
        // The MAC is read back through NetworkHelper, which asks the same UNFNetwork singleton
        // that set it.
        network.UNFSetEthernetMacAddr("02:00:00:12:34:56");
        System.out.println("ethernet MAC: " + new NetworkHelper().getEthernetMacAddr());

        // One call of each helper, read back through the middleware.
        AudioHelper audio = new AudioHelper();
        // audio and picture are kept in locals because the last block calls them again after
        // startOlderHost.
        audio.setVolume(42);
        System.out.println("volume set 42 -> " + audio.getVolume());
        PictureHelper picture = new PictureHelper();
        picture.setBacklight(80);
        System.out.println("backlight set 80 -> " + picture.getBacklight());
        SourceHelper source = new SourceHelper();
        source.changeToSource(EnumSource.HDMI2);
        // EnumSource.HDMI2 has ordinal 10, so a printed 10 means the source sent and the one read
        // back agree.
        System.out.println("source changed to HDMI2 -> " + source.getCurSourceId());
        DeviceHelper device = new DeviceHelper();
        device.setGpioData(7, true);
        System.out.println("GPIO 7 set high -> " + device.getGpioData(7));
        SystemHelper system = new SystemHelper();
        system.setSleepTime(30);
        System.out.println("sleep time set 30 -> " + system.getSleepTime());
        System.out.println("authorize \"PK-1\" -> " + system.authorize("PK-1") + " (the middleware refuses)");
        AppCommHelper apps = new AppCommHelper();
        apps.setAppProtect("com.example.kiosk", "60");
        System.out.println("app protect -> " + apps.getAppProtectPackageName() + " every " + apps.getAppProtectTime() + " s");
        // XbhManagerInf.getInstant is called here while only the "xbh" service is registered;
        // xbh_manager is added later by startOlderHost.
        XbhManagerInf compat = XbhManagerInf.getInstant(app);
        compat.saveDeviceId("board-7");
        System.out.println("device id saved board-7 -> " + compat.getDeviceId());

        // All three listeners are registered before any sensor message is sent, so each message
        // below already has its listener in place.
        new TemperatureHelper().registerNotifyListener(new TemperatureHelper.ITempNotifyListener() {
            @Override
            public void OnTempChanged(int value) {
                System.out.println("temperature event: " + value);
            }
        });
        new HallSensorHelper().registerNotifyListener(new HallSensorHelper.IUNFHallNotifyListener() {
            @Override
            public void onHallChanged(int value) {
                System.out.println("hall event: " + value);
            }
        });
        new PresenceSensorHelper().registerNotifyListener(new PresenceSensorHelper.IPresenceNotifyListener() {
            @Override
            public void OnPresenceChanged(int value) {
                System.out.println("presence event: " + value);
            }
        });
        // The messages differ only in callback id and first int; the other two ints are 0 and the
        // object is null.
        host.sendMiddlewareMessage(UNF_CB_ID.CALLBACK_DEVICE_TEMP_SENSOR_VALUE, 36, 0, 0, null);
        host.sendMiddlewareMessage(UNF_CB_ID.CALLBACK_DEVICE_HALL_SENSOR_VALUE, 1, 0, 0, null);
        // pm2p5 is kept in a local so that getPm2p5UartValue is read from the helper whose
        // listener is registered, after its message has been sent.
        PM2P5SensorHelper pm2p5 = new PM2P5SensorHelper();
        pm2p5.registerNotifyListener(new PM2P5SensorHelper.IUNFPM2P5NotifyListener() {
            @Override
            public void onPM2P5Changed(int value) {
                System.out.println("PM2.5 event: " + value);
            }
        });
        host.sendMiddlewareMessage(UNF_CB_ID.CALLBACK_DEVICE_PRESENCE_SENSOR_VALUE, 1, 0, 0, null);
        host.sendMiddlewareMessage(UNF_CB_ID.CALLBACK_DEVICE_PM2P5_SENSOR_VALUE, 35, 0, 0, null);
        System.out.println("PM2.5 UART value: " + pm2p5.getPm2p5UartValue());

        // The customer API sets: HNAAPI (static), XpApiHelper and ZysxApiHelper.
        HNAAPI.setWifiAdd("192.168.20.40", "255.255.255.0", "192.168.20.1", "8.8.8.8");
        // HNAAPI is used through static methods with no instance or context; the values set on the
        // line above are read back here.
        System.out.println("HNAAPI wifi: " + HNAAPI.getWifiAdd() + " gateway " + HNAAPI.getWifiGateWay());
        // XpApiHelper and ZysxApiHelper take the application in their constructors, and
        // XpApiHelper's add and delete also take it on each call.
        XpApiHelper xp = new XpApiHelper(app);
        // The three adds run left to right inside one string expression: the player package first,
        // then the viewer, then the empty name, each result printed as it comes back.
        System.out.println("XpApiHelper add com.example.player: " + xp.addAllowInstallApk(app, "com.example.player")
                + ", add com.example.viewer: " + xp.addAllowInstallApk(app, "com.example.viewer")
                + ", add \"\": " + xp.addAllowInstallApk(app, ""));
        xp.delAllowInstallApk(app, "com.example.player");
        // The remaining rows are read straight from app_white_list_table through the content
        // resolver, not through XpApiHelper, so the output shows what the provider actually
        // stored.
        Cursor allowed = app.getContentResolver().query(Uri.parse(
                "content://xbh.platform.middleware.contentprovider.XBHContentProvider/app_white_list_table"), null, null, null, null);
        // moveToNext starts before the first row, so every row is printed and an empty table
        // prints nothing; getColumnIndexOrThrow throws if the PKG_NAME column is missing.
        while (allowed.moveToNext()) {
            System.out.println("XpApiHelper allowed after removing com.example.player: " + allowed.getString(allowed.getColumnIndexOrThrow("PKG_NAME")));
        }
        allowed.close();
        ZysxApiHelper zysx = new ZysxApiHelper(app);
        // adjustBrightness takes a float fraction, and a new PictureHelper reads the backlight it
        // produced, showing where 0.65 lands on the backlight scale.
        zysx.adjustBrightness(0.65f);
        System.out.println("ZysxApiHelper brightness 0.65 -> backlight " + new PictureHelper().getBacklight());

        // An older board: the same calls take the fallback to Android or the xbh_manager service.
        startOlderHost();
        // audio and picture are the helpers created above, not new ones, so these calls run on
        // objects first used while the middleware package was installed.
        audio.setVolume(50);
        System.out.println("older board: volume set 50 -> " + audio.getVolume() + " (the music stream's steps)");
        picture.setBacklight(60);
        System.out.println("older board: backlight set 60 -> " + picture.getBacklight());
    }
}
