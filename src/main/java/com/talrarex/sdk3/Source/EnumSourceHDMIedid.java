/*
 * EDID_1_4 is type 0 and EDID_2_0 type 1, by declaration order.
 */
package com.talrarex.sdk3.Source;

/**
 * EDID version of the HDMI inputs; the middleware's EDID type is the ordinal.
 */
public enum EnumSourceHDMIedid {
    EDID_1_4,
    EDID_2_0
}
