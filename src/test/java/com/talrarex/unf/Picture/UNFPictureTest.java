package com.talrarex.unf.Picture;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.xbh.XbhServiceManager;

import com.talrarex.example.SdkExample;
import com.talrarex.unf.client.API;
import com.talrarex.unf.client.UNF_CB_ID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Job 6 (picture) through UNFPicture. */
@RunWith(RobolectricTestRunner.class)
public class UNFPictureTest {
    private XbhServiceManager host;

    @Before
    public void setUp() {
        host = SdkExample.startHost();
        API.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void setThenGetReturnsWhatWasSet() {
        UNFPicture picture = UNFPicture.getInstance();
        assertEquals(true, picture.UNFSetBacklight(63));
        assertEquals(63, picture.UNFGetBacklight());
        // Several values per item travel in a JSON payload and come back in order.
        picture.UNFSetColorTempPara(2, new int[]{120, 128, 136});
        assertArrayEquals(new int[]{120, 128, 136}, picture.UNFGetColorTempPara(2));
    }

    @Test
    public void pictureEventsReachRegisteredListener() throws Exception {
        final List<String> got = new ArrayList<>();
        UNFPictrueNotifyListener listener = new UNFPictrueNotifyListener() {
            public void UNFOnPictureModeChanged(int mode) { got.add("mode " + mode); }
            public void UNFOnBacklightChanged(int value) { got.add("backlight " + value); }
            public void UNFOnEyeProtectionModeChanged(int value) { got.add("eye " + value); }
            public void UNFOnScreenOffsetStateChanged(int value) { got.add("offset " + value); }
        };
        UNFPicture.getInstance().UNFRegisterUNFPictrueListener(listener);
        host.sendMiddlewareMessage(UNF_CB_ID.CALLBACK_PIC_BACKLIGHT_CHANGE, 41, 0, 0, null);
        host.sendMiddlewareMessage(UNF_CB_ID.CALLBACK_PIC_MODE_CHANGE, 3, 0, 0, null);
        UNFPicture.getInstance().UNFUnregisterUNFPictrueListener(listener);
        host.sendMiddlewareMessage(UNF_CB_ID.CALLBACK_PIC_BACKLIGHT_CHANGE, 42, 0, 0, null);
        assertEquals("[backlight 41, mode 3]", got.toString());
    }
}
