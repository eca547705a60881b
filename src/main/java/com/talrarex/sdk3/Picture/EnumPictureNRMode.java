/*
 * OFF is 0 and HIGH is 3, so the level rises with the ordinal.
 */
package com.talrarex.sdk3.Picture;

/**
 * Noise reduction level; the middleware's NR value is the ordinal.
 */
public enum EnumPictureNRMode {
    OFF,
    LOW,
    MIDDLE,
    HIGH
}
