/*
 * Mutable holder for one device function entry: two int values, a name and a background resource,
 * plus an on/off flag.
 */
package com.dormerio.edifierconnect.mode;

public class DeviceFunBean {
    /**
     * These fields have package access, so other classes in this package can read or change them
     * without going through the setters.
     */
    int funName;
    int funBackgroundResource;
    boolean on;

    public DeviceFunBean(int funName, int funBackgroundResource, boolean on) {
        this.funName = funName;
        this.funBackgroundResource = funBackgroundResource;
        this.on = on;
    }

    public int getFunName() {
        return funName;
    }

    public void setFunName(int funName) {
        this.funName = funName;
    }

    public int getFunBackgroundResource() {
        return funBackgroundResource;
    }

    public void setFunBackgroundResource(int funBackgroundResource) {
        this.funBackgroundResource = funBackgroundResource;
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    /**
     * Output looks like DeviceFunBean{funName='3', funBackgroundResource=7, on=true}, with the int
     * funName wrapped in quotes.
     */
    @Override
    public String toString() {
        return "DeviceFunBean{" +
                "funName='" + funName + '\'' +
                ", funBackgroundResource=" + funBackgroundResource +
                ", on=" + on +
                '}';
    }
}
