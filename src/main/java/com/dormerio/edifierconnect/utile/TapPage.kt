/*
 * Groups tap sections under a title held as an Int.
 */
package com.dormerio.edifierconnect.utile

class TapPage(val title:Int, var tapSections:List<TapSection>)
