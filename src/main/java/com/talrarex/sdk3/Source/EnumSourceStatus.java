/*
 * States run 0 to 3; NO_SIGNAL must stay first to keep both its code and its fallback role.
 */
package com.talrarex.sdk3.Source;

/**
 * Signal state of the current source; the middleware's state value is the ordinal. The first
 * constant is what SourceHelper reports without middleware 3.
 */
public enum EnumSourceStatus {
    NO_SIGNAL,
    STABLE,
    UNSTABLE,
    UNSUPPORTED
}
