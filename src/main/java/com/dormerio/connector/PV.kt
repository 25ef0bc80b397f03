package com.dormerio.connector

/**
 *
 * 设备唯一标识
 * vid. vendorId
 * pid. productId
 *
 */
class PV(val pid: Int, val vid: Int) {
    /**
     * The constructor takes pid before vid, so PV(2, 1) prints {pid:2 ,vid:1}.
     */
    override fun toString(): String {
        return "{pid:${pid} ,vid:${vid}}"
    }
}
