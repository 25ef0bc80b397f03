package com.dormerio.connector

// union connector
class ByteReceiver(val bytes:ByteArray) {

}
