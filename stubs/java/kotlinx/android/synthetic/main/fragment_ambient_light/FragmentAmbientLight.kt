// Stand-in for what the removed kotlinx.android.synthetic plugin gave for one layout,
// fragment_ambient_light: a property per view the app uses, on a Fragment (through its view),
// looking the view up by the id of the same name, typed as the layout's binding class types
// that view (null if absent).
package kotlinx.android.synthetic.main.fragment_ambient_light

import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.view.CircleTextView
import com.dormerio.edifierconnect.view.HexagonView
import com.dormerio.edifierconnect.view.colorpicker.ColorPickerView
import com.dormerio.edifierconnect.view.colorpicker.PaletteBrightnessProgress
import kotlinx.android.synthetic.ViewLookup

val Fragment.amb_speed_llyt get() = ViewLookup.find<LinearLayout>(this, R.id.amb_speed_llyt)

val Fragment.brightness_ctv get() = ViewLookup.find<CircleTextView>(this, R.id.brightness_ctv)

val Fragment.brightness_llyt get() = ViewLookup.find<LinearLayout>(this, R.id.brightness_llyt)

val Fragment.brightness_progress get() = ViewLookup.find<PaletteBrightnessProgress>(this, R.id.brightness_progress)

val Fragment.brightness_tv get() = ViewLookup.find<TextView>(this, R.id.brightness_tv)

val Fragment.colorPickerView get() = ViewLookup.find<ColorPickerView>(this, R.id.colorPickerView)

val Fragment.color_hv get() = ViewLookup.find<HexagonView>(this, R.id.color_hv)

val Fragment.color_pre_llyt get() = ViewLookup.find<LinearLayout>(this, R.id.color_pre_llyt)

val Fragment.colorful_mode get() = ViewLookup.find<RadioButton>(this, R.id.colorful_mode)

val Fragment.light_color_rv get() = ViewLookup.find<RecyclerView>(this, R.id.light_color_rv)

val Fragment.mode_change_rg get() = ViewLookup.find<RadioGroup>(this, R.id.mode_change_rg)

val Fragment.palette_rlyt get() = ViewLookup.find<RelativeLayout>(this, R.id.palette_rlyt)

val Fragment.parent_clyt get() = ViewLookup.find<ConstraintLayout>(this, R.id.parent_clyt)

val Fragment.single_mode get() = ViewLookup.find<RadioButton>(this, R.id.single_mode)
