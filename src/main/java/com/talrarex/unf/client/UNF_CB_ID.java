package com.talrarex.unf.client;

/**
 * 中间件回调ID
 * Callback IDs are grouped in 0x1000-wide blocks, each ID being its block start plus a small
 * offset, e.g. 0x1000 + 1 = 4097.
 */
public class UNF_CB_ID {
    //应用模块注册回调ID - 起始 ---------------------------------------------------
    private static final int CALLBACK_CUSTOMER_APP_START                        = 0;
    //device
    private static final int CALLBACK_CUSTOMER_DEVICE_START                     = 4096;
    /**
     * Each module owns a 4096-wide block starting at its start value. Its IDs are that start plus
     * a small offset, so the start value itself is never a callback. Example: this one is 4096+1 =
     * 4097, and the hall value ID is 4100.
     */
    // 客户传感器光感温度等上报
    // paras有两个参数 ：	1.int mType(0:光感 1:温度)  ；  2. int mValue(mType =光感0, type = 温度1, maxValue = 500)
    public static final int CALLBACK_DEVICE_TEMP_SENSOR_VALUE                  = CALLBACK_CUSTOMER_DEVICE_START+1;
    public static final int CALLBACK_DEVICE_LIGHT_SENSOR_VALUE                 = CALLBACK_CUSTOMER_DEVICE_START+2;
    public static final int CALLBACK_DEVICE_PRESENCE_SENSOR_VALUE              = CALLBACK_CUSTOMER_DEVICE_START+3;
    public static final int CALLBACK_DEVICE_HALL_SENSOR_VALUE                  = CALLBACK_CUSTOMER_DEVICE_START+4;
    public static final int CALLBACK_DEVICE_PM2P5_SENSOR_VALUE                 = CALLBACK_CUSTOMER_DEVICE_START+5;
    public static final int CALLBACK_DEVICE_HALL_SENSOR_DETECT                 = CALLBACK_CUSTOMER_DEVICE_START+6;

    //source
    private static final int CALLBACK_CUSTOMER_INPUT_SOURCE_START             = 8192;
    // source status 监听
    public static final int CALLBACK_SOURCE_STATUE_CHANGE                     = CALLBACK_CUSTOMER_INPUT_SOURCE_START+1;

    //network
    private static final int CALLBACK_CUSTOMER_INPUT_NETWORK_START            = 12288;
    public static final int CALLBACK_NETWORK_LINE_PLUG_STATUE_CHANGE          = CALLBACK_CUSTOMER_INPUT_NETWORK_START+1;


    //picture
    private static final int CALLBACK_CUSTOMER_PICTURE_START                  = 16384;
    // 当backlight由外部或非16进控制change时，需要同步上报一个给客户
    public static final int CALLBACK_PIC_BACKLIGHT_CHANGE                    = CALLBACK_CUSTOMER_PICTURE_START+1;
    public static final int CALLBACK_PIC_EYE_PROTECTION_MODE                  = CALLBACK_CUSTOMER_PICTURE_START+2;
    /**
     * These four are fixed literals, not offsets from the picture start. 8195 to 8198 fall inside
     * the source block that begins at 8192, so a new source ID must not take those values.
     */
    public static final int CALLBACK_PIC_SCREEN_OFFSET_STATUS_CHANGE          = 8195;
    public static final int CALLBACK_PIC_EYECARE_STATUS_CHANGE                = 8196;
    public static final int CALLBACK_PIC_EYECARE_MODE_CHANGE                  = 8197;
    public static final int CALLBACK_PIC_MODE_CHANGE                          = 8198;
    //sound
    private static final int CALLBACK_CUSTOMER_SOUND_START                    = 20480;
    // 监听非本地的外部spk音量改变时调用
    public static final int CALLBACK_SUD_SPEAKER_VOL_CHANGE                   = CALLBACK_CUSTOMER_SOUND_START+1;
    public static final int CALLBACK_SUD_SPEAKER_MUTE_STATE_CHANGE            = CALLBACK_CUSTOMER_SOUND_START+2;
    public static final int CALLBACK_SUD_LINE_OUT_DETECTED                    = CALLBACK_CUSTOMER_SOUND_START+3;


    //system
    private static final int CALLBACK_CUSTOMER_SYSTEM_START                   = 24576;
    // 接收USER KEY的原始键值监听，可以用来监听KEY事件
    public static final int CALLBACK_SYSTEM_USERKEY_KEYEVENT                  = CALLBACK_CUSTOMER_SYSTEM_START+1;
    /*
    paras：	int touchSupport;(0 = can't support, 1 = support)
        int touchInductionStatus;(0 = sensor invalid, 1 = hover, 2 = touch)
        Rect cursor;
     */
    public static final int CALLBACK_SYSTEM_TOUCHINDUCTION_CHANGE             = CALLBACK_CUSTOMER_SYSTEM_START+2;
    public static final int CALLBACK_SYSTEM_MULTIWINDOW_CHANGE                = CALLBACK_CUSTOMER_SYSTEM_START+3;
    public static final int CALLBACK_SYSTEM_MULTIWINDOW_TASK_DRAG             = CALLBACK_CUSTOMER_SYSTEM_START+4;
    public static final int CALLBACK_SYSTEM_AIRIONIZER_STATUS_CHANGE          = CALLBACK_CUSTOMER_SYSTEM_START+5;
    public static final int CALLBACK_SYSTEM_AIRIONIZER_MODE_CHANGE            = CALLBACK_CUSTOMER_SYSTEM_START+6;
    public static final int CALLBACK_SYSTEM_SERIAL_RS232_DATA                 = CALLBACK_CUSTOMER_SYSTEM_START+7;
    public static final int CALLBACK_SYSTEM_SERIAL_OPS_DATA                   = CALLBACK_CUSTOMER_SYSTEM_START+8;
    public static final int CALLBACK_SYSTEM_TOUCH_LOCK_STATUS_CHANGE          = CALLBACK_CUSTOMER_SYSTEM_START+9;

    /**
     * Unlike the blocks above, this start value is public. IDs from 32768 upward belong to
     * platform modules rather than application modules.
     */
    // 通用数据库
    public static final int CALLBACK_CUSTOMER_COMMON_DATABASE_START           = 28672;
    public static final int CALLBACK_CUSTOMER_WB_CLIP_PATH_LIST_CHANGE        = CALLBACK_CUSTOMER_COMMON_DATABASE_START+1;
    public static final int CALLBACK_CUSTOMER_SOFT_AP_CONNECTED_CLIENTS       = CALLBACK_CUSTOMER_COMMON_DATABASE_START+2;

    //平台模块注册回调ID - 起始 --------------------------------------------------
    // 平台 数据库
    public static final int CALLBACK_CUSTOMER_PLATFORM_DATABASE_START         = 32768;

    /**
     * This start is also public. 36864 is 32768+4096, one block above the platform start.
     */
    // 内部升级检测进度
    public static final int CALLBACK_CUSTOMER_LOCAL_OTA_CHECK_PROGRESS_START  = 36864;


    /**
     * Returns the source line this method is running on, by scanning the current thread's stack
     * for this method's frame in this file. Returns 0 when no such frame is found, for example
     * when file names are absent from stack traces. The result changes whenever lines above it are
     * edited.
     */
    // unf_callback_id 的 line
    public static int getUNF_CB_ID_LINE(){
        int lineNum = 0;
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        for (StackTraceElement frame : stackTrace) {
            if("UNF_CB_ID.java".equals(frame.getFileName()) && "getUNF_CB_ID_LINE".equals(frame.getMethodName())){
                // The frame's line is the one that calls getStackTrace, so the returned value
                // shifts whenever lines above it are added or removed; getLineNumber can also
                // return a negative value for an unknown line.
                lineNum=frame.getLineNumber();
                break;
            }
        }
        return lineNum;
    }

}
