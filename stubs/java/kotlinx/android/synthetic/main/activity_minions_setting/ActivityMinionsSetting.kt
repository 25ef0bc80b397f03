// Stand-in for what the removed kotlinx.android.synthetic plugin gave for one layout,
// activity_minions_setting: a property per view the app uses, on an Activity,
// looking the view up by the id of the same name, typed as the layout's binding class types
// that view (null if absent).
package kotlinx.android.synthetic.main.activity_minions_setting

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dormerio.edifierconnect.R
import kotlinx.android.synthetic.ViewLookup

val Activity.btAdd get() = ViewLookup.find<TextView>(this, R.id.btAdd)

val Activity.btName get() = ViewLookup.find<EditText>(this, R.id.btName)

val Activity.btVersion get() = ViewLookup.find<TextView>(this, R.id.btVersion)

val Activity.chech_true_rlyt get() = ViewLookup.find<RelativeLayout>(this, R.id.chech_true_rlyt)

val Activity.deviceImg get() = ViewLookup.find<ImageView>(this, R.id.deviceImg)

val Activity.disconnect_bt_rlyt get() = ViewLookup.find<RelativeLayout>(this, R.id.disconnect_bt_rlyt)

val Activity.editName get() = ViewLookup.find<ImageView>(this, R.id.editName)

val Activity.repair_bt_rlyt get() = ViewLookup.find<RelativeLayout>(this, R.id.repair_bt_rlyt)

val Activity.restore_factory_rlyt get() = ViewLookup.find<RelativeLayout>(this, R.id.restore_factory_rlyt)

val Activity.tap_sensitivity_rlyt get() = ViewLookup.find<RelativeLayout>(this, R.id.tap_sensitivity_rlyt)

val Activity.timer_off_rlyt get() = ViewLookup.find<RelativeLayout>(this, R.id.timer_off_rlyt)

val Activity.tip_volume_rlyt get() = ViewLookup.find<RelativeLayout>(this, R.id.tip_volume_rlyt)

val Activity.turn_off_rlyt get() = ViewLookup.find<RelativeLayout>(this, R.id.turn_off_rlyt)

val Activity.user_manual_rlyt get() = ViewLookup.find<RelativeLayout>(this, R.id.user_manual_rlyt)
