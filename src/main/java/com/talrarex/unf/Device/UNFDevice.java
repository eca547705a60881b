/*
 * Turns device hardware requests into calls on the function API: I2C, GPIO, panel TCON power, USB
 * and 12V power, hardware and software watchdogs, the 4G module, serial ports, cameras and screen
 * state. Each call is made of one function code, three int slots and one string slot. The
 * executeFunc variant (_B, _I or _S) follows the method's return type. Array data crosses in the
 * string slot as a PlatformJsonUtil JSON int list, and replies are parsed back the same way.
 * Methods keep no state of their own; the only shared state is the instance that getInstance
 * creates once.
 */
package com.talrarex.unf.Device;

import android.os.RemoteException;

import com.talrarex.unf.client.API;
import com.talrarex.unf.client.PlatformJsonUtil;
import com.talrarex.unf.client.UNFAdapterManager;
import com.talrarex.unf.client.UNF_ID;
import com.talrarex.unf.client.UNF_JSON;

/**
 * 设备硬件模块基干方法类
 *
 * Each method sends one DEVICE function code through API.getInstance().getFuncAPI() and returns
 * the reply. A RemoteException is only printed and replaced by a fallback (false, 0 or null), so a
 * failed call looks like a real false, 0 or null.
 */
public class UNFDevice {
    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully built
     * object. Once it is non-null it is never reassigned, so whichever implementation was chosen
     * first stays in use from then on.
     */
    private static volatile UNFDevice instance = null;

    /**
     * Protected: code outside this package that is not a subclass cannot construct it and must go
     * through getInstance.
     */
    protected UNFDevice() {
    }

    /**
     * If the adapter returns null before API init, instance stays null and the next call tries
     * again.
     */
    public static UNFDevice getInstance() {
        if (null == instance) {
            synchronized (UNFDevice.class) {
                if (null == instance) {
                    // The choice is made only at the first successful creation. If API.isApiInit
                    // turns true after the adapter's object was stored, calls keep going to that
                    // object.
                    if (API.isApiInit) {
                        instance = new UNFDevice();
                    } else {
                        instance = UNFAdapterManager.getUNFDeviceAidl();
                    }
                }
            }
        }
        return instance;
    }

    /**
     * 查询设备硬件是否支持
     * @param device 硬件编号(EnumDeviceHardwareInterface的序号)
     * @return true:支持
     */
    public boolean UNFIsSupport(int device) {
        try {
            // The hardware index rides in the first int slot, and the other slots get
            // UNF_ID.INT_DEF and UNF_ID.STR_DEF.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_DEVICE_ISSUPPORT, device, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置I2C总线数据
     * @param id I2C总线号
     * @param addr 地址
     * @param datas 数据
     * @return true:成功 false:失败
     */
    public boolean UNFSetI2CData(int id, int[] addr, int[] datas) {
        try {
            // The payload holds the address ints followed by the data ints; the second int slot
            // says how many of them are address.
            PlatformJsonUtil pj = new PlatformJsonUtil();
            // A null addr or datas array throws NullPointerException out of these loops to the
            // caller, since only RemoteException is caught. An empty datas array still makes the
            // call with just the address ints.
            for (int a : addr) {
                pj.putInt(a);
            }
            for (int d : datas) {
                pj.putInt(d);
            }
            // Worked example: addr {1, 2} and datas {7, 8, 9} give payload ints 1, 2, 7, 8, 9,
            // with 2 in the second int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_DEVICE_SETI2CDATA, id, addr.length, UNF_ID.INT_DEF, pj.getJsonString());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取I2C总线数据
     * @param id I2C总线号
     * @param addr 地址
     * @param blockSize 读取长度
     * @return 读到的数据, null:失败
     */
    public int[] UNFGetI2CData(int id, int[] addr, int blockSize) {
        try {
            PlatformJsonUtil pj = new PlatformJsonUtil();
            for (int a : addr) {
                pj.putInt(a);
            }
            // Here the second slot holds the read length, not an address count. For example, addr
            // {3} with blockSize 4 sends (id, 4, INT_DEF) and a payload holding only 3.
            String reply = API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_DEVICE_GETI2CDATA, id, blockSize, UNF_ID.INT_DEF, pj.getJsonString());
            // A null reply and a RemoteException both yield null. The data comes back as the
            // payload's ints.
            if (reply == null)
                return null;
            // The same PlatformJsonUtil parses the reply. The array's length is whatever the reply
            // holds, and nothing checks it against blockSize.
            return pj.getJsonObj(reply).paramsInt;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 设置IO引脚输入输出方向
     * @param id IO编号
     * @param direction 方向
     * @param port 端口
     * @return true:成功 false:失败
     */
    public boolean UNFsetGpioDirection(int id, int direction, int port) {
        try {
            // direction and port pass through unchecked, in the second and third slots after the
            // GPIO id, so callers must keep that order.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_DEVICE_SET_GPIO_DIR, id, direction, port, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置IO的输出值
     * @param id IO编号
     * @param value true:高电平 false:低电平
     * @return true:成功 false:失败
     */
    public boolean UNFSetGpioData(int id, boolean value) {
        try {
            // The level goes as an int: true sends 1 and false sends 0.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_DEVICE_SETGPIOATA, id, value ? 1 : 0, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取IO引脚上的值
     * @param id IO编号
     * @return true:高电平 false:低电平
     */
    public boolean UNFGetGpioData(int id) {
        try {
            // Sends only the GPIO id, like UNFGetGpioInputData; the two differ solely in function
            // code.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_DEVICE_GETGPIOATA, id, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取IO输入的电平值
     * @param id IO编号
     * @return true:高电平 false:低电平
     */
    public boolean UNFGetGpioInputData(int id) {
        try {
            // A false here can mean a low level or a RemoteException, and the return value cannot
            // tell them apart.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_DEVICE_GETGPIOINPUTDATA, id, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取面板的TCON电源状态
     * @return true:开 false:关
     */
    public boolean UNFGetPanelTconPower() {
        try {
            // No argument is sent: all three int slots carry UNF_ID.INT_DEF and the string slot
            // carries UNF_ID.STR_DEF. A false is both "off" and a failed call.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_DEVICE_GETTCONPWR, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置面板TCON的电源状态
     * @param isOn true:开 false:关
     * @return true:成功 false:失败
     */
    public boolean UNFSetPanelTconPower(boolean isOn) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_DEVICE_SETTCONPWR, isOn ? 1 : 0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断光感是否有效
     * @return true:有效
     */
    public boolean UNFIsLightSensorOk() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_DEVICE_ISLIGHTSENSOROK, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 开启或关闭USB电源
     * @param port USB端口组(EnumDeviceUSB的序号)
     * @param num 端口号
     * @param value 电源值
     * @return true:成功 false:失败
     */
    public boolean UNFSetUsbPower(int port, int num, int value) {
        try {
            // Port group, port number and power value fill the three int slots in parameter order,
            // so swapping port and num sends a different request.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_DEVICE_SET_USB_PWR, port, num, value, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 控制外接12V电源输出
     * @param enable true:输出
     * @return true:成功 false:失败
     */
    public boolean UNFSet12VOutPower(boolean enable) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_DEVICE_SET_12V_POWER, enable ? 1 : 0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置硬件看门狗
     * @param enable true:使能
     * @return true:成功 false:失败
     */
    public boolean UNFSetHwWatchDogEnable(boolean enable) {
        try {
            // Enabling and feeding use separate function codes. This method only switches the
            // watchdog; feeding it is the separate call UNFHwWatchDogFeed.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_DEVICE_SET_HW_WDG, enable ? 1 : 0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 硬件看门狗喂狗
     * @return true:成功 false:失败
     */
    public boolean UNFHwWatchDogFeed() {
        try {
            // A RemoteException also returns false, so a caller feeding in a loop sees a rejected
            // feed and an IPC failure the same way.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_DEVICE_FEED_HW_WDG, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置软件看门狗
     * @param id 看门狗编号
     * @param enable true:使能
     * @return true:成功 false:失败
     */
    public boolean UNFSetSoftWatchDogEnable(int id, boolean enable) {
        try {
            // The software watchdog id goes in the first slot and the enable flag, as 1 or 0, in
            // the second. For example, id 2 with true sends (2, 1, INT_DEF).
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_DEVICE_SET_SW_WDG, id, enable ? 1 : 0, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 软件看门狗喂狗
     * @param id 看门狗编号
     * @return true:成功 false:失败
     */
    public boolean UNFSoftWatchDogFeed(int id) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_DEVICE_FEED_SW_WDG, id, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置软件看门狗喂狗超时时间
     * @param id 看门狗编号
     * @param timeSecond 超时时间(秒)
     * @return true:成功 false:失败
     */
    public boolean UNFSetSoftWatchDogTime(int id, int timeSecond) {
        try {
            // timeSecond is sent unchanged. No range check happens here, so 0 or a negative value
            // reaches the middleware as is.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_DEVICE_SET_SW_WDG_TIMEOUT, id, timeSecond, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置4G模块电源
     * @param enable true:上电
     * @return true:成功 false:失败
     */
    public boolean UNFSet4gModulePower(boolean enable) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_DEVICE_SET_4G_PWR, enable ? 1 : 0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置4G模块复位
     * @param enable true:复位
     * @return true:成功 false:失败
     */
    public boolean UNFSet4gModuleReset(boolean enable) {
        try {
            // true sends 1 and false sends 0, under a function code separate from
            // UNFSet4gModulePower.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_DEVICE_SET_4G_RST, enable ? 1 : 0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 控制设备模块
     * @param type 模块类型(EnumDeviceCtrl的序号)
     * @param id 模块编号
     * @param value 控制值
     * @return true:成功 false:失败
     */
    public boolean UNFSetDeviceControl(int type, int id, int value) {
        try {
            // type is an EnumDeviceCtrl ordinal passed as a plain int, so reordering that enum
            // changes what is sent for the same constant.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_DEVICE_SET_DEVICE_CONTROL, type, id, value, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取设备模块状态信息
     * @param type 模块类型(EnumDeviceCtrl的序号)
     * @param id 模块编号
     * @return 状态信息, null:失败
     */
    public String UNFGetDeviceControl(int type, int id) {
        try {
            // The reply string comes back unparsed. A null from the middleware and a
            // RemoteException both return null.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_DEVICE_GET_DEVICE_CONTROL, type, id, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 设置硬件看门狗为手动方式
     * @param enable true:手动
     * @return true:成功 false:失败
     */
    public boolean UNFSetHwWatchDogManualMode(boolean enable) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_DEVICE_SET_HW_MANUALMODE_WDG, enable ? 1 : 0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置硬件看门狗超时时间
     * @param timeOutSec 超时时间(秒)
     * @return true:成功 false:失败
     */
    public boolean UNFSetHwWatchDogTimeOut(int timeOutSec) {
        try {
            // Sent unchanged, in seconds; UNFGetHwWatchDogTimeOut reads the value back.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_DEVICE_SET_HW_WDG_TIMEOUT, timeOutSec, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取硬件看门狗超时时间
     * @return 超时时间(秒)
     */
    public int UNFGetHwWatchDogTimeOut() {
        try {
            // The 0 fallback cannot be told apart from a reported timeout of zero seconds.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_DEVICE_GET_HW_WDG_TIMEOUT, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 打开串口
     * @param port 串口号
     * @param baudRate 波特率
     * @return true:成功 false:失败
     */
    public boolean UNFOpenSerialPoart(int port, int baudRate) {
        try {
            // The serial-port calls use SYSTEM function codes. port and baudRate pass unchanged in
            // the first two int slots.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_OPENSERIALPORT, port, baudRate, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 关闭串口
     * @param port 串口号
     * @return true:成功 false:失败
     */
    public boolean UNFCloseSerialPoart(int port) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_CLOSESERIALPORT, port, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 发送串口数据
     * @param port 串口号
     * @param data 数据
     * @return true:成功 false:失败
     */
    public boolean UNFSendUartData(int port, byte[] data) {
        try {
            // Each byte travels as one int of the payload, in order.
            PlatformJsonUtil pj = new PlatformJsonUtil();
            for (byte b : data) {
                // Bytes widen to int with sign extension: (byte) 200 is sent as -56, and (byte)
                // 127 as 127. An empty array still makes the call.
                pj.putInt(b);
            }
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SENDMSGBYUART, port, UNF_ID.INT_DEF, UNF_ID.INT_DEF, pj.getJsonString());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 接收串口数据
     * @param port 串口号
     * @return 接收到的数据, null:无数据或失败
     */
    public byte[] UNFGetUartData(int port) {
        try {
            String reply = API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_READUARTDATA, port, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
            if (reply == null)
                return null;
            PlatformJsonUtil pj = new PlatformJsonUtil();
            UNF_JSON json = pj.getJsonObj(reply);
            // Each reply int is narrowed to its low 8 bits: 200 becomes -56 and 300 becomes 44,
            // while -56 stays -56. An empty int list gives an empty array, not null.
            byte[] data = new byte[json.paramsInt.length];
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) json.paramsInt[i];
            }
            return data;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据摄像头号获取摄像头名称
     * @param cameraId 摄像头号
     * @return 摄像头名称
     */
    public String getCameraName(String cameraId) {
        try {
            // The camera id travels raw in the string slot, not as JSON, with every int slot at
            // UNF_ID.INT_DEF.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_DEVICE_GETCAMERANAME, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, cameraId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据摄像头号获取摄像头VID号
     * @param cameraId 摄像头号
     * @return 摄像头vid号
     */
    public int getCameraVid(String cameraId) {
        try {
            // 0 is returned on RemoteException, and the same 0 could also be a reported VID.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_DEVICE_GETCAMERAVID, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, cameraId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 根据摄像头号获取摄像头PID号
     * @param cameraId 摄像头号
     * @return 摄像头pid号
     */
    public int getCameraPid(String cameraId) {
        try {
            // Same layout as getCameraVid under its own function code, again with 0 as the
            // fallback.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_DEVICE_GETCAMERAPID, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, cameraId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 亮屏或熄屏
     * @param on true:亮屏 false:熄屏
     * @return true:成功 false:失败
     */
    public boolean UNFSetScreenOnOff(boolean on) {
        try {
            // true sends 1 to turn the screen on, and false sends 0.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_DEVICE_SETSCREENONOFF, on ? 1 : 0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取屏幕状态
     * @return true:亮屏 false:熄屏
     */
    public boolean UNFGetScreenStatus() {
        try {
            // false stands for both a screen that is off and a failed call.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_DEVICE_GETSCREENSTATUS, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
}
