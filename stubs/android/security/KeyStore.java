package android.security;

import android.app.ActivityThread;
import android.content.Context;

/**
 * Stand-in for the framework class of the board's Android (host side, not part of the SDK), gone
 * from the Android 15 that the tests run on: the SDK only takes the application context from it.
 */
public class KeyStore {
    /**
     * Returns whatever ActivityThread gives, null included, where the framework KeyStore throws
     * IllegalStateException when no application is current.
     */
    public static Context getApplicationContext() {
        return ActivityThread.currentApplication();
    }
}
