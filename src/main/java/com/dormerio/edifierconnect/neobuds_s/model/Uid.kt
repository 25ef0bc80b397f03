/*
 * Holds a single uid string that stays null until it is assigned.
 */
package com.dormerio.edifierconnect.neobuds_s.model

class Uid {

    var uid: String? = null
}
