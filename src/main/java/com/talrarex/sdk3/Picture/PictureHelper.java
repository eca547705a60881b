/*
 * Gives callers picture, backlight, screen bar, power, HDMI output and blue light settings by
 * forwarding each call to the UNF singletons, turning native int codes into Java enums and back.
 * Enum arguments go down as their ordinal, and enum results are rebuilt by indexing values() with
 * the returned int, so each enum's declaration order must match the codes the lower layer uses. On
 * the XbhManagerInf path a RemoteException (any Exception for sleep and wake) is swallowed: the
 * stack trace is printed and the method returns false or 0, so a failure looks the same as a real
 * false or zero reading. The nested listener class turns UNF callbacks into overridable On… hooks.
 */
package com.talrarex.sdk3.Picture;

import android.os.RemoteException;
import android.security.KeyStore;

import com.talrarex.Inf.XbhManagerInf;
import com.talrarex.sdk3.System.GammaItem;
import com.talrarex.unf.Picture.UNFPictrueNotifyListener;
import com.talrarex.unf.Picture.UNFPicture;
import com.talrarex.unf.Source.UNFSource;
import com.talrarex.unf.System.UNFSystem;

import java.util.List;

/**
 * Thin wrapper over UNFPicture. The HDMI input mode goes through UNFSource instead, and the blue
 * light filter through UNFSystem's settings database.
 * The backlight, ext backlight, status bar, navigation bar, sleep/wake and listener methods pick
 * their path on each call: UNFPicture when the MW3 check passes, otherwise (listeners: nothing)
 * the XbhManagerInf API. Nothing is cached, so two calls can take different paths.
 */
public class PictureHelper {
    /**
     * Settings key that holds the blue light filter state as the text "true" or "false"; the
     * setter and getter must share it, and since it is not final, reassigning it would make them
     * read and write different entries.
     */
    private static String SETTING_BLUELIGHTFILTER_ENABLE = "setting_bluelightfilter_enable";
    /**
     * Subclass this and override the On… hooks, which do nothing by default; instances are handed
     * to UNFPicture only through registerNotifyListener, so the hooks fire only when that
     * registration actually happened.
     */
    public  static class IPictrueNotifyListener implements UNFPictrueNotifyListener {
        @Override
        public void UNFOnPictureModeChanged(int mode) {}
        @Override
        public void UNFOnBacklightChanged(int val) {
            // The MW3 check runs again when the callback arrives; if it fails at that moment, the
            // backlight change is dropped and OnBacklightChanged is not called.
            boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
            if (isSupprotMW3){
                OnBacklightChanged(val);
            }
        }
        public void OnBacklightChanged(int value) {}
        @Override
        public void UNFOnEyeProtectionModeChanged(int value) {
            // Unlike the backlight callback, eye protection and screen offset changes are
            // forwarded with no MW3 check.
            OnEyeProtectionModeChanged(value);
        }
        public void OnEyeProtectionModeChanged(int light) {};
        @Override
        public void UNFOnScreenOffsetStateChanged(int value) {
            OnScreenOffsetStateChanged(value);
        }
        public void OnScreenOffsetStateChanged(int enable){};
    }
    /**
     * Holds no state, so any number of instances behave the same and can be created freely.
     */
    public PictureHelper(){}

    // 设置是否使能背光
    public boolean enableBacklight(boolean enable) {
        // The context is fetched and the MW3 check rerun on every call, so a change in its result
        // takes effect from the next call on.
        boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupprotMW3){
            return UNFPicture.getInstance().UNFEnableBacklight(enable);
        }else {
            try {
                return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).enableBacklight(enable);
            } catch (RemoteException e) {
                e.printStackTrace();
                // A false here means the remote call failed, but callers get the same value as a
                // real refusal to enable.
                return false;
            }
        }
    }

    public boolean enableExtBacklight(boolean enable) {
        boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupprotMW3){
            return UNFPicture.getInstance().UNFEnableExtBacklight(enable);
        }else{
            try {
                return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).enableExtBacklight(enable);
            } catch (RemoteException e) {
                e.printStackTrace();
                return false;
            }
        }

    }

    // 判断背光是否使能
    public boolean isBacklightEnable() {
        boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupprotMW3){
            return UNFPicture.getInstance().UNFIsBacklightEnable();
        }else{
            try {
                return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).isBacklightEnable();
            } catch (RemoteException e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    public boolean isExtBacklightEnable() {
        boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupprotMW3){
            return UNFPicture.getInstance().UNFIsExtBacklightEnable();
        }else{
            try {
                return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).isExtBacklightEnable();
            } catch (RemoteException e) {
                e.printStackTrace();
                return false;
            }
        }

    }

    /**
     * 获取当前背光模式
     *
     * @return 参见{@link EnumPictureBacklightMode}
     */
    public EnumPictureBacklightMode getBacklightMode() {
        // The returned code indexes values() directly; a code outside 0 to length−1 throws
        // ArrayIndexOutOfBoundsException, e.g. with three constants a returned 3 or −1 throws
        // instead of returning a mode.
        return EnumPictureBacklightMode.values()[UNFPicture.getInstance().UNFGetBacklightMode()];
    }

    /**
     * 设置背光模式
     *
     * @param mode 参见{@link EnumPictureBacklightMode}
     * @return true:设置成功 false:设置失败
     */
    public boolean setBacklightMode(EnumPictureBacklightMode mode) {
        // A null mode throws NullPointerException when ordinal() is called, before anything is
        // sent.
        return UNFPicture.getInstance().UNFSetBacklightMode(mode.ordinal());
    }

    // 设置背光大小
    public boolean setBacklight(int val) {
        boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupprotMW3){
            return UNFPicture.getInstance().UNFSetBacklight(val);
        }else{
            try {
                return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setBacklight(val);
            } catch (RemoteException e) {
                // No return in the catch: a RemoteException falls through to the final return
                // false.
                e.printStackTrace();
            }
        }
        return false;
    }

    public boolean setExtBacklight(int val) {
        boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupprotMW3){
            return UNFPicture.getInstance().UNFSetExtBacklight(val);
        }else {
            try {
                return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setExtBacklight(val);
            } catch (RemoteException e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    // 设置背光大小，不保存
    public boolean setBacklightNoSave(int value){
        // Always goes to UNFPicture, with no MW3 check and no XbhManagerInf route, unlike
        // setBacklight.
        return UNFPicture.getInstance().UNFSetBacklightNoSave(value);
    }


    // 获取背光大小
    public int getBacklight() {
        boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupprotMW3){
            return UNFPicture.getInstance().UNFGetBacklight();
        }else{
            try {
                return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getBacklight();
            } catch (RemoteException e) {
                e.printStackTrace();
                // Returns 0 when the remote call fails, which callers cannot tell apart from a
                // backlight actually at 0.
                return 0;
            }
        }

    }

    public int getExtBacklight() {
        boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupprotMW3){
            return UNFPicture.getInstance().UNFGetExtBacklight();
        }else{
            try {
                return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getExtBacklight();
            } catch (RemoteException e) {
                e.printStackTrace();
                return 0;
            }
        }

    }

    /**
     * The int comes straight from whichever layer handled the call; this method gives it no
     * meaning and returns 0 on RemoteException.
     */
    public int setStatusBar(boolean val) {
        boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupprotMW3){
            return  UNFPicture.getInstance().UNFSetStatusBar(val);
        }else{
            try {
                return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setStatusBar(val);
            } catch (RemoteException e) {
                e.printStackTrace();
                return 0;
            }
        }
    }

    public int getStatusBar() {
        boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupprotMW3){
            return UNFPicture.getInstance().UNFGetStatusBar();
        }else{
            try {
                return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getStatusBar();
            } catch (RemoteException e) {
                e.printStackTrace();
                return 0;
            }
        }

    }

    public int setNavBar(boolean val) {
        boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupprotMW3){
            return UNFPicture.getInstance().UNFSetNavBar(val);
        }else{
            try {
                return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setNavBar(val);
            } catch (RemoteException e) {
                e.printStackTrace();
                return 0;
            }
        }

    }

    public int getNavBar() {
        boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupprotMW3){
            return UNFPicture.getInstance().UNFGetNavBar();
        }else{
            try {
                return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getNavBar();
            } catch (RemoteException e) {
                e.printStackTrace();
                return 0;
            }
        }

    }

    public boolean gotoSleep() {
        boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupprotMW3){
            return UNFPicture.getInstance().UNFGotoSleep();
        }else{
            // Starts at false so that a caught exception returns false; this catch takes any
            // Exception, so runtime errors from the remote call are swallowed too.
            boolean ret = false;
            try{
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).gotoSleep();
            }catch(Exception e){
                e.printStackTrace();
            }
            return ret;
        }

    }

    public boolean wakeup() {
        boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupprotMW3){
            return UNFPicture.getInstance().UNFWakeUP();
        }else{
            boolean ret = false;
            try{
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).wakeup();
            }catch(Exception e){
                e.printStackTrace();
            }
            return ret;
        }

    }

    // 设置对比度
    public boolean setContrast(int value){
        // From here on most picture values go only to UNFPicture, with no MW3 check and no range
        // check on value here.
        return UNFPicture.getInstance().UNFSetContrast(value);
    }

    // 获取对比度
    public int getContrast(){
        return UNFPicture.getInstance().UNFGetContrast();
    }

    // 设置亮度
    public boolean setBrightness(int value){
        return UNFPicture.getInstance().UNFSetBrightness(value);
    }

    // 获取亮度
    public int getBrightness(){
        return UNFPicture.getInstance().UNFGetBrightness();
    }

    // 设置锐度
    public boolean setSharpness(int value){
        return UNFPicture.getInstance().UNFSetSharpness(value);
    }

    // 获取锐度
    public int getSharpness(){
        return UNFPicture.getInstance().UNFGetSharpness();
    }

    // 设置色调
    public boolean setHue(int value){
        return UNFPicture.getInstance().UNFSetHue(value);
    }

    // 获取色调
    public int getHue(){
        return UNFPicture.getInstance().UNFGetHue();
    }

    // 设置饱和度
    public boolean setSaturation(int value){
        return UNFPicture.getInstance().UNFSetSaturation(value);
    }

    // 获取饱和度
    public int getSaturation(){
        return UNFPicture.getInstance().UNFGetSaturation();
    }

    // 设置色温模式
    public boolean setColorTempMode(EnumPictureColorTemp value){
        return UNFPicture.getInstance().UNFSetColorTempMode(value.ordinal());
    }

    // 获取色温模式
    public EnumPictureColorTemp getColorTempMode(){
        // Same decoding as getBacklightMode: an out-of-range code throws rather than returning a
        // default.
        return EnumPictureColorTemp.values()[UNFPicture.getInstance().UNFGetColorTempMode()];
    }


    // 设置屏幕高宽比
    public boolean setAspectMode(EnumPictureAspectMode value){
        return UNFPicture.getInstance().UNFSetAspectMode(value.ordinal());
    }

    // 获取屏幕高宽比
    public EnumPictureAspectMode getAspectMode(){
        return EnumPictureAspectMode.values()[UNFPicture.getInstance().UNFGetAspectMode()];
    }

    // 设置画面模式
    public boolean setPictureMode(EnumPictureMode mode){
        return UNFPicture.getInstance().UNFSetPictureMode(mode.ordinal());
    }

    // 获取画面模式
    public EnumPictureMode getPictureMode(){
        return EnumPictureMode.values()[UNFPicture.getInstance().UNFGetPictureMode()];
    }

    // 获取NR
    public EnumPictureNRMode getNR(){
        return EnumPictureNRMode.values()[UNFPicture.getInstance().UNFGetNR()];
    }

    // 设置NR
    public boolean setNR(EnumPictureNRMode nr){
        return UNFPicture.getInstance().UNFSetNR(nr.ordinal());
    }

    // 设置PC模式
    public boolean setPCMode(EnumPictureHDMIMode mode){
        // Shares its lower call with setHDMIPQonOff, so either method overwrites what the other
        // set.
        return UNFPicture.getInstance().UNFSetPCMode(mode.ordinal());
    }

    // 获取PC模式
    public EnumPictureHDMIMode getPCMode(){
        return EnumPictureHDMIMode.values()[UNFPicture.getInstance().UNFGetPCMode()];
    }

    public boolean setEyeComfortableEnable(boolean enable) {
        // The lower method's name is spelled UNFSetEyeConfortEnable; keep that spelling when
        // calling it.
        return UNFPicture.getInstance().UNFSetEyeConfortEnable(enable);
    }

    public boolean getEyeComfortableEnable() {
        return UNFPicture.getInstance().UNFGetEyeConfortEnable();
    }

    public boolean setPCBlueGain(int value) {
        // These PC colour gain and tuner calls use UNFPicture methods without the UNF prefix;
        // values pass through unchanged.
        return UNFPicture.getInstance().setPCBlueGain(value);
    }
    public int getPCBlueGain() {
        return UNFPicture.getInstance().getPCBlueGain();
    }

    public boolean setPCRedGain(int value) {
        return UNFPicture.getInstance().setPCRedGain(value);
    }
    public int getPCRedGain() {
        return UNFPicture.getInstance().getPCRedGain();
    }

    public boolean setPCGreenGain(int value) {
        return UNFPicture.getInstance().setPCGreenGain(value);
    }
    public int getPCGreenGain() {
        return UNFPicture.getInstance().getPCGreenGain();
    }

    public boolean setPCColorTunerEnable(boolean value) {
        return UNFPicture.getInstance().setPCColorTunerEnable(value);
    }
    /**
     * Returns an int though the matching setter takes a boolean; callers must know which int means
     * enabled.
     */
    public int getPCColorTunerEnable() {
        return UNFPicture.getInstance().getPCColorTunerEnable();
    }

    public boolean setPCRedTunerOffset(int value) {
        return UNFPicture.getInstance().setPCRedTunerOffset(value);
    }
    public int getPCRedTunerOffset() {
        return UNFPicture.getInstance().getPCRedTunerOffset();
    }

    public boolean setPCGreenTunerOffset(int value) {
        return UNFPicture.getInstance().setPCGreenTunerOffset(value);
    }
    public int getPCGreenTunerOffset() {
        return UNFPicture.getInstance().getPCGreenTunerOffset();
    }

    public boolean setPCBlueTunerOffset(int value) {
        return UNFPicture.getInstance().setPCBlueTunerOffset(value);
    }
    public int getPCBlueTunerOffset() {
        return UNFPicture.getInstance().getPCBlueTunerOffset();
    }

    /** 设置DCR使能
     *
     */
    public int enableDCR(boolean onoff) {
        // Returns the lower layer's int unchanged, while the matching isDCREnable returns a
        // boolean.
        return UNFPicture.getInstance().UNFEnableDCR(onoff);
    }

    /** 获取DCR状态
     *
     */
    public boolean isDCREnable() {
        return UNFPicture.getInstance().UNFIsDCREnable();
    }

    /**
     * 是否正在播放视频
     */
    public boolean isVideoPlaying() {
        return UNFPicture.getInstance().UNFIsVideoPlaying();
    }
    public boolean setHDMIPQonOff(boolean onOff) {
        // Uses the same call as setPCMode: true (picture processing on) writes VIDEO and false
        // writes the PC mode, as getHDMIPQonOff reads them back.
        if (onOff)
            return UNFPicture.getInstance().UNFSetPCMode(EnumPictureHDMIMode.VIDEO.ordinal());
        else
            return UNFPicture.getInstance().UNFSetPCMode(EnumPictureHDMIMode.PC.ordinal());
    }


    public boolean getHDMIPQonOff() {
        // Reads the same mode that getPCMode decodes, but compares the raw int instead of indexing
        // values().
        int mode = UNFPicture.getInstance().UNFGetPCMode();
        // Only the VIDEO ordinal gives true; the PC ordinal or a code no constant has gives false
        // rather than throwing, unlike getPCMode.
        if(mode == EnumPictureHDMIMode.VIDEO.ordinal())
            return true;
        return false;
    }

    /** 设置Gamma
     *
     * @param mode 参见{@link GammaItem}
     */
    public boolean setGamma(GammaItem  mode){
        // Sent as the GammaItem ordinal; there is no matching getter in this class.
        return UNFPicture.getInstance().UNFSetGamma(mode.ordinal());
    }

    /**
     * 设置HDMI模式
     *
     * @param mode 参见{@link EnumHdmiMode}
     * @return true:成功  false:失败
     */
    public boolean setHdmiMode(EnumHdmiMode mode) {
        // Routed to UNFSource, not UNFPicture, so the PC mode and HDMI mode are separate settings.
        return UNFSource.getInstance().UNFSetHdmiMode(mode.ordinal());
    }

    /**
     * 获取HDMI模式
     *
     * @return 参见{@link EnumHdmiMode}
     */
    public EnumHdmiMode getHdmiMode() {
        // Decoded from UNFSource's code with the same out-of-range behaviour as the other enum
        // getters.
        return EnumHdmiMode.values()[UNFSource.getInstance().UNFGetHdmiMode()];
    }
    public boolean setColorTempPara(EnumPictureColorTemp value, int[] params) {
        // The params array is passed as given; its length and contents are not checked here.
        return UNFPicture.getInstance().UNFSetColorTempPara(value.ordinal(), params);
    }
    public int[] getColorTempPara(EnumPictureColorTemp value) {
        return UNFPicture.getInstance().UNFGetColorTempPara(value.ordinal());
    }
    // 注册画面通知监听器
    public void registerNotifyListener(IPictrueNotifyListener listener) {
        // When the check fails the listener is never registered and nothing tells the caller, so
        // its hooks will not fire.
        boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupprotMW3){
            UNFPicture.getInstance().UNFRegisterUNFPictrueListener(listener);
        }
    }

    public void unregisterNotifyListener(IPictrueNotifyListener listener) {
        // Unregistering also needs the MW3 check to pass; if it passed at registration but fails
        // now, the listener stays registered with UNFPicture.
        boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupprotMW3){
            UNFPicture.getInstance().UNFUnregisterUNFPictrueListener(listener);
        }
    }

    public int setColorRange(EnumHdmiColorRangeMode colorRange){
        // Uses toInt() instead of ordinal(), so this enum's codes do not depend on declaration
        // order.
        return  UNFPicture.getInstance().UNFSetColorRange(colorRange.toInt());
    }

    public int getColorRange(){
        // Returns the raw int rather than an EnumHdmiColorRangeMode, so callers convert it
        // themselves.
        return  UNFPicture.getInstance().UNFGetColorRange();
    }

    /**
     * 重置画面设置
     */
    public int resetPictureSettings() {
        return UNFPicture.getInstance().UNFResetPictureSettings();
    }

    // 判断HDMI输出是否插入
    public boolean isHDMIOutputPlugged(){
        return UNFPicture.getInstance().UNFIsHDMIOutputPlugged();
    }

    // 设置使能HDMI输出
    public boolean setHDMIOutputEnable(boolean enable){

        return UNFPicture.getInstance().UNFSetHDMIOutputEnable(enable);
    }

    // 获取使能HDMI输出
    public boolean getHDMIOutputEnable(){
        return UNFPicture.getInstance().UNFGetHDMIOutputEnable();
    }

    // 获取HDMI输出支持的模式
    public List<String> getHDMIOutputSupportedMode(){
        // Returns the list exactly as UNFPicture provides it; this class neither copies nor
        // filters it.
        return UNFPicture.getInstance().UNFGetHDMIOutputSupportedMode();
    }

    // 设置输出的分辨率
    public boolean setHDMIOutputMode(String modestring){
        // The mode string is passed unchanged; it is not checked here against
        // getHDMIOutputSupportedMode.
        return UNFPicture.getInstance().UNFSetHDMIOutputMode(modestring);
    }

    // 获取输出的分辨率
    public String getHDMIOutputMode(){
        return UNFPicture.getInstance().UNFGetHDMIOutputMode();
    }

    /** 设置蓝光过滤
     *
     * @param enable true:开启 false:关闭
     */
    public boolean setBlueLightFilter(boolean enable){
        // Stores the flag as the text "true" or "false", which is exactly what getBlueLightFilter
        // compares against.
        return UNFSystem.getInstance().UNFSetSettingDatabase(0,
                3,
                SETTING_BLUELIGHTFILTER_ENABLE,
                enable?"true":"false");
    }

    /** 获取蓝光过滤
     *
     */
    public boolean getBlueLightFilter(){
        // Starts at false, which is also the result for every value other than the exact text
        // "true".
        boolean blueLightFilter = false;
        String bluelight = UNFSystem.getInstance().UNFGetSettingDatabase(0,
                SETTING_BLUELIGHTFILTER_ENABLE);
        // Null and empty both give false, as do other texts: e.g. "TRUE" or "1" fail the equals
        // checks below and fall to the else branch.
        if (null != bluelight && !bluelight.isEmpty()) {
            if ("true".equals(bluelight)) {
                blueLightFilter = true;
            } else if ("false".equals(bluelight)) {
                blueLightFilter = false;
            } else {
                blueLightFilter = false;
            }
        } else {
            blueLightFilter = false;
        }
        return blueLightFilter;
    }

}
