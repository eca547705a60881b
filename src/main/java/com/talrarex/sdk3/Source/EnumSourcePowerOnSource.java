/*
 * LAST_SOURCE is type 0 and APPOINT_SOURCE type 1; reordering them swaps the power-on behaviour.
 */
package com.talrarex.sdk3.Source;

/**
 * Which source the board shows at power on; the middleware's type value is the ordinal.
 * APPOINT_SOURCE uses the source set by SourceHelper.setAppointSourcePowerOn.
 */
public enum EnumSourcePowerOnSource {
    LAST_SOURCE,
    APPOINT_SOURCE
}
