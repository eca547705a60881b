/*
 * The four constants give codes 0 to 3; a new output goes at the end, because reordering would
 * send a different output for the same constant.
 */
package com.talrarex.sdk3.Audio;

/**
 * 音频输出
 *
 * AudioHelper sends ordinal() as the AUDIOOUTPUTSTATE code and indexes values() with the code it
 * reads back. Code 0 is the built-in speaker; the other outputs follow in the order the sound block
 * of UNF_ID brings them in (LINEOUT, SPDIFOUT, EARPHONE).
 */
public enum EnumAudioOutput {
    SPEAKER,
    LINE_OUT,
    SPDIF,
    EARPHONE
}
