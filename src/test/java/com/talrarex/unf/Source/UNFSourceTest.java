package com.talrarex.unf.Source;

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

/** Job 7 (input sources) through UNFSource. */
@RunWith(RobolectricTestRunner.class)
public class UNFSourceTest {
    private XbhServiceManager host;

    @Before
    public void setUp() {
        host = SdkExample.startHost();
        API.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void setThenGetReturnsWhatWasSet() {
        UNFSource source = UNFSource.getInstance();
        assertEquals(true, source.UNFSetAppointSourcePowerOn(10));
        assertEquals(10, source.UNFGetAppointSourcePowerOn());
    }

    @Test
    public void sourceEventsReachRegisteredListener() throws Exception {
        final List<String> got = new ArrayList<>();
        UNFSourceNotifyListener listener = new UNFSourceNotifyListener() {
            public void UNFOnSourcePlugIn(int id) { got.add("in " + id); }
            public void UNFOnSourcePlugOut(int id) { got.add("out " + id); }
            public void UNFOnBeforeSourceSwitch(int id) { got.add("before " + id); }
            public void UNFOnSourceSelectComplete(int id) { got.add("selected " + id); }
            public void UNFOnSourceSignalChanged(int id) { got.add("signal " + id); }
            public void UNFOnSourceNameChanged(int id) { got.add("name " + id); }
            public void UNFOnAvailableInputsChanged(int mask, boolean systemAPI) { got.add("mask " + mask + " " + systemAPI); }
        };
        UNFSource.getInstance().UNFRegisterUNFSourceListener(listener);
        // The first int names the event, in the listener's declaration order from 0.
        host.sendMiddlewareMessage(UNF_CB_ID.CALLBACK_SOURCE_STATUE_CHANGE, 0, 0x09, 0, null);
        host.sendMiddlewareMessage(UNF_CB_ID.CALLBACK_SOURCE_STATUE_CHANGE, 4, 1, 0, null);
        host.sendMiddlewareMessage(UNF_CB_ID.CALLBACK_SOURCE_STATUE_CHANGE, 6, 0x600, 1, null);
        UNFSource.getInstance().UNFUnregisterUNFSourceListener(listener);
        host.sendMiddlewareMessage(UNF_CB_ID.CALLBACK_SOURCE_STATUE_CHANGE, 1, 0x09, 0, null);
        assertEquals("[in 9, signal 1, mask 1536 true]", got.toString());
    }
}
