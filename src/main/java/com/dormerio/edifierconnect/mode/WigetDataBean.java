/*
 * A plain mutable holder with no checks: the name starts as null and every battery level starts at
 * 0, and each setter stores exactly the value it is given.
 */
package com.dormerio.edifierconnect.mode;

/**
 * The device name and battery levels shown by the desktop widget.
 */
public class WigetDataBean {
    private String deviceName;
    /**
     * Each battery level is kept as given; nothing here checks its range or marks a level as
     * unknown.
     */
    private int leftBattery;
    private int rightBattery;
    private int boxBattery;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getLeftBattery() {
        return leftBattery;
    }

    public void setLeftBattery(int leftBattery) {
        this.leftBattery = leftBattery;
    }

    public int getRightBattery() {
        return rightBattery;
    }

    public void setRightBattery(int rightBattery) {
        this.rightBattery = rightBattery;
    }

    public int getBoxBattery() {
        return boxBattery;
    }

    public void setBoxBattery(int boxBattery) {
        this.boxBattery = boxBattery;
    }
}
