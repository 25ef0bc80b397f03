/*
 * One selectable option: an Int value, an Int string and a mutable selected flag.
 */
package com.dormerio.edifierconnect.nb3.model

class AmbientLight(val value: Int, val string: Int, var selected: Boolean)
