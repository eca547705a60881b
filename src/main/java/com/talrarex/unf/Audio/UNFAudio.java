/*
 * Maps the middleware's sound functions to one method each. Setters pass their values in fixed int
 * slots through executeFunc_B and return the middleware's boolean. Getters send only the INT_DEF
 * and STR_DEF placeholders, except UNFGetEQ, which sends the band. They return the reply of
 * executeFunc_I or, for on/off states, of executeFunc_B. Booleans always travel as 1 or 0.
 * getInstance decides once between a direct instance, when API.isApiInit is set, and the object
 * UNFAdapterManager supplies; callers use the same methods on either.
 */
package com.talrarex.unf.Audio;

import android.os.RemoteException;

import com.talrarex.unf.client.API;
import com.talrarex.unf.client.UNFAdapterManager;
import com.talrarex.unf.client.UNF_ID;

/**
 * 声音模块基干方法类
 *
 * Each method sends one SOUND function code through API.getInstance().getFuncAPI() and returns
 * the reply. A RemoteException is only printed and replaced by a fallback (false or 0), so a
 * failed call looks like a real false or 0. Enum values arrive here as plain ints.
 */
public class UNFAudio {
    /**
     * volatile so threads that skip the lock in getInstance still see a fully built object.
     */
    private static volatile UNFAudio instance = null;

    /**
     * protected, so code outside this package needs a subclass to create one; callers use
     * getInstance.
     */
    protected UNFAudio() {
    }

    /**
     * If the adapter returns null before API init, instance stays null and the next call tries
     * again.
     */
    public static UNFAudio getInstance() {
        // The unlocked check avoids the lock after creation; the locked one keeps two racing
        // threads from both creating an instance.
        if (null == instance) {
            synchronized (UNFAudio.class) {
                if (null == instance) {
                    // The first non-null result is kept for the process; a later change of
                    // API.isApiInit does not switch the implementation.
                    if (API.isApiInit) {
                        instance = new UNFAudio();
                    } else {
                        instance = UNFAdapterManager.getUNFAudioAidl();
                    }
                }
            }
        }
        return instance;
    }

    /**
     * 设置低音
     * @param value 低音值
     * @return true:成功 false:失败
     */
    public boolean UNFSetBass(int value) {
        try {
            // value goes into the first int slot exactly as given; no range is checked here.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_SETBASS, value, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取低音
     * @return 低音值
     */
    public int UNFGetBass() {
        try {
            // Getters carry no data: all three int slots are INT_DEF and the string is STR_DEF.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SOUND_GETBASS, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 设置高音
     * @param value 高音值
     * @return true:成功 false:失败
     */
    public boolean UNFSetTreble(int value) {
        try {
            // Treble uses the same single-slot layout as bass, with its own function code.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_SETTREBLE, value, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取高音
     * @return 高音值
     */
    public int UNFGetTreble() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SOUND_GETTREBLE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 设置声道平衡
     * @param value 平衡值
     * @return true:成功 false:失败
     */
    public boolean UNFSetBalance(int value) {
        try {
            // balance is sent as given in the first slot, with no check of sign or range.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_SETBALANCE, value, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取声道平衡
     * @return 平衡值
     */
    public int UNFGetBalance() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SOUND_GETBALANCE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 设置声音模式
     * @param mode 模式编号(EnumAudioMode的序号)
     * @return true:成功 false:失败
     */
    public boolean UNFSetSoundMode(int mode) {
        try {
            // mode is the EnumAudioMode ordinal, so MOVIE is sent as 2 and USER as 4.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_SETSOUNDMODE, mode, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取声音模式
     * @return 模式编号
     */
    public int UNFGetSoundMode() {
        try {
            // 0 comes back both when the mode is STANDARD and after a RemoteException.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SOUND_GETSOUNDMODE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 设置音量
     * @param value 音量 0~100
     * @param showUi 是否显示音量条
     * @return true:成功 false:失败
     */
    public boolean UNFSetVolume(int value, boolean showUi) {
        try {
            // The volume goes in the first int slot and the UI flag, as 1 or 0, in the second.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_SETVOLUME, value, showUi ? 1 : 0, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取音量
     * @return 音量 0~100
     */
    public int UNFGetVolume() {
        try {
            // The volume comes back as the middleware's int, with no clamping to 0~100 here.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SOUND_GETVOLUME, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 设置静音状态
     * @param mute true:静音
     * @param showUi 是否显示提示
     * @return true:成功 false:失败
     */
    public boolean UNFSetMuteState(boolean mute, boolean showUi) {
        try {
            // mute goes in the first slot and showUi in the second, so muting without a prompt
            // sends 1 and 0.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_SETMUTESTATE, mute ? 1 : 0, showUi ? 1 : 0, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取静音状态
     * @return true:静音
     */
    public boolean UNFGetMuteState() {
        try {
            // Mute is read through executeFunc_B, so the reply arrives as a boolean with no int to
            // convert.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_GETMUTESTATE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置EQ band值
     * @param band band序号(AudioEQItem的序号)
     * @param gain 增益
     * @return true:成功 false:失败
     */
    public boolean UNFSetEQ(int band, int gain) {
        try {
            // band and gain take the first two slots; BAND_3 with gain 5 sends 2 and 5, since the
            // band is AudioEQItem's ordinal.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_SETEQ, band, gain, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取EQ band值
     * @param band band序号
     * @return 增益
     */
    public int UNFGetEQ(int band) {
        try {
            // Only the band is sent, so each band's gain is read with its own call.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SOUND_GETEQ, band, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 设置lineout状态
     * @param state 状态编号(EnumAudioLineOut的序号)
     * @return true:成功 false:失败
     */
    public boolean UNFSetLineOutState(int state) {
        try {
            // state is the EnumAudioLineOut ordinal: LINE_OUT_ON sends 1 and LINE_OUT_OFF sends 0.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_SETLINEOUTSTATE, state, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取lineout状态
     * @return 状态编号
     */
    public int UNFGetLineOutState() {
        try {
            // The raw code comes back with no mapping to EnumAudioLineOut; a failure returns 0,
            // the off code.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SOUND_GETLINEOUTSTATE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 设置音频输出状态
     * @param state 状态编号(EnumAudioOutput的序号)
     * @return true:成功 false:失败
     */
    public boolean UNFSetAudioOutputState(int state) {
        try {
            // state is the EnumAudioOutput ordinal, so EARPHONE is sent as 3.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_SETAUDIOOUTPUTSTATE, state, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取音频输出状态
     * @return 状态编号
     */
    public int UNFGetAudioOutputState() {
        try {
            // 0 is SPEAKER's code, so a failed read reports the built-in speaker.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SOUND_GETAUDIOOUTPUTSTATE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 增加音量
     * @return true:成功 false:失败
     */
    public boolean UNFSetVolumeUp() {
        try {
            // No amount is sent, so the caller does not choose the size of the step.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_SETVOLUMEUP, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 减小音量
     * @return true:成功 false:失败
     */
    public boolean UNFSetVolumeDown() {
        try {
            // This mirrors UNFSetVolumeUp with its own function code and the same empty arguments.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_SETVOLUMEDOWN, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置Dynamic Audio Volume Control模式
     * @param enable true:开启
     * @return true:成功 false:失败
     */
    public boolean UNFSetAvcMode(boolean enable) {
        try {
            // enable becomes 1 or 0 in the first slot, the same encoding as the mute setters.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_SETAVCMODE, enable ? 1 : 0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取Dynamic Audio Volume Control模式
     * @return true:开启
     */
    public boolean UNFGetAvcMode() {
        try {
            // Read through executeFunc_B like the other on/off getters, so false covers both off
            // and a failed call.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_GETAVCMODE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置数字SPDIF输出模式
     * @param spdifMode 模式
     * @return true:成功 false:失败
     */
    public boolean UNFSetSpdifMode(int spdifMode) {
        try {
            // spdifMode is passed as a raw int; no enum mapping happens here.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_SETSPDIFOUTMODE, spdifMode, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取数字SPDIF输出模式
     * @return 模式
     */
    public int UNFGetSpdifMode() {
        try {
            // The mode comes back as the raw int, and 0 also stands for a failed call.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SOUND_GETSPDIFOUTMODE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 重置声音设置
     * @return 中间件返回的结果, -1:调用失败
     */
    public int UNFResetSoundSettings() {
        try {
            // Unlike the other int getters this one falls back to -1, so a caller can tell a
            // RemoteException from a reply of 0.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SOUND_RESETSOUNDSETTINGS, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 设置Subwoofer静音
     * @param mute true:静音
     * @return true:成功 false:失败
     */
    public boolean UNFSetSubwooferMute(boolean mute) {
        try {
            // Only the first slot is used: unlike UNFSetMuteState there is no UI flag, so the
            // second slot stays INT_DEF.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_SETSUBWOOFER_MUTE, mute ? 1 : 0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取Subwoofer静音状态
     * @return true:静音
     */
    public boolean UNFGetSubwooferMute() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_GETSUBWOOFER_MUTE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 检测耳机是否连接
     * @return true:连接 false:未连接
     */
    public boolean UNFGetHeadset() {
        try {
            // The headset state is only read, since this class has no headset setter; after a
            // RemoteException the headset reports as not connected.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SOUND_GETHEADSET, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
}
