/*
 * Mutable holder for a single mac string, with data-class equality and copy.
 */
package com.dormerio.edifierconnect.login.bean

data class GetLocationRqBean(var mac: String)
