// Stand-in for what the removed kotlinx.android.synthetic plugin gave for one layout,
// activity_main_neo: a property per view the app uses, on an Activity,
// looking the view up by the id of the same name, typed as the layout's binding class types
// that view (null if absent).
package kotlinx.android.synthetic.main.activity_main_neo

import android.app.Activity
import com.dormerio.edifierconnect.NoScrollViewPager
import com.dormerio.edifierconnect.R
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.ViewLookup

val Activity.tab_layout_main get() = ViewLookup.find<TabLayout>(this, R.id.tab_layout_main)

val Activity.viewPager get() = ViewLookup.find<NoScrollViewPager>(this, R.id.viewPager)
