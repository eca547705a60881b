/*
 * Single-method callback receiving each user key event's key value and its state.
 */
package com.talrarex.unf4.System;

/**
 * Called for each user key event (UNF_CB_ID.CALLBACK_SYSTEM_USERKEY_KEYEVENT) with the key's value
 * and its state.
 */
public interface UNFKeyAppActionCallBack {
    void onKeyAppAction(int key, int state);
}
