/*
 * Gives one audio-control API over two back ends: most settings pass straight to the UNFAudio
 * singleton, and volume, headset, volume-step and related calls first ask
 * XbhManagerInf.isSupprotMW3. Without that support, volume is handled through the platform
 * AudioManager on STREAM_MUSIC, which is fetched once and cached in a field. The headset query
 * falls back to the XbhManagerInf API. Volume up and down have no fallback.
 */
package com.talrarex.sdk3.Audio;

import android.content.Context;
import android.media.AudioManager;
import android.security.KeyStore;

import com.talrarex.Inf.XbhManagerInf;
import com.talrarex.unf.Audio.UNFAudio;
import com.talrarex.unf.client.PlatformLogUtil;

/**
 * Volume is 0~100 at this API. On the fallback path it is converted to and from the STREAM_MUSIC
 * range reported by AudioManager.
 *
 * Methods without a fallback are thin wrappers over the UNFAudio singleton. Enum arguments travel
 * as ordinals, so each enum's declaration order must match the integer codes UNFAudio uses.
 */
public class AudioHelper {
    public static final String TAG = AudioHelper.class.getSimpleName();
    /**
     * Created lazily by whichever volume path needs it first and then reused; it stays null if
     * only the UNFAudio paths run.
     */
    private AudioManager audioManager = null;

    public AudioHelper(){}

    // 设置低音音量
    public boolean setBass(int value) {
        return UNFAudio.getInstance().UNFSetBass(value);
    }

    // 获取低音音量
    public int getBass() {
        return UNFAudio.getInstance().UNFGetBass();
    }

    // 设置高音音量
    public boolean setTreble(int value) {
        return UNFAudio.getInstance().UNFSetTreble(value);
    }

    // 获取高音音量
    public int getTreble() {
        return UNFAudio.getInstance().UNFGetTreble();
    }

    // 设置声道平衡
    public boolean setBalance(int value) {
        return UNFAudio.getInstance().UNFSetBalance(value);
    }

    // 获取声道平衡
    public int getBalance() {
        return UNFAudio.getInstance().UNFGetBalance();
    }

    // 设置声音模式
    public boolean setSoundMode(EnumAudioMode modeItem) {
        return UNFAudio.getInstance().UNFSetSoundMode(modeItem.ordinal());
    }

    // 获取声音模式
    public EnumAudioMode getSoundMode() {
        int value = UNFAudio.getInstance().UNFGetSoundMode();
        // The returned code indexes values() directly, so a code outside the enum's range throws
        // ArrayIndexOutOfBoundsException.
        return EnumAudioMode.values()[value];
    }

    // 设置音量大小， 0~100
    public boolean setVolume(int value){
        boolean result = false;
        boolean isSupport = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(isSupport){
            UNFAudio unf = UNFAudio.getInstance();
            // The one-argument form never asks for the system volume UI on either branch.
            result = unf.UNFSetVolume(value, false);
        } else {
            if (audioManager == null){
                audioManager = (AudioManager) KeyStore.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            }
            try {
                int maxVolume = getStreamMaxVolume();
                // Percent to stream index, rounded up. With a max of 15, value 50 gives 7.5, which
                // becomes 8, and value 1 gives 0.15, which becomes 1, so any positive percent sets
                // at least step 1.
                int val = (int) Math.ceil(value * maxVolume * 0.01);
                PlatformLogUtil.d(TAG, "setVolume value = " + value + ", val = " + val);
                // Negative input becomes 0. The upper bound is 100 and not the stream maximum.
                if(val <= 0) val = 0;
                if(val >= 100) val = 100;
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, val, 0);
                result = true;
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return result;
    }

    // 设置音量大小， 0~100
    public boolean setVolume(int value, boolean showUi){
        boolean result = false;
        boolean isSupport = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(isSupport){
            UNFAudio unf = UNFAudio.getInstance();
            result = unf.UNFSetVolume(value, showUi);
        } else {
            if (audioManager == null){
                audioManager = (AudioManager) KeyStore.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            }
            try {
                int maxVolume = getStreamMaxVolume();
                int val = (int) Math.ceil(value * maxVolume * 0.01);
                PlatformLogUtil.d(TAG, "setVolume value = " + value + ", val = " + val);
                if(val <= 0) val = 0;
                if(val >= 100) val = 100;
                // FLAG_SHOW_UI is passed only when showUi is true; otherwise flags are 0, as in
                // the one-argument form.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, val, (showUi ? AudioManager.FLAG_SHOW_UI : 0));
                result = true;
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return result;
    }

    // 获取音量值，0~100
    public int getVolume(){
        int result = 0;
        boolean isSupport = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(isSupport){
            UNFAudio unf = UNFAudio.getInstance();
            result = unf.UNFGetVolume();
        } else {
            int volume     = getStreamVolume();
            int maxVolume  = getStreamMaxVolume();
            // Integer division truncates. With a max of 15, stream volume 8 gives 800 / 15 = 53,
            // so setVolume(50) followed by getVolume() reads 53 because of the round-up on set and
            // the truncation on get.
            result = volume * 100 / maxVolume;
            PlatformLogUtil.d(TAG, "getVolume volume = " + volume + ", maxVolume = " + maxVolume + ",result = " + result);
        }
        return result;
    }

    // 检测是否耳机连接，true为连接，false为不连接
    public boolean getHeadset(){
        boolean result = false;
        boolean isSupport = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(isSupport){
            UNFAudio unf = UNFAudio.getInstance();
            result = unf.UNFGetHeadset();
        } else {
            try {
                // Fallback exceptions are printed and reported as false, which also reads as "no
                // headset".
                result = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getHeadset();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return result;
    }

    // 设置静音状态
    public boolean setMuteState(boolean value, boolean showui) {
        return UNFAudio.getInstance().UNFSetMuteState(value, showui);
    }

    // 获取静音状态
    public boolean getMuteState() {
        return UNFAudio.getInstance().UNFGetMuteState();
    }

    // 设置EQ band值
    public boolean setEQ(AudioEQItem band, int gain) {
        return UNFAudio.getInstance().UNFSetEQ(band.ordinal(), gain);
    }

    // 获取EQ band值
    public int getEQ(AudioEQItem band) {
        return UNFAudio.getInstance().UNFGetEQ(band.ordinal());
    }

    // 设置lineout状态
    public boolean setLineOutState(EnumAudioLineOut mode) {
        return UNFAudio.getInstance().UNFSetLineOutState(mode.ordinal());
    }

    // 获取lineout状态
    public EnumAudioLineOut getLineOutState() {
        int value = UNFAudio.getInstance().UNFGetLineOutState();
        // Same direct indexing as getSoundMode: an unexpected code throws instead of mapping to a
        // default.
        return EnumAudioLineOut.values()[value];
    }

    // 设置音频输出状态
    public static boolean setAudioOutputState(EnumAudioOutput mode) {
        // Static because it uses no instance state; it can be called without constructing an
        // AudioHelper.
        return UNFAudio.getInstance().UNFSetAudioOutputState(mode.ordinal());
    }

    // 获取音频输出状态
    public static EnumAudioOutput getAudioOutputState() {
        int value = UNFAudio.getInstance().UNFGetAudioOutputState();
        return EnumAudioOutput.values()[value];
    }

    // 增加音量
    public boolean setVolumeUp(){
        boolean result = false;
        boolean isSupport = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        // Without MW3 support nothing is changed and false is returned.
        if(isSupport){
            UNFAudio unf = UNFAudio.getInstance();
            result = unf.UNFSetVolumeUp();
        }
        return result;
    }

    // 减小音量
    public boolean setVolumeDown(){
        boolean result = false;
        boolean isSupport = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        // Mirrors setVolumeUp: false with no action when MW3 is unsupported.
        if(isSupport){
            UNFAudio unf = UNFAudio.getInstance();
            result = unf.UNFSetVolumeDown();
        }
        return result;
    }

    // 设置、获取Dynamic Audio Volume Control模式音量调节状态
    public boolean setAvcMode(boolean enable){
        return UNFAudio.getInstance().UNFSetAvcMode(enable);
    }

    public boolean getAvcMode(){
        return UNFAudio.getInstance().UNFGetAvcMode();
    }

    /** 设置、获取数字SPDIF输出
     */
    public boolean setAudioSpdifOutMode(int spdifMode) {
        return UNFAudio.getInstance().UNFSetSpdifMode(spdifMode);
    }

    public int getAudioSpdifOutMode(){
        return UNFAudio.getInstance().UNFGetSpdifMode();
    }

    /**
     * 重置声音设置
     */
    public int resetSoundSettings() {
        return UNFAudio.getInstance().UNFResetSoundSettings();
    }

    // 设置、获取SubwooferMute状态
    public boolean setSubwooferMute(boolean isEnable) {
        return UNFAudio.getInstance().UNFSetSubwooferMute(isEnable);
    }
    public boolean getSubwooferMute() {
        return UNFAudio.getInstance().UNFGetSubwooferMute();
    }

    /**
     * Creates and caches the AudioManager itself if needed, so getVolume can call it without the
     * null check that setVolume performs.
     */
    private int getStreamMaxVolume(){
        if (audioManager == null){
            audioManager = (AudioManager) KeyStore.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        }
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * Reads the current STREAM_MUSIC index, in the stream's own range rather than 0 to 100.
     */
    private int getStreamVolume(){
        if (audioManager == null){
            audioManager = (AudioManager) KeyStore.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        }
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }
}
