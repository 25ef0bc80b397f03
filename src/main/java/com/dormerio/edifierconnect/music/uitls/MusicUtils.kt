/*
 * Picks the play or pause button image for a skin value and sets it on the given ImageView,
 * logging each call. When isPlay is true a pause image is shown, otherwise a play image. Skins 3,
 * 4, 6, 7, 10 and 111 share one image pair, skins 5, 8, 9 and 11 each have their own pair, and any
 * other value falls back to the common-skin pair.
 */
package com.dormerio.edifierconnect.music.uitls

import android.util.Log
import android.widget.ImageView
import com.dormerio.edifierconnect.R

object MusicUtils {
    private const val TAG = "MusicUtils"
    fun setIvIm(skinValue: Int, isPlay: Boolean, imageView: ImageView){
        Log.w(TAG, "setIvIm iv_play_status isPlay:$isPlay  皮肤值是skinValue=$skinValue")
        if (isPlay){
            when(skinValue) {
                // Example: skinValue 111 with isPlay true shows the shared pause image, while 12
                // falls to the else branch.
                3, 4, 6, 7, 10, 111 -> imageView.setImageResource(R.mipmap.neobuds_pro_s3_pause)

                5 -> imageView.setImageResource(R.mipmap.music_frg_pause_dppskin)
                8 -> imageView.setImageResource(R.mipmap.music_frg_pause_neobudsskin)
                9 -> imageView.setImageResource(R.mipmap.music_frg_pause_minionsskin)
                11 -> imageView.setImageResource(R.mipmap.music_frg_pause_neobudspro2skin)
                else -> imageView.setImageResource(R.mipmap.music_frg_pause_commonskin)
            }
        } else {
            when(skinValue) {
                3, 4, 6, 7, 10, 111 -> imageView.setImageResource(R.mipmap.neobuds_pro_s3_play)

                5 -> imageView.setImageResource(R.mipmap.music_frg_play_dppskin)
                8 -> imageView.setImageResource(R.mipmap.music_frg_play_neobudsskin)
                9 -> imageView.setImageResource(R.mipmap.music_frg_play_minionsskin)
                11 -> imageView.setImageResource(R.mipmap.music_frg_play_neobudspro2skin)
                else -> imageView.setImageResource(R.mipmap.music_frg_play_commonskin)
            }
        }
    }
}
