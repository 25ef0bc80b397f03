/*
 * Mutable pair of two strings, api and data, both starting empty.
 */
package com.dormerio.edifierconnect.mode

class ApiBean {
    /**
     * api :
     * data :
     */
    var api: String = ""
    var data: String = ""
}
