/*
 * The code times 90 gives the angle, so ROTATION_180 is code 2; reordering would send a different
 * angle.
 */
package com.talrarex.sdk3.System;

/**
 * Screen rotation. SystemHelper.rotate/extRotate and the custom API sets send ordinal() to the
 * middleware, so the declaration order is the middleware's code: 0, 90, 180 and 270 degrees are
 * 0 to 3.
 */
public enum EnumRotateType {
    ROTATION_0,
    ROTATION_90,
    ROTATION_180,
    ROTATION_270
}
