/*
 * Only codes 0 to 4 map to a constant, so a new mode must be appended for existing codes to keep
 * their meaning.
 */
package com.talrarex.sdk3.Audio;

/**
 * 声音模式
 *
 * AudioHelper sends ordinal() as the SOUNDMODE code and indexes values() with the code it reads
 * back, so the order is the middleware's numbering. Code 0 is the standard mode, the one reported
 * while no mode was set.
 */
public enum EnumAudioMode {
    STANDARD,
    MUSIC,
    MOVIE,
    SPORTS,
    USER
}
