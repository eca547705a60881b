/*
 * Wraps the middleware's SYSTEM functions in one shared object and passes the middleware's events
 * on to app listeners. getInstance builds that object once, or takes the adapter's object before
 * API init. Each call method fills the function API's fixed slots: a function code, three ints and
 * one string. When several values must travel together, a PlatformJsonUtil payload goes in the
 * string slot. The typed executeFunc_B, _I, _F or _S reply is returned, and for lists and stacks
 * it is parsed further. The listener side shares three locked collections: listeners by callback
 * id, key-app callbacks, and the ids the single stub is registered for. Registering stores locally
 * and then registers the stub; unregistering removes locally and detaches the stub once both
 * collections are empty.
 */
package com.talrarex.unf.System;

import android.os.RemoteException;

import com.google.gson.Gson;
import com.talrarex.unf.client.API;
import com.talrarex.unf.client.PlatformJsonUtil;
import com.talrarex.unf.client.UNFAdapterManager;
import com.talrarex.unf.client.UNF_CB_ID;
import com.talrarex.unf.client.UNF_ID;
import com.talrarex.unf4.System.UNFKeyAppActionCallBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import xbh.platform.middleware.IXBHMessageListener;

/**
 * 系统模块基干方法类
 *
 * Apart from getInstance and the listener methods, each method sends one SYSTEM function code
 * through API.getInstance().getFuncAPI() and returns the service's reply, turned into the type
 * its callers use. A RemoteException is only printed and then replaced by a fixed fallback
 * (false, 0, null, or -1 for calls that return a result code).
 */
public class UNFSystem {
    private static final String TAG = "XBH-SDK-UNFSystem";
    /**
     * Volatile, so a thread whose unlocked first check in getInstance sees a non-null value also
     * sees a fully built object. It is set once under the class lock and never reset.
     */
    private static volatile UNFSystem instance = null;

    /**
     * Listeners by callback id. Every access locks the map.
     */
    protected final Map<Integer, List<UNFSystemNotifyListener>> mSystemNotifyListeners = new HashMap<>();
    /**
     * Key-app callbacks in registration order, with no duplicates by equals. Every access locks
     * the list itself, just as the listener map is locked.
     */
    protected final List<UNFKeyAppActionCallBack> mKeyAppActionCallBacks = new ArrayList<>();
    /**
     * Callback ids this instance's stub is registered for with the middleware, each once.
     */
    private final Set<Integer> mRegisteredIds = new HashSet<>();

    /**
     * One stub for every id: it hands a user key event to the key-app callbacks and any event to
     * the listeners registered for its id, in registration order, while the lock is held. Each
     * loop runs over a copy, so a callback may register or unregister.
     */
    private final IXBHMessageListener mIXBHMessageListener = new IXBHMessageListener.Stub() {
        // _CallbackID selects who hears the event. A key-app callback gets only _BCMsg and _MSG,
        // while mapped listeners get all five arguments unchanged. A user key event reaches both
        // groups when a listener is also mapped to that id.
        @Override
        public void notifyMessage(int _CallbackID, int _BCMsg, int _MSG, int _WCMsg, List<String> _StrMsg) throws RemoteException {
            // Key events go to the callback list first and to the mapped listeners after. The two
            // locks are taken one after the other, never both at once in this method.
            if (_CallbackID == UNF_CB_ID.CALLBACK_SYSTEM_USERKEY_KEYEVENT) {
                synchronized (mKeyAppActionCallBacks) {
                    // Iterating a copy lets a callback unregister itself without a
                    // ConcurrentModificationException. The lock stays held during the calls, so
                    // registration from another thread waits until every callback returns.
                    // Re-entry from the same thread works because synchronized is reentrant.
                    for (UNFKeyAppActionCallBack callBack : new ArrayList<>(mKeyAppActionCallBacks)) {
                        callBack.onKeyAppAction(_BCMsg, _MSG);
                    }
                }
            }
            synchronized (mSystemNotifyListeners) {
                // An id with no list gets no delivery. UNFUnregisterNotifyListener drops lists
                // once they are empty, so null is the normal case for an id nobody listens to any
                // more.
                List<UNFSystemNotifyListener> listeners = mSystemNotifyListeners.get(_CallbackID);
                if (listeners != null) {
                    for (UNFSystemNotifyListener listener : new ArrayList<>(listeners)) {
                        // Any exception a listener throws ends this loop, so listeners after it
                        // for the same id miss this event.
                        listener.notifyMessage(_CallbackID, _BCMsg, _MSG, _WCMsg, _StrMsg);
                    }
                }
            }
        }
    };

    /**
     * Protected, so subclasses can be built. The collections start empty, and no middleware
     * registration happens until a listener or callback is added.
     */
    protected UNFSystem() {
    }

    /**
     * Before API init the adapter's object is used instead; a null from it leaves instance null,
     * so the next call tries again.
     */
    public static UNFSystem getInstance() {
        // The unlocked first check keeps the common path lock-free once the field is set. The
        // second check under the lock stops two threads that both saw null from creating two
        // objects.
        if (null == instance) {
            synchronized (UNFSystem.class) {
                if (null == instance) {
                    // API.isApiInit is read only while the field is still null. Once an object is
                    // stored, later calls return it even if the flag changes.
                    if (API.isApiInit) {
                        instance = new UNFSystem();
                    } else {
                        instance = UNFAdapterManager.getUNFSystemAidl();
                    }
                }
            }
        }
        return instance;
    }

    /**
     * A payload of the arrays' ints, one array after another.
     */
    private static String intsPayload(int[]... arrays) {
        // Example: intsPayload(new int[]{1, 2}, new int[]{3}) puts 1, 2 and 3 in that order. No
        // marker is inserted between arrays, so where one ends is known only from the lengths the
        // caller used. No arrays, or only empty ones, give a payload with no values.
        PlatformJsonUtil pj = new PlatformJsonUtil();
        // A null array throws NullPointerException here. Callers catch only RemoteException, so
        // that exception reaches their caller.
        for (int[] array : arrays) {
            for (int value : array) {
                pj.putInt(value);
            }
        }
        return pj.getJsonString();
    }

    /**
     * Registers the stub with the middleware for id, the first time only. Returns false when the
     * middleware could not be reached; the id is then tried again on the next registration.
     */
    private boolean registerMiddlewareId(int id) {
        // The check, the middleware call and the recording all run under one lock. Two threads
        // registering the same id therefore make only one middleware call: the second waits and
        // then finds the id recorded.
        synchronized (mRegisteredIds) {
            if (mRegisteredIds.contains(id)) {
                return true;
            }
            try {
                // The same stub object is passed for every id, which is why a single unregister
                // call later detaches all of them.
                API.getInstance().registerMiddlewareListener(id, mIXBHMessageListener);
                // The id is recorded only after the call returns. A RemoteException leaves it out,
                // so a later registration tries the middleware again.
                mRegisteredIds.add(id);
                return true;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    /**
     * Detaches the stub from the middleware once no listener and no callback is left.
     */
    private void unregisterMiddlewareIfUnused() {
        // Locks are taken in the order ids, listeners, callbacks. The ids lock is held from the
        // emptiness test to the clear. A registration that adds a listener after the test waits in
        // registerMiddlewareId, then registers the stub again on the cleared set.
        synchronized (mRegisteredIds) {
            synchronized (mSystemNotifyListeners) {
                synchronized (mKeyAppActionCallBacks) {
                    // Both collections must be empty. Key callbacks use the same stub through the
                    // user-key id, so neither side may detach it while the other still listens.
                    if (!mSystemNotifyListeners.isEmpty() || !mKeyAppActionCallBacks.isEmpty()) {
                        return;
                    }
                }
            }
            try {
                // One call detaches the stub from every id, so the whole set is cleared. Each id
                // is then registered again the next time a listener or callback asks for it.
                API.getInstance().unregisterMiddlewareListener(mIXBHMessageListener);
                mRegisteredIds.clear();
            } catch (RemoteException e) {
                // On failure the ids stay recorded, so later registrations skip the middleware
                // call for them.
                e.printStackTrace();
            }
        }
    }

    /**
     * 注册系统消息监听
     *
     * @param type     回调ID (UNF_CB_ID.CALLBACK_SYSTEM_*, UNF_CB_ID.CALLBACK_CUSTOMER_*)
     * @param listener receives the events of type; one listener may be registered for several
     *                 types, and once per type
     * @return false when the middleware could not be reached
     */
    public boolean UNFRegisterNotifyListener(int type, UNFSystemNotifyListener listener) {
        // The listener is stored before the stub is registered. A false return still leaves it
        // stored, and it hears events of type once any later registration of that id succeeds.
        synchronized (mSystemNotifyListeners) {
            List<UNFSystemNotifyListener> listeners = mSystemNotifyListeners.get(type);
            if (listeners == null) {
                listeners = new ArrayList<>();
                mSystemNotifyListeners.put(type, listeners);
            }
            // Duplicates are judged by equals, so registering the same listener twice for one type
            // still delivers each event to it once.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
        return registerMiddlewareId(type);
    }

    /**
     * 取消系统消息监听: removes listener from every type it was registered for.
     */
    public boolean UNFUnregisterNotifyListener(UNFSystemNotifyListener listener) {
        // Every type's list is searched, since one listener may sit under several types. There is
        // no way to remove it from a single type only.
        synchronized (mSystemNotifyListeners) {
            for (List<UNFSystemNotifyListener> listeners : mSystemNotifyListeners.values()) {
                listeners.remove(listener);
            }
            // Emptied lists are removed, so the map is empty exactly when no listener is left.
            // unregisterMiddlewareIfUnused relies on that emptiness test.
            mSystemNotifyListeners.values().removeIf(List::isEmpty);
        }
        // Called after the listener lock is released, because it takes the ids lock first. The
        // stub stays attached while any key callback remains.
        unregisterMiddlewareIfUnused();
        // Always true, even for a listener that was never registered or when detaching from the
        // middleware fails.
        return true;
    }

    /**
     * 注册按键应用动作回调: user key events (UNF_CB_ID.CALLBACK_SYSTEM_USERKEY_KEYEVENT).
     */
    public boolean UNFRegisterKeyAppActionCallBack(UNFKeyAppActionCallBack callBack) {
        // Same order as listener registration. The callback is stored first, so a false return
        // from the stub registration still leaves it in the list.
        synchronized (mKeyAppActionCallBacks) {
            if (!mKeyAppActionCallBacks.contains(callBack)) {
                mKeyAppActionCallBacks.add(callBack);
            }
        }
        // Key events arrive under this one id, the same id notifyMessage checks before it calls
        // the callbacks.
        return registerMiddlewareId(UNF_CB_ID.CALLBACK_SYSTEM_USERKEY_KEYEVENT);
    }

    /**
     * Removes the callback by equals and detaches the stub once no listener or callback is left.
     * Always returns true, whether or not the callback was present.
     */
    public boolean UNFUnRegisterKeyAppActionCallBack(UNFKeyAppActionCallBack callBack) {
        synchronized (mKeyAppActionCallBacks) {
            mKeyAppActionCallBacks.remove(callBack);
        }
        unregisterMiddlewareIfUnused();
        return true;
    }


    /*****************************************************************************
     *                            电源与定时 (power and schedules)
     *****************************************************************************/

    public boolean UNFGotoSleep() {
        // Nothing to send: the int slots carry UNF_ID.INT_DEF and the string slot UNF_ID.STR_DEF,
        // the pattern every argument-free call here follows. The middleware's boolean is returned,
        // or false on a RemoteException.
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_GOTO_SLEEP, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same shape as UNFGotoSleep with the wake-up code. A false result can be either a refusal or
     * a failed call.
     */
    public boolean UNFWakeUP() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_WAKE_UP, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sends only the screen-up code and returns the boolean reply unchanged.
     */
    public boolean UNFGotoScreenUp() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_GOTO_SCREENUP, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The immediate variant. The overload taking seconds sends a different function code; it is
     * not this call with a zero delay.
     */
    public boolean UNFPowerOff() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_POWEROFF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Powers off after sec seconds.
     */
    public boolean UNFPowerOff(int sec) {
        // sec goes unchanged in the first int slot. Nothing is checked here, so zero or negative
        // values reach the middleware as they are.
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_DELAY_POWEROFF, sec, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sends the reboot code with no arguments. The boolean reply is returned, or false when the
     * call fails.
     */
    public boolean UNFReboot() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_REBOOT, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The middleware's int is returned as is. The fallback of 0 on a RemoteException cannot be
     * told apart from a real status of 0.
     */
    public int UNFGetPowerStatus() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SYSTEM_GETPOWERSTATUS, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The raw int reply, the same value space that UNFSetPowerOnMode sends. 0 also comes back when
     * the call fails.
     */
    public int UNFGetPowerOnMode() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SYSTEM_GETPOWERONMODE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * mode goes in the first int slot with no range check. The reply says whether the middleware
     * accepted it.
     */
    public boolean UNFSetPowerOnMode(int mode) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SETPOWERONMODE, mode, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The seven values go into the payload in this order: year, month, week, day, hour, minute,
     * enable. putInt and putBool take no key, so only the order identifies each value; changing it
     * changes its meaning.
     */
    public boolean UNFSetAlarmTime(int year, int month, int week, int day, int hour, int minute, boolean enable) {
        try {
            PlatformJsonUtil pj = new PlatformJsonUtil();
            pj.putInt(year);
            pj.putInt(month);
            pj.putInt(week);
            pj.putInt(day);
            pj.putInt(hour);
            pj.putInt(minute);
            // enable goes in as a payload boolean, not as the 1 or 0 that the int-slot setters
            // send.
            pj.putBool(enable);
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SETALARM, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, pj.getJsonString());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Alarm timeSec seconds from now; the same code as the dated alarm, with the time in arg1 and no payload.
     */
    public boolean UNFSetAlarmTime(int timeSec) {
        // Example: UNFSetAlarmTime(60) sends 60 in arg1 and STR_DEF in the string slot. The dated
        // overload leaves arg1 at INT_DEF and fills the payload instead.
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SETALARM, timeSec, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The three arrays go into one payload one after another, in this order.
     */
    public boolean UNFSetPowerOnOffWithWeekly(int[] setOnOffPattern, int[] setOnTime, int[] setOffTime) {
        // Example: arrays of lengths 2, 2 and 2 give six ints: the pattern, then the on-times,
        // then the off-times. Lengths are not compared, so mismatched arrays are sent as they are.
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SET_WEEK_POWERONOFF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, intsPayload(setOnOffPattern, setOnTime, setOffTime));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Packs the payload exactly like UNFSetPowerOnOffWithWeekly but under the add code. How adding
     * differs from setting is decided by the middleware.
     */
    public boolean UNFAddPowerOnOffWithWeekly(int[] setOnOffPattern, int[] setOnTime, int[] setOffTime) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_ADD_WEEK_POWERONOFF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, intsPayload(setOnOffPattern, setOnTime, setOffTime));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * All of powerOn's ints come first, then all of powerOff's, in one flat payload. A null array
     * throws NullPointerException before any call is made.
     */
    public boolean UNFSetPowerOnOffWithDate(int[] powerOn, int[] powerOff) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SET_DATE_POWERONOFF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, intsPayload(powerOn, powerOff));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The same payload as UNFSetPowerOnOffWithDate, sent under the add code.
     */
    public boolean UNFAddPowerOnOffWithDate(int[] powerOn, int[] powerOff) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_ADD_DATE_POWERONOFF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, intsPayload(powerOn, powerOff));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The middleware's JSON text, returned as is.
     */
    public String UNFGetPowerOnOffWithWeeklyJson() {
        // A RemoteException gives null, and a null reply from the service passes through as well.
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_GET_WEEK_POWERONOFF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the date schedule text unparsed, so callers parse it themselves. They get null when
     * the call fails.
     */
    public String UNFGetPowerOnOffWithDateJson() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_GET_DATE_POWERONOFF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends only the weekly clean code. The date schedule has its own clean code below and is not
     * touched by this one.
     */
    public boolean UNFCleanPowerOnOffWithWeeklyData() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_CLEAN_WEEK_POWERONOFF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Clears the date schedule through its own code and leaves the weekly schedule alone.
     */
    public boolean UNFCleanPowerOnOffWithDateData() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_CLEAN_DATE_POWERONOFF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The int reply is returned as is; 0 on failure.
     */
    public int UNFGetSleepTime() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SYSTEM_GETSLEEPTIME, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * time goes in arg1 unchecked. UNFGetSleepTime reads the value back.
     */
    public boolean UNFSetSleepTime(int time) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SETSLEEPTIME, time, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same shape as the sleep getter, with the shutdown code. A failed call returns 0.
     */
    public int UNFGetShutdownTime() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SYSTEM_GETSHUTDOWNTIME, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * time goes in arg1 unchecked. The enable flag is a separate call, UNFSetShutdownEnable.
     */
    public boolean UNFSetShutdownTime(int time) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SETSHUTDOWNTIME, time, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A boolean getter: false is both the disabled answer and the failure fallback.
     */
    public boolean UNFGetShutdownEnable() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_GETSHUTDOWNENABLE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The boolean travels as an int, true as 1 and false as 0, as in every enable setter in this
     * class.
     */
    public boolean UNFSetShutdownEnable(boolean enable) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SETSHUTDOWNENABLE, enable?1:0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A boolean read of the WOL state. A RemoteException also gives false.
     */
    public boolean UNFGetWOLStatus() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_GETWOLSTATE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * enable goes in arg1 as 1 or 0. The boolean reply is returned.
     */
    public boolean UNFSetWOLStatus(boolean enable) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SETWOLSTATE, enable?1:0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A boolean read of the WOS state; false on failure too.
     */
    public boolean UNFGetWOSStatus() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_GETWOSSTATUS, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * enable goes in arg1 as 1 or 0, paired with UNFGetWOSStatus.
     */
    public boolean UNFSetWOSStatus(boolean enable) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SETWOSSTATUS, enable?1:0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sets the clock, in epoch milliseconds (a long, so it travels in the payload).
     */
    public boolean UNFSetTime(long time) {
        // Example: 1000L goes into the payload through putLong while all int slots stay INT_DEF. A
        // millisecond count generally exceeds int range, so it cannot use an int slot.
        try {
            PlatformJsonUtil pj = new PlatformJsonUtil();
            pj.putLong(time);
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SETRTCTIME, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, pj.getJsonString());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * delaySec goes in arg1 unchecked. UNFClearPowerOnToMcu is the matching clear call.
     */
    public boolean UNFSetPowerOnToMcu(int delaySec) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SET_POWERON_TO_MCU, delaySec, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * No arguments; only the clear code is sent.
     */
    public boolean UNFClearPowerOnToMcu() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_CLEAR_POWERON_TO_MCU, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * One call is one pet, with no arguments. Nothing here repeats it, so any timing is left to
     * the caller.
     */
    public boolean UNFMcuWatchdogPet() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_MCU_WATCHDOG_PET, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }


    /*****************************************************************************
     *                            屏幕 (screen)
     *****************************************************************************/

    public boolean UNFRotate(int type) {
        // type goes in arg1 unchecked. UNFGetRotation reads the result back.
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_ROTATE, type, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The int reply is returned. A failed call gives 0, which cannot be told apart from a real
     * reply of 0.
     */
    public int UNFGetRotation() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SYSTEM_GETROTATION, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Like UNFRotate, but with the external code. The two rotations are set and read separately.
     */
    public boolean UNFExtRotate(int type) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_EXT_ROTATE, type, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * External counterpart of UNFGetRotation; 0 on failure.
     */
    public int UNFGetExtRotation() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SYSTEM_GET_EXT_ROTATION, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The text is returned as the middleware sends it, unparsed; null on failure.
     */
    public String UNFGetPanelResolution() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_GETPANELRESOLUTION, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * External counterpart of UNFGetPanelResolution: unparsed text, or null when the call fails.
     */
    public String UNFGetExtPanelResolution() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_GET_EXT_PANELRESOLUTION, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the path of the picture written.
     */
    public String UNFScreenShotWithDirectory(String directory) {
        // directory goes unchanged in the string slot. A RemoteException gives null.
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_SCREENSHOTWITHDIR, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, directory);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String UNFScreenShot() {
        // Sends STR_DEF where the other variant sends a directory. The reply string is returned,
        // or null when the call fails.
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_SCREENSHOT, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The clear-screenshot code with the picture's path.
     */
    public boolean UNFCleanScreenShot(String path) {
        // Uses the same code as UNFClearScreenShot. Only the string slot differs: path here,
        // STR_DEF there.
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_CLEARSCREENSHOT, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, path);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sends the clear code with STR_DEF, where UNFCleanScreenShot sends a path.
     */
    public boolean UNFClearScreenShot() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_CLEARSCREENSHOT, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Only the code is sent. The boolean reply, or false on failure, is returned.
     */
    public boolean UNFScreenCaptureGlobal() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_GLOBAL_SCREENSHOT, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same shape as UNFScreenCaptureGlobal, with the local code.
     */
    public boolean UNFScreenCaptureLocal() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_LOCAL_SCREENSHOT, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * No region values are sent; only the code travels, with every slot left at its default.
     */
    public boolean UNFScreenCaptureRegion() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SCREEN_CAPTURE_REGION, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * soundMode goes in arg1 unchecked.
     */
    public boolean setScreenRecorderSoundMode(int soundMode) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SET_SCREENRECORDER_SOUNDMODE, soundMode, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * All four values go in the payload in the order width, height, frameRate, path. The int slots
     * stay INT_DEF.
     */
    public boolean startScreenRecorder(int width, int height, int frameRate, String path) {
        try {
            PlatformJsonUtil pj = new PlatformJsonUtil();
            pj.putInt(width);
            pj.putInt(height);
            pj.putInt(frameRate);
            pj.putString(path);
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_START_SCREENRECORDER, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, pj.getJsonString());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * isPause goes in arg1 as 1 or 0; one code serves both values.
     */
    public boolean pauseScreenRecorder(boolean isPause) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_PAUSE_SCREENRECORDER, isPause?1:0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sends only the stop code.
     */
    public boolean stopScreenRecorder() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_STOP_SCREENRECORDER, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A boolean read; false on failure too.
     */
    public boolean UNFGetBurnInModeState() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_GETBURNINMODESTATE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * enable goes in arg1 as 1 or 0.
     */
    public boolean UNFSetBurnInModeState(boolean enable) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SETBURNINMODESTATE, enable?1:0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * offsetX goes in arg1 and offsetY in arg2. Negative offsets pass through unchanged.
     */
    public boolean UNFSetSourceScreenOffset(int offsetX, int offsetY) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SOURCESCREENOFFSET, offsetX, offsetY, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * wide becomes 1 or 0 in arg1, and mode goes in arg2.
     */
    public boolean UNFPixelDetectionMode(boolean wide, int mode) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SETPIXELDETECTIONMODE, wide?1:0, mode, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * path travels unchanged in the string slot. Nothing here checks that the file exists.
     */
    public boolean UNFSetBootLogo(String path) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SETBOOTLOGO, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, path);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same as UNFSetBootLogo, with its own code.
     */
    public boolean UNFSetBootAnimation(String path) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SETBOOTANIMATION, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, path);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }


    /*****************************************************************************
     *                            设备信息与监测 (device info and monitoring)
     *****************************************************************************/

    public String UNFExecuteCommand(String cmd) {
        // cmd is passed unchanged in the string slot, and the reply string is returned. A
        // RemoteException gives null.
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_EXECUTECMD, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, cmd);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unparsed text from the middleware, or null when the call fails.
     */
    public String UNFGetPlatformInfo() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_GET_PLATFORMINFO, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The reply string is returned as is; null on failure.
     */
    public String UNFGetKernelVersion() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_GET_KERNEL_VERSION, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The build time text is returned unparsed; null when the call fails.
     */
    public String UNFGetCurrentBuildTime() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_GETCURRENTBUILDTIME, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The reply string is returned unchanged; null on failure.
     */
    public String getCurrentBuildVersion() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_GETCURRENTBUILDVERSION, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The reply string is returned unchanged; null on failure.
     */
    public String UNFGetCurrentModelName() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_GETCURRENTMODELNAME, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The reply string is returned unchanged; null on failure.
     */
    public String UNFGetCurrentUserCode() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_GETCURRENTUSERCODE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The float reply is returned as is. The fallback 0 becomes 0.0f, the same as a reading of
     * zero.
     */
    public float UNFGetCPUUsage() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_F(UNF_ID.FUNC_ID_F_SYSTEM_GETCPUUSAGE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Float reply as for UNFGetCPUUsage; 0.0f on failure.
     */
    public float UNFGetMemoryUsage() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_F(UNF_ID.FUNC_ID_F_SYSTEM_GETMEMUSAGE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Unlike the float getters around it, this reply is a string and is returned unparsed; null on
     * failure.
     */
    public String UNFGetRunningMemory() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_GET_RUNNING_MEM, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The storage size in bytes.
     */
    public float UNFGetInternalStorageMemory() {
        // A float holds whole numbers exactly only up to 2^24 (16777216), so larger byte counts
        // come back rounded. 0.0f on failure.
        try {
            return API.getInstance().getFuncAPI().executeFunc_F(UNF_ID.FUNC_ID_F_SYSTEM_GETSTORAGESIZE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Same call as UNFGetInternalStorageMemory.
     */
    public float UNFGetAllStorageSize() {
        // Returns 0.0f on failure, just like the other storage getter.
        try {
            return API.getInstance().getFuncAPI().executeFunc_F(UNF_ID.FUNC_ID_F_SYSTEM_GETSTORAGESIZE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The float reply is returned as is; 0.0f on failure.
     */
    public float UNFGetFreeStorageCapacity() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_F(UNF_ID.FUNC_ID_F_SYSTEM_GETFREESTORAGECAPACITY, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The int reply is returned; 0 on failure.
     */
    public int UNFGetCpuTemperature() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SYSTEM_GET_CPU_TEMPERATURE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The main board's temperature.
     */
    public int UNFGetDeviceTemperature() {
        // The int reply is returned; 0 on failure.
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SYSTEM_GETBOARDTEMPERATURE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The int reply is returned; 0 on failure, which is also a possible reading.
     */
    public int UNFGetTemperatureSensorValue() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SYSTEM_GETTEMPERATURESENSORVALUE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The int reply is returned; 0 on failure.
     */
    public int UNFGetHumidity() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SYSTEM_GETHUMIDITY, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The int reply is returned; 0 on failure.
     */
    public int UNFGetLightSensorValue() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SYSTEM_GETLIGHTSENSORVALUE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The int reply is returned; 0 on failure.
     */
    public int UNFGetCo2SensorValue() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SYSTEM_GETSENSORCO2VALUE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The int reply is returned; 0 on failure.
     */
    public int UNFGetPm2p5SensorValue() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SYSTEM_GETSENSORPM2P5VALUE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The int reply is returned; 0 on failure.
     */
    public int UNFGetTvocSensorValue() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SYSTEM_GETSENSORTVOCVALUE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Reads through a code separate from UNFGetPm2p5SensorValue's, so the two are independent
     * calls; 0 on failure.
     */
    public int UNFGetUartPm2p5SensorValue() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SYSTEM_GETUARTSENSORPM2P5VALUE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The reply string is returned; null on failure.
     */
    public String UNFGetSerialNumber() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_GETSN, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * sn goes unchanged in the string slot. Nothing here checks for null or empty input.
     */
    public boolean UNFSetSerialNumber(String sn) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SETSN, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, sn);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The reply string is returned; null on failure.
     */
    public String UNFGetDeviceId() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_GET_DEVICE_ID, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * deviceId goes unchanged in the string slot.
     */
    public boolean UNFSetDeviceId(String deviceId) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SET_DEVICE_ID, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, deviceId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The reply string is returned; null on failure.
     */
    public String UNFGetAuthId() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_GET_AUTHID, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * authId goes unchanged in the string slot.
     */
    public boolean UNFSetAuthId(String authId) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SET_AUTHID, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, authId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * type in arg1 selects which code is read. The reply string is returned, or null.
     */
    public String getScreenCastActivationCode(int type) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_GETACTIVATIONCODE, type, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * type goes in arg1 and code in the string slot, so each call sets the code for one type.
     */
    public boolean setScreenCastActivationCode(int type, String code) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SETACTIVATIONCODE, type, UNF_ID.INT_DEF, UNF_ID.INT_DEF, code);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The key goes first, then the default the middleware answers with when the key is unset.
     */
    public String UNFGetEnvironmentProp(String key, String def) {
        // Example: ("k", "d") is sent as the strings "k" then "d". The reply string is returned,
        // or null on failure, so null does not mean the default was used.
        try {
            PlatformJsonUtil pj = new PlatformJsonUtil();
            pj.putString(key);
            pj.putString(def);
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_GETENVIRONMENT, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, pj.getJsonString());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * key then value in the payload, the same order UNFGetEnvironmentProp uses for key and
     * default.
     */
    public boolean UNFSetEnvironmentProp(String key, String value) {
        try {
            PlatformJsonUtil pj = new PlatformJsonUtil();
            pj.putString(key);
            pj.putString(value);
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SETENVIRONMENT, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, pj.getJsonString());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * executeFunc_I returns an int, widened to long here, so the result always lies within int
     * range. 0 on failure.
     */
    public long UNFGetSystemRuntime() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SYSTEM_GETSYSTEMRUNTIME, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The long travels in the payload through putLong, while the matching getter receives only an
     * int reply.
     */
    public boolean UNFSetSystemRuntime(long time) {
        try {
            PlatformJsonUtil pj = new PlatformJsonUtil();
            pj.putLong(time);
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SETSYSTEMRUNTIME, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, pj.getJsonString());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The int reply is widened to long, as in UNFGetSystemRuntime; 0 on failure.
     */
    public long UNFGetChipRuntime() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SYSTEM_GETCHIPRUNTIME, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The long travels in the payload through putLong.
     */
    public boolean UNFSetChipRuntime(long time) {
        try {
            PlatformJsonUtil pj = new PlatformJsonUtil();
            pj.putLong(time);
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SETCHIPRUNTIME, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, pj.getJsonString());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The int reply is returned; 0 on failure.
     */
    public int UNFGetCurPanelIndex() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SYSTEM_GET_CUR_PANEL_INDEX, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Falls back to -1 rather than 0 on a RemoteException, so a failed call is distinct from a
     * reply of 0.
     */
    public int UNFGetNetWorkStatus() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SYSTEM_GET_NETWORK_STATUS, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * A boolean read; false on failure too.
     */
    public boolean UNFIsMicrophoneExist() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_ISMICEXIST, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A boolean read; false on failure too.
     */
    public boolean isDigitalMicExist() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_ISDIGITALMICEXIST, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The list is returned as the middleware's text, unparsed; null on failure.
     */
    public String getDigitalMicList() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_GETDIGITALMICLIST, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The reply string is returned; null on failure.
     */
    public String getDefaultDigitalMic() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_GETDEFAULTDIGITALMIC, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * usbDevice goes unchanged in the string slot.
     */
    public boolean setDefaultDigitalMic(String usbDevice) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SETDEFAULTDIGITALMIC, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, usbDevice);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A boolean read; false on failure too.
     */
    public boolean isDigitalSpkExist() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_ISDIGITALSPKEXIST, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The list is returned as the middleware's text, unparsed; null on failure.
     */
    public String getDigitalSpkList() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_GETDIGITALSPKLIST, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The reply string is returned; null on failure.
     */
    public String getDefaultDigitalSpk() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_GETDEFAULTDIGITALSPK, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * usbDevice goes unchanged in the string slot, as for setDefaultDigitalMic.
     */
    public boolean setDefaultDigitalSpk(String usbDevice) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SETDEFAULTDIGITALSPK, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, usbDevice);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A boolean read; false on failure too.
     */
    public boolean UNFIsNfcExist() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_ISNFCEXIST, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A boolean read; false on failure too.
     */
    public boolean UNFGetNfcEnable() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_GETNFCENABLE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * enable goes in arg1 as 1 or 0.
     */
    public boolean UNFSetNfcEnable(boolean enable) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SETNFCENABLE, enable?1:0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The int reply is returned; 0 on failure.
     */
    public int UNFGetNfcType() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SYSTEM_GETNFCTYPE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The int reply is returned; 0 on failure.
     */
    public int UNFGetNfcSupport() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SYSTEM_GETNFCSUPPORT, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * id goes unchanged in the string slot. Nothing here checks for empty or repeated ids.
     */
    public boolean UNFAddNfcId(String id) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_ADDNFCID, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * id goes unchanged in the string slot, under the delete code.
     */
    public boolean UNFDelNfcId(String id) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_DELNFCID, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sends only the delete-all code.
     */
    public boolean UNFDelAllNfcId() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_DELALLNFCID, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }


    /*****************************************************************************
     *                            控制与锁定 (controls and locks)
     *****************************************************************************/

    public boolean UNFGetTouchControl() {
        // A boolean read; false on failure too.
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_GETTOUCHCONTROL, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * enable goes in arg1 as 1 or 0.
     */
    public boolean UNFSetTouchControl(boolean enable) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SETTOUCHCONTROL, enable?1:0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Payload order: activityMode, left, top, right, bottom. Nothing checks that left is below
     * right or top below bottom.
     */
    public boolean UNFSetNonThroughTouchRegion(int activityMode, int left, int top, int right, int bottom) {
        try {
            PlatformJsonUtil pj = new PlatformJsonUtil();
            pj.putInt(activityMode);
            pj.putInt(left);
            pj.putInt(top);
            pj.putInt(right);
            pj.putInt(bottom);
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SETNONTHROUGHTOUCHREGION, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, pj.getJsonString());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The same five values in the same order as the set call, under the delete code.
     */
    public boolean UNFDelNonThroughTouchRegion(int activityMode, int left, int top, int right, int bottom) {
        try {
            PlatformJsonUtil pj = new PlatformJsonUtil();
            pj.putInt(activityMode);
            pj.putInt(left);
            pj.putInt(top);
            pj.putInt(right);
            pj.putInt(bottom);
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_DELNONTHROUGHTOUCHREGION, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, pj.getJsonString());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The time set for one touch type (the type in arg1).
     */
    public int UNFGetTouchState(int type) {
        // 0 on failure.
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SYSTEM_GETTOUCHSTATE, type, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * type goes in arg1 and time in arg2. UNFGetTouchState reads the time back by type.
     */
    public boolean UNFSetTouchState(int type, int time) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SETTOUCHSTATE, type, time, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A boolean read; false on failure too.
     */
    public boolean UNFGetTouchInductoinEnable() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_GETTOUCHINDUCTIONENABLE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * enable goes in arg1 as 1 or 0.
     */
    public boolean UNFSetTouchInductoinEnable(boolean enable) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SETTOUCHINDUCTIONENABLE, enable?1:0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A boolean read; false on failure too.
     */
    public boolean UNFGetChildLockState() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_GETCHILDLOCKSTATE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * enable goes in arg1 as 1 or 0.
     */
    public boolean UNFSetChildLockState(boolean enable) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SETCHILDLOCKSTATE, enable?1:0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The int reply is returned; 0 on failure.
     */
    public int getChildLockParam() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SYSTEM_GET_CHILDLOCKPARAMS, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * param goes in arg1 unchecked.
     */
    public boolean setChildLockParam(int param) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SET_CHILDLOCKPARAMS, param, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A boolean read; false on failure too.
     */
    public boolean UNFGetTwoFingerGestureEnable() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_GETTWOFINGERGESTUREENABLE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * enable goes in arg1 as 1 or 0.
     */
    public boolean UNFSetTwoFingerGestureEnable(boolean enable) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SETTWOFINGERGESTUREENABLE, enable?1:0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A boolean read; false on failure too.
     */
    public boolean UNFIsADBEnable() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_ISADBENABLE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * enable goes in arg1 as 1 or 0.
     */
    public boolean UNFEnableADB(boolean enable) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_ENABLEADB, enable?1:0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A boolean read; false on failure too.
     */
    public boolean UNFGetCecEnable() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_GETCECENABLE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * enable goes in arg1 as 1 or 0.
     */
    public boolean UNFSetCecEnable(boolean enable) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SETCECENABLE, enable?1:0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A boolean read; false on failure too.
     */
    public boolean UNFGetCecAutoPowerOffEnable() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_GETCECAUTOPOWEROFFENABLE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * enable goes in arg1 as 1 or 0.
     */
    public boolean UNFSetCecAutoPowerOffEnable(boolean enable) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SETCECAUTOPOWEROFFENABLE, enable?1:0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A boolean read; false on failure too.
     */
    public boolean UNFGetCecAutoWakeUpEnable() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_GETCECAUTOWAKEUPENABLE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * enable goes in arg1 as 1 or 0.
     */
    public boolean UNFSetCecAutoWakeUpEnable(boolean enable) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SETCECAUTOWAKEUPENABLE, enable?1:0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A boolean read; false on failure too.
     */
    public boolean UNFGetRS232Enable() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_GETRS232ENABLE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * enable goes in arg1 as 1 or 0, under the code UNF_ID.FUNC_ID_B_SYSTEM_SETENABLERS232.
     */
    public boolean UNFSetRS232Enable(boolean enable) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SETENABLERS232, enable?1:0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A boolean read; false on failure too.
     */
    public boolean UNFGetDebugEnable() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_GETDEBUGENABLE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * enable goes in arg1 as 1 or 0, under the code UNF_ID.FUNC_ID_B_SYSTEM_SETENABLEDEBUG.
     */
    public boolean UNFSetDebugEnable(boolean enable) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SETENABLEDEBUG, enable?1:0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A boolean read; false on failure too.
     */
    public boolean UNFGetUartDebugStatus() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_GETUARTDEBUGSTATUS, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * enable goes in arg1 as 1 or 0.
     */
    public boolean UNFSetUartDebugStatus(boolean enable) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SETUARTDEBUGSTATUS, enable?1:0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sends only the stop code, with no arguments.
     */
    public boolean UNFStopSerialThread() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_STOPSERIALTHREAD, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A boolean read; false on failure too.
     */
    public boolean UNFGetUsbEnable() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_GETUSBENABLE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * enable goes in arg1 as 1 or 0.
     */
    public boolean UNFSetUsbEnable(boolean enable) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SETUSBENABLE, enable?1:0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * topName goes unchanged in the string slot.
     */
    public boolean mountUsb(String topName) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_USBMOUNT, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, topName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A boolean read; false on failure too.
     */
    public boolean getForbidInstallAppsStatus() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_GETFORBIDINSTALLAPP, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * status goes in arg1 as 1 or 0.
     */
    public boolean UNFSetForbidInstallAppsStatus(boolean status) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SETFORBIDINSTALLAPP, status?1:0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A boolean read; false on failure too.
     */
    public boolean UNFGetSntpServerEnable() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_GETSNTPENABLE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * enable goes in arg1 as 1 or 0.
     */
    public boolean UNFSetSntpServerEnable(boolean enable) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SETSNTPENABLE, enable?1:0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * enable goes in arg1 as 1 or 0. This class has no matching getter.
     */
    public boolean UNFSetSystemLog(boolean enable) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SET_SYSTEM_LOG, enable?1:0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A boolean read; false on failure too.
     */
    public boolean UNFGetMotionSensorEnable() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_GETMOTIONSENSORENABLE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * enable goes in arg1 as 1 or 0.
     */
    public boolean UNFSetMotionSensorEnable(boolean enable) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SETMOTIONSENSORENABLE, enable?1:0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A boolean read; false on failure too.
     */
    public boolean UNFGetHallSensorEnable() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_GETHALLSENSORENABLE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * enable goes in arg1 as 1 or 0.
     */
    public boolean UNFSetHallSensorEnable(boolean enable) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SETHALLSENSORENABLE, enable?1:0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A boolean read; false on failure too.
     */
    public boolean UNFGetPM2P5SensorEnable() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_GETPM2P5SENSORENABLE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * enable goes in arg1 as 1 or 0.
     */
    public boolean UNFSetPM2P5SensorEnable(boolean enable) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SETPM2P5SENSORENABLE, enable?1:0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads key from the settings table named by table.
     */
    public String UNFGetSettingDatabase(int table, String key) {
        // table goes in arg1 and key in the string slot. The value string comes back, or null on
        // failure.
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_GETSETTINGSDATABASE, table, UNF_ID.INT_DEF, UNF_ID.INT_DEF, key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes key in the settings table named by table (arg1); type, key and value go in the payload.
     */
    public boolean UNFSetSettingDatabase(int table, int type, String key, String value) {
        // Example: table 1, type 2, key "a" and value "b" send 1 in arg1 and the payload 2, "a",
        // "b".
        try {
            PlatformJsonUtil pj = new PlatformJsonUtil();
            pj.putInt(type);
            pj.putString(key);
            pj.putString(value);
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SETSETTINGSDATABASE, table, UNF_ID.INT_DEF, UNF_ID.INT_DEF, pj.getJsonString());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sends only the restore code.
     */
    public boolean UNFRestoreUserSettings() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_RESTOREUSERSETTINGS, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sends only the restore code for system settings, which is separate from the user-settings
     * code.
     */
    public boolean UNFRestoreSystemSettings() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_RESTORESYSTEMSETTINGS, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }


    /*****************************************************************************
     *                            升级 (update and OTA)
     *****************************************************************************/

    public boolean UNFUpdateSystem(String updateFile) {
        // updateFile goes in the string slot. The boolean reply is returned, or false on failure.
        // The Ext overloads use another code and a payload.
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_UPDATESYSTEM, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, updateFile);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Payload: updateFile, then autoReboot as a boolean.
     */
    public boolean UNFUpdateSystemExt(String updateFile, boolean autoReboot) {
        try {
            PlatformJsonUtil pj = new PlatformJsonUtil();
            pj.putString(updateFile);
            pj.putBool(autoReboot);
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_UPDATESYSTEM_EXT, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, pj.getJsonString());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same code and order as the two-argument form, with showTips appended as a third value.
     */
    public boolean UNFUpdateSystemExt(String updateFile, boolean autoReboot, boolean showTips) {
        try {
            PlatformJsonUtil pj = new PlatformJsonUtil();
            pj.putString(updateFile);
            pj.putBool(autoReboot);
            pj.putBool(showTips);
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_UPDATESYSTEM_EXT, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, pj.getJsonString());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * address goes unchanged in the string slot.
     */
    public boolean UNFSetOTAServerAddress(String address) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SETOTASERVERADDR, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, address);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The reply string is returned; null on failure.
     */
    public String UNFGetOTAServerCustomAddress() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_GETOTACUSTOMADDRESS, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The fixed servers as one string, addresses joined by "_"; "" when there are none.
     */
    public String UNFGetFixedOTAServerList() {
        try {
            String list = API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_GETOTAFIXEDSERVERLIST, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
            // A null reply and a RemoteException both end as "", so callers can split the result
            // without a null check. Splitting "a_b" on "_" gives two addresses.
            return list == null ? "" : list;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }


    /*****************************************************************************
     *                            多窗口与多用户 (multi-window and users)
     *****************************************************************************/

    /**
     * intent is the Intent's URI text (Intent.toUri).
     */
    public boolean startSplitScreenMode(boolean isLeftTop, String intent) {
        // isLeftTop goes in arg1 as 1 or 0, and the intent text in the string slot.
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_STARTSPLITSCREENMODE, isLeftTop?1:0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, intent);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * isLeftTop goes in arg1 as 1 or 0. No intent is sent.
     */
    public boolean dismissSplitScreenMode(boolean isLeftTop) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_DISMISSSPLITSCREENMODE, isLeftTop?1:0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sends only the swap code.
     */
    public boolean swapDockedAndFullscreenStack() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SWAPSPLITSCREEN, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same slots as startSplitScreenMode, under the replace code.
     */
    public boolean replaceSplitSreenWithStackId(boolean isLeftTop, String intent) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_REPLACESPLITSCREENMODE, isLeftTop?1:0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, intent);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A boolean read; false on failure too.
     */
    public boolean isInMultiWindowMode() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_ISMULTIWINDOWMODE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Payload order: intent, x, y, width, height.
     */
    public boolean UNFStartFreedomMode(String intent, int x, int y, int width, int height) {
        try {
            PlatformJsonUtil pj = new PlatformJsonUtil();
            pj.putString(intent);
            pj.putInt(x);
            pj.putInt(y);
            pj.putInt(width);
            pj.putInt(height);
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_STARTFREEDOMMODE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, pj.getJsonString());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * isCompatible goes in arg1 as 1 or 0, and intent in the string slot.
     */
    public boolean UNFDismissFreedomMode(String intent, boolean isCompatible) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_DISMISSFREEDOMMODE, isCompatible?1:0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, intent);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * state goes in arg1, isEasyMode as 1 or 0 in arg2, and intent in the string slot.
     */
    public boolean UNFIsAppSupportMultiWindowMode(String intent, int state, boolean isEasyMode) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_IS_SUPPORTMULTIWINDOWSUBMODE, state, isEasyMode?1:0, UNF_ID.INT_DEF, intent);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Payload: taskId, left, top, right, bottom. Unlike UNFSwitchFreeFormWindowMode, the task id
     * travels in the payload rather than arg1.
     */
    public boolean UNFResizeTask(int taskId, int left, int top, int right, int bottom) {
        try {
            PlatformJsonUtil pj = new PlatformJsonUtil();
            pj.putInt(taskId);
            pj.putInt(left);
            pj.putInt(top);
            pj.putInt(right);
            pj.putInt(bottom);
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_RESIZETASK, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, pj.getJsonString());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * All three values use the int slots: taskId, isBig as 1 or 0, then freedomWindowMode.
     */
    public boolean UNFSwitchFreeFormWindowMode(int taskId, boolean isBig, int freedomWindowMode) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SWITCH_FREEFORMWINDOWMODE, taskId, isBig?1:0, freedomWindowMode, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The split screen's primary (docked) stack, read from the middleware's JSON; null when there
     * is none.
     */
    public XbhStackInfo getSplitScreenPrimaryStack() {
        try {
            String stack = API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSSTEM_GETSPLITSCREENDOCKSTACK, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
            // Gson returns null for a null reply, so null means no stack or a failed call. A reply
            // that is not valid JSON makes Gson throw JsonSyntaxException, which is not caught
            // here.
            return new Gson().fromJson(stack, XbhStackInfo.class);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public XbhStackInfo getSplitScreenSecondStack() {
        try {
            // The same parsing as getSplitScreenPrimaryStack, applied to the second stack's reply.
            String stack = API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_GETSPLITSCREENSECONDSTACK, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
            return new Gson().fromJson(stack, XbhStackInfo.class);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The packages that can run in multiWindowMode, from the reply payload's strings; empty when
     * there is no reply.
     */
    public ArrayList<String> UNFGetMultiWindowModeAppList(int multiWindowMode) {
        // Created before the call, so the method returns an empty list, never null, when the call
        // fails.
        ArrayList<String> apps = new ArrayList<>();
        try {
            String reply = API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_GETMULTIWINDOWAPPLIST, multiWindowMode, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
            if (reply != null) {
                // The reply's paramsStr strings are copied in their order.
                apps.addAll(Arrays.asList(new PlatformJsonUtil().getJsonObj(reply).paramsStr));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return apps;
    }

    /**
     * The stacks of windowingMode (only the focused one when focusedOnly): each string of the
     * reply payload is one XbhStackInfo in JSON. Empty when there is no reply.
     */
    public List<XbhStackInfo> UNFGetStackInfos(int windowingMode, boolean focusedOnly) {
        // Created before the call, so a failure returns an empty list rather than null.
        List<XbhStackInfo> stacks = new ArrayList<>();
        try {
            String reply = API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_GETSTACKINFOLIST, windowingMode, focusedOnly?1:0, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
            if (reply != null) {
                Gson gson = new Gson();
                // One Gson parses every element. Each string is parsed on its own, so the list
                // order follows the payload.
                for (String stack : new PlatformJsonUtil().getJsonObj(reply).paramsStr) {
                    stacks.add(gson.fromJson(stack, XbhStackInfo.class));
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return stacks;
    }

    /**
     * userJson is an XbhUserInfo in Gson's JSON.
     */
    public int UNFCreateUser(String userJson) {
        // -1 on failure, unlike the 0 fallback of the plain int getters.
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SYSTEM_UM_CREATE_USER, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, userJson);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * uid goes in arg1; -1 on failure.
     */
    public int UNFRemoveUser(int uid) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SYSTEM_UM_REMOVE_USER, uid, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * userJson goes in the string slot, as for UNFCreateUser; -1 on failure.
     */
    public int UNFUpdateUser(String userJson) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SYSTEM_UM_UPDATE_USER, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, userJson);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * The user as XbhUserInfo JSON.
     */
    public String UNFGetUser(int uid) {
        try {
            // uid goes in arg1. The reply string is returned, or null on failure.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_UM_GET_USER, uid, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Every user as XbhUserInfo JSON, one per string of the reply payload; empty when there is no
     * reply.
     */
    public List<String> UNFGetUsers() {
        // Created before the call, so a failure returns an empty list.
        List<String> users = new ArrayList<>();
        try {
            String reply = API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_UM_LIST_USERS, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
            if (reply != null) {
                // The reply's paramsStr strings are copied in their order, one user JSON each.
                users.addAll(Arrays.asList(new PlatformJsonUtil().getJsonObj(reply).paramsStr));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return users;
    }

    /**
     * uid goes in arg1 and psw in the string slot as given; -1 on failure.
     */
    public int UNFSwitchUser(int uid, String psw) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SYSTEM_UM_SWITCH_USER, uid, UNF_ID.INT_DEF, UNF_ID.INT_DEF, psw);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * uid goes in arg1 and the restriction name in the string slot.
     */
    public boolean UNFHasUserRestriction(int uid, String restriction) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_UM_HAS_RESTRICTION, uid, UNF_ID.INT_DEF, UNF_ID.INT_DEF, restriction);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The restrictions of a user type as XbhUserRestriction JSON, one per string of the reply
     * payload; empty when there is no reply.
     */
    public List<String> UNFGetUserTypeRestrictions(String type) {
        // Created before the call, so a failure returns an empty list. type is sent in the string
        // slot.
        List<String> restrictions = new ArrayList<>();
        try {
            String reply = API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_UM_GET_RESTRICTIONS, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, type);
            if (reply != null) {
                restrictions.addAll(Arrays.asList(new PlatformJsonUtil().getJsonObj(reply).paramsStr));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return restrictions;
    }

    /**
     * The type goes first in the payload, then one XbhUserRestriction JSON per restriction.
     */
    public int UNFSetUserTypeRestrictions(String type, List<String> restrictions) {
        // Example: type "t" with two restrictions gives the payload "t", r1, r2, while an empty
        // list sends only the type. A null list throws NullPointerException, which is not caught.
        try {
            PlatformJsonUtil pj = new PlatformJsonUtil();
            pj.putString(type);
            for (String value : restrictions) {
                pj.putString(value);
            }
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SYSTEM_UM_SET_RESTRICTIONS, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, pj.getJsonString());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * uid goes in arg1; the payload holds oldPsw, then newPsw. -1 on failure.
     */
    public int UNFModifyUserPassword(int uid, String oldPsw, String newPsw) {
        try {
            PlatformJsonUtil pj = new PlatformJsonUtil();
            pj.putString(oldPsw);
            pj.putString(newPsw);
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SYSTEM_UM_MODIFY_USER_PSW, uid, UNF_ID.INT_DEF, UNF_ID.INT_DEF, pj.getJsonString());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * uid goes in arg1 and psw in the string slot; -1 on failure.
     */
    public int UNFVerifyUserPassword(int uid, String psw) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SYSTEM_UM_VERIFY_USER_PSW, uid, UNF_ID.INT_DEF, UNF_ID.INT_DEF, psw);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * uid goes in arg1 and newPsw in the string slot. No old password is sent; -1 on failure.
     */
    public int UNFResetUserPassword(int uid, String newPsw) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SYSTEM_UM_RESET_USER_PSW, uid, UNF_ID.INT_DEF, UNF_ID.INT_DEF, newPsw);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }


    /*****************************************************************************
     *                            授权与试用 (licence and trial): the middleware decides; nothing here passes or skips the check
     *****************************************************************************/

    public String UNFGetMachineFingerprint(String firmwareVersion) {
        // firmwareVersion goes in the string slot. The reply string is returned, or null.
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_GET_MACHINE_FINGERPRINT, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, firmwareVersion);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The reply string is returned; null on failure.
     */
    public String UNFGetProductKey() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_GET_PRODUCTKEY, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the authorisation state the middleware computes for productKey.
     */
    public int UNFAuthorize(String productKey) {
        // -1 on failure.
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SYSTEM_AUTHORIZE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, productKey);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * The payload holds productKey, then certificate; -1 on failure.
     */
    public int UNFWriteCertificate(String productKey, String certificate) {
        try {
            PlatformJsonUtil pj = new PlatformJsonUtil();
            pj.putString(productKey);
            pj.putString(certificate);
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SYSTEM_WRITE_CERTIFICATE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, pj.getJsonString());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * The reply string is returned; null on failure.
     */
    public String UNFGetUniqueKey() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_GET_UNIQUEKEY, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The reply string is returned; null on failure.
     */
    public String UNFGetCertificate() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_GET_CERTIFICATE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * trialDays goes in arg1 and productKey in the string slot. No range check is made on
     * trialDays here.
     */
    public boolean UNFActivateTrial(String productKey, int trialDays) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_ACTIVATE_TRIAL, trialDays, UNF_ID.INT_DEF, UNF_ID.INT_DEF, productKey);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * productKey goes in the string slot; -1 on failure.
     */
    public int UNFGetTrialStatus(String productKey) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SYSTEM_GET_TRIAL_STATUS, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, productKey);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * productKey goes in the string slot; -1 on failure, so a failure is distinct from a reply of
     * 0.
     */
    public int UNFGetTrialDays(String productKey) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_SYSTEM_GET_TRIAL_DAYS, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, productKey);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }
}
