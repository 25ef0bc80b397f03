/*
 * Mutable holder for four integer ids and a music type, all defaulting to zero.
 */
package com.dormerio.edifierconnect.mode

class AlbumMusicBean {

    var id: Int = 0
    var music_id: Int = 0
    var album_id: Int = 0
    var music_type: Int = 0
    var product_id: Int = 0
}
