// Stand-in for what the removed kotlinx.android.synthetic plugin gave for one layout,
// fragment_eq_nbs2: a property per view the app uses, on a Fragment (through its view),
// looking the view up by the id of the same name, typed as the layout's binding class types
// that view (null if absent).
package kotlinx.android.synthetic.main.fragment_eq_nbs2

import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.R
import kotlinx.android.synthetic.ViewLookup

val Fragment.eq_bg_anim_iv get() = ViewLookup.find<ImageView>(this, R.id.eq_bg_anim_iv)

val Fragment.eq_bg_iv get() = ViewLookup.find<ImageView>(this, R.id.eq_bg_iv)

val Fragment.eq_rv get() = ViewLookup.find<RecyclerView>(this, R.id.eq_rv)

val Fragment.imgHiResLogo get() = ViewLookup.find<ImageView>(this, R.id.imgHiResLogo)

val Fragment.qcm_logo_iv get() = ViewLookup.find<ImageView>(this, R.id.qcm_logo_iv)

val Fragment.question_mark get() = ViewLookup.find<ImageView>(this, R.id.question_mark)
