/*
 * Maps an integer skin value to the resources that style a one-key login screen: the layout,
 * phone-number color, login button text color and background, privacy-text colors, page
 * background, and the checked and unchecked privacy icons. Each function is an independent lookup
 * over the same skin values and holds no state, so a caller must pass the same skin to every
 * function to get a consistent screen. Any skin a function does not list, such as 8, falls through
 * to that function's default branch. Skins are grouped differently from one function to the next,
 * so two skins that share a layout can still differ in colors or icons.
 */
package com.dormerio.edifierconnect.utile

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import com.dormerio.edifierconnect.R

/**
 * 一键登录界面根据不同皮肤，加载不同布局
 */
fun getOneLoginLayoutBySkin(skin: Int):Int{
    // Logs every lookup at verbose level under a fixed tag before choosing the layout id; only the
    // returned id depends on the skin.
    Log.v("CommonMeinNewFragment","getOneLoginLayoutBySkin skin:$skin")
    return when(skin){
        3-> {
            // gx皮肤
            R.layout.view_onekey_login_gx
        }
        4-> {
            // nspp皮肤
            R.layout.view_onekey_login_nbsp
        }
        5 -> {
            //dpp 皮肤布局
            R.layout.view_onekey_login_dpp
        }
        7 -> {
            //s3000 皮肤布局
            R.layout.view_onekey_login_s3000
        }
        111 ->{
            //min 皮肤布局
            R.layout.view_onekey_login_min
        }
        9 -> {
            R.layout.view_onekey_login_min_v2
        }
        // Skins 10 and 11 share this layout, but getAppPrivacyColor1OfOneLogin,
        // getPageBackgroundDrawable and getCheckedImgDrawable still give them different results.
        10,11 -> {
            R.layout.view_onekey_login_nx
        }
        else -> {
            // Catches every skin without its own branch, for example 8 or a value that was never
            // stored, so a layout id is always returned.
            R.layout.view_onekey_login
        }
    }
}

fun getOneLoginNumberColorBySkin(skin: Int,context: Context) :Int{
    /**
     * 手机号颜色
     */
    return when(skin){
        // Skin 5 gets its own gray, 111 gets black and the six listed skins get white; any other
        // skin, such as 1 or 8, gets the gray_3333 color.
        5 -> context.resources.getColor(R.color.gray_8080)
        111 -> context.resources.getColor(R.color.black)
        3,4,7,9,10,11 -> context.resources.getColor(R.color.white)
        else -> context.resources.getColor(R.color.gray_3333)
    }
}

/**
 * 登录按钮文字颜色
 */
fun getLogBtnTextColorOfOneLogin(skin: Int,context: Context) :Int{
    // Only skins 9 and 111 get a color from resources; skin 5 and the default branch both return
    // Color.WHITE.
    return when(skin){
        5 -> Color.WHITE
        9 -> context.resources.getColor(R.color.gray_3d3e)
        111 -> context.resources.getColor(R.color.yellow_FFE8)
        else -> Color.WHITE
    }
}

/**
 * 登录按钮背景
 */
fun getLogBtnBackgroundOfOneLogin(skin: Int,context: Context) : Drawable {
    when(skin){
        3 ->{//gx背景
            // Skin 3 uses a mipmap image as the button background, while every other branch uses a
            // drawable shape; each call loads the drawable again through the given context's
            // resources.
            return context.resources.getDrawable(R.mipmap.onekey_login_btn_bg_gx)
        }
        4 ->{//nspp背景
            return context.resources.getDrawable(R.drawable.shape_onekey_login_btn_bg_nbsp)
        }
        5 -> {
            //dpp背景
            return context.resources.getDrawable(R.drawable.shape_onekey_login_btn_bg_dpp)
        }
        7 -> {
            return context.resources.getDrawable(R.drawable.shape_onekey_login_btn_bg_s3000)
        }
        111 -> {
            return context.resources.getDrawable(R.drawable.shape_onekey_login_btn_bg_min)
        }
        9->{
            return context.resources.getDrawable(R.drawable.shape_onekey_login_btn_bg_min_v2)
        }
        10,11->{
            return context.resources.getDrawable(R.drawable.shape_onekey_login_btn_bg_nx)
        }
        else -> {
            return context.resources.getDrawable(R.drawable.shape_onekey_login_btn_bg)
        }
    }
}

/**
 * 隐私条款文字高亮颜色
 */
fun getAppPrivacyColor1OfOneLogin(skin: Int,context: Context) :Int{
    return when(skin){
        // Here skin 10 is split from its layout partner 11: 10 gets opaque Color.WHITE and 11 gets
        // the white_50_ffff resource. Skin 111 has no branch in this function, so it gets
        // Color.GRAY.
        3,4,7,9,11 -> context.resources.getColor(R.color.white_50_ffff)
        5 -> Color.GRAY
        10 -> Color.WHITE
        else -> Color.GRAY
    }
}

/**
 * 隐私条款文字普通颜色
 */
fun getAppPrivacyColor2OfOneLogin(skin: Int,context: Context) :Int{
    return when(skin){
        // Color.parseColor turns the literal into an ARGB int on each call; skin 5 and the default
        // branch produce the same value.
        5 -> Color.parseColor("#002E00")
        111 -> context.resources.getColor(R.color.black)
        3,4,7,9,10,11 -> context.resources.getColor(R.color.white)
        else -> Color.parseColor("#002E00")
    }
}

/**
 * 一键登录界面背景
 */
fun getPageBackgroundDrawable(skin: Int,context:Context) :Drawable {
    when(skin){
        3 ->{
            return context.resources.getDrawable(R.drawable.shape_onekey_login_bg_gx)
        }
        7 ->{
            return context.resources.getDrawable(R.drawable.shape_onekey_login_bg_s3000)
        }
        111 ->
            return context.resources.getDrawable(R.drawable.shape_onekey_login_bg_min)
        9 ->
            return context.resources.getDrawable(R.drawable.shape_onekey_login_bg_min_v2)
        10->
            return context.resources.getDrawable(R.drawable.shape_onekey_login_bg_nx)
        // Skin 5 has no branch here, so it gets the default page background even though it has its
        // own layout and button background.
        4,11 -> return context.resources.getDrawable(R.drawable.shape_onekey_login_bg_nbsp)
        else -> return context.resources.getDrawable(R.drawable.shape_onekey_login_bg)
    }
}

/**
 * 隐私条款未选中的图标
 */
fun getUncheckedImgDrawable(skin: Int,context:Context) :Drawable{
    when(skin){
        111->{
            return context.resources.getDrawable(R.mipmap.onekey_login_privacy_unchecked_min)
        }
        // These six skins share one unchecked icon. Skin 5 gets the default icon here, although
        // getCheckedImgDrawable gives it its own checked icon.
        3,4, 7, 9, 10, 11-> {
            return context.resources.getDrawable(R.mipmap.onekey_login_privacy_unchecked_img_w)
        }
        else->{
            return context.resources.getDrawable(R.mipmap.checked_n_spp)
        }
    }
}

/**
 * 隐私条款选中的图标
 */
fun getCheckedImgDrawable(skin: Int,context: Context) :Drawable{
    when(skin){
        3-> {
            return context.resources.getDrawable(R.mipmap.onekey_login_privacy_checked_img_b)
        }
        // Skins 4 and 11 share one checked icon and skins 7, 9 and 10 share another, so the
        // grouping differs from getUncheckedImgDrawable, where all six share one icon.
        4,11->{
            return context.resources.getDrawable(R.mipmap.onekey_login_privacy_checked_img_y)
        }
        5->{
            return context.resources.getDrawable(R.mipmap.onekey_login_privacy_checked_dpp)
        }
        7, 9, 10->{
            return context.resources.getDrawable(R.mipmap.onekey_login_privacy_checked_img_w)
        }
        111->{
            return context.resources.getDrawable(R.mipmap.onekey_login_privacy_checked_min)
        }
        else->{
            return context.resources.getDrawable(R.mipmap.checked)
        }
    }
}
