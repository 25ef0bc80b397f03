/*
 * Strategy indices 0 to 2 that reConnect tries in order.
 */
package com.dormerio.edifierconnect.utile;

public @interface SppConnectType {
    int Insecure = 0;
    int Secure = 1;
    int Hax = 2;
}
