/*
 * Single-method callback that hands one token string, rsaUserToken, back to its caller.
 */
package com.dormerio.edifierconnect;

public interface GetUserTokenByRSACallback {

    void onResult(String rsaUserToken);
}
