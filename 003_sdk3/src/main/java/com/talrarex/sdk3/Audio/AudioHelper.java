package com.talrarex.sdk3.Audio;

import com.talrarex.unf.Audio.UNFAudio;

/**
 * Thin wrapper over the UNFAudio singleton. Enum arguments travel as ordinals, so each enum's
 * declaration order must match the integer codes UNFAudio uses.
 */
public class AudioHelper {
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
        // A null modeItem throws NullPointerException here, before UNFAudio is reached.
        return UNFAudio.getInstance().UNFSetSoundMode(modeItem.ordinal());
    }

    // 获取声音模式
    public EnumAudioMode getSoundMode() {
        int value = UNFAudio.getInstance().UNFGetSoundMode();
        // The returned code indexes the enum directly: a negative code, or one at or past
        // values().length, throws ArrayIndexOutOfBoundsException.
        return EnumAudioMode.values()[value];
    }

    // 设置音量大小
    public boolean setVolume(int value) {
        // The second argument is always false here; no method in this class sets it to true.
        return UNFAudio.getInstance().UNFSetVolume(value, false);
    }

    // 获取音量大小
    public int getVolume() {
        return UNFAudio.getInstance().UNFGetVolume();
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
        return EnumAudioLineOut.values()[value];
    }

    // 设置音频输出状态
    public static boolean setAudioOutputState(EnumAudioOutput mode) {
        // This method and getAudioOutputState are static, so they work without an AudioHelper
        // instance.
        return UNFAudio.getInstance().UNFSetAudioOutputState(mode.ordinal());
    }

    // 获取音频输出状态
    public static EnumAudioOutput getAudioOutputState() {
        int value = UNFAudio.getInstance().UNFGetAudioOutputState();
        return EnumAudioOutput.values()[value];
    }

    public boolean setVolumeUp(){
        return UNFAudio.getInstance().UNFSetVolumeUp();
    }

    public boolean setVolumeDown(){
        return UNFAudio.getInstance().UNFSetVolumeDown();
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

}
