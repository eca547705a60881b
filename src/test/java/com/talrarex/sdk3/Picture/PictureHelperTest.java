/*
 * Checks PictureHelper against the SdkExample host. Levels, modes, colour tuning and HDMI settings
 * round-trip through the middleware, HDMI picture processing is stored through the PC mode, and
 * middleware callbacks reach a registered listener. The helper and the event list are fields built
 * before setUp, and setUp keeps the XbhServiceManager it returns so tests can raise callbacks with
 * sendMiddlewareMessage. The recorder listener turns each callback into a short string in got, so
 * a test can assert the exact events and their order. The last test registers, switches to the
 * older service and shows which events still pass.
 */
package com.talrarex.sdk3.Picture;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.XbhManager;
import android.app.xbh.XbhServiceManager;

import com.talrarex.example.SdkExample;
import com.talrarex.sdk3.System.GammaItem;
import com.talrarex.sdk3.client.UserAPI;
import com.talrarex.unf.Picture.UNFPicture;
import com.talrarex.unf.client.UNF_CB_ID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Picture settings through PictureHelper. */
@RunWith(RobolectricTestRunner.class)
public class PictureHelperTest {
    /**
     * Tests call sendMiddlewareMessage on this host to raise a callback id with its int arguments
     * as the middleware would.
     */
    private XbhServiceManager host;
    private final PictureHelper picture = new PictureHelper();
    /**
     * Shared by every listener from recorder(). JUnit builds a new instance for each test, so the
     * list starts empty each time.
     */
    private final List<String> got = new ArrayList<>();

    @Before
    public void setUp() {
        host = SdkExample.startHost();
        UserAPI.getInstance().init(RuntimeEnvironment.getApplication());
    }

    /**
     * Each callback appends one tagged string; a backlight change of 41, for example, becomes
     * "backlight 41", so assertions compare plain string lists.
     */
    private PictureHelper.IPictrueNotifyListener recorder() {
        return new PictureHelper.IPictrueNotifyListener() {
            @Override
            public void UNFOnPictureModeChanged(int mode) { got.add("mode " + mode); }
            @Override
            public void OnBacklightChanged(int value) { got.add("backlight " + value); }
            @Override
            public void OnEyeProtectionModeChanged(int light) { got.add("eye " + light); }
            @Override
            public void OnScreenOffsetStateChanged(int enable) { got.add("offset " + enable); }
        };
    }

    @Test
    public void levelsRoundTrip() {
        assertTrue(picture.setBacklight(63));
        assertEquals(63, picture.getBacklight());
        picture.enableBacklight(true);
        assertTrue(picture.isBacklightEnable());
        picture.enableExtBacklight(true);
        assertTrue(picture.isExtBacklightEnable());
        picture.setExtBacklight(44);
        assertEquals(44, picture.getExtBacklight());
        picture.setBrightness(51);
        assertEquals(51, picture.getBrightness());
        picture.setContrast(52);
        assertEquals(52, picture.getContrast());
        picture.setSharpness(53);
        assertEquals(53, picture.getSharpness());
        picture.setHue(54);
        assertEquals(54, picture.getHue());
        picture.setSaturation(55);
        assertEquals(55, picture.getSaturation());
    }

    @Test
    public void modesRoundTrip() {
        picture.setBacklightMode(EnumPictureBacklightMode.AUTO);
        assertEquals(EnumPictureBacklightMode.AUTO, picture.getBacklightMode());
        picture.setColorTempMode(EnumPictureColorTemp.COOL);
        assertEquals(EnumPictureColorTemp.COOL, picture.getColorTempMode());
        picture.setAspectMode(EnumPictureAspectMode.ASPECT_4_3);
        assertEquals(EnumPictureAspectMode.ASPECT_4_3, picture.getAspectMode());
        picture.setPictureMode(EnumPictureMode.USER);
        assertEquals(EnumPictureMode.USER, picture.getPictureMode());
        picture.setNR(EnumPictureNRMode.HIGH);
        assertEquals(EnumPictureNRMode.HIGH, picture.getNR());
        picture.setPCMode(EnumPictureHDMIMode.PC);
        assertEquals(EnumPictureHDMIMode.PC, picture.getPCMode());
        picture.setHdmiMode(EnumHdmiMode.DVI);
        assertEquals(EnumHdmiMode.DVI, picture.getHdmiMode());
        picture.setColorRange(EnumHdmiColorRangeMode.FULL);
        // getColorRange answers an int, so the enum is compared through toInt().
        assertEquals(EnumHdmiColorRangeMode.FULL.toInt(), picture.getColorRange());
        picture.setEyeComfortableEnable(true);
        assertTrue(picture.getEyeComfortableEnable());
        assertTrue(picture.setGamma(GammaItem.GAMMA_2_4));
    }

    @Test
    public void colourTuningRoundTrip() {
        picture.setPCRedGain(121);
        assertEquals(121, picture.getPCRedGain());
        picture.setPCGreenGain(122);
        assertEquals(122, picture.getPCGreenGain());
        picture.setPCBlueGain(123);
        assertEquals(123, picture.getPCBlueGain());
        picture.setPCColorTunerEnable(true);
        // Enable getters such as this one, getNavBar and getStatusBar answer 1 for true rather
        // than a boolean.
        assertEquals(1, picture.getPCColorTunerEnable());
        picture.setPCRedTunerOffset(11);
        assertEquals(11, picture.getPCRedTunerOffset());
        picture.setPCGreenTunerOffset(12);
        assertEquals(12, picture.getPCGreenTunerOffset());
        picture.setPCBlueTunerOffset(13);
        assertEquals(13, picture.getPCBlueTunerOffset());
        picture.setColorTempPara(EnumPictureColorTemp.WARM, new int[]{120, 128, 136});
        assertArrayEquals(new int[]{120, 128, 136}, picture.getColorTempPara(EnumPictureColorTemp.WARM));
    }

    @Test
    public void hdmiOutputBarsAndSleep() {
        picture.setHDMIOutputEnable(true);
        assertTrue(picture.getHDMIOutputEnable());
        picture.setHDMIOutputMode("1920x1080p60");
        assertEquals("1920x1080p60", picture.getHDMIOutputMode());
        picture.setNavBar(true);
        assertEquals(1, picture.getNavBar());
        picture.setStatusBar(true);
        assertEquals(1, picture.getStatusBar());
        picture.enableDCR(true);
        assertTrue(picture.isDCREnable());
        // Turning DCR back off checks that the flag follows the argument rather than staying true.
        picture.enableDCR(false);
        assertFalse(picture.isDCREnable());
        assertTrue(picture.gotoSleep());
        assertTrue(picture.wakeup());
    }

    @Test
    public void hdmiPictureProcessingIsTheVideoPcMode() {
        // Disabling HDMI picture processing reads back as PC mode, and enabling it reads back as
        // VIDEO. The two settings share one stored value, so setting either one overwrites the
        // other.
        picture.setHDMIPQonOff(false);
        assertEquals(EnumPictureHDMIMode.PC, picture.getPCMode());
        assertFalse(picture.getHDMIPQonOff());
        picture.setHDMIPQonOff(true);
        assertEquals(EnumPictureHDMIMode.VIDEO, picture.getPCMode());
        assertTrue(picture.getHDMIPQonOff());
    }

    @Test
    public void pictureEventsReachTheListenerUntilUnregistered() throws Exception {
        PictureHelper.IPictrueNotifyListener listener = recorder();
        picture.registerNotifyListener(listener);
        // The first int is the value the listener receives. Each callback id maps to one listener
        // method, so four ids give four entries in send order.
        host.sendMiddlewareMessage(UNF_CB_ID.CALLBACK_PIC_BACKLIGHT_CHANGE, 41, 0, 0, null);
        host.sendMiddlewareMessage(UNF_CB_ID.CALLBACK_PIC_EYE_PROTECTION_MODE, 2, 0, 0, null);
        host.sendMiddlewareMessage(UNF_CB_ID.CALLBACK_PIC_SCREEN_OFFSET_STATUS_CHANGE, 1, 0, 0, null);
        host.sendMiddlewareMessage(UNF_CB_ID.CALLBACK_PIC_MODE_CHANGE, 3, 0, 0, null);
        picture.unregisterNotifyListener(listener);
        // Sent after unregistering; the final list ending at "mode 3" shows it was not delivered.
        host.sendMiddlewareMessage(UNF_CB_ID.CALLBACK_PIC_BACKLIGHT_CHANGE, 42, 0, 0, null);
        assertEquals(List.of("backlight 41", "eye 2", "offset 1", "mode 3"), got);
    }

    @Test
    public void olderServiceKeepsBacklightAndBarsAndBacklightEventsStop() throws Exception {
        PictureHelper.IPictrueNotifyListener listener = recorder();
        // Registered while middleware 3 is still up, before the switch to the older host.
        picture.registerNotifyListener(listener);
        XbhManager old = SdkExample.startOlderHost();
        assertTrue(picture.setBacklight(57));
        // The older manager holds the value set through the helper, and the helper's getter reads
        // it back from there.
        assertEquals(57, old.getBacklight());
        assertEquals(57, picture.getBacklight());
        picture.setStatusBar(true);
        assertEquals(1, picture.getStatusBar());
        // Without middleware 3 the adapter drops backlight events but passes the others on.
        host.sendMiddlewareMessage(UNF_CB_ID.CALLBACK_PIC_BACKLIGHT_CHANGE, 43, 0, 0, null);
        host.sendMiddlewareMessage(UNF_CB_ID.CALLBACK_PIC_EYE_PROTECTION_MODE, 1, 0, 0, null);
        // Removed through UNFPicture directly, which accepts the same listener object the helper
        // registered.
        UNFPicture.getInstance().UNFUnregisterUNFPictrueListener(listener);
        assertEquals(List.of("eye 1"), got);
    }
}
