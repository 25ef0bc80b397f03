/*
 * A titled group of taps; the first selected tap gives its title and value.
 */
package com.dormerio.edifierconnect.utile

class TapSection(
        val title:String,
        val value:Int,
        val taps:List<Tap>
){
    override fun toString(): String {
        return "$title:" + taps.filter { it.isSelected }.getOrNull(0)?.title
    }

    /**
     * When no tap is selected, this falls back to 1.
     */
    fun tapVal() = taps.filter { it.isSelected }.getOrNull(0)?.value ?: 1
}
