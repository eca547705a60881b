/*
 * Wraps a remote function API to read and write system properties and typed key/value data held by
 * a provider, and to register message listeners. Each data method packs its key and a value or
 * default, in order, into a PlatformJsonUtil and passes the JSON string to one executeFunc_B/S/F/I
 * call, selected by a UNF_ID function id, with UNF_ID.INT_DEF filling the three int slots. Most
 * getters fall back to the caller's default when the call throws, and long values travel as hex
 * strings. Listener methods keep per-id binder wrappers in a map guarded by a shared static lock.
 */
package com.talrarex.unf.Dao;

import android.os.RemoteException;
import android.text.TextUtils;

import com.talrarex.unf.client.API;
import com.talrarex.unf.client.PlatformJsonUtil;
import com.talrarex.unf.client.PlatformLogUtil;
import com.talrarex.unf.client.UNFAdapterManager;
import com.talrarex.unf.client.UNF_ID;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xbh.platform.middleware.IXBHMessageListener;

public class UNFDatabase {
    private final String TAG = UNFDatabase.class.getSimpleName();

    /**
     * Static lock shared by every UNFDatabase object; the register and unregister methods hold it
     * while they read or change the listener map.
     */
    protected static final Object object=new Object();
    /**
     * Maps a message id to the binder wrapper registered for it, so only one wrapper exists per id
     * until the unregister method clears them all.
     */
    private final HashMap<Integer, XBHMessageListener> mXBHMessageListenerHashMap=new HashMap<>();

    protected UNFDatabase() {
    }

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a
     * half-built reference.
     */
    private static volatile UNFDatabase instance=null;

    /**
     * 2.1单例获取
     */
    public static UNFDatabase getInstance() {
        if (instance == null) {
            synchronized (UNFDatabase.class) {
                if (instance == null) {
                    // Which object becomes the singleton is fixed on the first call only; later
                    // changes to API.isApiInit do not replace it.
                    if(API.isApiInit){
                        instance = new UNFDatabase();
                    }else {
                        // When the API is not initialised, the instance comes from the adapter
                        // manager instead of this class's constructor.
                        instance = UNFAdapterManager.getUNFDatabaseAidl();
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Radix for parsing the hex strings that long values are stored as; for example
     * Long.toHexString(-1) gives "ffffffffffffffff", and Long.parseUnsignedLong with radix 16
     * turns it back into -1.
     */
    private final int HEX_RADIX = 16;

    /**
     * 2.2 UNF保存系统key/value_string
     */
    public boolean UNFSetStringSystemProperties(String key, String value) {
        try {
            PlatformJsonUtil platformJsonUtil = new PlatformJsonUtil();
            // Key first, then value: the remote side reads these fields in this order.
            platformJsonUtil.putString(key);
            platformJsonUtil.putString(value);
            return API.getInstance().getFuncAPI().
                    executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SETSYSTEMPROP, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, platformJsonUtil.getJsonString());
        } catch (RemoteException e) {
            // Only RemoteException is caught in this setter. Other exceptions from the call reach
            // the caller.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 2.3 获取系统key/value_string
     */
    public String UNFGetStringSystemProperties(String key) {
        try {
            PlatformJsonUtil platformJsonUtil = new PlatformJsonUtil();
            platformJsonUtil.putString(key);
            // An empty string is sent as the default, so an unset property comes back empty and is
            // then reported as null.
            platformJsonUtil.putString("");
            String value = API.getInstance().getFuncAPI().
                    executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_GETSYSTEMPROP, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, platformJsonUtil.getJsonString());
            // TextUtils.isEmpty is true for both null and "", so either reply gives null to the
            // caller.
            if (!TextUtils.isEmpty(value)) {
                return value;
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 2.4 获取系统key/value_string带默认值
     */
    public String UNFGetStringSystemProperties(String key, String defValue) {
        try {
            PlatformJsonUtil platformJsonUtil = new PlatformJsonUtil();
            platformJsonUtil.putString(key);
            platformJsonUtil.putString(defValue);
            // The remote reply is returned as is, which may be null or empty; defValue is returned
            // only when the call throws.
            return API.getInstance().getFuncAPI().
                    executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_GETSYSTEMPROP, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, platformJsonUtil.getJsonString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defValue;
    }


    /**
     * 2.5 获取系统key/value_int
     */
    public int UNFGetIntSystemProperties(String key, int defValue) {
        try {
            PlatformJsonUtil platformJsonUtil = new PlatformJsonUtil();
            platformJsonUtil.putString(key);
            platformJsonUtil.putString(String.valueOf(defValue));
            // A null or non-numeric reply makes parseInt throw NumberFormatException, which is
            // caught so defValue is returned; for example a reply of "12" gives 12, while "abc"
            // gives defValue.
            return Integer.parseInt(API.getInstance().getFuncAPI().
                    executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_GETSYSTEMPROP, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, platformJsonUtil.getJsonString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defValue;
    }

    /**
     * 2.6 获取系统key/value_long
     */
    public long UNFGetLongSystemProperties(String key, long defValue) {
        try {
            PlatformJsonUtil platformJsonUtil = new PlatformJsonUtil();
            platformJsonUtil.putString(key);
            platformJsonUtil.putString(String.valueOf(defValue));
            return Long.parseLong(API.getInstance().getFuncAPI().
                    executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_GETSYSTEMPROP, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, platformJsonUtil.getJsonString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defValue;
    }

    /**
     * 2.7 获取系统key/value_boolean
     */
    public boolean UNFGetBooleanSystemProperties(String key, boolean defValue) {
        try {
            PlatformJsonUtil platformJsonUtil = new PlatformJsonUtil();
            platformJsonUtil.putString(key);
            platformJsonUtil.putString(String.valueOf(defValue));
            // Boolean.parseBoolean does not throw: any reply other than "true" (any case),
            // including null, gives false, so defValue is used only when the remote call itself
            // throws.
            return Boolean.parseBoolean(API.getInstance().getFuncAPI().
                    executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_GETSYSTEMPROP, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, platformJsonUtil.getJsonString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defValue;
    }


    

    /**
     * 2.8 保存boolean数据到provider
     *
     * @param key 键
     * @param value true或false
     * @return true 成功
     * false 失败
     */
    public boolean UNFSetBooleanDataFromProvider(String key, boolean value) {
        try {
            PlatformJsonUtil platformJsonUtil = new PlatformJsonUtil();
            platformJsonUtil.putString(key);
            // The boolean goes into the JSON as a typed field, not as text as in the
            // system-property getter.
            platformJsonUtil.putBool(value);
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_DATABASE_SET_BOOLEAN_VALUE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, platformJsonUtil.getJsonString());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 2.9 从provider获取boolean数据
     *
     * @param key 键
     * @param def 默认值
     * @return 返回true默认值或者有效值
     */
    public boolean UNFGetBooleanDataFromProvider(String key, boolean def) {
        try {
            PlatformJsonUtil platformJsonUtil = new PlatformJsonUtil();
            platformJsonUtil.putString(key);
            platformJsonUtil.putBool(def);
            // The default is packed with the key so the remote side can return it for a missing
            // key; on an exception the local def is returned instead.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_DATABASE_GET_BOOLEAN_VALUE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, platformJsonUtil.getJsonString());
        } catch (Exception e) {
            e.printStackTrace();
            return def;
        }
    }

    /**
     * 2.10 保存float数据到provider
     *
     * @param key 键
     * @param value 浮点数
     * @return true保存成功
     * false保存失败
     */
    public boolean UNFSetFloatDataFromProvider(String key, float value) {
        try {
            PlatformJsonUtil platformJsonUtil = new PlatformJsonUtil();
            platformJsonUtil.putString(key);
            platformJsonUtil.putFloat(value);
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_DATABASE_SET_FLOAT_VALUE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, platformJsonUtil.getJsonString());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 2.11 从provider获取float数据
     *
     * @param key    键
     * @param def    默认值
     * @return 返回浮点数默认值或者有效值
     */
    public float UNFGetFloatDataFromProvider(String key, float def) {
        try {
            PlatformJsonUtil platformJsonUtil = new PlatformJsonUtil();
            platformJsonUtil.putString(key);
            platformJsonUtil.putFloat(def);
            // The float comes back directly from executeFunc_F; nothing is parsed here, so only an
            // exception from the call leads to def.
            return API.getInstance().getFuncAPI().executeFunc_F(UNF_ID.FUNC_ID_F_DATABASE_GET_FLOAT_VALUE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, platformJsonUtil.getJsonString());
        } catch (Exception e) {
            e.printStackTrace();
            return def;
        }
    }

    /**
     * 2.12 保存int数据到provider
     *
     * @param key    键
     * @param value  整数
     * @return true保存成功
     * false保存失败
     */
    public boolean UNFSetIntDataFromProvider(String key, int value) {
        try {
            PlatformJsonUtil platformJsonUtil = new PlatformJsonUtil();
            platformJsonUtil.putString(key);
            platformJsonUtil.putInt(value);
            // The value is written into the JSON and also passed as the first int argument, where
            // the other setters pass UNF_ID.INT_DEF.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_DATABASE_SET_INT_VALUE, value, UNF_ID.INT_DEF, UNF_ID.INT_DEF, platformJsonUtil.getJsonString());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 2.13 从provider获取int数据
     *
     * @param key    键
     * @param def    默认值
     * @return 返回int默认值或者为有效值
     */
    public int UNFGetIntDataFromProvider(String key, int def) {
        try {
            PlatformJsonUtil platformJsonUtil = new PlatformJsonUtil();
            platformJsonUtil.putString(key);
            platformJsonUtil.putInt(def);
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_DATABASE_GET_INT_VALUE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, platformJsonUtil.getJsonString());
        } catch (Exception e) {
            e.printStackTrace();
            return def;
        }
    }

    /**
     * 2.14 保存String数据到provider
     * @param key    键
     * @param value  字符串
     * @return true保存成功
     * false保存失败
     */
    public boolean UNFSetStringDataFromProvider(String key, String value) {
        try {
            PlatformJsonUtil platformJsonUtil = new PlatformJsonUtil();
            platformJsonUtil.putString(key);
            platformJsonUtil.putString(value);
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_DATABASE_SET_STRING_VALUE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, platformJsonUtil.getJsonString());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 2.15 从provider获取String数据
     *
     * @param key    键
     * @param def    默认值
     * @return 返回字符串默认值或者有效值
     */
    public String UNFGetStringDataFromProvider(String key, String def) {
        try {
            PlatformJsonUtil platformJsonUtil = new PlatformJsonUtil();
            platformJsonUtil.putString(key);
            platformJsonUtil.putString(def);
            // Unlike the one-argument overload, an empty reply is returned as it is, not mapped to
            // null.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_DATABASE_GET_STRING_VALUE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, platformJsonUtil.getJsonString());
        } catch (Exception e) {
            e.printStackTrace();
            return def;
        }
    }

    /**
     * 2.15 从provider获取String数据
     *
     * @param key    键
     * @return 返回有效值，为空时返回null
     */
    public String UNFGetStringDataFromProvider(String key) {
        try {
            PlatformJsonUtil platformJsonUtil = new PlatformJsonUtil();
            platformJsonUtil.putString(key);
            // An empty default lets an absent key come back empty, which the check below turns
            // into null.
            platformJsonUtil.putString("");
            String value = API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_DATABASE_GET_STRING_VALUE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, platformJsonUtil.getJsonString());
            if (!TextUtils.isEmpty(value)) {
                return value;
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Binder stub handed to the middleware; the remote side calls notifyMessage, and it passes
     * each message to the wrapped UNFDaoNotifyListener.
     */
    private class XBHMessageListener extends IXBHMessageListener.Stub {
        private UNFDaoNotifyListener mListener=null;

        public XBHMessageListener(UNFDaoNotifyListener listener){
            this.mListener=listener;
        }

        public UNFDaoNotifyListener getListener(){
            return mListener;
        }

        @Override
        public void notifyMessage(int id, int arg1, int arg2, int arg3, List<String> list) {
            // A wrapper built with a null listener drops messages without logging them.
            if(mListener!=null){
                PlatformLogUtil.d(TAG,"notifyMessage i:"+id+"| i1:"+arg1+"| i2:"+arg2+"| i3:"+arg3);
                mListener.notifyMessage(id,arg1,arg2,arg3,list);
            }
        }
    }

    /**
    * 2.16.注册消息监听(id+listener,key:id)
     */
    public boolean UNFRegisterNotifyListener(int id,UNFDaoNotifyListener listener){
        synchronized (object){
            // An id that is already registered returns true without storing the new listener, so
            // the first listener for an id stays in place until the unregister method clears the
            // map.
            if (mXBHMessageListenerHashMap.containsKey(id)){
                return true;
            }

            XBHMessageListener xbhMessageListener=new XBHMessageListener(listener);
            // The entry is stored before the remote registration and taken out again when
            // registration throws, so a later call for the id can try again.
            mXBHMessageListenerHashMap.put(id,xbhMessageListener);
            try {
                API.getInstance().registerMiddlewareListener(id,xbhMessageListener);
            } catch (RemoteException e) {
                e.printStackTrace();
                mXBHMessageListenerHashMap.remove(id);
                return false;
            }

        }
        return true;
    }

    /**
    * 2.17.注销所有已注册的消息监听
     */
    public boolean UNFUnregisterNotifyListener(UNFDaoNotifyListener listener){
        synchronized (object){
            // Runs over every stored wrapper, whatever listener is passed in; a RemoteException
            // for one entry is printed and the loop goes on to the next.
            for (Map.Entry<Integer, XBHMessageListener> listenerEntry : mXBHMessageListenerHashMap.entrySet()) {
                try {
                    API.getInstance().unregisterMiddlewareListener(listenerEntry.getValue());
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            // The map is cleared even if some remote unregistrations failed, so every id can be
            // registered again afterwards, and the method returns true in every case.
            mXBHMessageListenerHashMap.clear();
        }

        return true;
    }

     /**
      * 2.18保存long值(以十六进制字符串传递)
      * */
     public boolean UNFSetLongDataFromProvider(String key,long value) {
         try {
             PlatformJsonUtil pj = new PlatformJsonUtil();
             pj.putString(key);
             // The long is sent as unsigned hex text; for example 255 becomes "ff" and -1 becomes
             // "ffffffffffffffff".
             pj.putString(Long.toHexString(value));
             return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_DATABASE_SET_LONG_VALUE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, pj.getJsonString());
         } catch (Exception e) {
             e.printStackTrace();
             return false;
         }
     }

     /**
      * 2.19 从provider获取long数据(十六进制字符串)，带默认值
      * */
     public long UNFGetLongDataFromProvider(String key,long defValue){
         try {
             PlatformJsonUtil pj = new PlatformJsonUtil();
             pj.putString(key);
             pj.putString(Long.toHexString(defValue));
             String res = API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_DATABASE_GET_LONG_VALUE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, pj.getJsonString());
             // Only null is mapped to defValue here; an empty or non-hex reply makes
             // parseUnsignedLong throw, and the catch below also returns defValue.
             if(res==null){
                 return defValue;
             }else {
                 // Parsing as unsigned hex reverses Long.toHexString for negative values as well,
                 // so the sign of the stored long is kept.
                 return Long.parseUnsignedLong(res, HEX_RADIX);
             }
         } catch (Exception e) {
             e.printStackTrace();
         }
         return defValue;
     }

     /**
      * 2.20 从provider获取long数据，为空时返回-1
      * */
     public long UNFGetLongDataFromProvider(String key) {
         try{
             String value = null;
             PlatformJsonUtil pj = new PlatformJsonUtil();
             pj.putString(key);
             // Long.toHexString(0) is "0", so the remote side is given "0" as the default for a
             // missing key.
             pj.putString(Long.toHexString(0));
             value = API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_DATABASE_GET_LONG_VALUE,UNF_ID.INT_DEF,UNF_ID.INT_DEF,UNF_ID.INT_DEF,pj.getJsonString());
             // A non-empty reply is parsed as hex, so "1f" gives 31; an empty or null reply skips
             // this block and reaches the final return of -1.
             if (!TextUtils.isEmpty(value)) {
                 if (value == null) {
                     return 0;
                 } else {
                     return Long.parseUnsignedLong(value, HEX_RADIX);
                 }
             }
         }catch (Exception e){
             e.printStackTrace();
             // A parse or call failure returns 0, which cannot be told apart from a stored value
             // of 0; -1 below means the reply was empty.
             return 0;
         }
         return -1;
     }
}
