package com.talrarex.unf.System;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.xbh.XbhServiceManager;

import com.google.gson.Gson;
import com.talrarex.example.SdkExample;
import com.talrarex.middleware.sdkprovider.multiuser.XbhUserRestriction;
import com.talrarex.unf.client.API;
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

/** One test per system job (JOBS.md 9 to 16), through UNFSystem against the host stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UNFSystemTest {
    private XbhServiceManager host;
    private UNFSystem system;

    @Before
    public void setUp() {
        host = SdkExample.startHost();
        API.getInstance().init(RuntimeEnvironment.getApplication());
        system = UNFSystem.getInstance();
    }

    @Test
    public void powerSettingsAndWeeklyScheduleReadBack() {
        assertTrue(system.UNFSetSleepTime(45));
        assertEquals(45, system.UNFGetSleepTime());
        assertTrue(system.UNFSetPowerOnMode(2));
        assertEquals(2, system.UNFGetPowerOnMode());
        assertTrue(system.UNFSetPowerOnOffWithWeekly(new int[]{1, 0, 1}, new int[]{8, 30}, new int[]{18, 5}));
        String weekly = system.UNFGetPowerOnOffWithWeeklyJson();
        assertArrayEquals(new int[]{1, 0, 1, 8, 30, 18, 5}, new PlatformJsonUtil().getJsonObj(weekly).paramsInt);
    }

    @Test
    public void screenBurnInStateReadsBack() {
        assertTrue(system.UNFSetBurnInModeState(true));
        assertTrue(system.UNFGetBurnInModeState());
        assertTrue(system.UNFSetBurnInModeState(false));
        assertFalse(system.UNFGetBurnInModeState());
    }

    @Test
    public void deviceInfoReadsBackPerItem() {
        assertTrue(system.UNFSetSerialNumber("SN-0011"));
        assertEquals("SN-0011", system.UNFGetSerialNumber());
        assertTrue(system.setScreenCastActivationCode(3, "code-3"));
        assertTrue(system.setScreenCastActivationCode(4, "code-4"));
        assertEquals("code-3", system.getScreenCastActivationCode(3));
    }

    @Test
    public void controlsReadBackPerTouchType() {
        assertTrue(system.UNFSetTouchControl(true));
        assertTrue(system.UNFGetTouchControl());
        assertTrue(system.UNFSetTouchState(1, 30));
        assertTrue(system.UNFSetTouchState(2, 60));
        assertEquals(30, system.UNFGetTouchState(1));
        assertEquals(60, system.UNFGetTouchState(2));
    }

    @Test
    public void updateIsSentAndLocalOtaProgressReachesListener() throws Exception {
        assertTrue(system.UNFUpdateSystemExt("/data/update.zip", true, false));
        List<String> got = new ArrayList<>();
        UNFSystemNotifyListener listener = (type, progress, b, c, list) -> got.add(progress + " " + list);
        system.UNFRegisterNotifyListener(UNF_CB_ID.CALLBACK_CUSTOMER_LOCAL_OTA_CHECK_PROGRESS_START, listener);
        host.sendMiddlewareMessage(UNF_CB_ID.CALLBACK_CUSTOMER_LOCAL_OTA_CHECK_PROGRESS_START, 40, 0, 0,
                Collections.singletonList("ota.zip"));
        system.UNFUnregisterNotifyListener(listener);
        assertEquals(Collections.singletonList("40 [ota.zip]"), got);
    }

    @Test
    public void userTypeRestrictionsReadBackThroughGson() {
        assertTrue(system.startSplitScreenMode(true, "intent:#Intent;component=a/.B;end"));
        XbhUserRestriction restriction = new XbhUserRestriction();
        restriction.restriction = "no_install_apps";
        Gson gson = new Gson();
        system.UNFSetUserTypeRestrictions("guest", Collections.singletonList(gson.toJson(restriction)));
        List<String> read = system.UNFGetUserTypeRestrictions("guest");
        // The stand-in gives back the whole payload the set sent: the type, then the restrictions.
        assertEquals("no_install_apps", gson.fromJson(read.get(read.size() - 1), XbhUserRestriction.class).restriction);
    }

    @Test
    public void licenceAndTrialAreRefused() {
        assertEquals(-1, system.UNFAuthorize("PK-15"));
        assertEquals(-1, system.UNFWriteCertificate("PK-15", "cert"));
        assertFalse(system.UNFActivateTrial("PK-15", 30));
        assertEquals(-1, system.UNFGetTrialStatus("PK-15"));
        assertNull(system.UNFGetCertificate());
    }

    @Test
    public void systemEventsReachListenersOfTheirIdUntilUnregistered() throws Exception {
        List<String> got = new ArrayList<>();
        UNFSystemNotifyListener listener = (type, a, b, c, list) -> got.add(type + ":" + a + ":" + b);
        UNFKeyAppActionCallBack keyApp = (key, state) -> got.add("app:" + key + ":" + state);
        assertTrue(system.UNFRegisterNotifyListener(UNF_CB_ID.CALLBACK_SYSTEM_MULTIWINDOW_CHANGE, listener));
        assertTrue(system.UNFRegisterKeyAppActionCallBack(keyApp));
        host.sendMiddlewareMessage(UNF_CB_ID.CALLBACK_SYSTEM_MULTIWINDOW_CHANGE, 1, 2, 0, null);
        host.sendMiddlewareMessage(UNF_CB_ID.CALLBACK_SYSTEM_USERKEY_KEYEVENT, 25, 1, 0, null);
        assertEquals(Arrays.asList(UNF_CB_ID.CALLBACK_SYSTEM_MULTIWINDOW_CHANGE + ":1:2", "app:25:1"), got);

        system.UNFUnregisterNotifyListener(listener);
        system.UNFUnRegisterKeyAppActionCallBack(keyApp);
        host.sendMiddlewareMessage(UNF_CB_ID.CALLBACK_SYSTEM_MULTIWINDOW_CHANGE, 1, 2, 0, null);
        host.sendMiddlewareMessage(UNF_CB_ID.CALLBACK_SYSTEM_USERKEY_KEYEVENT, 25, 1, 0, null);
        assertEquals(2, got.size());
    }
}
