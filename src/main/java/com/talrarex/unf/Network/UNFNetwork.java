/*
 * Exposes network control and queries as one process-wide object. Each call packs a function code,
 * up to three ints and an optional string (sometimes a JSON payload built with PlatformJsonUtil)
 * into a remote call, and hands back the boolean, string, int or float reply. getInstance decides
 * which object callers get: a locally built one when API.isApiInit is set, otherwise the one
 * UNFAdapterManager supplies. Building an instance locally registers a middleware stub, and events
 * from that stub reach every listener added through UNFRegisterUNFNetworkListener via
 * notifyMessage. The listener list is the only mutable state shared across threads, and it is
 * guarded by its own monitor.
 */
package com.talrarex.unf.Network;

import android.os.RemoteException;

import com.talrarex.unf.client.API;
import com.talrarex.unf.client.PlatformJsonUtil;
import com.talrarex.unf.client.PlatformLogUtil;
import com.talrarex.unf.client.UNFAdapterManager;
import com.talrarex.unf.client.UNF_CB_ID;
import com.talrarex.unf.client.UNF_ID;
import com.talrarex.unf.client.UNF_JSON;

import java.util.ArrayList;
import java.util.List;

import xbh.platform.middleware.IXBHMessageListener;

/**
 * 网络模块基干方法类
 *
 * Apart from getInstance and the listener methods, each method sends one numeric function code
 * through API.getInstance().getFuncAPI() and returns the service's reply. A RemoteException is only
 * printed and then replaced by a fixed fallback, so callers cannot tell a failed call from a real
 * false, null, 0 or -1 reply.
 */

public class UNFNetwork {
    /**
     * Log tag used only by the per-listener trace in notifyMessage.
     */
    private static final String TAG = "UNFNetwork";
    /**
     * Marked volatile so the double-checked lock in getInstance can read it without the lock and
     * still see a fully constructed object that another thread published.
     */
    private static volatile UNFNetwork instance = null;
    /**
     * Shared between the middleware callback thread and threads that register or unregister
     * listeners. Every access synchronizes on this list object itself, so assigning a different
     * list to the field would leave the threads locking on different monitors.
     */
    protected List<UNFNetworkNotifyListener> mUNFNetworkNotifyListener = new ArrayList<>();

    /**
     * Construction has a side effect: each instance created here registers its own stub with the
     * middleware. getInstance is the intended way in, and it creates at most one such instance per
     * non-null publication.
     */
    protected UNFNetwork()
    {
        // The Binder stub holds no state of its own and forwards all five arguments unchanged to
        // the enclosing object's notifyMessage. On the way, msgId becomes eventCode, extra1
        // becomes flag and extra2 becomes arg.
        IXBHMessageListener mNetworkLinePlugStatueListener=new IXBHMessageListener.Stub() {
            @Override
            public void notifyMessage(int type, int msgId, int extra1, int extra2, List<String> extraList) {
                UNFNetwork.this.notifyMessage(type,msgId,extra1,extra2,extraList);
            }
        };

        // If registration throws, the exception is only printed and construction still completes.
        // Such an instance is handed out normally, but its listeners never receive callbacks,
        // because notifyMessage is private and only the stub calls it.
        try {
            API.getInstance().registerMiddlewareListener(UNF_CB_ID.CALLBACK_NETWORK_LINE_PLUG_STATUE_CHANGE, mNetworkLinePlugStatueListener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lazily creates or fetches the shared object with double-checked locking. Once a non-null
     * value is published, later calls return it without locking and never look at API.isApiInit
     * again.
     */
    public static UNFNetwork getInstance()
    {
        // The unlocked first check keeps the common path, where the instance already exists, free
        // of synchronization.
        if (null == instance)
        {
            synchronized (UNFNetwork.class)
            {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating an instance. Without it, the constructor, and its
                // middleware registration, could run twice.
                if (null == instance)
                {
                    // The flag is sampled only at the moment of first creation. Changing it
                    // afterwards has no effect on what getInstance returns.
                    if(API.isApiInit)
                    {
                        instance = new UNFNetwork();
                    }else
                    {
                        // Whatever the adapter manager returns is stored as is. If it returns
                        // null, the field stays null and the next getInstance call repeats the
                        // locked check, including a fresh read of API.isApiInit.
                        instance = UNFAdapterManager.getUNFNetworkAidl();
                    }

                }
            }
        }

        return instance;
    }

    /**
     * Runs on whichever thread the middleware callback arrives on. Listeners are called in
     * registration order while the list lock is held, so a slow listener delays register and
     * unregister calls from other threads. The loop runs over a copy of the list, so a listener
     * may register or unregister from inside this callback; the change counts from the next
     * event. The arguments are passed through in the same order the stub received them.
     */
    private void notifyMessage(int type, int eventCode, int flag, int arg, List<String> stringList)
    {
        synchronized (mUNFNetworkNotifyListener)
        {
            for(UNFNetworkNotifyListener notifyListener: new ArrayList<>(mUNFNetworkNotifyListener))
            {
                // The trace is written once per listener rather than once per event, so one event
                // delivered to three listeners writes three log lines with the same code.
                PlatformLogUtil.v(TAG, "notifyMessage: UNFNetworkNotifyListener ===" + eventCode);
                notifyListener.notifyMessage(type,eventCode, flag, arg, stringList);
            }
        }
    }

    /**
     * 注册网络事件监听器
     *
     * @param uNFNetworkNotifyListener 监听器
     */
    public void UNFRegisterUNFNetworkListener(UNFNetworkNotifyListener uNFNetworkNotifyListener)
    {
        // Uses the same monitor as notifyMessage, so a registration waits until any delivery that
        // is in progress has returned from every listener.
        synchronized (mUNFNetworkNotifyListener)
        {
            // Removing before adding keeps at most one entry per listener (by equals) and moves a
            // re-registered listener to the end. Starting from [A, B], registering A again yields
            // [B, A], so A is then notified last.
            mUNFNetworkNotifyListener.remove(uNFNetworkNotifyListener);
            mUNFNetworkNotifyListener.add(uNFNetworkNotifyListener);
        }
    }

    /**
     * 取消网络事件监听器
     *
     * @param uNFNetworkNotifyListener 监听器
     */
    public void UNFUnRegisterUNFNetworkListener(UNFNetworkNotifyListener uNFNetworkNotifyListener)
    {
        synchronized (mUNFNetworkNotifyListener)
        {
            // Removes one matching entry. A listener that was never registered leaves the list
            // unchanged, without an error.
            mUNFNetworkNotifyListener.remove(uNFNetworkNotifyListener);
        }
    }

    /*****************************************************************************
     *                            以太网接口                                    *
     *****************************************************************************/

    /*
     * @Action:接口说明 使能以太网接口
     *
     * @Para:参数说明 boolean enable:使能开关
     *
     * @Return:返回说明 true:成功 false:失败
     */
    public boolean UNFSetEthernetEnable(boolean enable)
    {
        try {
            // Booleans travel as 1 or 0 in the first int slot; every enable setter below uses the
            // same encoding. The other int arguments are unused here and are always 0.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_SETETHERNETENABLE,enable?1:0,0,0,null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /*
     * @Action:接口说明 获取接口使能状态
     *
     * @Return:返回说明 ture:使能 false:不使能
     */
    public boolean UNFGetEthernetEnable()
    {
        try {
            // Getters like this one pass zero for all three ints and a null string, so the
            // function code alone selects which value the service returns.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_GETETHERNETENABLE,0,0,0,null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /*
     * @Action:接口说明 设置以太网模式为 DHCP模式
     *
     * @Return:返回说明 设置成功返回true,设置失败返回false
     */
    public boolean UNFSetEthernetDHCP()
    {
        try {
            // Switching to DHCP needs no parameters besides the function code, and the service's
            // boolean is returned unchanged.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_SETETHERNETHDCP,0,0,0,null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /*
     * @Action:接口说明 设置以太网模式为 静态IP模式
     *
     * @Para:参数说明 ip:IP mask:子网掩码 gateway:网关 dns1:DNS1 dns2:DNS2
     *
     * @Return:返回说明 设置成功返回true,设置失败返回false
     */
    public boolean UNFSetEthernetStatic(String ip,String mask,String gateway,String dns1,String dns2)
    {
        try {
            // A fresh helper is built for each call, so the payload holds only these five strings.
            // They are appended in exactly this order: ip, mask, gateway, dns1, dns2.
            PlatformJsonUtil pj=new PlatformJsonUtil();
            pj.putString(ip);
            pj.putString(mask);
            pj.putString(gateway);
            pj.putString(dns1);
            pj.putString(dns2);
            // All five settings travel in the string argument as JSON, which is why the three int
            // slots stay 0.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_SETETHERNETSTATIC,0,0,0,pj.getJsonString());
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /*
     * @Action:接口说明 查询以太网接口的相关信息
     *
     * @Return:返回说明 返回String类型的List 0=IP地址 1=子网掩码 2=网关 3=DNS1 4=DNS2
     */
    public List<String> UNFGetEthernetInfo()
    {
        try {
            // The service answers with one string that PlatformJsonUtil turns into a UNF_JSON, and
            // its paramsStr array is then read by index.
            String reply=API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GETETHERNETINFO,0,0,0,null);
            PlatformJsonUtil pj=new PlatformJsonUtil();
            UNF_JSON json=pj.getJsonObj(reply);
            // The first five entries are copied in order, so list index n holds paramsStr[n]. The
            // catch handles only RemoteException, so a reply that carries fewer than five strings
            // makes an index throw ArrayIndexOutOfBoundsException out of this method.
            List<String> list=new ArrayList<>();
            list.add(0,json.paramsStr[0]);
            list.add(1,json.paramsStr[1]);
            list.add(2,json.paramsStr[2]);
            list.add(3,json.paramsStr[3]);
            list.add(4,json.paramsStr[4]);
            return list;
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // null is reached only after a RemoteException; any list returned normally has exactly
        // five elements.
        return null;
    }

    /*
     * @Action:接口说明 查询以太网当前模式
     *
     * @Return:返回说明 返回当前以太网模式
     */
    public String UNFGetEthernetMode()
    {
        try {
            // The mode is returned as the raw string the service sends, with no parsing or mapping
            // to constants here.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GETETHERNETMODE,0,0,0,null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    /*
     * @Action:接口说明 查询以太网接口mac地址
     *
     * @Return:返回说明 返回当前以太网MAC地址
     */
    public String UNFGetEthernetMacAddr()
    {
        try {
            // The MAC address string is passed back unformatted, and null comes back only when the
            // remote call fails.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GETETHERNETMAC,0,0,0,null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    /*
     * @Action:接口说明 设置以太网MAC地址
     *
     * @Return:返回说明 true:成功 false:失败
     */
    public boolean UNFSetEthernetMacAddr(String macAddr)
    {
        try {
            // The new MAC address rides in the string argument, and the int slots are unused and
            // set to 0.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_I_NETWORK_SETETHERNETMACADDR,0,0,0,macAddr);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /*
     * @Action:接口说明 查询以太网接口 IP等相关信息
     *
     * @Return:返回说明 返回String 类型的IP地址
     */
    public String UNFGetEthernetIPAddress()
    {
        try {
            // This getter and the mask, gateway and two DNS getters each fetch one field per
            // remote call. UNFGetEthernetInfo returns all five fields from a single call.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GETETHERNETIP,0,0,0,null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    /*
     * @Action:接口说明 查询以太网接口的子网掩码
     *
     * @Return:返回说明 返回String 类型的子网掩码
     */
    public String UNFGetEthernetSubnetMask()
    {
        try {
            // Subnet mask comes back as the service's string, unchanged.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GETETHERNETMASK,0,0,0,null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    /*
     * @Action:接口说明 查询以太网网关等相关信息
     *
     * @Return:返回说明 返回String 类型的网关等相关信息
     */

    public String UNFGetEthernetGateWay()
    {
        try {
            // Gateway string passed through as received.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GETETHERNETGATEWAY,0,0,0,null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    /*
     * @Action:接口说明 查询以太网接口的 DNS1
     *
     * @Return:返回说明 返回String 类型的 DNS1
     */

    public String UNFGetEthernetDNS1()
    {
        try {
            // First DNS server as the service reports it.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GETETHERNETDNS1,0,0,0,null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    /*
     * @Action:接口说明 查询以太网接口的 DNS2
     *
     * @Return:返回说明 返回String 类型的 DNS2
     */

    public String UNFGetEthernetDNS2()
    {
        try {
            // Second DNS server as the service reports it.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GETETHERNETDNS2,0,0,0,null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    /*
     * @Action:接口说明 设置Ops网络使能开关
     *
     * @Para:参数说明 使能开关
     *
     * @Return:返回说明 true:设置成功 false:设置失败
     */
    public boolean setOpsNetState(boolean enable)
    {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_SETOPSNETSTATE,enable?1:0,0,0,null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /*
     * @Action:接口说明 查询Ops网络使能状态
     *
     * @Return:返回说明 true:使能状态 false:不使能
     */
    public boolean getOpsNetState()
    {
        try {
            // Reads the state that setOpsNetState writes, using its own function code and no
            // arguments.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_GETOPSNETSTATE,0,0,0,null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /*
     * @Action:接口说明 设置拨号用户名与密码
     *
     * @Return:返回说明 true:设置成功 false:设置失败
     */
    public boolean setDialUp(String name,String pwd)
    {
        try {
            // The user name is appended before the password. Both go into the JSON payload rather
            // than into separate arguments.
            PlatformJsonUtil pj=new PlatformJsonUtil();
            pj.putString(name);
            pj.putString(pwd);
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_SETDIALUP,0,0,0,pj.getJsonString());
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /*
     * @Action:接口说明 查询拨号用户名
     *
     * @Return:返回说明 String 类型的用户名
     */
    public String getDialUpUserName()
    {
        try {
            // Returns the stored dial-up user name exactly as the service sends it.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GETDIALUPUSERNAME,0,0,0,null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    /*
     * @Action:接口说明 查询拨号用户密码
     *
     * @Return:返回说明 String 类型的密码
     */
    public String getDialUpUserPwd()
    {
        try {
            // Returns the dial-up password as the service sends it; nothing here masks or
            // transforms it.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GETDIALUPUSERPWD,0,0,0,null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    /*
     * @Action:接口说明 设置全局代理
     *
     * @Return:返回说明 true:设置成功 false:设置失败
     */
    public boolean setGlobalProxy(String ip, int port, List<String> list)
    {
        try {
            // The payload is built as ip, then port as an int, then each list entry in list order.
            // For ip h, port 8080 and list [x, y], the values appended are h, 8080, x, y.
            PlatformJsonUtil pj=new PlatformJsonUtil();
            pj.putString(ip);
            pj.putInt(port);
            // list must not be null, because the enhanced for loop would throw
            // NullPointerException, which the RemoteException catch does not handle. An empty list
            // sends only ip and port.
            for (String value : list) {
                pj.putString(value);
            }
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_SETGLOBALPROXY,0,0,0,pj.getJsonString());
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /*
     * @Action:接口说明 关闭全局代理
     *
     * @Return:返回说明 true:关闭成功 false:关闭失败
     */
    public boolean closeGlobalProxy()
    {
        try {
            // Closing the proxy takes no parameters beyond the function code.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_CLOSEGLOBALPROXY,0,0,0,null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /*
     * @Action:接口说明 查询以太网线是否插入
     */
    public boolean UNFGetEthernetPlugin()
    {
        try {
            // Returns the cable state as reported at the moment of the call, with no caching in
            // this class.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_GETETHERNETPLUGIN,0,0,0,null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }


    /*****************************************************************************
     *                             Wifi接口                                     *
     *****************************************************************************/

    /*
     * @Action:接口说明 判断是否支持无线网
     *
     * @Return:返回说明 true:支持 false:不支持
     */
    public boolean UNFHasWiFiModule()
    {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_HASWIFIMODULE,0,0,0,null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /*
     * @Action:接口说明 查询无线wifi使能状态
     *
     * @Return:返回说明 true:使能 false:不使能
     */
    public boolean UNFGetWifiEnabled()
    {
        try {
            // Reads the value that UNFSetWifiEnabled writes, through a separate function code.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_GETWIFIENABLE,0,0,0,null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /*
     * @Action:接口说明 设置无线wifi使能
     *
     * @Return:返回说明 true:设置成功 false:设置失败
     */
    public boolean UNFSetWifiEnabled(boolean enable)
    {
        try {
            // The enable flag becomes 1 or 0 in the first int slot, the same encoding the ethernet
            // setter uses.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_SETWIFIENABLE,enable?1:0,0,0,null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /*
     * @Action:接口说明 查询已连接上的wifi PSK是什么，即WPA的密码是什么
     *
     * @Return:返回说明 String 类型的密码
     */
    public String UNFGetWifiPsk()
    {
        try {
            // Returns the pre-shared key exactly as the service sends it, with no processing here.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GETWIFIPSK,0,0,0,null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    /*
     * @Action:接口说明 设置为无线wifi的dhcp模式
     *
     * @Return:返回说明 true:设置成功 false:设置失败
     */
    public boolean UNFSetWifiDHCP()
    {
        try {
            // Unlike most methods here, the false fallback is returned from inside the catch
            // block; the effect is the same as returning after it.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_SETWIFIDHCP,0,0,0,null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /*
     * @Action:接口说明 设置为无线Wifi的静态模式
     *
     * @Para:参数说明 ip:IP mask:子网掩码 gateway:网关 dns1:DNS1 dns2:DNS2
     *
     * @Return:返回说明 true:设置成功 false:设置失败
     */
    public boolean UNFSetWifiStatic(String ip,String mask,String gateway,String dns1,String dns2)
    {
        try {
            // The Wi-Fi static settings use the same order as the ethernet static payload: ip,
            // mask, gateway, dns1, dns2.
            PlatformJsonUtil pj=new PlatformJsonUtil();
            pj.putString(ip);
            pj.putString(mask);
            pj.putString(gateway);
            pj.putString(dns1);
            pj.putString(dns2);
            // The fallback false is again returned from inside the catch. The int slots stay 0
            // because every value travels in the JSON string.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_SETWIFISTATIC,0,0,0,pj.getJsonString());
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /*
     * @Action:接口说明 查询无线网当前模式
     *
     * @Return:返回说明 返回当前无线网模式
     */
    public String UNFGetWifiMode()
    {
        try {
            // Wi-Fi mode string returned as received, with null only on a failed call.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GETWIFIMODE,0,0,0,null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    /*
     * @Action:接口说明 查询无线网接口mac地址
     *
     * @Return:返回说明 返回当前无线网MAC地址
     */
    public String UNFGetWifiMacAddr()
    {
        try {
            // The Wi-Fi MAC address is passed back unformatted.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GETWIFIMAC,0,0,0,null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    /*
     * @Action:接口说明 查询无线网接口 IP地址
     *
     * @Return:返回说明 返回String 类型的IP地址
     */
    public String UNFGetWifiIPAddress()
    {
        try {
            // Same single-field pattern as the ethernet getters, here for the Wi-Fi interface
            // address.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GETWIFIIP,0,0,0,null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    /*
     * @Action:接口说明 查询无线网接口的子网掩码
     *
     * @Return:返回说明 返回String 类型的子网掩码
     */
    public String UNFGetWifiSubnetMask()
    {
        try {
            // Subnet mask for the Wi-Fi interface, passed through unchanged.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GETWIFIMASK,0,0,0,null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    /*
     * @Action:接口说明 查询无线网网关
     *
     * @Return:返回说明 返回String 类型的网关
     */
    public String UNFGetWifiGateWay()
    {
        try {
            // Wi-Fi gateway string, passed through unchanged.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GETWIFIGATEWAY,0,0,0,null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    /*
     * @Action:接口说明 查询无线网接口的 DNS1
     *
     * @Return:返回说明 返回String 类型的 DNS1
     */
    public String UNFGetWifiDNS1()
    {
        try {
            // First Wi-Fi DNS server string.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GETWIFIDNS1,0,0,0,null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    /*
     * @Action:接口说明 查询无线网接口的 DNS2
     *
     * @Return:返回说明 返回String 类型的 DNS2
     */
    public String UNFGetWifiDNS2()
    {
        try {
            // Second Wi-Fi DNS server string.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GETWIFIDNS2,0,0,0,null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    /*
     * @Action:接口说明 判断是否支持双WiFi热点模式
     *
     * @Return:返回说明 true:支持 false:不支持
     */
    public boolean UNFIsWifi2Support()
    {
        try {
            // Capability query with no arguments; the boolean reply is returned directly.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_ISWIFI2SUPPORT,0,0,0,null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /*
     * @Action:接口说明 打开热点Wifi_2
     *
     * @Return:返回说明 true:成功 false:失败
     */
    public boolean UNFOpenWifiAp2()
    {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_ENABLEWIFIAP2,0,0,0,null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /*
     * @Action:接口说明 使能热点Wifi_2
     *
     * @Return:返回说明 true:成功 false:失败
     */
    public boolean UNFEnableWifiAp2(String ssid, String passwd, int nKeyMgmt, int nAPChannel)
    {
        try {
            // The payload order is ssid, passwd, nKeyMgmt, nAPChannel. The two ints are carried
            // inside the JSON rather than in the int slots, which stay 0.
            PlatformJsonUtil pj=new PlatformJsonUtil();
            pj.putString(ssid);
            pj.putString(passwd);
            pj.putInt(nKeyMgmt);
            pj.putInt(nAPChannel);
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_ENABLEWIFIAP2,0,0,0,pj.getJsonString());
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /*
     * @Action:接口说明 去使能热点Wifi2接口.
     *
     * @Return:返回说明 true:成功 false:失败
     */
    public boolean UNFDisableWifiAp2()
    {
        try {
            // Disabling needs only the function code; no SSID or channel is sent.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_DISABLEWIFIAP2,0,0,0,null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /*
     * @Action:接口说明 查询WiFi2接口状态.
     *
     * @Return:返回说明 true:wifi2开启 false:wifi2关闭
     */
    public boolean UNFGetWifiAp2State()
    {
        try {
            // Reads the on/off state of the second hotspot as a boolean.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_GETWIFIAP2STATE,0,0,0,null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /*
     * @Action:接口说明 查询WiFi2接口SSID
     *
     * @Return:返回说明 返回当前WIFI2接口的SSID
     */
    public String UNFGetWifiAp2SSID()
    {
        try {
            // Returns the current SSID of the second hotspot as the service sends it.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GETWIFIAP2SSID,0,0,0,null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    /*
     * @Action:接口说明 查询WiFi2接口密码
     *
     * @Return:返回说明 返回当前WIFI2接口的密码
     */
    public String UNFGetWifiAp2Password()
    {
        try {
            // Returns the second hotspot's password string, unmodified.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GETWIFIAP2PWD,0,0,0,null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    /*
     * @Action:接口说明 查询WiFi2接口的AllowedKeyManagement
     *
     * @Return:返回说明 返回当前WIFI2接口的AllowedKeyManagement
     */
    public int UNFGetWifiAp2AllowedKeyManagement()
    {
        try {
            // The int reply is returned as is, and 0 is used when the remote call fails.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_NETWORK_GETWIFIAP2KEY,0,0,0,null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /*
     * @Action:接口说明 查询WiFi2接口信道
     *
     * @Return:返回说明 返回当前WIFI2接口的信道
     *
     * Returns 0 when the remote call fails, the same fallback as the key-management getter.
     */
    public int UNFGetWifiAp2apChannel()
    {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_NETWORK_GETWIFIAP2CHANNEL,0,0,0,null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /*
     * @Action:接口说明 查询WiFi2接口IP地址
     *
     * @Return:返回说明 返回当前WIFI2接口的Ipaddess
     */
    public String UNFGetWifiAp2Ipaddress()
    {
        try {
            // Address of the second hotspot interface, passed through unchanged.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GETWIFIAP2IPADDRESS,0,0,0,null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    /*
     * @Action:接口说明 查询WiFi2接口MAC地址
     *
     * @Return:返回说明 返回当前WIFI2接口的Macaddess
     */
    public String UNFGetWifiAp2Macaddress()
    {
        try {
            // MAC address of the second hotspot interface, passed through unchanged.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GETWIFIAP2MACADDRESS,0,0,0,null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    /*
     * @Action:接口说明 设置无线网和热点的共享使能
     *
     * @Return:返回说明 true:设置成功 false:设置失败
     */
    public boolean UNFSetNetworkSharingEnable(boolean enable)
    {
        try {
            // The enable flag is sent as 1 or 0 in the first int slot, and the string slot is
            // unused.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_SETSHARINGENABLE,enable?1:0,0,0,null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /*
     * @Action:接口说明 查询当前是否共享中
     *
     * @Return:返回说明 true:是共享中 false:无共享
     */
    public boolean UNFGetNetworkSharingEnable()
    {
        try {
            // Reads the sharing state that UNFSetNetworkSharingEnable writes.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_GETSHARINGENABLE,0,0,0,null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 获取当前wifi模块支持的热点信道
     */
    public int UNFGetWifiApSupportChannel() {
        try {
            // The int from the service is returned unchanged, and 0 is returned if the call fails.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_NETWORK_GETWIFIAPSUPPORTCHANNEL, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 判断WiFi是否已经连接
     *
     * @return true 已连接
     */
    public boolean UNFIsWifiConnected() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_I_NETWORK_ISWIFICONNECTED, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取禁用原因
     *
     * @return -1表示执行异常
     */
    public int UNFGetDisableReason(String ssid, int networkId) {
        try {
            // networkId goes in the first int slot and ssid in the string slot, so the service
            // receives both identifiers in one call.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_NETWORK_GETDISABLEREASON, networkId, 0, 0, ssid);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 连接SSID指定的WiFi网络
     *
     * @param ssid
     * @return true:连接成功 false:连接失败
     */
    public boolean UNFConnectOpenNetwork(String ssid) {
        try {
            // The SSID is the only parameter, sent in the string slot with all ints set to 0.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_I_NETWORK_CONNECTOPENNETWORK, 0, 0, 0, ssid);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 连接指定的WiFi热点
     *
     * @param netId
     * @return true:连接成功 false:连接失败
     */
    public boolean UNFConnectNetwork(int netId) {
        try {
            // This overload sends the network id in the first int slot with a null string. The
            // String overload below sends a configuration string with all ints 0, under a
            // different function code.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_I_NETWORK_CONNECTNETWORKID, netId, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 连接WiFi网络
     *
     * @param wifiConfigStr WiFi配置字符串
     * @return true:连接成功 false:连接失败
     */
    public boolean UNFConnectNetwork(String wifiConfigStr) {
        try {
            // wifiConfigStr is forwarded untouched; this class does not build or check its format.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_I_NETWORK_CONNECTNETWORK, 0, 0, 0, wifiConfigStr);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 断开当前的WiFi热点连接
     *
     * @param netId
     * @return true:断开成功 false:断开失败
     */
    public boolean UNFDisconnectWifi(int netId) {
        try {
            // The network id rides in the first int slot, and no string is sent.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_I_NETWORK_DISCONNECTWIFI, netId, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 删除指定WiFi热点
     *
     * @param netId
     * @return ture:删除成功 flase:删除失败
     */
    public boolean UNFRemoveNetwork(int netId) {
        try {
            // Same argument layout as the disconnect call, with netId in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_I_NETWORK_REMOVENETWORK, netId, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取安全类型
     *
     * @param capabilities
     * @return 返回对应的安全类型
     */
    public int UNFGetCapability(String capabilities) {
        try {
            // The capabilities string is handed to the service, which returns an int. The 0
            // fallback is indistinguishable from a real reply of 0.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_NETWORK_GETCAPABILITY, 0, 0, 0, capabilities);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取指定wifi网络的配置信息
     *
     * @param ssid
     * @param networkId
     * @return 返回配置信息字符串
     */
    public String UNFGetWifiConfig(String ssid, int networkId) {
        try {
            // Unlike the earlier string getters, a failed call here yields an empty string rather
            // than null. Callers that test only for null will therefore treat a failure as a
            // valid, empty configuration.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_I_NETWORK_GETWIFICONFIG, networkId, 0, 0, ssid);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 加载证书
     *
     * @param userCert
     * @return 证书信息字符串
     */
    public String UNFLoadCertificates(boolean userCert) {
        try {
            // userCert is encoded as 1 or 0 in the first int slot. An empty string comes back on
            // failure.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_I_NETWORK_LOADCERTIFICATES, userCert ? 1 : 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the hotspot MAC address string from the service, or an empty string when the remote
     * call fails.
     */
    public String UNFGetHotspotMacAddress()
    {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_I_NETWORK_GETHOTSPOTMACADDRESS, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    public boolean UNFSetSoftApBlocked(String macAddress, boolean isBlack)
    {
        try {
            // isBlack becomes 1 or 0 in the first int slot, and the target MAC address travels in
            // the string slot.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_I_NETWORK_SETSOFTAPBLOCKED, isBlack ? 1 : 0, 0, 0, macAddress);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Passes a capabilities string to the service and returns the string it produces, or an empty
     * string when the call fails.
     */
    public String UNFSecurityToString(String capabilities)
    {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_I_NETWORK_SECURITYTOSTRING, 0, 0, 0, capabilities);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    public int UNFGetNetworkBoardType()
    {
        // The router-config calls share one function code and pick their sub-command through the
        // first int slot; this local value selects the board-type query.
        int ROUTER_CFG_TYPE_GETBOARDTYPE = 17;
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_NETWORK_ROUTERCONFIG, ROUTER_CFG_TYPE_GETBOARDTYPE, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public boolean UNFSetWifiFrequency(int frequency)
    {
        // Here the first int is the sub-command and the second carries the value.
        // UNFSetWifiFrequency(f) sends FUNC_ID_B_NETWORK_ROUTERCONFIG with ints 15, f, 0 and a
        // null string.
        int ROUTER_CFG_TYPE_SETWIFIBAND = 15;
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_ROUTERCONFIG, ROUTER_CFG_TYPE_SETWIFIBAND, frequency, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int UNFGetWifiFrequency()
    {
        // The read goes through the int router-config code with a different sub-command than the
        // setter. Its fallback of 0 cannot be told apart from a real reply of 0.
        int ROUTER_CFG_TYPE_GETWIFIBAND = 16;
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_NETWORK_ROUTERCONFIG, ROUTER_CFG_TYPE_GETWIFIBAND, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public int UNFGetAvailableNetworkType()
    {
        try {
            // Returns the service's int unchanged, and 0 when the call fails.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_NETWORK_GETAVAILABLETYPE, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public boolean UNFHotSpotNetworkShareEnable(boolean enable)
    {
        try {
            // The enable flag is sent as 1 or 0 in the first int slot, and the reply is the
            // service's boolean.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_SETHOTSPOTSHARE, enable ? 1 : 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean UNFClearHotSpotNetworkSharingEnable()
    {
        try {
            // The clear call takes no arguments of its own.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_CLEARHOTSPOTSHARE,0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean UNFGetHotSpotNetworkSharingEnable()
    {
        try {
            // Reads the hotspot sharing flag through its own function code.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_GETHOTSPOTSHARE, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean UNFSetApAutoShutdownEnabled(boolean enable)
    {
        try {
            // The enable flag is sent as 1 or 0 in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_SET_AP_AUTO_SHUTDOWN_ENABLED, enable ? 1 : 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean UNFGetApAutoShutdownEnabled()
    {
        try {
            // Returns the auto-shutdown flag that UNFSetApAutoShutdownEnabled writes.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_GET_AP_AUTO_SHUTDOWN_ENABLED, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean UNFSetApShutdownTimeoutMillis(long timeoutMillis)
    {
        try {
            PlatformJsonUtil pjTimeOut = new PlatformJsonUtil();
            // The helper's data is cleared before the single putLong, so the payload carries only
            // the timeout value.
            pjTimeOut.cleanJsonData();
            pjTimeOut.putLong(timeoutMillis);
            // The timeout travels only inside the JSON string, and all int slots are 0.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_SET_AP_SHUTDOWN_TIMEOUT_MILLIS, 0, 0, 0, pjTimeOut.getJsonString());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public long UNFGetApShutdownTimeoutMillis()
    {
        try {
            // The timeout comes back as a JSON string, not as a number, so it has to be parsed
            // before it can be returned.
            String reply = API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GET_AP_SHUTDOWN_TIMEOUT_MILLIS, 0, 0, 0, null);
            // A null reply is mapped to -1, the same value a failed call produces, so callers
            // cannot tell a missing reply from a RemoteException.
            if (reply == null)
                return -1;
            PlatformJsonUtil pj=new PlatformJsonUtil();
            UNF_JSON json=pj.getJsonObj(reply);
            // The first element of paramsLong is the timeout. An empty paramsLong array makes this
            // index throw, and the catch, which handles only RemoteException, lets that exception
            // escape.
            return json.paramsLong[0];
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * The mobile string getters fall back to an empty string rather than null. Callers should
     * check for emptiness here, not for null as with most other getters.
     */
    public String UNFGetMobileImei() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GET_MOBILE_IMEI, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    public String UNFGetMobileCIMI() {
        // Returned as received, or an empty string when the call fails.
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GET_MOBILE_CIMI, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    public String UNFGetMobileICCID() {
        // Returned as received, or an empty string when the call fails.
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GET_MOBILE_ICCID, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    public String UNFGetMobileBaseband() {
        // Baseband string returned as received, or an empty string when the call fails.
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GET_MOBILE_BASEBAND, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    public int UNFGetMobileSignalLevel() {
        try {
            // Unlike the Wi-Fi int getters, which fall back to 0, this one falls back to -1 when
            // the call fails.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_NETWORK_GET_MOBILE_SIGNAL_LEVEL, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public long UNFGetMobileTrafficStatistics() {
        try {
            // The floating reply is cast to long, which drops any fractional part; a reply of
            // 1234.9 becomes 1234. A failed call returns -1.
            return (long) API.getInstance().getFuncAPI().executeFunc_F(UNF_ID.FUNC_ID_F_NETWORK_GET_MOBILE_BYTES, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * This call uses a code outside the 12289 to 12365 block used by the other methods.
     * interfaceName is passed as the string argument, and -1 is returned on failure.
     */
    public int UNFGetSystemNetDetect(String interfaceName) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_S_SYSTEM_NET_DETECT, 0, 0, 0, interfaceName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

}
