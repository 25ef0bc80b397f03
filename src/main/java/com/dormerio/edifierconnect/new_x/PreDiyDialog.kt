/*
 * Shows a centered popup that previews the current DIY ambient-light effect and starts sending it.
 * onCreate wires the close and apply controls and the animated preview. It can also build two
 * horizontal color pickers from the current DIY file's color values, split after the fifth value.
 * The chosen color key lives in an IntRef and the adapters in ObjectRefs, so the item click
 * listeners and the apply handler share them after setup. The progress view and the chosen value
 * list are written back onto the host activity.
 */
package com.dormerio.edifierconnect.new_x

import android.graphics.Typeface
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.adapter.DiyColorNxSetAdapter
import com.dormerio.edifierconnect.neobuds_s.widget.SensitivityScaleView
import com.dormerio.edifierconnect.utile.MyUtils
import com.lxj.xpopup.core.CenterPopupView
import kotlin.jvm.internal.Ref

/**
 * isSetting picks the apply button's starting state, and diyId and diyName are passed into the
 * start-transfer command.
 */
class PreDiyDialog(
    private val mActivity: AmbDIYSettingActivity,
    private val isSetting:Boolean,
    val diyId:Int,
    val diyName:String
) : CenterPopupView(mActivity) {

    override fun onCreate() {
        super.onCreate()
        val closeIv = findViewById<ImageView>(R.id.close_iv)
        val progressTv = findViewById<TextView>(R.id.progress_tv)
        val colorRv = findViewById<RecyclerView>(R.id.color_select_rv)
        val color2Rv = findViewById<RecyclerView>(R.id.color2_select_rv)
        // Stored on the activity's field rather than in a local, so the activity keeps a handle to
        // this dialog's progress view.
        mActivity.progressView = findViewById<SensitivityScaleView>(R.id.progress_view)

        closeIv.setOnClickListener {
            dismiss()
        }

        mActivity.progressView?.setPaintTextTypeface(if (MyUtils.isZh()) Typeface.DEFAULT else Typeface.DEFAULT_BOLD)
        progressTv.setTypeface(if (MyUtils.isZh()) Typeface.DEFAULT else Typeface.DEFAULT_BOLD)
        // With isSetting true the button shows the applying text and is selected and disabled;
        // otherwise it shows the immediate-use text and is enabled.
        progressTv.text = mActivity.getString(if (!isSetting) R.string.immediate_use else R.string.amb_applying)
        progressTv.isSelected=isSetting
        progressTv.isEnabled=!isSetting

        // A colorIndex of -1 hides both pickers, and the check below then skips building their
        // adapters.
        colorRv.visibility = if (mActivity.colorIndex == -1) View.GONE else View.VISIBLE
        colorRv.layoutManager = LinearLayoutManager(mActivity,RecyclerView.HORIZONTAL,false)
        color2Rv.visibility = if (mActivity.colorIndex == -1) View.GONE else View.VISIBLE
        color2Rv.layoutManager = LinearLayoutManager(mActivity,RecyclerView.HORIZONTAL,false)

        // Shared holders: the item click listeners read and update these after creation
        val colorSelectAdapter = Ref.ObjectRef<DiyColorNxSetAdapter?>()
        val color2SelectAdapter = Ref.ObjectRef<DiyColorNxSetAdapter?>()
        // Starts at the activity's colorIndex and goes to both listeners; the apply handler reads
        // it only at click time, so it sends the latest value left here.
        val colorKey = Ref.IntRef()
        colorKey.element = mActivity.colorIndex
        if(colorKey.element!=-1) {
            with(mActivity.diyAdapter) {
                val mFileBean = this.getDiyFileBeanOfCur()//当前的配置文件
                // Pickers are built only when the first color entry holds exactly 11 values;
                // otherwise both lists stay without adapters.
                if (mFileBean.light_effect_color != null && mFileBean.light_effect_color!!.isNotEmpty() && mFileBean.light_effect_color!!.first().color_value!!.size == 11) {
                    // Sorts in place before splitting, so the split follows sorted order and the
                    // file bean's list stays sorted.
                    mFileBean.light_effect_color!!.first().color_value.sort()
                    colorSelectAdapter.element =
                        DiyColorNxSetAdapter(
                            mActivity,
                            mFileBean.light_effect_color!!.first().color_value!!.subList(0, 5)
                        )
                    colorRv.adapter = colorSelectAdapter.element
                    colorSelectAdapter.element?.setColorBeanList(colorKey.element.toString())
                    if (colorSelectAdapter.element?.getCurColorBean()?.value_arr != null) {
                        mActivity.colorValueList = colorSelectAdapter.element?.getCurColorBean()!!.value_arr!!
                    }
                    colorSelectAdapter.element?.setOnItemClickListener(ColorSelectListenerPrimary(mActivity, colorKey, color2SelectAdapter, progressTv))

                    color2SelectAdapter.element =
                        DiyColorNxSetAdapter(
                            mActivity,
                            mFileBean.light_effect_color!!.first().color_value!!.subList(5, mFileBean.light_effect_color!!.first().color_value!!.size)
                        )
                    color2Rv.adapter = color2SelectAdapter.element
                    color2SelectAdapter.element?.setColorBeanList(colorKey.element.toString())
                    if (color2SelectAdapter.element?.getCurColorBean()?.value_arr != null) {
                        // The second picker fills colorValueList only when the first left it
                        // empty, so the first picker's value wins.
                        if (mActivity.colorValueList.size == 0) {
                            mActivity.colorValueList = color2SelectAdapter.element?.getCurColorBean()!!.value_arr!!
                        }
                    }
                    color2SelectAdapter.element?.setOnItemClickListener(ColorSelectListenerSecondary(mActivity, colorKey, colorSelectAdapter, progressTv))
                }
            }
        }
        colorRv.addItemDecoration(ColorSpacingPrimary(mActivity))
        color2Rv.addItemDecoration(ColorSpacingSecondary(mActivity))

        val aim_iv = findViewById<ImageView>(R.id.aim_iv)
        val title_tv = findViewById<TextView>(R.id.title_tv)
        title_tv.setTypeface(if (MyUtils.isZh()) Typeface.DEFAULT else Typeface.DEFAULT_BOLD)
        // Strips the language markup, so "<zh-CN>\nSunset\n</zh-CN>\n<en-US>\n\n</en-US>" becomes
        // "Sunset".
        title_tv.text =
            mActivity.diyAdapter.getDiyFileBeanOfCur().name.replace("\n</zh-CN>\n<en-US>\n\n</en-US>", "").replace("<zh-CN>\n", "")

        Log.v(mActivity.TAG,"")

        // Loads the current DIY file's gif_url into the preview image.
        Glide.with(mActivity)
            .load(mActivity.diyAdapter.getDiyFileBeanOfCur().gif_url)
            .into(aim_iv)
        progressTv.setOnClickListener {
            // Every click hides the button and shows progress, but the transfer starts only when
            // the label equals the localized immediate-use text.
            progressTv.visibility = View.GONE
            mActivity.progressView?.visibility = View.VISIBLE
            val text = mActivity.getString(R.string.immediate_use)
            if(text==progressTv.text.toString()){
                // Both pickers are locked before sending, and the close button is hidden
                // afterwards, so the popup cannot be closed from that button during the transfer.
                colorSelectAdapter.element?.setIsAllowSelect(false)
                color2SelectAdapter.element?.setIsAllowSelect(false)
                val startFileTransferOfAmbientLight = mActivity.commandData.startFileTransferOfAmbientLight(diyId,diyName,colorKey.element)
                mActivity.sendData2Serivce(startFileTransferOfAmbientLight)
                closeIv.visibility = View.GONE
            }
        }
    }

    /**
     * Supplies the layout that holds every view looked up in onCreate.
     */
    override fun getImplLayoutId() = R.layout.dialog_diy_light_effect_pre

}
