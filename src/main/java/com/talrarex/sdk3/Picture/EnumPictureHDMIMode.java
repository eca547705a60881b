/*
 * There are only two constants; a mode added at the end would take code 2.
 */
package com.talrarex.sdk3.Picture;

/**
 * HDMI picture mode; the ordinal is the middleware's PC mode value (0 video, 1 PC).
 */
public enum EnumPictureHDMIMode {
    VIDEO,
    PC
}
