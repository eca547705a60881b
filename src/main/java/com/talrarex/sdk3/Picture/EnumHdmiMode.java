/*
 * AUTO is code 0, HDMI 1 and DVI 2; appending a mode keeps the existing codes stable.
 */
package com.talrarex.sdk3.Picture;

/**
 * HDMI input mode, set through UNFSource; the middleware's mode value is the ordinal.
 */
public enum EnumHdmiMode {
    AUTO,
    HDMI,
    DVI
}
