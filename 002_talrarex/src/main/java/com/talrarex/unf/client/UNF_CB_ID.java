package com.talrarex.unf.client;

/**
 * Callback IDs are grouped in 0x1000-wide blocks, each ID being its block start plus a small
 * offset, e.g. 0x1000 + 1 = 4097.
 */
public class UNF_CB_ID {

    private static final int CALLBACK_CUSTOMER_APP_START = 0;

    /**
     * IDs below repeat the literal base instead of using this constant, so changing it does not
     * move them.
     */
    private static final int CALLBACK_CUSTOMER_DEVICE_START = 0x1000;
    // 客户传感器光感温度等上报
    // paras有两个参数 ：	1.int mType(0:光感 1:温度)  ；  2. int mValue(mType =光感0, type = 温度1, maxValue = 500)
    @SuppressWarnings("unused")
    public final static int CALLBACK_DEVICE_TEMP_SENSOR_VALUE = 0x1000 + 1;
    @SuppressWarnings("unused")
    public final static int CALLBACK_DEVICE_LIGHT_SENSOR_VALUE = 0x1000 + 2;

    private static final int CALLBACK_CUSTOMER_INPUT_SOURCE_START = 0x2000;
    // source status 监听
    @SuppressWarnings("unused")
    public final static int CALLBACK_SOURCE_STATUE_CHANGE = 0x2000 + 1;

    private static final int CALLBACK_CUSTOMER_INPUT_NETWORK_START = 0x3000;

    private static final int CALLBACK_CUSTOMER_PICTURE_START = 0x4000;
    // 当backlight由外部或非16进控制change时，需要同步上报一个给客户
    @SuppressWarnings("unused")
    public final static int CALLBACK_PIC_BACKLIGHT_CHANGE = 0x4000 + 1;

    private static final int CALLBACK_CUSTOMER_SOUND_START = 0x5000;
    // 监听非本地的外部spk音量改变时调用
    @SuppressWarnings("unused")
    public final static int CALLBACK_SUD_SPEAKER_VOL_CHANGE = 0x5000 + 1;

    private static final int CALLBACK_CUSTOMER_SYSTEM_START = 0x6000;

    // 接收USER KEY的原始键值监听，可以用来监听KEY事件
    @SuppressWarnings("unused")
    public final static int CALLBACK_SYSTEM_USERKEY_KEYEVENT = 0x6000 + 1;
    /*
    paras：	int touchSupport;(0 = can't support, 1 = support)
        int touchInductionStatus;(0 = sensor invalid, 1 = hover, 2 = touch)
        Rect cursor;
     */
    @SuppressWarnings("unused")
    public final static int CALLBACK_SYSTEM_TOUCHINDUCTION_CHANGE = 0x6000 + 2;


    // 通用数据库
    public final static int CALLBACK_CUSTOMER_COMMON_DATABASE_START = 0x7000;

    // 平台 数据库
    public final static int CALLBACK_CUSTOMER_PLATFORM_DATABASE_START = 0x8000;

    // 内部升级检测进度
    public final static int CALLBACK_CUSTOMER_LOCAL_OTA_CHECK_PROGRESS_START = 0x9000;

    // unf_callback_id 的 line
    public static int getUNF_CB_ID_LINE() {
        // Stays 0 when no frame matches, for example when file names are not recorded;
        // getLineNumber can also return a negative value for an unknown line.
        int result = 0;
        StackTraceElement[] ste = Thread.currentThread().getStackTrace();
        for (StackTraceElement s : ste) {
            if ("UNF_CB_ID.java".equals(s.getFileName()) && "getUNF_CB_ID_LINE".equals(s.getMethodName())) {
                // The frame's line is the one that calls getStackTrace, so the returned value
                // shifts whenever lines above it are added or removed.
                result = s.getLineNumber();
                break;
            }
        }
        return result;
    }
}
