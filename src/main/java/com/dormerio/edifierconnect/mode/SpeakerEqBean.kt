/*
 * Plain holder of text, resId and RR; equality is by reference.
 */
package com.dormerio.edifierconnect.mode

class SpeakerEqBean(public var text: String, public var resId: Int, public var RR: Int)
