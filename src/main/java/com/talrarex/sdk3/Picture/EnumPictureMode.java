/*
 * Codes run 0 to 3 in declaration order, with USER last.
 */
package com.talrarex.sdk3.Picture;

/**
 * Picture mode; the middleware's mode value is the ordinal.
 */
public enum EnumPictureMode {
    STANDARD,
    VIVID,
    SOFT,
    USER
}
