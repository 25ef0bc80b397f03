package com.dormerio.connector

// union connector
class ByteSender(val bytes:ByteArray) {
}
