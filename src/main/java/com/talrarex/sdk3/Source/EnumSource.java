/*
 * The thirty constants cover codes 0 to 29 in declaration order, with ANDROID at 21 and TYPEC at
 * 29. Names are also matched as strings, so renaming a constant changes what setPowerProtect and
 * setSourcePort accept.
 */
package com.talrarex.sdk3.Source;

/**
 * The input sources, in the order of the middleware's source ids (SourceHelper's PL_SOURCE_ ids,
 * 0x00 to 0x1d): an ordinal the helpers send (getSourceName, setAppointSourcePowerOn) names the
 * same source as the id changeToSource sends. The names are what setPowerProtect and
 * XbhManagerInf.setSourcePort accept.
 */
public enum EnumSource {
    ATV,
    DVBC,
    DTMB,
    CVBS1,
    CVBS2,
    VGA1,
    VGA2,
    YPBPR1,
    YPBPR2,
    HDMI1,
    HDMI2,
    HDMI3,
    HDMI4,
    HDMI5,
    HDMI6,
    F_HDMI1,
    F_HDMI2,
    DP1,
    DP2,
    OPS1,
    OPS2,
    ANDROID,
    MEDIA2,
    SCART1,
    SCART2,
    DVBT,
    ATSC,
    DVBS,
    ISDBT,
    TYPEC
}
