// Stand-in for what the removed kotlinx.android.synthetic plugin gave for one layout,
// fragment_eq_dpp: a property per view the app uses, on a Fragment (through its view),
// looking the view up by the id of the same name, typed as the layout's binding class types
// that view (null if absent).
package kotlinx.android.synthetic.main.fragment_eq_dpp

import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.view.BubbleView
import kotlinx.android.synthetic.ViewLookup

val Fragment.airFoamView get() = ViewLookup.find<BubbleView>(this, R.id.airFoamView)

val Fragment.eq_anim_one get() = ViewLookup.find<ImageView>(this, R.id.eq_anim_one)

val Fragment.eq_anim_two get() = ViewLookup.find<ImageView>(this, R.id.eq_anim_two)

val Fragment.eq_bg_neo get() = ViewLookup.find<ImageView>(this, R.id.eq_bg_neo)

val Fragment.eq_rv get() = ViewLookup.find<RecyclerView>(this, R.id.eq_rv)

val Fragment.menu_iv get() = ViewLookup.find<ImageView>(this, R.id.menu_iv)
