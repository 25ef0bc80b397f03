// Stand-in for what the removed kotlinx.android.synthetic plugin gave for one layout,
// fragment_home_s3000: a property per view the app uses, on a Fragment (through its view),
// looking the view up by id and typed as in the layout's binding class (null if absent).
// Where the app's name is spelled apart from the id, the binding field joins the two.
package kotlinx.android.synthetic.main.fragment_home_s3000

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.R
import com.warkiz.widget.IndicatorSeekBar
import kotlinx.android.synthetic.ViewLookup

val Fragment.eq_rv get() = ViewLookup.find<RecyclerView>(this, R.id.eqRv)

val Fragment.help_sleep_iv get() = ViewLookup.find<ImageView>(this, R.id.helpSleepIv)

val Fragment.linear_sleep_music get() = ViewLookup.find<LinearLayout>(this, R.id.linearSleepMusic)

val Fragment.product_iv get() = ViewLookup.find<ImageView>(this, R.id.productIv)

val Fragment.volumn_seekBar get() = ViewLookup.find<IndicatorSeekBar>(this, R.id.volumnSeekBar)

val Fragment.volumn_tv get() = ViewLookup.find<TextView>(this, R.id.volumnTv)
