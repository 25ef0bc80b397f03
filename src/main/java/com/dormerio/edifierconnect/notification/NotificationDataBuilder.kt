/*
 * Two functions pick a notification RemoteViews layout from three values: the denoise function
 * index and the support list cached in MemoryCacheManager's notification map, and the result of
 * DeviceFunction.isHaveFunction(13). Each returns null when no combination matches, so callers
 * must handle a missing layout. Both map entries must hold Int values, because a missing or
 * non-Int value makes the as Int cast throw.
 */
package com.dormerio.edifierconnect.notification

import android.content.Context
import android.util.Log
import android.widget.RemoteViews
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.proxy.MemoryCacheManager
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.DeviceFunction

/**
 * This file-private tag is shared by both builders.
 */
private val TAG="NotificationDataBuilder"
fun build_Anc11_Eq1_Scene0_View(context: Context,isSmallView:Boolean=true):RemoteViews?
{
    val funIndex=MemoryCacheManager.getInstance()
        .getDataFromNotificationMap(ConstantUtil.KEY_DENOISE_FUN_INDEX) as Int
    val eqIndex=DeviceFunction.sharedInstance().isHaveFunction(13)
    val supportList=MemoryCacheManager.getInstance()
        .getDataFromNotificationMap(ConstantUtil.KEY_SUPPORTLIST) as Int
    Log.v(TAG,"build_Anc11_Eq1_Scene0_View funIndex:"+funIndex+",eqIndex:"+eqIndex+",supportList:"+supportList+",isSmallView:"+isSmallView)
    // All four branches need isHaveFunction(13) == 1 and supportList == 0, so only funIndex picks
    // the layout. For example, funIndex 27 gives view_notification_operate_s_index1b when
    // isSmallView is true and view_notification_operate_b_tws1_0x1b otherwise.
    if(funIndex==17&&eqIndex==1&&supportList==0)
    {//support ANC1_1
        // The branches for 17 and 25 return the same layout whatever isSmallView is.
        return RemoteViews(context.packageName,R.layout.view_notification_operate_b_fun11_eq1_scene0)
    }else if(funIndex==25&&eqIndex==1&&supportList==0){
        return RemoteViews(context.packageName,R.layout.view_notification_operate_b_tws1_air);
    }else if(funIndex==27&&eqIndex==1&&supportList==0){
        return RemoteViews(context.packageName,if(isSmallView)R.layout.view_notification_operate_s_index1b else R.layout.view_notification_operate_b_tws1_0x1b);
    }else if(funIndex==23&&eqIndex==1&&supportList==0){
        return RemoteViews(context.packageName,if(isSmallView)R.layout.view_notification_operate_s_index17 else R.layout.view_notification_operate_b_tws1_0x17);
    }
    return null
}
fun build_Anc10_Eq1_Scene0_View(context: Context,isSmallView:Boolean=true):RemoteViews?
{
    val funIndex=MemoryCacheManager.getInstance()
        .getDataFromNotificationMap(ConstantUtil.KEY_DENOISE_FUN_INDEX) as Int
    val supportList=MemoryCacheManager.getInstance()
        .getDataFromNotificationMap(ConstantUtil.KEY_SUPPORTLIST) as Int
    val eqIndex=DeviceFunction.sharedInstance().isHaveFunction(13)
    Log.v(TAG,"build_Anc11:"+funIndex+",isSmallView:"+isSmallView)
    if(funIndex==16)
    {//support ANC1_0
        Log.v(TAG,"build_Anc10_Eq1_Scene0_View funIndex:"+funIndex+",eqIndex:"+eqIndex+",supportList:"+supportList)
        // For funIndex 16 the small view is fixed, and only the big view depends on the other two
        // values. A big view with any other pair of values falls through to null.
        if(isSmallView)
        {
            return RemoteViews(context.packageName,R.layout.view_notification_operate_s_tws1_anc)
        }else {
            if (eqIndex == 1 && supportList==0) {
                return RemoteViews(context.packageName, R.layout.view_notification_operate_b_tws1_anc);
            } else if (eqIndex == 7&&supportList==2) {
                return RemoteViews(context.packageName, R.layout.view_notification_operate_b_w860nb_pro);
            } else if (eqIndex == 1 && supportList == 3) {
                return RemoteViews(context.packageName, R.layout.view_notification_operate_b_w820nb_pro);
            }
        }
    }else if(funIndex==0&&supportList==3&&eqIndex==17){
        // This layout is returned for both sizes when funIndex is 0, supportList is 3 and
        // isHaveFunction(13) gives 17.
        return RemoteViews(context.packageName,R.layout.view_notification_operate_s_fit2)
    }
    return null
}
