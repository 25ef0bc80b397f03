/*
 * Converts a MusicH180Plus list to JSON text and back with Gson, for use through the @Convert
 * annotation.
 */
package com.dormerio.edifierconnect.h180plus.helper

import com.dormerio.edifierconnect.h180plus.entity.MusicH180Plus
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hacknife.onlite.annotation.Convert

@Convert
fun musicH180plusConvertString(value: MutableList<MusicH180Plus>?): String {
    return Gson().toJson(value)
}

@Convert
fun stringConvertMusicH180Plus(value: String?): MutableList<MusicH180Plus>{
    // A null input makes Gson return null, which the elvis operator turns into an empty list.
    return Gson().fromJson<MutableList<MusicH180Plus>>(value, object : TypeToken<List<MusicH180Plus>>() {}.type) ?: mutableListOf()
}
