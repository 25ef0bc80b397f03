// Stand-in for what the removed kotlinx.android.synthetic plugin gave for one layout,
// activity_time_calibration: a property per view the app uses, on an Activity,
// looking the view up by the id of the same name, typed as the layout's binding class types
// that view (null if absent).
package kotlinx.android.synthetic.main.activity_time_calibration

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.dormerio.edifierconnect.R
import kotlinx.android.synthetic.ViewLookup

val Activity.cpts_checking_iv get() = ViewLookup.find<ImageView>(this, R.id.cpts_checking_iv)

val Activity.deviceImg get() = ViewLookup.find<ImageView>(this, R.id.deviceImg)

val Activity.operate_rlyt get() = ViewLookup.find<RelativeLayout>(this, R.id.operate_rlyt)

val Activity.result_btn get() = ViewLookup.find<Button>(this, R.id.result_btn)

val Activity.result_iv get() = ViewLookup.find<ImageView>(this, R.id.result_iv)

val Activity.result_llyt get() = ViewLookup.find<LinearLayout>(this, R.id.result_llyt)

val Activity.result_tip_llyt get() = ViewLookup.find<LinearLayout>(this, R.id.result_tip_llyt)

val Activity.result_tip_tv get() = ViewLookup.find<TextView>(this, R.id.result_tip_tv)

val Activity.result_tv get() = ViewLookup.find<TextView>(this, R.id.result_tv)

val Activity.start_btn get() = ViewLookup.find<Button>(this, R.id.start_btn)

val Activity.start_llyt get() = ViewLookup.find<LinearLayout>(this, R.id.start_llyt)

val Activity.start_tip_tv get() = ViewLookup.find<TextView>(this, R.id.start_tip_tv)

val Activity.starting_llyt get() = ViewLookup.find<LinearLayout>(this, R.id.starting_llyt)
