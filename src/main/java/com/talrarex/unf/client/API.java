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

/**
 * API support for XBH Client SDK.
 * @brief Provide API for Client, user must get it first before used.
 *
 */
public class API {

    private static final String TAG = "XBH-SDK-" + "sdk-api";
    private XbhServiceManager apiObj;
    private Context mContext = null;
    private boolean checkIDEnable = false;
    public static boolean isApiInit = false;

    public final String XBH_SERVICE = "xbh";
    public final String ERROR_API_NOTFOUND = "XBH API not found,please init";
    private static final String PROP_MW_API_LEVEL = "sys.xbh.middleware.api.level";

    /**
     * Volatile so the double-checked lock in getInstance never hands another thread a partly built
     * instance.
     */
    private volatile static API instance = null;

    private API() { }

    /**
     *
     * @return API instance
     */
    public static API getInstance() {
        // Double-checked locking: instance is volatile, so a thread that sees it non-null also
        // sees it fully constructed. The first check skips locking once the instance exists; the
        // second, under the lock, stops two racing threads from each creating one.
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
     * API initialize for Client SDK.
     * The context is kept even when the version check fails. The service is looked up only for
     * middleware version 3; otherwise this returns false and apiObj is left as it was.
     * @param context Android system context
     * @return true : api successfully
     */
    public boolean init(Context context) {
        this.mContext = context;

        // This flag is static, so it holds the result of the most recent init call for every user
        // of the singleton.
        isApiInit = isSupprotMW3(context) && getApi(context);
        return isApiInit;
    }

    /**
     * @brief Enable the check function to detect whether the files, like UNF_ID.java and Android FW are mis-matched. \n
     * @param en boolean
     */
    public void setCheckID(boolean en) {
        this.checkIDEnable = en;
    }

    /**
     * @brief Compare the line counts of UNF_ID.java and UNF_CB_ID.java with the middleware.
     * @return false if the counts cannot be read, or checking is enabled and a mismatch is found;
     * true otherwise
     * On a mismatch with ID checking on, apiObj is cleared, so every later call throws until init
     * succeeds again.
     */
    public boolean checkApi() {
        // Any exception, including a non-numeric reply reaching parseInt, is printed and gives
        // false. A line-count mismatch returns true while checking is disabled.
        try {
            PlatformJsonUtil pj = new PlatformJsonUtil();
            String[] values = new String[2];
            values[0] = "sys.xbh.unf.line";
            values[1] = "0";
            pj.putString(values);
            String res = pj.getJsonString();
            String value = getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_GETSYSTEMPROP, 0, 0, 0, res);
            int idLine = UNF_ID.getUNF_ID_LINE();
            int middlewareIdLine = Integer.parseInt(value);
            // A mismatch is ignored unless setCheckID(true) has been called.
            if ((idLine != middlewareIdLine) && checkIDEnable) {
                // Clearing the service makes later getFuncAPI and listener calls throw until init
                // fetches it again.
                apiObj = null;
                Log.e(TAG, "[ERROR]  ------------------ checkApi fail, UNF_ID.java file line : " + idLine + " is not same as middleware : " + middlewareIdLine + "  -------------------------");
                return false;
            }

            // Same query as above, but for the callback id file. It runs only if the first counts
            // matched or checking is off.
            values[0] = "sys.xbh.unf.cb.line";
            values[1] = "0";
            pj.putString(values);
            res = pj.getJsonString();
            value = getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_GETSYSTEMPROP, 0, 0, 0, res);
            int cbIdLine = UNF_CB_ID.getUNF_CB_ID_LINE();
            int middlewareCbIdLine = Integer.parseInt(value);
            if ((cbIdLine != middlewareCbIdLine) && checkIDEnable) {
                apiObj = null;
                Log.e(TAG, "[ERROR]  ------------------ checkApi fail, UNF_CB_ID.java file is not same as middleware -------------------------");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * @brief Get XbhServiceManager class by context. Get Xbh API instance.
     * @param context Android system context
     * @return true: get api instance ok
     */
    // 获取API对象
    private boolean getApi(Context context) {
        // The service is looked up only while unset, so repeated init calls reuse the one already
        // held, and a null result is retried on the next call.
        if(apiObj == null){
            PlatformLogUtil.d(TAG,"getApi getSystemService = " + apiObj);
            apiObj = (XbhServiceManager) context.getSystemService(XBH_SERVICE);
        }
        return apiObj != null;
    }

    /**
     * @brief Register middleware listener.
     * @param msgID message id
     * @param listener Message Listener instance
     * @throws RemoteException
     */
    public void registerMiddlewareListener(int msgID,IXBHMessageListener listener) throws RemoteException{
        // Without a service from init, this throws RemoteException instead of doing nothing.
        // Callers must init first. Before that, or after checkApi clears apiObj, this throws
        // RemoteException.
        if(apiObj != null){
            apiObj.registerMiddlewareListener(msgID,listener);
        }else{
            throw new RemoteException(ERROR_API_NOTFOUND);
        }
    }

    /**
     * @brief Unregister middleware listener.
     * @param listener Message Listener instance
     * @throws RemoteException
     */
    public void unregisterMiddlewareListener(IXBHMessageListener listener) throws RemoteException{
        if(apiObj != null){
            apiObj.unregisterMiddlewareListener(listener);
        }else{
            throw new RemoteException(ERROR_API_NOTFOUND);
        }
    }

    /**
     * @brief Get IXBHFunctionAidlInterface instance for API.
     * 获取XbhService对象
     * @throws RemoteException
     */
    public IXBHFunctionAidlInterface getFuncAPI() throws RemoteException{
        if(apiObj != null){
            return apiObj.getFuncAPI();
        }else{
            throw new RemoteException(ERROR_API_NOTFOUND);
        }
    }

    public Context getContext(){
        return mContext;
    }
}
