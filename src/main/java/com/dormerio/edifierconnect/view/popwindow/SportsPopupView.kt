/*
 * Stores a Context and LocationTracker as mutable properties and declares nothing else.
 */
package com.dormerio.edifierconnect.view.popwindow

import android.content.Context
import com.dormerio.edifierconnect.utile.LocationTracker

class SportsPopupView(var conext: Context,  var locationTracker: LocationTracker) {
}
