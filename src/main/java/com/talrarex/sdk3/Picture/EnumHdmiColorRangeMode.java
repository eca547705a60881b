/*
 * Each constant carries an explicit code instead of relying on its ordinal, so reordering the
 * constants leaves the sent values unchanged.
 */
package com.talrarex.sdk3.Picture;

/**
 * HDMI colour range. toInt gives the middleware's code, the HDMI quantization range value (0
 * default, 1 limited, 2 full), which getColorRange returns raw.
 */
public enum EnumHdmiColorRangeMode {
    AUTO(0),
    LIMITED(1),
    FULL(2);

    private final int value;

    EnumHdmiColorRangeMode(int value) {
        this.value = value;
    }

    public int toInt() {
        return value;
    }
}
