/*
 * Checks AudioHelper against the SdkExample host in three ways: settings written through the
 * helper read back as set, raw codes written through UNFAudio map to enum constants, and without
 * middleware 3 the volume is carried by Android's music stream. setUp starts the host and then
 * initialises UserAPI with the Robolectric application, so every helper built in a test reaches
 * the middleware through it. Unlike the other settings, the output state is set and read through
 * static methods.
 */
package com.talrarex.sdk3.Audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;

import com.talrarex.example.SdkExample;
import com.talrarex.sdk3.client.UserAPI;
import com.talrarex.unf.Audio.UNFAudio;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AudioHelperTest {
    @Before
    public void setUp() {
        SdkExample.startHost();
        UserAPI.getInstance().init(RuntimeEnvironment.getApplication());
    }

    /** Each audio setting set through AudioHelper reads back as set; EQ gains per band. */
    @Test
    public void audioSettingsReadBackAsSet() {
        AudioHelper audio = new AudioHelper();
        assertTrue(audio.setVolume(37));
        assertEquals(37, audio.getVolume());
        // The two-argument setVolume stores the level just as the one-argument form does. Its
        // boolean's effect is not asserted.
        assertTrue(audio.setVolume(44, true));
        assertEquals(44, audio.getVolume());
        assertTrue(audio.setVolumeUp());
        assertTrue(audio.setVolumeDown());
        assertTrue(audio.setMuteState(true, false));
        assertTrue(audio.getMuteState());
        assertTrue(audio.setBass(41));
        assertEquals(41, audio.getBass());
        assertTrue(audio.setTreble(43));
        assertEquals(43, audio.getTreble());
        assertTrue(audio.setBalance(-7));
        assertEquals(-7, audio.getBalance());
        assertTrue(audio.setSoundMode(EnumAudioMode.MOVIE));
        assertEquals(EnumAudioMode.MOVIE, audio.getSoundMode());
        // EQ values are kept per band, so writing band 4 after band 3 leaves band 3 at -4.
        assertTrue(audio.setEQ(AudioEQItem.BAND_3, -4));
        assertTrue(audio.setEQ(AudioEQItem.BAND_4, 6));
        assertEquals(-4, audio.getEQ(AudioEQItem.BAND_3));
        assertEquals(6, audio.getEQ(AudioEQItem.BAND_4));
        assertTrue(audio.setLineOutState(EnumAudioLineOut.LINE_OUT_ON));
        assertEquals(EnumAudioLineOut.LINE_OUT_ON, audio.getLineOutState());
        assertTrue(AudioHelper.setAudioOutputState(EnumAudioOutput.SPDIF));
        assertEquals(EnumAudioOutput.SPDIF, AudioHelper.getAudioOutputState());
        assertTrue(audio.setAvcMode(true));
        assertTrue(audio.getAvcMode());
        assertTrue(audio.setAudioSpdifOutMode(2));
        assertEquals(2, audio.getAudioSpdifOutMode());
        assertTrue(audio.setSubwooferMute(true));
        assertTrue(audio.getSubwooferMute());
        // No headset was ever reported.
        assertFalse(audio.getHeadset());
    }

    /** The enums stand for the middleware's codes by their order: a code read back names its constant. */
    @Test
    public void enumsFollowTheMiddlewareCodes() {
        AudioHelper audio = new AudioHelper();
        UNFAudio unf = UNFAudio.getInstance();
        // These calls bypass AudioHelper and write raw codes. The getters below must turn 4 into
        // USER, 0 into LINE_OUT_OFF and 3 into EARPHONE by enum order.
        unf.UNFSetSoundMode(4);
        unf.UNFSetLineOutState(0);
        unf.UNFSetAudioOutputState(3);
        assertEquals(EnumAudioMode.USER, audio.getSoundMode());
        assertEquals(EnumAudioLineOut.LINE_OUT_OFF, audio.getLineOutState());
        assertEquals(EnumAudioOutput.EARPHONE, AudioHelper.getAudioOutputState());
    }

    /**
     * Without middleware 3 the volume goes to Android's STREAM_MUSIC: 0~100 scaled to the stream's
     * range, rounded up on the way in (max 15: 50 -> 8) and truncated on the way out (8 -> 53);
     * a negative value is stored as 0, and volume up/down have no fallback.
     */
    @Test
    public void volumeFallsBackToTheMusicStreamScaled() {
        SdkExample.startOlderHost();
        AudioManager manager = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        int max = manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The expected stream step uses ceiling division. With a max of 15, (50*15+99)/100 =
        // 849/100 = 8. The max is read from AudioManager so the expectation holds for any stream
        // range.
        int stored = (50 * max + 99) / 100;
        AudioHelper audio = new AudioHelper();
        assertTrue(audio.setVolume(50));
        assertEquals(stored, manager.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Reading back divides with truncation: 8*100/15 = 53, so a set of 50 returns 53.
        assertEquals(stored * 100 / max, audio.getVolume());
        // A negative level ends as stream step 0 rather than being refused.
        assertTrue(audio.setVolume(-20, true));
        assertEquals(0, manager.getStreamVolume(AudioManager.STREAM_MUSIC));
        // With no stepping fallback on the older host, volume up and volume down both answer
        // false.
        assertFalse(audio.setVolumeUp());
        assertFalse(audio.setVolumeDown());
    }
}
