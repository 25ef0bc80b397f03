// Stand-in for what the removed kotlinx.android.synthetic plugin gave for one layout,
// dialog_time_calibration_unit_select: a property per view the app uses, on a View,
// looking the view up by the id of the same name, typed as the layout's binding class types
// that view (null if absent).
package kotlinx.android.synthetic.main.dialog_time_calibration_unit_select.view

import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import com.dormerio.edifierconnect.R
import kotlinx.android.synthetic.ViewLookup

val View.cancel_btn get() = ViewLookup.find<Button>(this, R.id.cancel_btn)

val View.hour_12_rlyt get() = ViewLookup.find<RelativeLayout>(this, R.id.hour_12_rlyt)

val View.hour_24_rlyt get() = ViewLookup.find<RelativeLayout>(this, R.id.hour_24_rlyt)

val View.sure_btn get() = ViewLookup.find<Button>(this, R.id.sure_btn)
