/*
 * Declares connecting, disconnecting, teardown, sending an untyped payload, and stopping a product
 * search.
 */
package com.dormerio.edifierconnect.service;

public interface ControlPresenterBleInterface {

    void connect();

    void disconnect();

    void destroy();

    void sendData(Object data);

    void stopSearchProduct();
}
