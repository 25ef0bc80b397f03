/*
 * Draws a ten-cell battery gauge in a RecyclerView. setCurGrade turns a percentage into filled
 * cells and redraws; onBindViewHolder lights cells from one end, colours them by level and skin,
 * and gives the rest a default image. The skin is read from shared preferences each time a holder
 * is created, so layouts, colours and the default image follow the last value read. While charging
 * in the non-horizontal order, the topmost lit cell loops a fade-in and fade-out pair whose
 * listeners restart each other.
 */
package com.dormerio.edifierconnect.neobuds

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SkinType

class NeoBatAdapter(var context: Context, var isHorizontal: Boolean) : RecyclerView.Adapter<NeoBatAdapter.ElectricityHolder>() {
    private val TAG = "ElectricityAdapter"
    private val inflater: LayoutInflater
    private var curGrade = 0f
    private var isAnimRunning = false
    private var BREATH_INTERVAL_TIME = 1000
    private var isCharging = false
    /**
     * Holds the skin value from preferences; it stays 0 until the first onCreateViewHolder runs.
     */
    private var skin: Int = 0

    init {
        inflater = LayoutInflater.from(context)
    }

    /**
     * The MINIONS and MINIONS_V2 skins use one layout whatever isHorizontal is. For other skins,
     * true picks item_electricity and false picks item_bat_horizontal.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ElectricityHolder {
        val context = DormerioApplication.context
        skin = SharedPreferencesInfo(context).LoadInt("skin")
        if(skin==SkinType.MINIONS_V2||skin==SkinType.MINIONS) {

            val view = inflater.inflate(R.layout.item_electricity_min_v2, parent, false)
            return ElectricityHolder(view)
        }else{
            if (isHorizontal) {
                val view = inflater.inflate(R.layout.item_electricity, parent, false)
                return ElectricityHolder(view)
            } else {
                val view = inflater.inflate(R.layout.item_bat_horizontal, parent, false)
                return ElectricityHolder(view)
            }
        }

    }

    /**
     * Only stores the flag. It takes effect on the next bind, for example after setCurGrade calls
     * notifyDataSetChanged.
     */
    fun setChargeState(isCharging: Boolean) {
        this.isCharging = isCharging
    }

    //10格，每格10%
    fun setCurGrade(battery: Float) {
        // Example: battery 75 gives curGrade 7.5.
        curGrade = battery / 10;
        Log.d(TAG, "setCurGrade-> battery:" + battery + " ,curGrade:" + curGrade)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ElectricityHolder, position: Int) {
        // A recycled view may still be running the breathing loop from another cell, so the loop
        // is stopped before rebinding.
        clearFadeAnim(holder.electricityIv)
        // With curGrade 7.5, the reversed order lights positions (10 - 7.5).toInt() = 2 through 9,
        // and the forward order lights 0 through 7; both give eight cells.
        var isOk = if (isHorizontal) {
            //倒排
            (position >= (10 - curGrade).toInt())
        } else {
            //正排
            (position < curGrade)
        }
        Log.d(TAG, "position:" + position + " ,curGrade:" + curGrade + ",isHorizontal:" + isHorizontal + ",isCharging:" + isCharging + " ,result:" + (10-curGrade).toInt()+",isOk:"+isOk)
        if (isOk) {
            if(skin==SkinType.MINIONS_V2||skin==SkinType.MINIONS){
                if(curGrade>=5.0f){
                    holder.electricityIv.setImageResource(R.mipmap.neo_bat_green)
                }else if(curGrade==0f){
                    holder.electricityIv.setImageResource(R.mipmap.neo_bat_black)
                }else{
                    Log.w(TAG, "select_item -- curGrade:"+curGrade+",isHorizontal:"+isHorizontal+",position:"+position)
                    holder.electricityIv.setImageResource(R.mipmap.neo_bat_red)
                }
            }else{
                // Example: 7.5 is green, 4.0 is yellow and 2.5 is red. Any nonzero value that
                // matches none of the ranges also falls to red.
                if (curGrade >= 6.1f) {
                    holder.electricityIv.setImageResource(if (isHorizontal) R.mipmap.neo_bat_green else R.mipmap.neo_bat_green_v)
                } else if (curGrade in 3.1f..6.0f) {
                    holder.electricityIv.setImageResource(if (isHorizontal) R.mipmap.neo_bat_yellow else R.mipmap.neo_bat_yellow_v)
                } else if (curGrade == 0f) {
                    holder.electricityIv.setImageResource(if (isHorizontal) R.mipmap.neo_bat_black else R.mipmap.neo_bat_black_v)
                } else {
                    Log.w(TAG, "select_item -- curGrade:${curGrade},isHorizontal:${isHorizontal},position:${position}")
                    holder.electricityIv.setImageResource(if (isHorizontal) R.mipmap.neo_bat_red else R.mipmap.neo_bat_red_v)
                }
            }

            // Example: curGrade 7.5 gives gradeInt 7, so in the forward order cell 7, the last lit
            // cell, breathes while charging. The check sits inside the lit branch, so an unlit
            // cell never starts the loop.
            val gradeInt: Int = curGrade.toInt()
            Log.w(TAG, "gradeInt:${gradeInt} ,position:${position}")
            if (!isHorizontal && gradeInt == position) {
                if (isCharging) {
                    setFadeAnim(holder.electricityIv)
                } else {
                    holder.electricityIv.clearAnimation()
                    isAnimRunning = false
                }
            }
        } else {
            holder.electricityIv.setImageResource(getDefaultRes())
        }
    }

    /**
     * Image for unlit cells: gray bars for DREAMPODS_PRO and both MINIONS skins, black for the
     * rest, each in the variant chosen by isHorizontal.
     */
    fun getDefaultRes(): Int {
        if(skin==SkinType.DREAMPODS_PRO||skin==SkinType.MINIONS_V2||skin==SkinType.MINIONS) {
            return if (isHorizontal) R.mipmap.bat_bar_gray else R.mipmap.bat_bar_gray_v
        }else{
            return if (isHorizontal) R.mipmap.neo_bat_black else R.mipmap.neo_bat_black_v
        }
    }

    /**
     * The listener is removed before clearing, because clearing a running animation can fire
     * onAnimationEnd, which would start the other half of the loop again.
     */
    private fun clearFadeAnim(view: ImageView) {
        view.animation?.setAnimationListener(null)
        view.clearAnimation()
    }

    /**
     * Each animation's end starts the other, so the loop runs until clearFadeAnim detaches the
     * running listener and clears the view.
     */
    private fun setFadeAnim(breathImageView: ImageView) {
        val animationFadeIn: Animation = AnimationUtils.loadAnimation(context, R.anim.gradually_show);
        val animationFadeOut: Animation = AnimationUtils.loadAnimation(context, R.anim.gradually_hide);
        breathImageView.startAnimation(animationFadeIn)
        animationFadeIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                Log.w(TAG, "animationFadeIn_onAnimationStart")
            }

            override fun onAnimationEnd(animation: Animation?) {
                Log.w(TAG, "animationFadeIn_onAnimationEnd")
                breathImageView.startAnimation(animationFadeOut)
            }

            override fun onAnimationRepeat(animation: Animation?) {
                Log.w(TAG, "animationFadeIn_onAnimationRepeat")
            }
        })
        animationFadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                Log.w(TAG, "animationFadeOut_onAnimationStart")
            }

            override fun onAnimationEnd(animation: Animation?) {
                Log.w(TAG, "animationFadeOut_onAnimationEnd")
                breathImageView.startAnimation(animationFadeIn)
            }

            override fun onAnimationRepeat(animation: Animation?) {
                Log.w(TAG, "animationFadeOut_onAnimationRepeat")
            }
        })
    }

    /**
     * This fixed count matches the divide by 10 in setCurGrade.
     */
    override fun getItemCount(): Int {
        return 10
    }

    inner class ElectricityHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var electricityIv: ImageView

        init {
            electricityIv = itemView.findViewById(R.id.electricity_iv)
        }
    }

}
