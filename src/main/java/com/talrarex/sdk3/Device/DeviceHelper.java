/*
 * Sends hardware control requests (support queries, I2C, GPIO, panel TCON power, USB and 12V
 * power, hardware and software watchdogs, the 4G module, device modules, serial ports and cameras)
 * to one of two backends. Each method that checks isSupprotMW3 does so again on every call, using
 * the application context from KeyStore. When the check passes, it calls the UNFDevice singleton.
 * Otherwise it calls the object from XbhManagerInf.getXbhManagerAPI, and any exception there is
 * printed and swallowed so the method returns its default value. No state is kept between calls,
 * so two calls in a row can take different paths.
 */
package com.talrarex.sdk3.Device;

import android.security.KeyStore;

import com.talrarex.Inf.XbhManagerInf;
import com.talrarex.unf.Device.UNFDevice;

/**
 * Enum arguments are sent as ordinal(), so adding or reordering constants in
 * EnumDeviceHardwareInterface, EnumDeviceUSB or EnumDeviceCtrl changes the numbers sent. A null
 * enum throws NullPointerException before any call is made. Methods with only a UNF path that
 * check isSupprotMW3 return false, 0 or "" when it is false; the light sensor, serial port and
 * camera methods call UNFDevice without that check. Serial paths are turned into port numbers
 * here, not passed down as text.
 */
public class DeviceHelper {
    /**
     * The class has no fields, so every instance behaves the same and needs no setup before its
     * methods are called.
     */
    public DeviceHelper() {}

    // 查询设备硬件是否支持
    public boolean isSupport(EnumDeviceHardwareInterface device){
        // Starts as false and has no fallback. So without MW3, false comes back whether or not the
        // hardware exists.
        boolean result = false;
        boolean isSupport = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(isSupport){
            UNFDevice unf = UNFDevice.getInstance();
            result = unf.UNFIsSupport(device.ordinal());
        }
        return result;
    }

    // 设置I2C总线数据
    public void setI2CData(int id, int[] addr, int[] datas){
        // Nothing is returned, so a failed write is not reported on either path; on the fallback
        // path the exception is only printed. addr and datas go unchanged to the chosen backend,
        // and their lengths are not compared here.
        boolean isSupport = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(isSupport){
            UNFDevice unf = UNFDevice.getInstance();
            unf.UNFSetI2CData(id, addr, datas);
        } else {
            try {
                XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setI2CData(id, addr, datas);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    // 获取I2C总线数据
    public int[] getI2CData(int id, int[] addr, int blockSize){
        // Stays null when the fallback throws. The UNF result is returned as is, so callers should
        // check for null before reading entries up to blockSize.
        int[] result = null;
        boolean isSupport = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(isSupport){
            UNFDevice unf = UNFDevice.getInstance();
            result = unf.UNFGetI2CData(id, addr, blockSize);
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getI2CData(id, addr, blockSize);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return result;
    }

    // 设置IO引脚输入输出方向
    public boolean setGpioDirection(int id, int direction, int port){
        // false comes back both for a refused change and for an exception on the fallback path.
        // id, direction and port are forwarded unchanged on both paths.
        boolean result = false;
        boolean isSupport = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(isSupport){
            UNFDevice unf = UNFDevice.getInstance();
            result = unf.UNFsetGpioDirection(id, direction, port);
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setGpioDirection(id, direction, port);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return result;

    }

    // 设置IO的输出值
    public void setGpioData(int id, boolean value){
        // Like setI2CData, this gives no result, so callers who need to confirm the pin level must
        // read it back with getGpioData.
        boolean isSupport = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(isSupport){
            UNFDevice unf = UNFDevice.getInstance();
            unf.UNFSetGpioData(id, value);
        } else {
            try {
                XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setGpioData(id, value);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    // 获取IO引脚上的值
    public boolean getGpioData(int id){
        // On the fallback path an exception leaves false, which reads the same as a low pin.
        boolean result = false;
        boolean isSupport = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(isSupport){
            UNFDevice unf = UNFDevice.getInstance();
            result = unf.UNFGetGpioData(id);
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getGpioData(id);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return result;
    }

    // 获取IO输入的电平值
    public boolean getGpioInputData(int id){
        // The fallback path calls getGpioData, not a separate input read, so without MW3 this
        // returns the same value as getGpioData(id). Only the UNF path uses a distinct input call.
        boolean result = false;
        boolean isSupport = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(isSupport){
            UNFDevice unf = UNFDevice.getInstance();
            result = unf.UNFGetGpioInputData(id);
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getGpioData(id);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 获取Panel TCON电源的开关状态
     * 
     * @return true:开，false:关
     */
    public boolean getPanelTconPower(){
        // false means either power off or, on the fallback path, a failed remote call.
        boolean result = false;
        boolean isSupport = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(isSupport){
            UNFDevice unf = UNFDevice.getInstance();
            result = unf.UNFGetPanelTconPower();
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getPanelTconPower();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 打开/关闭Panel TCON电源
     * 
     * @param value true:开，false:关
     */
    public void setPanelTconPower(boolean value){
        // No result is returned. To check that the change took effect, read it back with
        // getPanelTconPower.
        boolean isSupport = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(isSupport){
            UNFDevice unf = UNFDevice.getInstance();
            unf.UNFSetPanelTconPower(value);
        } else {
            try {
                XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setPanelTconPower(value);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    // 判断光感是否有效
    public boolean isLightSensorOk(){
        // Has no MW3 check, so UNFDevice is called on every platform.
        return UNFDevice.getInstance().UNFIsLightSensorOk();
    }

    // 开启或关闭USB电源
    public boolean setUsbPower(EnumDeviceUSB portGroup, int num, int value){
        // On the fallback path a null portGroup throws NullPointerException inside the try, after
        // getXbhManagerAPI has been called. That exception is caught, so the method returns false.
        // On the UNF path the same null throws to the caller. num and value are forwarded
        // unchanged.
        boolean result = false;
        boolean isSupport = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(isSupport){
            UNFDevice unf = UNFDevice.getInstance();
            result = unf.UNFSetUsbPower(portGroup.ordinal(), num, value);
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setUsbPower(portGroup.ordinal(), num, value);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return result;
    }

    // 控制外接12V电源输出
    public boolean set12VOutPower(boolean value){
        // true asks for 12V output on and false for off. false is also the result when the
        // fallback throws.
        boolean result = false;
        boolean isSupport = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(isSupport){
            UNFDevice unf = UNFDevice.getInstance();
            result = unf.UNFSet12VOutPower(value);
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).set12VOutPower(value);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return result;
    }

    // 设置硬件看门狗
    public boolean setHwWatchDogEnable(boolean enable){
        // Enabling and feeding use the same two-path choice. If MW3 support changes between calls,
        // the enable and the feeds can reach different backends.
        boolean result = false;
        boolean isSupport = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(isSupport){
            UNFDevice unf = UNFDevice.getInstance();
            result = unf.UNFSetHwWatchDogEnable(enable);
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setHwWatchDogEnable(enable);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return result;
    }

    // 硬件看门狗喂狗
    public boolean hwWatchDogFeed(){
        // Nothing here repeats the feed. The caller must call it again within the watchdog
        // timeout. A false return means the feed was refused or the fallback threw.
        boolean result = false;
        boolean isSupport = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(isSupport){
            UNFDevice unf = UNFDevice.getInstance();
            result = unf.UNFHwWatchDogFeed();
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).hwWatchDogFeed();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return result;
    }

    // 设置软件看门狗
    public boolean setSoftWatchDogEnable(int id, boolean enable){
        // id names a software watchdog. The same id must be passed to softWatchDogFeed and
        // setSoftWatchDogTime to act on the same watchdog.
        boolean result = false;
        boolean isSupport = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(isSupport){
            UNFDevice unf = UNFDevice.getInstance();
            result = unf.UNFSetSoftWatchDogEnable(id, enable);
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setSoftWatchDogEnable(id, enable);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return result;
    }
    // 设置软件看门狗喂狗
    public boolean softWatchDogFeed(int id){
        // Returns false when the fallback throws, so a false result does not prove the watchdog
        // with this id is disabled.
        boolean result = false;
        boolean isSupport = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(isSupport){
            UNFDevice unf = UNFDevice.getInstance();
            result = unf.UNFSoftWatchDogFeed(id);
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).softWatchDogFeed(id);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return result;
    }

    // 设置软件看门狗喂狗超时时间（秒）
    public boolean setSoftWatchDogTime(int id, int timeSecond){
        // timeSecond is in seconds and is forwarded without a range check. Zero or negative values
        // reach the backend as given.
        boolean result = false;
        boolean isSupport = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(isSupport){
            UNFDevice unf = UNFDevice.getInstance();
            result = unf.UNFSetSoftWatchDogTime(id, timeSecond);
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setSoftWatchDogTime(id, timeSecond);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return result;
    }

    // 设置4G模块电源
    public boolean set4gModulePower(boolean enable){
        // true asks for the module's power on. The result is false both when the backend refuses
        // and when the fallback throws.
        boolean result = false;
        boolean isSupport = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(isSupport){
            UNFDevice unf = UNFDevice.getInstance();
            result = unf.UNFSet4gModulePower(enable);
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).set4gModulePower(enable);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return result;
    }

    // 设置4G模块复位
    public boolean set4gModuleReset(boolean enable){
        // The enable flag is forwarded as given. Whether a reset needs a true call followed by a
        // false call is left to the caller.
        boolean result = false;
        boolean isSupport = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(isSupport){
            UNFDevice unf = UNFDevice.getInstance();
            result = unf.UNFSet4gModuleReset(enable);
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).set4gModuleReset(enable);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return result;
    }

    // 控制设备模块
    public int setDeviceControl(EnumDeviceCtrl deviceType, int deviceId, int deviceValue){
        // Stays 0 if the fallback throws, the same value the UNF path gives for false.
        int result = 0;
        boolean isSupport = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(isSupport){
            UNFDevice unf = UNFDevice.getInstance();
            // The UNF path returns a boolean, mapped here to 1 or 0. The fallback returns the int
            // from the API as is, so values other than 0 and 1 can only come from the fallback.
            result = unf.UNFSetDeviceControl(deviceType.ordinal(), deviceId, deviceValue) ? 1 : 0 ;
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setDeviceControl(deviceType.ordinal(), deviceId, deviceValue);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return result;
    }

    // 获取设备模块状态信息
    public String getDeviceControl(EnumDeviceCtrl deviceType, int deviceId){
        // Has no fallback, so without MW3 this returns the empty string rather than null. A null
        // deviceType throws before any call.
        String result = "";
        boolean isSupport = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(isSupport){
            UNFDevice unf = UNFDevice.getInstance();
            result = unf.UNFGetDeviceControl(deviceType.ordinal(), deviceId);
        }
        return result;
    }

    // 设置硬件看门狗为手动方式
    public boolean setHwWatchDogManualMode(boolean enable){
        // Has no fallback path, so without MW3 the result is false and the mode is left unchanged.
        boolean result = false;
        boolean isSupport = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(isSupport){
            UNFDevice unf = UNFDevice.getInstance();
            result = unf.UNFSetHwWatchDogManualMode(enable);
        }
        return result;
    }

    // 设置硬件看门狗超时时间（秒）
    public boolean setHwWatchDogTimeOut(int timeOutSec){
        // timeOutSec is in seconds, forwarded unchanged. Without MW3 the result is false and
        // nothing is sent.
        boolean result = false;
        boolean isSupport = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(isSupport){
            UNFDevice unf = UNFDevice.getInstance();
            result = unf.UNFSetHwWatchDogTimeOut(timeOutSec);
        }
        return result;
    }

    // 获取硬件看门狗超时时间（秒）
    public int getHwWatchDogTimeOut(){
        // Without MW3 this returns 0, so a 0 result does not show that the timeout is really zero
        // seconds.
        int result = 0;
        boolean isSupport = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        if(isSupport){
            UNFDevice unf = UNFDevice.getInstance();
            result = unf.UNFGetHwWatchDogTimeOut();
        }
        return result;
    }

    /**
     * 打开串口
     *
     * @param path     串口路径
     * @param baudRate 波特率
     * @return true:成功
     */
    public boolean openSerialPort(String path, int baudRate) {
        // A null or empty path, or a zero or negative baud rate, returns false without calling
        // UNFDevice.
        if (path == null || path.isEmpty() || baudRate <= 0) {
            return false;
        }
        // Only three exact path strings are accepted: ttyS0 goes to port 0, ttyS3 to 3 and ttyACM1
        // to 2. The port number is not the digit in the name. The same table is repeated in the
        // close, send and receive methods, so all four must change together.
        if (path.equals("/dev/ttyS0")) {
            return UNFDevice.getInstance().UNFOpenSerialPoart(0, baudRate);
        } else if (path.equals("/dev/ttyS3")) {
            return UNFDevice.getInstance().UNFOpenSerialPoart(3, baudRate);
        } else if (path.equals("/dev/ttyACM1")) {
            return UNFDevice.getInstance().UNFOpenSerialPoart(2, baudRate);
        }else {
            return false;
        }
    }

    /**
     * 关闭串口
     * 
     * @param path 串口路径
     * @return true:成功
     */
    public boolean closeSerialPort(String path) {
        // Unlike openSerialPort, no baud rate is needed. The path must be one of the same three
        // strings used to open the port.
        if (path == null || path.isEmpty()) {
            return false;
        }
        if (path.equals("/dev/ttyS0")) {
            return UNFDevice.getInstance().UNFCloseSerialPoart(0);
        } else if (path.equals("/dev/ttyS3")) {
            return UNFDevice.getInstance().UNFCloseSerialPoart(3);
        } else if (path.equals("/dev/ttyACM1")){
            return UNFDevice.getInstance().UNFCloseSerialPoart(2);
        }else {
            return false;
        }
    }

    /**
     * 发送数据
     *
     * @param uart 串口路径
     * @param data 数据
     * @return true:成功
     */
    public boolean sendMsgBySerialPort(String uart, byte[] data) {
        // A null array is rejected, but an empty array is still passed on to UNFDevice.
        if (uart == null || uart.isEmpty() || data == null) {
            return false;
        }
        if (uart.equals("/dev/ttyS0")) {
            return UNFDevice.getInstance().UNFSendUartData(0, data);
        } else if (uart.equals("/dev/ttyS3")) {
            return UNFDevice.getInstance().UNFSendUartData(3, data);
        } else if (uart.equals("/dev/ttyACM1")){
            return UNFDevice.getInstance().UNFSendUartData(2, data);
        }else {
            return false;
        }
    }

    /**
     * 接收数据
     *
     * @param uart 串口路径
     * @return 接收到的数据
     */
    public byte[] receiveMsgFromSerialPort(String uart) {
        // Null comes back both for an empty or unknown path and for whatever UNFGetUartData
        // returns, so a null result does not say which case happened.
        if (uart == null || uart.isEmpty()) {
            return null;
        }
        if (uart.equals("/dev/ttyS0")) {
            return UNFDevice.getInstance().UNFGetUartData(0);
        } else if (uart.equals("/dev/ttyS3")) {
            return UNFDevice.getInstance().UNFGetUartData(3);
        } else if (uart.equals("/dev/ttyACM1")){
            return UNFDevice.getInstance().UNFGetUartData(2);
        }else {
            return null;
        }
    }

    /**
     * 根据摄像头号获取摄像头名称
     * @param cameraId 摄像头号
     * @return 摄像头名称
     */
    public String getCameraName(String cameraId) {
        // cameraId goes to UNFDevice as given, with no null or empty check and no MW3 check.
        return UNFDevice.getInstance().getCameraName(cameraId);
    }

    /**
     * 根据摄像头号获取摄像头VID号
     * @param cameraId 摄像头号
     * @return 摄像头vid号
     */
    public int getCameraVid(String cameraId) {
        // Reads the VID through the same cameraId lookup as getCameraName.
        return UNFDevice.getInstance().getCameraVid(cameraId);
    }

    /**
     * 根据摄像头号获取摄像头PID号
     * @param cameraId 摄像头号
     * @return 摄像头Pid号
     */
    public int getCameraPid(String cameraId) {
        // Reads the PID the same way as getCameraVid, so the two values together identify the
        // camera's USB device.
        return UNFDevice.getInstance().getCameraPid(cameraId);
    }

}
