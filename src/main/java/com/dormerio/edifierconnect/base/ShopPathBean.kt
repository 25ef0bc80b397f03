/*
 * Holds a single mutable path string, empty by default.
 */
package com.dormerio.edifierconnect.base

data class ShopPathBean(var path: String="")
