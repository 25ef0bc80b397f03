// Stand-in for what the removed kotlinx.android.synthetic plugin gave for one layout,
// fragment_home_nx: a property per view the app uses, on a Fragment (through its view),
// looking the view up by the id of the same name, typed as the layout's binding class types
// that view (null if absent).
package kotlinx.android.synthetic.main.fragment_home_nx

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.R
import com.warkiz.widget.IndicatorSeekBar
import kotlinx.android.synthetic.ViewLookup

val Fragment.eq_rv get() = ViewLookup.find<RecyclerView>(this, R.id.eq_rv)

val Fragment.input_mode_iv get() = ViewLookup.find<ImageView>(this, R.id.input_mode_iv)

val Fragment.input_mode_llyt get() = ViewLookup.find<LinearLayout>(this, R.id.input_mode_llyt)

val Fragment.input_mode_tv get() = ViewLookup.find<TextView>(this, R.id.input_mode_tv)

val Fragment.input_neck_llyt get() = ViewLookup.find<LinearLayout>(this, R.id.input_neck_llyt)

val Fragment.linear_sleep_music get() = ViewLookup.find<LinearLayout>(this, R.id.linear_sleep_music)

val Fragment.neck_bat_llyt get() = ViewLookup.find<LinearLayout>(this, R.id.neck_bat_llyt)

val Fragment.neck_bat_status_iv get() = ViewLookup.find<ImageView>(this, R.id.neck_bat_status_iv)

val Fragment.neck_bat_tv get() = ViewLookup.find<TextView>(this, R.id.neck_bat_tv)

val Fragment.product_iv get() = ViewLookup.find<ImageView>(this, R.id.product_iv)

val Fragment.qcm_logo_iv get() = ViewLookup.find<ImageView>(this, R.id.qcm_logo_iv)

val Fragment.volumn_control_rlyt get() = ViewLookup.find<RelativeLayout>(this, R.id.volumn_control_rlyt)

val Fragment.volumn_seekBar get() = ViewLookup.find<IndicatorSeekBar>(this, R.id.volumn_seekBar)

val Fragment.volumn_tv get() = ViewLookup.find<TextView>(this, R.id.volumn_tv)
