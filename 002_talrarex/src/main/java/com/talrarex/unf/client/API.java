package com.talrarex.unf.client;

import android.app.xbh.XbhServiceManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.RemoteException;
import android.util.Log;

import com.talrarex.unf.Dao.UNFDatabase;

import xbh.platform.middleware.IXBHFunctionAidlInterface;
import xbh.platform.middleware.IXBHMessageListener;

public class API {

    private static final String TAG = "XBH" + "-SDK-" + "sdk-api" ;
    private XbhServiceManager apiObj;
    private Context mContext = null;
    private boolean checkIDEnable = false;
    public final String XBH_SERVICE = "xbh";
    public final String ERROR_API_NOTFOUND = "XBH API not found,please init";
    private static final String PROP_MW_API_LEVEL = "sys.xbh.middleware.api.level";
    private static volatile API instance;

    private API() { }

    /**
     * Double-checked locking: instance is volatile, so a thread that sees it non-null also sees it
     * fully constructed.
     */
    public static API getInstance() {
        if (instance == null) {
            synchronized (API.class) {
                if (instance == null) {
                    instance = new API();
                }
            }
        }
        return instance;
    }

    private static final String MIDDLE_PACKAGE_NAME = "xbh.platform.middleware" ;

    /**
     * Get the middleware package version.
     */
    // 获取版本信息
    public String getMiddleVersion(Context context) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = pm.getPackageInfo(MIDDLE_PACKAGE_NAME, 0);
        return packageInfo.versionName;
    }

    /**
     * True for any versionName whose first character is '3'. A missing middleware package gives
     * false instead of throwing.
     */
    public boolean isSupprotMW3(Context context){
        try {
            return getMiddleVersion(context).startsWith("3");
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public int UNFGetMiddleWareApiLevel() {
        return UNFDatabase.getInstance().UNFGetIntSystemProperties(PROP_MW_API_LEVEL, 0);
    }

    /**
     * The context is kept even when the version check fails. The service is looked up only for
     * middleware version 3; otherwise this returns false and apiObj is left as it was.
     */
    public boolean init(Context context) {
        this.mContext = context;

        boolean isSupprotMW3 = isSupprotMW3(context);
        if (isSupprotMW3) {
            return getApi(context);
        }
        return false;
    }

    public void setCheckID(boolean en) {
        checkIDEnable = en;
    }

    /**
     * Returns false only when ID checking is on and a line value from the middleware differs from
     * the local one. apiObj is then cleared, so every later call throws until init succeeds again.
     */
    public boolean checkApi() {
        try {
            PlatformJsonUtil pj = new PlatformJsonUtil();
            String[] values = new String[2];
            values[0] = "sys.xbh.unf.line";
            values[1] = "0";
            pj.putString(values);
            String res = pj.getJsonString();
            String value = getFuncAPI().executeFunc_S(24595, 0, 0, 0, res);
            int line = UNF_ID.getUNF_ID_LINE ();
            int line2 = Integer.parseInt(value);
            // A mismatch is ignored unless setCheckID(true) has been called.
            if (line != line2 && checkIDEnable) {
                apiObj = null;
                Log.e(TAG,"[ERROR]  ------------------ checkApi fail, UNF_ID.java file is not same as middleware -------------------------");
                return false;
            }

            values[0] = "sys.xbh.unf.cb.line";
            values[1] = "0";
            pj.putString(values);
            res = pj.getJsonString();
            value = getFuncAPI().executeFunc_S(24595, 0, 0, 0, res);
            line = UNF_CB_ID.getUNF_CB_ID_LINE();
            line2 = Integer.parseInt(value);
            if (line != line2 && checkIDEnable) {
                apiObj = null;
                Log.e(TAG,"[ERROR]  ------------------ checkApi fail, UNF_CB_ID.java file is not same as middleware -------------------------");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 获取API对象
     */
    private boolean  getApi(Context context) {
        // The lookup is cached: once a service object is held, later calls reuse it, and a null
        // result is retried on the next call.
        if (apiObj == null) {
            PlatformLogUtil.d(TAG, "getApi getSystemService = " + apiObj);
            apiObj = (XbhServiceManager) context.getSystemService(XBH_SERVICE);
        }
        return apiObj != null;
    }

    public void registerMiddlewareListener(int msgID, IXBHMessageListener mIXBHMessageListener)
            throws RemoteException {
        // Callers must init first. Before that, or after checkApi clears apiObj, this throws
        // RemoteException.
        if (apiObj != null) {
            apiObj.registerMiddlewareListener(msgID,mIXBHMessageListener);
        }else{
            throw new RemoteException(ERROR_API_NOTFOUND);
        }
    }

    public void unregisterMiddlewareListener(IXBHMessageListener mIXBHMessageListener)
            throws RemoteException {
        if (apiObj != null) {
            apiObj.unregisterMiddlewareListener(mIXBHMessageListener);
        }else{
            throw new RemoteException(ERROR_API_NOTFOUND);
        }
    }

    /**
     * 获取XbhService对象
     */
    public IXBHFunctionAidlInterface getFuncAPI() throws RemoteException {
        if (apiObj != null) {
            return apiObj.getFuncAPI();
        }else{
            throw new RemoteException(ERROR_API_NOTFOUND);
        }
    }
}
