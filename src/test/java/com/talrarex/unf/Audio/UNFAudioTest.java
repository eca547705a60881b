package com.talrarex.unf.Audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talrarex.example.SdkExample;
import com.talrarex.unf.client.API;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UNFAudioTest {
    @Before
    public void setUp() {
        SdkExample.startHost();
        API.getInstance().init(RuntimeEnvironment.getApplication());
    }

    /** Job 5: each audio setting set through UNFAudio reads back as set. */
    @Test
    public void audioSettingsReadBackAsSet() {
        UNFAudio audio = UNFAudio.getInstance();
        assertTrue(audio.UNFSetVolume(37, true));
        assertEquals(37, audio.UNFGetVolume());
        assertTrue(audio.UNFSetMuteState(true, false));
        assertTrue(audio.UNFGetMuteState());
        assertTrue(audio.UNFSetBass(41));
        assertEquals(41, audio.UNFGetBass());
        assertTrue(audio.UNFSetSoundMode(3));
        assertEquals(3, audio.UNFGetSoundMode());
        assertTrue(audio.UNFSetLineOutState(1));
        assertEquals(1, audio.UNFGetLineOutState());
        assertTrue(audio.UNFSetAudioOutputState(2));
        assertEquals(2, audio.UNFGetAudioOutputState());
        assertTrue(audio.UNFSetSubwooferMute(true));
        assertTrue(audio.UNFGetSubwooferMute());
        assertTrue(audio.UNFSetVolumeUp());
        assertTrue(audio.UNFSetVolumeDown());
    }

    /** EQ gains are kept per band: the band travels as the item and the gain as its value. */
    @Test
    public void eqGainIsKeptPerBand() {
        UNFAudio audio = UNFAudio.getInstance();
        assertTrue(audio.UNFSetEQ(2, -4));
        assertTrue(audio.UNFSetEQ(3, 6));
        assertEquals(-4, audio.UNFGetEQ(2));
        assertEquals(6, audio.UNFGetEQ(3));
    }
}
