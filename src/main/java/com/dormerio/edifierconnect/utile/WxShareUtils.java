/*
 * Package-private class that declares no members.
 */
package com.dormerio.edifierconnect.utile;

class WxShareUtils {
}
