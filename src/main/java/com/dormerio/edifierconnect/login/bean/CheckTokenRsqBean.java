/*
 * Holds the single integer flag returned by a token-validity check. It can be set through the
 * constructor or through the setter after the no-argument constructor.
 */
package com.dormerio.edifierconnect.login.bean;

public class CheckTokenRsqBean {

    private int isInvalid;

    public CheckTokenRsqBean() {
    }

    public CheckTokenRsqBean(int isInvalid) {
        this.isInvalid = isInvalid;
    }

    public int getIsInvalid() {
        return isInvalid;
    }

    public void setIsInvalid(int isInvalid) {
        this.isInvalid = isInvalid;
    }
}
