/*
 * Declares an empty package-private class with no members.
 */
package com.dormerio.edifierconnect.bluetoothpair.service;

class DormerioBluetoothScanHelper {
}
