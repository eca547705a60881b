/*
 * Keeps one lazily created UserAPI whose methods hand their work to the shared API singleton,
 * apart from getSdkVersion, which returns a fixed string. init turns off API's ID check before
 * initialising it and, if that fails, accepts a working XbhManagerInf connection instead.
 */
package com.talrarex.sdk3.client;

import android.content.Context;
import android.content.pm.PackageManager;
import android.security.KeyStore;
import android.util.Log;

import com.talrarex.Inf.XbhManagerInf;
import com.talrarex.unf.client.API;

public class UserAPI {
    private static final String TAG = "UserAPI";
    private static final String MIDDLE_PACKAGE_NAME = "xbh.platform.middleware";
    private static volatile UserAPI instance;

    private UserAPI() {
    }

    /**
     * The volatile field lets the unlocked first check see a fully built instance, and the second
     * check inside the lock stops two threads that both saw null from each creating one.
     */
    public static UserAPI getInstance() {
        if (instance == null) {
            synchronized (UserAPI.class) {
                if (instance == null) {
                    instance = new UserAPI();
                }
            }
        }
        return instance;
    }

    /**
     * Returns false only when API.init fails and the getAPIVersion probe also throws; that
     * exception is logged and not rethrown, and the probe uses KeyStore's application context
     * rather than the context argument.
     */
    public boolean init(Context context) {
        API.getInstance().setCheckID(false);
        if (API.getInstance().init(context) == false) {
            // fall back to the XbhManager interface when the API cannot be initialised
            try {
                XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getAPIVersion();
                return true;
            } catch (Exception e) {
                Log.d(TAG, "init: XbhManagerInf error");
            }

            return false;
        }
        return true;
    }

    public boolean checkApi() {
        return API.getInstance().checkApi();
    }

    public String getSdkVersion() {
        return "3.0.0.64-202209261144";
    }

    public String getMiddleVersion(Context context) throws PackageManager.NameNotFoundException {
        return API.getInstance().getMiddleVersion(context);

    }

    public static boolean isSupportMW3(Context context) {
        return API.getInstance().isSupprotMW3(context);
    }

    public int getMiddleWareApiLevel() {
        return API.getInstance().UNFGetMiddleWareApiLevel();
    }
}
