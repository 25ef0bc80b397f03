/*
 * Carries no fields, so an instance carries meaning only through its type.
 */
package com.dormerio.edifierconnect.login.bean;

public class DestoryLoginActivityBean {


    public DestoryLoginActivityBean() {
    }

}
