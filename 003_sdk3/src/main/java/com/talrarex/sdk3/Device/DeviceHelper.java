package com.talrarex.sdk3.Device;

import com.talrarex.unf.Device.UNFDevice;

/**
 * Thin wrapper over the UNFDevice singleton. Serial paths are turned into port numbers here, not
 * passed down as text.
 */
public class DeviceHelper {
    public DeviceHelper() {}

    // 设置IIC总线数据
    public void setI2CData(int i2cAddr, int[] devAddr, int[] data) {
        UNFDevice.getInstance().UNFSetI2CData(i2cAddr, devAddr, data);
    }

    // 获取IIC总线数据
    public int[] getI2CData(int i2cAddr, int[] devAddr, int len) {
        return UNFDevice.getInstance().UNFGetI2CData(i2cAddr, devAddr, len);
    }

    // 设置GPIO数据
    public void setGpioData(int gpioNumber, boolean isHigh) {
        UNFDevice.getInstance().UNFSetGpioData(gpioNumber, isHigh);
    }

    // 获取GPIO数据
    public boolean getGpioData(int gpioNumber) {
        return UNFDevice.getInstance().UNFGetGpioData(gpioNumber);
    }

    /**
     * 获取Panel TCON电源的开关状态
     * 
     * @return true:开，false:关
     */
    public boolean getPanelTconPower() {
        return UNFDevice.getInstance().UNFGetPanelTconPower();
    }

    /**
     * 打开/关闭Panel TCON电源
     * 
     * @param isOn true:开，false:关
     */
    public void setPanelTconPower(boolean isOn) {
        UNFDevice.getInstance().UNFSetPanelTconPower(isOn);
    }

    // 判断光感是否有效
    public boolean isLightSensorOk(){
        return UNFDevice.getInstance().UNFIsLightSensorOk();
    }

    // 判断硬件是否支持
    public boolean isSupport(EnumDeviceHardwareInterface device){
        // The device enum is passed by ordinal, so reordering EnumDeviceHardwareInterface changes
        // which hardware is queried.
        return UNFDevice.getInstance().UNFIsSupport(device.ordinal());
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
        return UNFDevice.getInstance().getCameraName(cameraId);
    }

    /**
     * 根据摄像头号获取摄像头VID号
     * @param cameraId 摄像头号
     * @return 摄像头vid号
     */
    public int getCameraVid(String cameraId) {
        return UNFDevice.getInstance().getCameraVid(cameraId);
    }

    /**
     * 根据摄像头号获取摄像头PID号
     * @param cameraId 摄像头号
     * @return 摄像头Pid号
     */
    public int getCameraPid(String cameraId) {
        return UNFDevice.getInstance().getCameraPid(cameraId);
    }

}
