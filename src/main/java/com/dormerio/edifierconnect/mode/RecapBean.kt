/*
 * Mutable data holder pairing an image id with a type code.
 */
package com.dormerio.edifierconnect.mode

data class RecapBean(var imageId: Int, var type: Int)
