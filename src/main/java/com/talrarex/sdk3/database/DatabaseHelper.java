/*
 * Gives the helpers one place to read and write settings through the UNFDatabase singleton. The
 * system-property pair checks that singleton for null on each call and uses the platform property
 * store directly when it is missing. The provider pair turns an EnumStringProvider into its key
 * with name().
 */
package com.talrarex.sdk3.database;

import android.os.SystemProperties;

import com.talrarex.middleware.sdkprovider.contentprovider.EnumStringProvider;
import com.talrarex.sdk3.Utils;
import com.talrarex.unf.Dao.UNFDatabase;

/**
 * Settings of the helpers, kept through UNFDatabase: system properties by key (through
 * SystemProperties when there is no UNFDatabase, without middleware 3), and provider strings under
 * the name of their EnumStringProvider value.
 */
public class DatabaseHelper {

    public static boolean setSystemProperties(String key, String value) {
        // With no UNFDatabase the value goes to SystemProperties.set, which returns nothing, so
        // true is reported without a check.
        if (UNFDatabase.getInstance() == null) {
            SystemProperties.set(key, value);
            return true;
        }
        return UNFDatabase.getInstance().UNFSetStringSystemProperties(key, value);
    }

    public static String getStringSystemProperties(String key, String defValue) {
        // The fallback read goes through Utils.getProperty, so defValue is returned when the key
        // is unset.
        if (UNFDatabase.getInstance() == null) {
            return Utils.getProperty(key, defValue);
        }
        return UNFDatabase.getInstance().UNFGetStringSystemProperties(key, defValue);
    }

    public static boolean setStringDataFromProvider(EnumStringProvider key, String value) {
        // Unlike the property methods, these have no null branch and require
        // UNFDatabase.getInstance() to be non-null; TIME_FORMAT, for example, is stored under the
        // key "TIME_FORMAT".
        return UNFDatabase.getInstance().UNFSetStringDataFromProvider(key.name(), value);
    }

    /**
     * Gives the stored value as it is: "" for an unset or empty value.
     */
    public static String getStringDataFromProvider(EnumStringProvider key) {
        return getStringDataFromProvider(key, "");
    }

    public static String getStringDataFromProvider(EnumStringProvider key, String def) {
        return UNFDatabase.getInstance().UNFGetStringDataFromProvider(key.name(), def);
    }
}
