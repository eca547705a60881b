/*
 * Port groups are 0 for USB_PUBLIC, 1 for USB_ANDROID and 2 for USB_OPS, by declaration order.
 */
package com.talrarex.sdk3.Device;

/**
 * USB端口组
 *
 * DeviceHelper.setUsbPower sends ordinal() as the port group, on both paths.
 */
public enum EnumDeviceUSB {
    USB_PUBLIC,
    USB_ANDROID,
    USB_OPS
}
