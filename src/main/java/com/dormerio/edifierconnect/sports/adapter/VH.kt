/*
 * Holds the views of one sport record row, read once from the binding so SportsRecordAdapter can
 * set them on each bind.
 */
package com.dormerio.edifierconnect.sports.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.databinding.ItemRvSportRecordDateBinding
import com.makeramen.roundedimageview.RoundedImageView

class VH(binding: ItemRvSportRecordDateBinding) : RecyclerView.ViewHolder(binding.root) {

    var trackImage: RoundedImageView = binding.ivTrack
    var trackDistance: TextView = binding.tvKm
    var trackDistanceUnit: AppCompatTextView = binding.tvDisKm1
    var dateAndStep: TextView = binding.tvDateAndSteps
    var tracktype: AppCompatTextView = binding.tvSportType
    var startInfo: ImageView = binding.imageView
    /**
     * The row's root view; SportsRecordAdapter attaches the item click listener here, so the whole
     * row is clickable.
     */
    var root: View = binding.root

}
