/*
 * The nine constants map to hardware codes 0 to 8, I2C being 0 and SW_WATCHDOG 8; reordering
 * shifts every later code.
 */
package com.talrarex.sdk3.Device;

/**
 * 设备硬件接口
 *
 * DeviceHelper.isSupport sends ordinal() as the hardware code. The order is the one in which the
 * DEVICE block of UNF_ID brings in each hardware DeviceHelper drives.
 */
public enum EnumDeviceHardwareInterface {
    I2C,
    GPIO,
    TCON,
    LIGHT_SENSOR,
    MODULE_4G,
    USB,
    OUT_12V,
    HW_WATCHDOG,
    SW_WATCHDOG
}
