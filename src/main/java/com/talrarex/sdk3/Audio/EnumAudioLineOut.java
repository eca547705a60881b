/*
 * Codes read back must stay at 0 or 1, because values() has only these two entries.
 */
package com.talrarex.sdk3.Audio;

/**
 * lineout状态
 *
 * AudioHelper sends ordinal() as the LINEOUTSTATE code and indexes values() with the code it reads
 * back. Like the other states of the sound block, 0 is off and 1 is on.
 */
public enum EnumAudioLineOut {
    LINE_OUT_OFF,
    LINE_OUT_ON
}
