/*
 * Binds sport trace records to rows that show a rounded track image, the distance in km, the sport
 * type and a date plus duration line. The owner sets the list through the data property and a
 * click callback through setOnItemClick. Each bind sets the row's click listener to pass the bound
 * position and record to that callback. Rows use the VH holder.
 */
package com.dormerio.edifierconnect.sports.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.databinding.ItemRvSportRecordDateBinding
import com.dormerio.edifierconnect.sports.bean.SportTraceRecordBean
import com.dormerio.edifierconnect.sports.view.UiUtils
import com.dormerio.edifierconnect.utile.DateUtil
import com.dormerio.edifierconnect.utile.SportUtil
import java.util.Locale

class SportsRecordAdapter(
    var data: List<SportTraceRecordBean>?,
    var context: Context
) :
    RecyclerView.Adapter<VH>() {
    /**
     * One shared request option rounds track images by 8 dp, converted to pixels once when the
     * adapter is built.
     */
    val options: RequestOptions =
        RequestOptions().transform(RoundedCorners(UiUtils.dp2px(8f).toInt()));

    private var itemClick: ((position: Int, record: SportTraceRecordBean) -> Unit)? = null

    fun setOnItemClick(block: (position: Int, record: SportTraceRecordBean) -> Unit) {
        this.itemClick = block
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        var binding: ItemRvSportRecordDateBinding =
            ItemRvSportRecordDateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun getItemCount(): Int {
        if (data == null) return 0;
        return data!!.size;
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (null == data) {
            return;
        }
        var bean: SportTraceRecordBean = data!!.get(position);

        holder.trackDistanceUnit.setText(context.getString(R.string.sport_km));
        // distance is truncated to Int before SportUtil turns the meter value into km text, e.g.
        // 1234.7 becomes 1234.
        holder.trackDistance.setText(SportUtil.kmDisplayFromMeter((bean.distance).toInt()));

        Glide.with(context).asBitmap().centerCrop().apply(options)
            .load(bean.image)
            .into(holder.trackImage);
        holder.dateAndStep.text = getDateAndStepDesc(bean);
        // bean.type 2 is shown as a walk with its icon and label; every other value falls back to
        // run.
        setDrawableStart(
            holder.tracktype,
            if (bean.type == 2) R.mipmap.ic_sport_record_walk else R.mipmap.ic_sport_record_run
        )
        holder.tracktype.setText(context.getText(if (bean.type == 2) R.string.sport_record_walk else R.string.sport_record_run));
        holder.root.setOnClickListener {
            // The listener reports the position captured at bind time together with that record.
            itemClick?.invoke(position, bean)
        }

    }

    private fun getDateAndStepDesc(data: SportTraceRecordBean): String {
        // 计算时分秒
        val hours = data.duration / 3600
        // duration is split as seconds: 3725 gives 1 hour, 2 minutes and 5 seconds, shown as
        // 01:02:05; past 99 hours the hour field just grows, e.g. 100:00:00.
        val minutes = (data.duration % 3600) / 60
        val seconds = data.duration % 60

        // 格式化为时:分:秒
        val formattedTime = String.format("%02d:%02d:%02d", hours, minutes, seconds)
        var time =
            " · " + context.getString(R.string.sport_share_duration) + " " + formattedTime.toString()

        // 英文使用 MM.dd 日期格式
        if (Locale.getDefault().language == Locale.ENGLISH.language) {
            return DateUtil.getFormatDate("MM.dd", data.end_time * 1000) + time
        } else {
            // Other languages build the pattern from localized month and day words placed after M
            // and d, which unlike MM.dd are not zero-padded.
            return DateUtil.getFormatDate(
                "M${context.getString(R.string.common_month)}d${context.getString(R.string.common_day)}",
                data.end_time * 1000
            ) + time
        }
    }

    private fun setDrawableStart(textView: AppCompatTextView, drawableResId: Int) {
        val drawable = ContextCompat.getDrawable(textView.context, drawableResId)
        // The relative variant puts the icon on the start side, so it sits on the right in
        // right-to-left layouts.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
    }
}
