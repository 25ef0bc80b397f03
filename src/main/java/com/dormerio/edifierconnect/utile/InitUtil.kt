/*
 * Gathers startup and navigation helpers around the user-center manager and the push SDK.
 * initUserCenter and initFormalInitUmeng pass ConstantUtil keys to those SDKs. openShopUni reads
 * the stored login user and hands its id to setHavePushTag, which asynchronously makes sure a
 * per-user push tag exists.
 */
package com.dormerio.edifierconnect.utile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.auc.AUCManagerImpl
import com.dormerio.edifierconnect.auc.pojo.UserBean
import com.umeng.message.PushAgent
import java.net.URLEncoder
import kotlin.reflect.KClass

object InitUtil {
    private const val TAG = "InitUtil";

    const val UPDATE_STATUS_ACTION = "com.umeng.message.example.action.UPDATE_STATUS"

    fun initUserCenter(context: Context) {
        AUCManagerImpl.getThis().initGlobalInfo(
            context,
            ConstantUtil.APPKEY_UMENG,
            ConstantUtil.WECHAT_ID,
            ConstantUtil.QQ_KEY,
            ConstantUtil.FB_ID
        )
    }

    fun initCommunitySdk(context: Context) {
        Log.e("EDF_APP", "initCommunitySdk")
    }

    fun initFormalInitUmeng(applicationContext: Context) {
        PushAgent.setup(
            applicationContext,
            ConstantUtil.APPKEY_UMENG,
            ConstantUtil.APP_SECRET_PUSH
        )
    }

    /**
     * Only logs the stored uminit_status flag, read with a default of false; no SDK is set up
     * here.
     */
    fun initUmeng(applicationContext: Context) {
        Log.w("EDF_APP", "initUmeng" + "_agreedAgreement:" + SharedPreferencesManager.getBoolean("uminit_status", false)
        )
    }

    fun doToUniPage(context: Context) {

        // The cast throws ClassCastException when context is not a FragmentActivity, after the
        // flag has already been reset.
        DormerioApplication.isWxLoginCallBack = false
        (context as FragmentActivity).apply {

        }
    }

    /**
     * Returns false in every case; the encoded path is not kept.
     */
    fun sendEventToMall(path: String): Boolean {
        var flag = false
        URLEncoder.encode(path, "UTF-8")
        return flag
    }

    fun Context.toPage(kClass: KClass<out Activity>, bundle: Bundle) {
        val intent = Intent(this, kClass.java)
        intent.putExtras(bundle)
        // Assignment replaces any existing flags rather than adding to them; NEW_TASK lets a
        // non-Activity Context start the activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    fun initUniModule(context: Context) {

    }

    fun Context.openShopUni(app_path: String = "") {

        val auth = AUCManagerImpl.getThis().authorization
        // Requires a UserBean saved under KEY_LOGIN_USERINFOBEAN; if the stored value is null or
        // another type, the cast throws before any tag work starts.
        val userInfoBean: UserBean = SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) as UserBean

        setHavePushTag(userInfoBean.id, this)

        // 不在日志中输出令牌本身
        Log.v(TAG,"openShopUni token:${if (auth.isNullOrEmpty()) "" else "***"},id:${userInfoBean.id},"+
                "app_path:${app_path}")
    }

    private fun setHavePushTag(userId: Int, context: Context) {
        // One tag per user, for example id 42 gives mall_tag_42.
        val pushTag = "mall_tag_$userId"
        PushAgent.getInstance(context).tagManager.apply {
            getTags { isSuccess, result ->
                Log.v(TAG, "setHavePushTag_getTags isSuccess：$isSuccess,result:$result")
                // Tags are added only after a successful read that lacks this tag, so repeated
                // calls do not add it twice; a failed read adds nothing.
                if (isSuccess) {
                    val isHave = result.contains(pushTag)
                    Log.i(TAG, "setHavePushTag_getTags isHave：$isHave")
                    if (!isHave) {
                        PushAgent.getInstance(context).tagManager.addTags(
                            { isAddSuccess, _ ->
                                Log.w(TAG, "setHavePushTag_addTags isSuccess：$isAddSuccess")
                            },
                            pushTag)
                    }
                }
            }
        }

    }

    fun sendEvent(path:String) {

    }
}
