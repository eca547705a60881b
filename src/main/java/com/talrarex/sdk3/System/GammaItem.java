/*
 * GAMMA_2_0 is value 0 and GAMMA_2_4 value 2, by declaration order.
 */
package com.talrarex.sdk3.System;

/**
 * Gamma curve; PictureHelper.setGamma sends the ordinal as the middleware's gamma value.
 */
public enum GammaItem {
    GAMMA_2_0,
    GAMMA_2_2,
    GAMMA_2_4
}
