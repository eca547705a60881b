/*
 * Wraps the UNFSource middleware singleton so callers work with EnumSource and related enums
 * instead of raw integers, for input-source selection, preview windows, signal status, HDMI EDID
 * type, no-signal standby, auto source switching and the power-on source or app. Nearly every
 * method first calls XbhManagerInf.isSupprotMW3 with the KeyStore application context. When that
 * returns false, the method returns a fixed fallback (ANDROID, false, 0, an empty string, an empty
 * list, null or the first enum value) and does not touch the middleware. Source identities cross
 * the boundary in two ways: as PL_SOURCE_ ids through ConvertToMWSourceId and ConvertToSourceItem,
 * and as plain enum ordinals in the other calls. The nested listener turns the middleware's
 * integer callbacks into enum callbacks, and the power-protect pair stores either a source or a
 * package name through the appointed-source setting and the BOOTUP_APP provider string.
 */
package com.talrarex.sdk3.Source;

import android.os.SystemProperties;
import android.security.KeyStore;
import android.text.TextUtils;

import com.talrarex.Inf.XbhManagerInf;
import com.talrarex.middleware.sdkprovider.contentprovider.EnumStringProvider;
import com.talrarex.sdk3.database.DatabaseHelper;
import com.talrarex.unf.Source.UNFSource;
import com.talrarex.unf.Source.UNFSourceNotifyListener;

import java.util.ArrayList;
import java.util.List;

public class SourceHelper {
    /**
     * Middleware source ids, contiguous from 0x00 to 0x1d (30 values); only the two converters
     * read them, and any id outside this set converts to ANDROID.
     */
    private static final int PL_SOURCE_ATV		            = 0x00;
    private static final int PL_SOURCE_DVBC		        = 0x01;	/* Cable TV				*/
    private static final int PL_SOURCE_DTMB		        = 0x02;
    private static final int PL_SOURCE_CVBS1		        = 0x03;
    private static final int PL_SOURCE_CVBS2		        = 0x04;	/* AV					*/
    private static final int PL_SOURCE_VGA1		        = 0x05;
    private static final int PL_SOURCE_VGA2	                = 0x06;
    private static final int PL_SOURCE_YPBPR1			    = 0x07;	/* YPbPr				*/
    private static final int PL_SOURCE_YPBPR2			    = 0x08;	/* YPbPr				*/
    private static final int PL_SOURCE_HDMI1		        = 0x09;	/* hdmi1				*/
    private static final int PL_SOURCE_HDMI2		        = 0x0a;	/* hdmi2				*/
    private static final int PL_SOURCE_HDMI3		        = 0x0b;
    private static final int PL_SOURCE_HDMI4		        = 0x0c;
    private static final int PL_SOURCE_HDMI5	            = 0x0d;
    private static final int PL_SOURCE_HDMI6 	            = 0x0e;
    private static final int PL_SOURCE_F_HDMI1	            = 0x0f;
    private static final int PL_SOURCE_F_HDMI2	            = 0x10;
    private static final int PL_SOURCE_DP1		            = 0x11;
    private static final int PL_SOURCE_DP2		            = 0x12;
    private static final int PL_SOURCE_OPS1		        = 0x13;
    private static final int PL_SOURCE_OPS2		        = 0x14;
    private static final int PL_SOURCE_ANDROID		        = 0x15;
    private static final int PL_SOURCE_MEDIA2	            = 0x16;
    private static final int PL_SOURCE_SCART1	            = 0x17;
    private static final int PL_SOURCE_SCART2	            = 0x18;
    private static final int PL_SOURCE_DVBT		        = 0x19;
    private static final int PL_SOURCE_ATSC		        = 0x1a;
    private static final int PL_SOURCE_DVBS		        = 0x1b;
    private static final int PL_SOURCE_ISDBT		        = 0x1c;
    private static final int PL_SOURCE_TYPEC		        = 0x1d;

    /**
     * Adapter for the middleware listener: subclasses implement the four enum-based methods, and
     * each UNF callback converts its int before forwarding. Plug and select ids go through
     * ConvertToSourceItem, so an unknown id arrives as ANDROID; for example, a plug-in of 0x0a
     * reaches onSourcePlugIn as HDMI2.
     */
    public abstract static class ISourceNotifyListener implements UNFSourceNotifyListener {
        abstract public void onSourcePlugIn(EnumSource item);
        abstract public void onSourcePlugOut(EnumSource item);
        abstract public void onSourceSignalChanged(EnumSourceStatus newStatusId);
        abstract public void onSourceSelectComplete(EnumSource item);

        @Override
        public void UNFOnSourcePlugIn(int id) {
            onSourcePlugIn(ConvertToSourceItem(id));
        }

        @Override
        public void UNFOnSourcePlugOut(int id) {
            onSourcePlugOut(ConvertToSourceItem(id));
        }

        @Override
        public void UNFOnSourceSelectComplete(int id) {
            onSourceSelectComplete(ConvertToSourceItem(id));
        }

        @Override
        public void UNFOnSourceSignalChanged(int newStatusId) {
            // The status id is used directly as an EnumSourceStatus ordinal, with no mapping
            // table, so the middleware's numbering must match the enum's declaration order.
            onSourceSignalChanged(EnumSourceStatus.values()[newStatusId]);
        }
    }

    /**
     * With MW3 the middleware id is mapped to an enum, so 0x13 gives OPS1; without it the current
     * source is reported as ANDROID.
     */
    public EnumSource getCurSourceId() {
        boolean isSupportMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupportMW3) {
            int id = UNFSource.getInstance().UNFGetCurSourceId();
            return ConvertToSourceItem(id);
        } else
            return ConvertToSourceItem(PL_SOURCE_ANDROID);
    }

    /**
     * Without MW3 the request is dropped with no result. With MW3 the enum is first mapped to its
     * PL_SOURCE_ id, and a null source throws NullPointerException in that switch.
     */
    public void changeToSource(EnumSource source) {
        boolean isSupportMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupportMW3) {
            int id = ConvertToMWSourceId(source);
            UNFSource.getInstance().UNFChangeToSource(id);
        }
    }

    /**
     * The middleware receives the enum ordinal itself rather than a PL_SOURCE_ id; without MW3 the
     * name is the empty string.
     */
    public String getSourceName(EnumSource source) {
        boolean isSupportMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupportMW3)
            return UNFSource.getInstance().UNFGetSourceName(source.ordinal());
        else
            return "";
    }

    /**
     * The middleware status is read as an ordinal into EnumSourceStatus; without MW3 the first
     * declared status is returned.
     */
    public EnumSourceStatus getCurSignalStatus() {
        boolean isSupportMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupportMW3)
            return EnumSourceStatus.values()[UNFSource.getInstance().UNFGetCurSignalStatus()];
        else
            return EnumSourceStatus.values()[0];
    }

    /**
     * Both preview methods call the same middleware function with the mapped id and the rectangle
     * x, y, w, h. This one passes false as the second argument and setPreViewSourceWindow passes
     * true, and that flag is their only difference.
     */
    public boolean changePreViewSource(EnumSource source, int x, int y , int w , int h) {
        boolean isSupportMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupportMW3)
            return UNFSource.getInstance().UNFChangeSourceAndSetWindow(ConvertToMWSourceId(source), false, x, y, w, h);
        else
            return false;
    }

    public boolean setPreViewSourceWindow(EnumSource source,int x,int y,int w,int h) {
        boolean isSupportMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupportMW3)
            return UNFSource.getInstance().UNFChangeSourceAndSetWindow(ConvertToMWSourceId(source), true, x, y, w, h);
        else
            return false;
    }

    /**
     * Always returns a list, which is empty when MW3 is off or when the middleware gives null or
     * an empty array. Each id is mapped, so unknown ids appear as ANDROID and can repeat.
     */
    public List<EnumSource>  getAvailSourceList() {
        List<EnumSource> sourceList = new ArrayList<EnumSource>();
        boolean isSupportMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupportMW3) {
            int[] idxList = UNFSource.getInstance().UNFGetAvailSourceList();
            if (idxList != null) {
                for (int i = 0; i < idxList.length; i++) {
                    EnumSource item = ConvertToSourceItem(idxList[i]);
                    sourceList.add(item);
                }
            }
        }
        return sourceList;
    }

    /**
     * 系统中存在的source信号list
     */
    public List<EnumSource> getAllSourceIdList() {
        // Unlike getAvailSourceList, the list is created only when the first element arrives. The
        // method therefore returns null when MW3 is off, when the middleware returns null and when
        // it returns an empty array, and callers must check for null.
        List<EnumSource> sourceList = null;
        boolean isSupportMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupportMW3) {
            int[] idxList = UNFSource.getInstance().UNFGetAllSourceIdList();
            if (idxList != null) {
                for (int i = 0; i < idxList.length; i++) {
                    if (sourceList == null)
                        sourceList = new ArrayList<EnumSource>();
                    EnumSource item = ConvertToSourceItem(idxList[i]);
                    sourceList.add(item);
                }
            }
        }
        return sourceList;
    }

    /**
     * The EDID type crosses as an enum ordinal in both directions; the getter indexes
     * EnumSourceHDMIedid.values() with the middleware value and falls back to the first constant
     * without MW3.
     */
    public boolean setHdmirxEdidType(EnumSourceHDMIedid version) {
        boolean isSupportMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupportMW3) {
            return UNFSource.getInstance().UNFSetHdmirxEdidType(version.ordinal());
        } else
            return false;
    }

    public EnumSourceHDMIedid getHdmirxEdidType() {
        boolean isSupportMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupportMW3) {
            return EnumSourceHDMIedid.values()[UNFSource.getInstance().UNFGetHdmirxEdidType()];
        } else
            return EnumSourceHDMIedid.values()[0];
    }

    /**
     * The standby enable flag and the integer standby value are separate middleware settings with
     * their own getters and setters. Without MW3 the getters return false or 0 and the setters do
     * nothing.
     */
    public boolean setNoSignalStandbyEnable(boolean enable) {
        boolean isSupportMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupportMW3)
            return UNFSource.getInstance().UNFSetNoSignalStandbyEnable(enable);
        else
            return false;
    }

    public boolean getNoSignalStandbyEnable() {
        boolean isSupportMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupportMW3)
            return UNFSource.getInstance().UNFGetNoSignalStandbyEnable();
        else
            return false;
    }

    public int getNoSignalStandby() {
        boolean isSupportMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupportMW3)
            return UNFSource.getInstance().UNFGetNoSignalStandby();
        else
            return 0;
    }

    public void setNoSignalStandby(int value) {
        boolean isSupportMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupportMW3)
            UNFSource.getInstance().UNFSetNoSignalStandby(value);
    }

    public boolean getAutoSourceSwitch() {
        boolean isSupportMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupportMW3)
            return UNFSource.getInstance().UNFGetAutoSourceSwitch();
        else
            return false;
    }

    /**
     * Both flags go to the middleware unchanged; nothing happens without MW3.
     */
    public void setAutoSourceSwitch(boolean value,boolean enableCheckFlg) {
        boolean isSupportMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupportMW3)
            UNFSource.getInstance().UNFSetAutoSourceSwitch(value, enableCheckFlg);
    }

    //注册监听回调函数
    public void registerNotifyListener (ISourceNotifyListener listener) {
        // Without MW3 the listener is not registered at all, so it receives no callbacks through
        // this path; unregistration is skipped the same way.
        boolean isSupportMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupportMW3)
            UNFSource.getInstance().UNFRegisterUNFSourceListener(listener);
    }

    //注销监听回调函数
    public void unregisterNotifyListener(ISourceNotifyListener listener){
        boolean isSupportMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupportMW3)
            UNFSource.getInstance().UNFUnregisterUNFSourceListener(listener);
    }

    /**
     * Maps each enum constant to its PL_SOURCE_ id by name, so DP1 gives 0x11. A constant not
     * listed falls to the default and becomes PL_SOURCE_ANDROID (0x15). Together with
     * ConvertToSourceItem, a listed constant round-trips unchanged.
     */
    public int ConvertToMWSourceId(EnumSource item){
        switch (item){
            case ATV:
                return PL_SOURCE_ATV;
            case DVBC:
                return PL_SOURCE_DVBC;
            case DTMB:
                return PL_SOURCE_DTMB;
            case CVBS1:
                return PL_SOURCE_CVBS1;
            case CVBS2:
                return PL_SOURCE_CVBS2;
            case VGA1:
                return PL_SOURCE_VGA1;
            case VGA2:
                return PL_SOURCE_VGA2;
            case YPBPR1:
                return PL_SOURCE_YPBPR1;
            case YPBPR2:
                return PL_SOURCE_YPBPR2;
            case HDMI1:
                return PL_SOURCE_HDMI1;
            case HDMI2:
                return PL_SOURCE_HDMI2;
            case HDMI3:
                return PL_SOURCE_HDMI3;
            case HDMI4:
                return PL_SOURCE_HDMI4;
            case HDMI5:
                return PL_SOURCE_HDMI5;
            case HDMI6:
                return PL_SOURCE_HDMI6;
            case F_HDMI1:
                return PL_SOURCE_F_HDMI1;
            case F_HDMI2:
                return PL_SOURCE_F_HDMI2;
            case DP1:
                return PL_SOURCE_DP1;
            case DP2:
                return PL_SOURCE_DP2;
            case OPS1:
                return PL_SOURCE_OPS1;
            case OPS2:
                return PL_SOURCE_OPS2;
            case ANDROID:
                return PL_SOURCE_ANDROID;
            case MEDIA2:
                return PL_SOURCE_MEDIA2;
            case SCART1:
                return PL_SOURCE_SCART1;
            case SCART2:
                return PL_SOURCE_SCART2;
            case DVBT:
                return PL_SOURCE_DVBT;
            case ATSC:
                return PL_SOURCE_ATSC;
            case DVBS:
                return  PL_SOURCE_DVBS;
            case ISDBT:
                return PL_SOURCE_ISDBT;
            case TYPEC:
                return PL_SOURCE_TYPEC;
            default:
                return PL_SOURCE_ANDROID;
        }
    }

    /**
     * Static inverse of ConvertToMWSourceId, so the listener can use it without an instance. Any
     * id not listed, such as 0x1e or a negative value, becomes ANDROID and cannot be told apart
     * from a real Android source.
     */
    public static EnumSource ConvertToSourceItem(int id){
        switch (id){
            case PL_SOURCE_ATV:
                return EnumSource.ATV;
            case PL_SOURCE_DVBC:
                return EnumSource.DVBC;
            case PL_SOURCE_DTMB:
                return EnumSource.DTMB;
            case PL_SOURCE_CVBS1:
                return EnumSource.CVBS1;
            case PL_SOURCE_CVBS2:
                return EnumSource.CVBS2;
            case PL_SOURCE_VGA1:
                return EnumSource.VGA1;
            case PL_SOURCE_VGA2:
                return EnumSource.VGA2;
            case PL_SOURCE_YPBPR1:
                return EnumSource.YPBPR1;
            case PL_SOURCE_YPBPR2:
                return EnumSource.YPBPR2;
            case PL_SOURCE_HDMI1:
                return EnumSource.HDMI1;
            case PL_SOURCE_HDMI2:
                return EnumSource.HDMI2;
            case PL_SOURCE_HDMI3:
                return EnumSource.HDMI3;
            case PL_SOURCE_HDMI4:
                return EnumSource.HDMI4;
            case PL_SOURCE_HDMI5:
                return EnumSource.HDMI5;
            case PL_SOURCE_HDMI6:
                return EnumSource.HDMI6;
            case PL_SOURCE_F_HDMI1:
                return EnumSource.F_HDMI1;
            case PL_SOURCE_F_HDMI2:
                return EnumSource.F_HDMI2;
            case PL_SOURCE_DP1:
                return EnumSource.DP1;
            case PL_SOURCE_DP2:
                return EnumSource.DP2;
            case PL_SOURCE_OPS1:
                return EnumSource.OPS1;
            case PL_SOURCE_OPS2:
                return EnumSource.OPS2;
            case PL_SOURCE_ANDROID:
                return EnumSource.ANDROID;
            case PL_SOURCE_MEDIA2:
                return EnumSource.MEDIA2;
            case PL_SOURCE_SCART1:
                return EnumSource.SCART1;
            case PL_SOURCE_SCART2:
                return EnumSource.SCART2;
            case PL_SOURCE_DVBT:
                return EnumSource.DVBT;
            case PL_SOURCE_ATSC:
                return EnumSource.ATSC;
            case PL_SOURCE_DVBS:
                return  EnumSource.DVBS;
            case PL_SOURCE_ISDBT:
                return EnumSource.ISDBT;
            case PL_SOURCE_TYPEC:
                return EnumSource.TYPEC;
            default:
                return EnumSource.ANDROID;
        }
    }

    /**
     * The power-on change type crosses as an EnumSourcePowerOnSource ordinal; without MW3 the
     * getter returns the first constant and the setter reports false.
     */
    public EnumSourcePowerOnSource getPowerOnChangeSourceType() {
        boolean isSupportMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupportMW3){
            int index = UNFSource.getInstance().UNFGetPowerOnChangeSourceType();
            return EnumSourcePowerOnSource.values()[index];
        }
        return EnumSourcePowerOnSource.values()[0];
    }

    public boolean setPowerOnChangeSourceType(EnumSourcePowerOnSource type) {
        boolean isSupportMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupportMW3){
            return UNFSource.getInstance().UNFSetPowerOnChangeSourceType(type.ordinal());
        }
        return false;
    }

    /**
     * The appointed power-on source is exchanged as an EnumSource ordinal, not a PL_SOURCE_ id, so
     * the values passed to the middleware depend on the enum's declaration order. Without MW3 the
     * first EnumSource constant is returned.
     */
    public EnumSource getAppointSourcePowerOn() {
        boolean isSupportMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupportMW3){
            int source = UNFSource.getInstance().UNFGetAppointSourcePowerOn();
            return EnumSource.values()[source];
        }
        return EnumSource.values()[0];
    }

    public boolean setAppointSourcePowerOn(EnumSource sourceItem) {
        boolean isSupportMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupportMW3){
            return UNFSource.getInstance().UNFSetAppointSourcePowerOn(sourceItem.ordinal());
        }
        return false;
    }

    /**
     * Takes a raw middleware id rather than an enum, so callers convert with ConvertToMWSourceId
     * themselves; the boolean is passed through unchanged.
     */
    public boolean xbhDeselectSource(int id, boolean b) {
        boolean isSupportMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupportMW3){
            return UNFSource.getInstance().UNFDeselectSource(id, b);
        }
        return false;
    }

    /**
     * Stores one power-on choice. An empty or null name selects ANDROID and clears BOOTUP_APP. An
     * exact EnumSource constant name such as "HDMI1" appoints that source and clears BOOTUP_APP.
     * Anything else, such as a package name or "hdmi1" (valueOf is case-sensitive), keeps ANDROID
     * as the source and saves the string as the boot app. Nothing is written without MW3.
     */
    public void setPowerProtect(String packageName) {
        boolean isSupportMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupportMW3) {
            if (TextUtils.isEmpty(packageName)) {
                setAppointSourcePowerOn(EnumSource.ANDROID);
                DatabaseHelper.setStringDataFromProvider(EnumStringProvider.BOOTUP_APP, "");
            } else {
                boolean isSource = false;
                EnumSource source = null;
                try {
                    // valueOf throws IllegalArgumentException for any string that is not a
                    // constant name; the catch leaves source null, which selects the package
                    // branch.
                    source = EnumSource.valueOf(packageName);
                } catch (Exception e) {
                    // not a source name, treat it as a package name
                }
                if (source != null) {
                    isSource = true;
                }
                if (isSource) {
                    setAppointSourcePowerOn(source);
                    DatabaseHelper.setStringDataFromProvider(EnumStringProvider.BOOTUP_APP, "");
                } else {
                    setAppointSourcePowerOn(EnumSource.ANDROID);
                    DatabaseHelper.setStringDataFromProvider(EnumStringProvider.BOOTUP_APP, packageName);
                                        // The system property is set only in this branch; the
                                        // empty and source branches leave any earlier value of
                                        // persist.sys.bootApk unchanged.
                                        SystemProperties.set("persist.sys.bootApk",packageName);
                }

            }
        }
    }

    public String getPowerProtect(){
        boolean isSupportMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if (isSupportMW3) {
            // Reverses setPowerProtect: a saved package name wins. Otherwise the appointed source
            // is reported by name, with ANDROID mapped to the empty string. After
            // setPowerProtect("HDMI1") this returns "HDMI1", and after setPowerProtect("") it
            // returns "". Without MW3 it returns null, not "".
            String bootApp = DatabaseHelper.getStringDataFromProvider(EnumStringProvider.BOOTUP_APP, "");
            if (TextUtils.isEmpty(bootApp)) {
                // A new instance gives the same result as this one because the class holds no
                // instance fields.
                SourceHelper sourceHelper = new SourceHelper();
                EnumSource source = sourceHelper.getAppointSourcePowerOn();
                if (source.equals(EnumSource.ANDROID)) {
                    bootApp = "";
                } else {
                    bootApp = source.name();
                }
            }
            return bootApp;
        }else {
            return null;
        }
    }

    /**
     * Unlike the other methods, this one does not check MW3; it writes "on" or "off" to
     * sys.hdmi_status.aux through DatabaseHelper.
     */
    public void setHdmiOut(boolean enable) {
        if (enable) {
            DatabaseHelper.setSystemProperties("sys.hdmi_status.aux", "on");
        } else {
            DatabaseHelper.setSystemProperties("sys.hdmi_status.aux", "off");
        }
    }
}
