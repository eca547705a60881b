/*
 * Inserting or reordering constants shifts every later band index, because ordinal follows
 * declaration order.
 */
package com.talrarex.sdk3.Audio;

/**
 * EQ频段
 *
 * AudioHelper sends ordinal() as the band index of the EQ codes, so BAND_1 is band 0.
 */
public enum AudioEQItem {
    BAND_1,
    BAND_2,
    BAND_3,
    BAND_4,
    BAND_5
}
