/*
 * USER is code 3, after the three preset temperatures; inserting a constant before it shifts
 * USER's code.
 */
package com.talrarex.sdk3.Picture;

/**
 * Colour temperature mode; the middleware's mode value is the ordinal, also the item whose
 * parameters setColorTempPara and getColorTempPara carry.
 */
public enum EnumPictureColorTemp {
    STANDARD,
    WARM,
    COOL,
    USER
}
