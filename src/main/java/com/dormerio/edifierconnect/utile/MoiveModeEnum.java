/*
 * Lists three movie mode states, each holding a fixed int code (0, 1, 2) that getState returns.
 */
package com.dormerio.edifierconnect.utile;

public enum MoiveModeEnum {

    GONE(0),

    OPEN(1),

    CLOSE(2);

    private int state;

    MoiveModeEnum(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

}
