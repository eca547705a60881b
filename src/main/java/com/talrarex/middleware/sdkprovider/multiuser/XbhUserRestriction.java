/*
 * This class has a single public field; renaming it changes the JSON key Gson reads and writes.
 */
package com.talrarex.middleware.sdkprovider.multiuser;

/**
 * One restriction of a user type, exchanged with the middleware as Gson JSON.
 */
public class XbhUserRestriction {
    public String restriction;
}
