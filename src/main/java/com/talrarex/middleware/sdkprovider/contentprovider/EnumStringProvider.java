/*
 * Renaming a constant changes its stored key, so values saved under the old name are no longer
 * read.
 */
package com.talrarex.middleware.sdkprovider.contentprovider;

/**
 * String values the SDK keeps in the middleware's provider; each is stored under its name.
 */
public enum EnumStringProvider {
    TIMING_POWER_ON,
    TIMING_POWER_OFF,
    BOOTUP_APP,
    TIME_FORMAT
}
