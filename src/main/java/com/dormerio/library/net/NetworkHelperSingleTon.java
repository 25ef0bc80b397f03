/*
 * Enum singleton holding the one NetworkHelper that NetworkHelper's static methods use.
 */
package com.dormerio.library.net;

enum NetworkHelperSingleTon {
    INSTANCE;
    NetworkHelper helper;
    private NetworkHelperSingleTon () {
        helper = new NetworkHelper();
    }
}
