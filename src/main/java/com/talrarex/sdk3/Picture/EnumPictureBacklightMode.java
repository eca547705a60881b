/*
 * MANUAL is code 0 and AUTO code 1, by declaration order.
 */
package com.talrarex.sdk3.Picture;

/**
 * Backlight mode; the middleware's mode value is the ordinal. AUTO follows the light sensor.
 */
public enum EnumPictureBacklightMode {
    MANUAL,
    AUTO
}
