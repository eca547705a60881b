package com.talrarex.sdk3.database;

import com.talrarex.middleware.sdkprovider.contentprovider.EnumStringProvider;
import com.talrarex.unf.Dao.UNFDatabase;

/**
 * Settings of the helpers, kept through UNFDatabase: system properties by key, and provider
 * strings under the name of their EnumStringProvider value.
 */
public class DatabaseHelper {

    public static boolean setSystemProperties(String key, String value) {
        return UNFDatabase.getInstance().UNFSetStringSystemProperties(key, value);
    }

    public static String getStringSystemProperties(String key, String defValue) {
        return UNFDatabase.getInstance().UNFGetStringSystemProperties(key, defValue);
    }

    public static boolean setStringDataFromProvider(EnumStringProvider key, String value) {
        return UNFDatabase.getInstance().UNFSetStringDataFromProvider(key.name(), value);
    }

    /**
     * Gives null for an unset or empty value.
     */
    public static String getStringDataFromProvider(EnumStringProvider key) {
        return UNFDatabase.getInstance().UNFGetStringDataFromProvider(key.name());
    }

    public static String getStringDataFromProvider(EnumStringProvider key, String def) {
        return UNFDatabase.getInstance().UNFGetStringDataFromProvider(key.name(), def);
    }
}
