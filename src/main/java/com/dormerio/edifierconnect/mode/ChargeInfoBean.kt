/*
 * Holds the same five zero-defaulted integer fields as AlbumMusicBean, as a separate type.
 */
package com.dormerio.edifierconnect.mode

class ChargeInfoBean {
    var id: Int = 0
    var music_id: Int = 0
    var album_id: Int = 0
    var music_type: Int = 0
    var product_id: Int = 0
}
