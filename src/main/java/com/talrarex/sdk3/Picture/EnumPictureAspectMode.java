/*
 * AUTO is code 2, after the two fixed ratios; new modes belong at the end.
 */
package com.talrarex.sdk3.Picture;

/**
 * Screen aspect mode; the middleware's mode value is the ordinal.
 */
public enum EnumPictureAspectMode {
    ASPECT_16_9,
    ASPECT_4_3,
    AUTO
}
