// Stand-in for what the removed kotlinx.android.synthetic plugin gave for one layout,
// activity_faq_neobuds_s: a property per view the app uses, on an Activity,
// looking the view up by the id of the same name, typed as the layout's binding class types
// that view (null if absent).
package kotlinx.android.synthetic.main.activity_faq_neobuds_s

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.R
import kotlinx.android.synthetic.ViewLookup

val Activity.rcView get() = ViewLookup.find<RecyclerView>(this, R.id.rcView)
