// Stand-in for what the removed kotlinx.android.synthetic plugin gave for one layout,
// fragment_amb_color_block_nx: a property per view the app uses, on a View,
// looking the view up by the id of the same name, typed as the layout's binding class types
// that view (null if absent).
package kotlinx.android.synthetic.main.fragment_amb_color_block_nx.view

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.view.HoneycombColorView
import kotlinx.android.synthetic.ViewLookup

val View.amb_speed_llyt get() = ViewLookup.find<LinearLayout>(this, R.id.amb_speed_llyt)

val View.color_pre_llyt get() = ViewLookup.find<LinearLayout>(this, R.id.color_pre_llyt)

val View.color_pre_rlyt get() = ViewLookup.find<RelativeLayout>(this, R.id.color_pre_rlyt)

val View.color_pre_tv get() = ViewLookup.find<TextView>(this, R.id.color_pre_tv)

val View.honeyColorView get() = ViewLookup.find<HoneycombColorView>(this, R.id.honeyColorView)

val View.light_color_rv get() = ViewLookup.find<RecyclerView>(this, R.id.light_color_rv)
