// Stand-in for what the removed kotlinx.android.synthetic plugin gave for one layout,
// fragment_amb_color_block_nx: a property per view the app uses, on a Fragment (through its view),
// looking the view up by the id of the same name, typed as the layout's binding class types
// that view (null if absent).
package kotlinx.android.synthetic.main.fragment_amb_color_block_nx

import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.view.HoneycombColorView
import kotlinx.android.synthetic.ViewLookup

val Fragment.amb_speed_llyt get() = ViewLookup.find<LinearLayout>(this, R.id.amb_speed_llyt)

val Fragment.color_pre_llyt get() = ViewLookup.find<LinearLayout>(this, R.id.color_pre_llyt)

val Fragment.color_pre_rlyt get() = ViewLookup.find<RelativeLayout>(this, R.id.color_pre_rlyt)

val Fragment.color_pre_tv get() = ViewLookup.find<TextView>(this, R.id.color_pre_tv)

val Fragment.honeyColorView get() = ViewLookup.find<HoneycombColorView>(this, R.id.honeyColorView)

val Fragment.light_color_rv get() = ViewLookup.find<RecyclerView>(this, R.id.light_color_rv)
