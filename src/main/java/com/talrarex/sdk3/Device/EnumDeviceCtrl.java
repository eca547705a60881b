/*
 * Module types run 0 to 3 in declaration order; adding a module anywhere but the end renumbers the
 * ones after it.
 */
package com.talrarex.sdk3.Device;

/**
 * 可控制的设备模块
 *
 * DeviceHelper.setDeviceControl and getDeviceControl send ordinal() as the module type. The order
 * is the order of the modules' own codes in UNF_ID.
 */
public enum EnumDeviceCtrl {
    BREATHE_LIGHT,
    DIGITAL_MIC,
    AIR_IONIZER,
    DIGITAL_SPEAKER
}
