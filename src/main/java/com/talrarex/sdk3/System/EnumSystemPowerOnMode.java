package com.talrarex.sdk3.System;

/**
 * How the board comes up when power is applied. SystemHelper.setPowerOnMode sends ordinal() and
 * getPowerOnMode indexes values() with the middleware's code, so the declaration order is the
 * code; the first constant is also what getPowerOnMode gives when the older service fails.
 */
public enum EnumSystemPowerOnMode {
    /**
     * 0: 上电 (powers up into standby).
     */
    STANDBY,
    /**
     * 1: 直接开机 (boots directly).
     */
    POWER_ON
}
