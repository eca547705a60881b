/*
 * These are plain public fields with no checks; a missing JSON key leaves uid at 0 and the strings
 * null.
 */
package com.talrarex.middleware.sdkprovider.multiuser;

/**
 * A user of the board, exchanged with the middleware as Gson JSON, so the field names are the
 * wire format: uid, the user type and the password.
 */
public class XbhUserInfo {
    public int uid;
    public String type;
    public String psw;
}
