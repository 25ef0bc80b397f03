/*
 * Shows and edits the user's profile: avatar, account (phone or mail), nickname, age group, sex
 * and intro. On creation it looks up the country by IP, falling back to the device country, and
 * sets the account hint from it; only then does it fetch the user info, whose choice between mail
 * and phone reads that hint back. Every edit leaves through startActivityForResult, and
 * onActivityResult routes it back by request code: 1 album, 2 camera, 3 nickname or intro, 4 age
 * or sex, 6709 crop. Album and camera images both pass through the crop screen, and its output is
 * uploaded and then written to the profile as the new avatar. One bottom popup serves as the
 * account menu (logout, account deletion) or, with isSetAvatar, as the camera or album chooser.
 */
package com.dormerio.edifierconnect.user_center

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.Surface
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.FileProvider

import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.dormerio.edifierconnect.CropImageActivity
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.auc.AUCManagerImpl
import com.dormerio.edifierconnect.auc.listener.OnGetUserInfoListener
import com.dormerio.edifierconnect.auc.listener.OnLogoffListener
import com.dormerio.edifierconnect.auc.listener.OnLogoutListener
import com.dormerio.edifierconnect.auc.listener.OnModifyUserInfoListener
import com.dormerio.edifierconnect.auc.listener.OnOSSUploadListener
import com.dormerio.edifierconnect.auc.pojo.UserBean
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.database.AppDatabase
import com.dormerio.edifierconnect.login.BaseAc
import com.dormerio.edifierconnect.mode.LocationInfoBean
import com.dormerio.edifierconnect.neobuds_s.compat.subscribeWithDisposable
import com.dormerio.edifierconnect.neobuds_s.http.Api
import com.dormerio.edifierconnect.neobuds_s.http.HttpClient
import com.dormerio.edifierconnect.proxy.MemoryCacheManager
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.service.OTAHelper
import com.dormerio.edifierconnect.utile.FileUtil
import com.dormerio.edifierconnect.utile.KeyUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPage
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPageFunc
import com.dormerio.edifierconnect.view.popwindow.CustomBottomPopupView
import com.dormerio.library.AndroidBottomSoftBar
import com.lcw.library.imagepicker.provider.ImagePickerProvider
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 个人信息
 */
class PersonalInfoActivity : NewBaseActivity(),View.OnClickListener {
    private val TAG: String = "PersonalInfoActivity"
    /**
     * Picks the page layout from the current skin. NEOBUDS_PRO, HECATE and STAX_S3 share one
     * layout, and any skin not named here gets the default layout.
     */
    override fun getContentViewResId(): Int {
        return when {
            skinValue ==SkinType.MINIONS_V2 -> R.layout.activity_personal_info_min_v2
            skinValue ==SkinType.S3000 -> R.layout.activity_personal_info_s3000
            skinValue ==SkinType.NEOBUDS_PRO||skinValue==SkinType.HECATE||skinValue==SkinType.STAX_S3 -> R.layout.activity_personal_info_nbsp
            skinValue ==SkinType.DREAMPODS_PRO -> R.layout.activity_personal_info_dpp
            skinValue == SkinType.MINIONS -> R.layout.activity_personal_info_min
            skinValue ==SkinType.NEW_X -> R.layout.activity_personal_info_nx
            skinValue ==SkinType.NEOBUDS_PRO2 -> R.layout.activity_personal_info_nbp2
            else -> R.layout.activity_personal_info
        }
    }

    /**
     * Assigned only in showCamera, before the camera is launched, and read when the request 2
     * result comes back. Because it is lateinit, it must have been set by showCamera before that
     * branch runs.
     */
    private lateinit var imageUri: Uri
    private var mFilePath: String? = null

    /**
     * Holds the popup most recently built by showAccountSettingDialog, and each call replaces it.
     * alterAvatarInfo dismisses it once the profile update answers, which closes the avatar
     * chooser.
     */
    var accSettingDialog: BasePopupView? = null

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    /**
     * Makes the activity the click listener for the five editable rows, so they all route through
     * onClick. The title bar's right text opens the same popup in account-menu mode (isSetAvatar
     * false).
     */
    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        titleBar.setTitleText(R.string.personal_info)
        titleBar.setRightText(R.string.account_setting_)
        findViewById<RelativeLayout>(R.id.age_rlyt).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.sex_rlyt).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.nickname_rlyt).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.personal_profile_rlyt).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.avatar_set_rylt).setOnClickListener(this)

        titleBar.rightText.setOnClickListener {
            showAccountSettingDialog()
        }
        // The country lookup sets the account hint and then fills the page from the server copy
        // of the user info.
        getMustListFromServer()
    }

    /**
     * Requests the location on a new thread and delivers it on the main thread. The subscription
     * is registered with the disposable from the base class. No error reaches the subscriber,
     * because onErrorReturn replaces it with a bean whose country comes from MyUtils.getCountry.
     */
    private fun getMustListFromServer() {
        HttpClient.create(Api::class.java).getLocationInfoByIp()
            .map { it.data as LocationInfoBean }
            .onErrorReturn {
                Log.e(TAG, "getMustListFromServer_error:" + it.message)
                val locationInfoBean = LocationInfoBean()
                locationInfoBean.country = MyUtils.getCountry(this)
                locationInfoBean
            }
            .doOnNext {
                Log.v(TAG, "getLocationInfoByIp it::" + it)
            }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithDisposable(disposable, {
                // If the bean or its country is null, the chain stops here: neither the hint nor
                // the user info is loaded.
                it?.let {
                    it.country?.let { country ->
                        showAccountHintByCountry(country)
                    }
                }
            })


    }

    /**
     * The match is exact and case-sensitive. Only "CN" or "中国" selects the phone hint; any other
     * value, such as "cn", "US" or an empty string, selects the email hint.
     */
    private fun showAccountHintByCountry(country: String) {
        Log.v(TAG,"showAccountHintByCountry country:"+country)
        if (country =="CN"||country=="中国") {
            findViewById<TextView>(R.id.account_tip_tv).text = getString(R.string.login_phone_hint)
        } else {
            findViewById<TextView>(R.id.account_tip_tv).text = getString(R.string.login_email_hint)
        }
        // Fetches the user info now, so setUserBean reads the hint that was just set and picks mail
        // or phone to match it.
        execGetInfo()
    }

    /**
     * Asks AUCManagerImpl for the server's user info. A failed call is only logged, so the fields
     * keep whatever they show. The request 3 result also calls this to reload the page after a
     * nickname or intro edit.
     */
    private fun execGetInfo() {
        Log.v(TAG,"---execGetInfo----")
        AUCManagerImpl.getThis().getUserInfo(object : OnGetUserInfoListener {
            override fun onGetUserInfo(
                success: Boolean,
                resultCode: Int,
                userInfoBean: UserBean?,
                message: String?
            ) {
                Log.w(TAG, "onGetUserInfo success:" + success)
                if (success) {
                    setUserBean(userInfoBean)
                }
            }

        })
    }

    /**
     * A null bean changes nothing. The view work is launched on Dispatchers.Main, so it runs on
     * the main thread whichever thread the listener is called on. Nickname, age and sex are
     * written only when present, so an absent field leaves the text that was already there.
     */
    private fun setUserBean(userInfoBean: UserBean?) {
        userInfoBean?.let {
            GlobalScope.launch(Dispatchers.Main) {
                it.avatar?.let { avatarUrl ->
                    if (avatarUrl.isNotEmpty()) {
                        // Glide is not started for an activity that is already destroyed; the
                        // callback can arrive after the page closes.
                        if(!isDestroyed){
                            Glide.with(this@PersonalInfoActivity).load(userInfoBean.avatar)
                                .transform(CircleCrop())
                                .into(findViewById<ImageView>(R.id.avatar_iv))
                        }

                    }
                }
                // The account line shows the mail only if the hint equals the email hint string.
                // Any other hint text, including the layout's initial text, shows the phone.
                val tip = findViewById<TextView>(R.id.account_tip_tv).text.toString()
                findViewById<TextView>(R.id.phone_tv).text =
                    if (tip == getString(R.string.login_email_hint)) {
                        userInfoBean.mail
                    } else {
                        userInfoBean.phone
                    }

                if (!userInfoBean.nickname.isNullOrEmpty()) {
                    findViewById<TextView>(R.id.nickname_tv).text = userInfoBean.nickname
                }
                if (!userInfoBean.ageGroup.isNullOrBlank()) {
                    findViewById<TextView>(R.id.age_tv).text =
                        getAgeByAgeId(userInfoBean.ageGroup)
                }
                // The sex code is read as an integer: "1" shows man, and any other number, such as
                // "0" or "2", shows woman.
                userInfoBean.sex?.let { sex ->
                    if (sex.isNotEmpty()) {
                        findViewById<TextView>(R.id.sex_tv).text =
                            getString(if (sex.toInt() == 1) R.string.man else R.string.woman)
                    }
                }
                // An empty or null intro gets the placeholder string and the faded color from
                // getPersonalProfileTvColor. onClick depends on that placeholder text when it
                // opens the intro editor.
                findViewById<TextView>(R.id.personal_profile_tv).setTextColor(
                    getPersonalProfileTvColor(userInfoBean.intro)
                )
                findViewById<TextView>(R.id.personal_profile_tv).text=if(userInfoBean.intro.isNullOrEmpty())getString(R.string.intro_null_tip) else userInfoBean.intro
            }
        }
    }

    /**
     * Compares skinValue against raw numbers. The listed group gets white shades, 111 gets black
     * shades, and every other value gets gray shades. In each pair the first resource is used for
     * an empty intro; for skinValue 111, for example, an empty intro gives R.color.black_8000 and
     * a non-empty one R.color.black.
     */
    fun getPersonalProfileTvColor(intro: String?): Int {
        return when (skinValue) {
            9, 7, 4, 3, 6, 10, 11 -> {
                resources.getColor(if (intro.isNullOrEmpty()) R.color.white_50_ffff else R.color.white)
            }
            111 -> {
                resources.getColor(if (intro.isNullOrEmpty()) R.color.black_8000 else R.color.black)
            }
            else -> {
                resources.getColor(if (intro.isNullOrEmpty()) R.color.gray_c5c5 else R.color.gray_3333)
            }
        }

    }

    /**
     * Accepts the ASCII tilde form, the full-width tilde form or the age_x_y id, and always
     * returns the full-width form. For example, "18~36" and "age_18_36" both give "18～36". Any
     * unmatched input, including "", falls to "54～72".
     */
    fun getAgeByAgeId(content: String): String {
        return when (content) {
            "0~18","0～18", "age_0_18" -> "0～18"
            "18~36", "18～36","age_18_36" -> "18～36"
            "36~54","36～54", "age_36_54" -> "36～54"
            else -> "54～72"
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Builds the bottom popup, which back press or an outside touch closes. With isSetAvatar
     * false, exit_login_tv logs out and cancel_account_tv deletes the account. With true, the same
     * two views are relabelled and open the camera and the album instead.
     */
    private fun showAccountSettingDialog(isSetAvatar: Boolean = false) {
        accSettingDialog = XPopup.Builder(this).dismissOnBackPressed(true).dismissOnTouchOutside(true)
            .asCustom(object : CustomBottomPopupView(this) {
                override fun getImplLayoutId(): Int {
                    // Chooses the popup layout from raw skinValue numbers. Each of these layouts
                    // must contain the four view ids looked up in onCreate, because those views
                    // are used without null checks.
                    return when (skinValue) {
                        9-> R.layout.dialog_account_setting_min_v2
                        5-> R.layout.dialog_account_setting_dpp
                        4,6 -> R.layout.dialog_account_setting_nbsp
                        3-> R.layout.dialog_account_setting_gx
                        7-> R.layout.dialog_account_setting_s3000
                        111 -> R.layout.dialog_account_setting_min
                        10 -> R.layout.dialog_account_setting_nx
                        11-> R.layout.dialog_account_setting_nbp2
                        else -> R.layout.dialog_account_setting
                    }
                }

                // Replaces the popup's sizing. Gravity is always set to BOTTOM. In portrait the
                // bottom margin becomes the value from AndroidBottomSoftBar.getHasVirtualKey; at
                // 90 or 270 degrees the bottom padding is cleared; at 180 degrees nothing else
                // changes. Any exception is swallowed and the layout params are left unassigned.
                override fun applySize(isShowNavBar: Boolean) {
                    try {
                        val screenRotation = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation
                        //获取最外层布局
                        val contentView = popupContentView

                        //重新获取参数
                        val layoutParams =
                            contentView.layoutParams as FrameLayout.LayoutParams
                        //解决横屏时用户虚拟导航栏填充
                        layoutParams.gravity = Gravity.BOTTOM
                        val softBarHeight =
                            AndroidBottomSoftBar.getHasVirtualKey(this@PersonalInfoActivity)
                        when (screenRotation) {
                            Surface.ROTATION_0 ->                          //竖屏
                                layoutParams.bottomMargin = softBarHeight
                            Surface.ROTATION_90, Surface.ROTATION_270 -> contentView.setPadding(
                                contentView.paddingLeft,
                                contentView.paddingTop,
                                contentView.paddingRight,
                                0
                            )
                        }
                        //修改布局的参数
                        contentView.layoutParams = layoutParams
                    } catch (e: Exception) {
                    }
                }

                override fun onCreate() {

                    val account_setting_tv = findViewById<TextView>(R.id.account_setting_tv)
                    val cancel_tv = findViewById<TextView>(R.id.cancel_tv)
                    val exit_login_tv = findViewById<TextView>(R.id.exit_login_tv)
                    val cancel_account_tv = findViewById<TextView>(R.id.cancel_account_tv)
                    // The texts are changed only in avatar mode; otherwise the titles come from
                    // the layout.
                    if (isSetAvatar) {
                        account_setting_tv.text = getString(R.string.avatar_set)
                        cancel_account_tv.text = getString(R.string.choose_from_album)
                        exit_login_tv.text = getString(R.string.photograph)
                    }
                    cancel_tv.setOnClickListener { dismiss() }
                    exit_login_tv.setOnClickListener {
                        if (isSetAvatar) {
                            uploadBuryPointOfPageFunc(
                                R.string.personal_info,
                                "头像编辑选择对话框 打开相机条目点击事件",
                                "打开相机"
                            )
                            // The callback's second argument is the grant result. A refused
                            // permission does nothing here, and a granted one opens the camera
                            // through showCamera.
                            OTAHelper.requestCameraPermissionWithToSettings(this@PersonalInfoActivity) {
                                _,
                                isGranted,
                                _,
                                _ ->
                                if (isGranted) showCamera()
                            }
                        } else {
                            // Logout needs confirmation. On confirm it records a page event,
                            // starts execLogout(true) and closes the popup at once; the activity
                            // finishes later, and only if the logout succeeds.
                            showPromptDialog(
                                resources.getString(R.string.logout_btn),
                                resources.getString(R.string.logout_prompt)
                            )
                            {
                                uploadBuryPointOfPageFunc(
                                    R.string.personal_info,
                                    "账号设置对话框 退出登录条目点击事件",
                                    "退出登录"
                                )
                                execLogout(true)
                                dismiss()
                            }
                        }
                    }
                    cancel_account_tv.setOnClickListener {
                        if (isSetAvatar) {
                            uploadBuryPointOfPageFunc(
                                R.string.personal_info,
                                "头像编辑选择对话框 从相册选择条目点击事件",
                                "打开相册"
                            )
                            OTAHelper.requestAlumPermissionWithToSettings(this@PersonalInfoActivity) {
                                _,
                                isGranted,
                                _,
                                _ ->
                                if (isGranted) {
                                    openAblum()
                                }
                            }
                        } else {
                            // Account deletion uses the four-argument prompt, which supplies the
                            // cancel and confirm labels. Confirming runs execLogout(false).
                            showPromptDialog(
                                getString(R.string.cancel_account),
                                getString(R.string.cancel_account_tip),
                                getString(R.string.cancel_),
                                getString(R.string.still_logged_out),
                                {
                                    uploadBuryPointOfPageFunc(
                                        R.string.personal_info,
                                        "账号设置对话框 账号注销条目点击事件",
                                        "账号注销"
                                    )
                                    execLogout(false)
                                    dismiss()
                                }
                            )
                        }
                    }
                }
            }).show()
    }

    private fun requestPermissions(permissons: Array<String>, isOpenCamera: Boolean) {
        Log.i(TAG, "requestBackgroundLocationPermission")
        requestPermission(permissons, "", object : BaseAc.GrantedResult() {
            public override fun onResult(granted: Boolean) {
                if (granted) {
                    if (isOpenCamera) showCamera() else
                        openAblum()
                }
            }
        })
    }

    /**
     * Opens the system image picker with request code 1. setDataAndType keeps the same collection
     * Uri and limits it to image types. The picked content Uri is turned into a file path in
     * onActivityResult.
     */
    fun openAblum() {
        Log.d("bugly-PersonalInfoActivity", "openAblum: ")
        uploadBuryPointOfPage(R.string.personal_info,getActiveDiffTime(),"手机系统相册")
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(intent, 1)
    }

    /**
     * Creates an empty .jpg named with the current milliseconds in the external cache dir. A
     * create failure is only printed, and the camera is still launched.
     */
    fun showCamera() {
        val file = File(
            externalCacheDir,
            System.currentTimeMillis().toString() + ".jpg"
        )
        try {
            if (file.exists()) file.delete()
            file.createNewFile()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        imageUri = if (Build.VERSION.SDK_INT >= 24) {
            FileProvider.getUriForFile(
                this,
                ImagePickerProvider.getFileProviderName(this),
                file
            )
        } else {
            Uri.fromFile(file)
        }
        // 启动相机程序
        uploadBuryPointOfPage(R.string.personal_info,getActiveDiffTime(),"手机系统相机")

        // The camera writes the full image to imageUri, and request code 2 routes the result back.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        startActivityForResult(intent, 2)
    }

    /**
     * true logs out; false deletes the account through logoff. Either way, authorization is
     * cleared and the page finished only on success; a failure is only logged and the user stays
     * on the page.
     */
    fun execLogout(isExit: Boolean) {
        if (isExit) {
            AUCManagerImpl.getThis().logout(object : OnLogoutListener {
                override fun onLogout(success: Boolean, resultCode: Int, message: String?) {
                    Log.v(
                        TAG,
                        "logout success:" + success + ",resultCode;" + resultCode + ",message;" + message
                    )
                    if (success) {
                        AUCManagerImpl.getThis().clearAuthorization()
                        finish()
                    }
                }
            })
        } else {
            AUCManagerImpl.getThis().logoff(object : OnLogoffListener {
                override fun onLogoff(success: Boolean, resultCode: Int, message: String?) {
                    Log.v(
                        TAG,
                        "logoff success:" + success + ",resultCode;" + resultCode + ",message;" + message
                    )
                    if (success) {
                        // Only account deletion removes the local records through
                        // locationBeanDao.deleteAllMac; a plain logout keeps them.
                        AppDatabase.getInstance(this@PersonalInfoActivity).locationBeanDao.deleteAllMac()
                        AUCManagerImpl.getThis().clearAuthorization()
                        finish()
                    }
                }
            })
        }
    }

    /**
     * Nickname and intro open EditNicknameOrIntroActivity with request code 3; age and sex open
     * EditAgeOrSexActivity with request code 4. Each sends a title string resource id and the text
     * currently shown. The avatar row opens the popup in avatar mode instead.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.nickname_rlyt -> {
                uploadBuryPointOfPageFunc(R.string.nickname,"昵称条目点击事件","进入昵称编辑界面")
                uploadBuryPointOfPage(R.string.personal_info,getActiveDiffTime(),"编辑昵称")
                val intent = Intent(this, EditNicknameOrIntroActivity::class.java)
                intent.putExtra(KeyUtil.KEY_USER_CENTER_TITLE,R.string.nickname)
                intent.putExtra(KeyUtil.KEY_USER_CENTER_CONTENT,findViewById<TextView>(R.id.nickname_tv).text.toString())
                startActivityForResult(intent,3)
            }
            R.id.age_rlyt -> {
                uploadBuryPointOfPageFunc(R.string.personal_info,"年龄条目点击事件","进入年龄编辑界面")
                uploadBuryPointOfPage(R.string.personal_info,getActiveDiffTime(),"编辑年龄")
                val intent = Intent(this, EditAgeOrSexActivity::class.java)
                intent.putExtra(KeyUtil.KEY_USER_CENTER_TITLE,R.string.age)
                intent.putExtra(KeyUtil.KEY_USER_CENTER_CONTENT,findViewById<TextView>(R.id.age_tv).text.toString())
                startActivityForResult(intent,4)
            }
            R.id.sex_rlyt -> {
                uploadBuryPointOfPageFunc(R.string.sex,"性别条目点击事件","进入性别编辑界面")
                uploadBuryPointOfPage(R.string.personal_info,getActiveDiffTime(),"编辑性别")
                val intent = Intent(this, EditAgeOrSexActivity::class.java)
                intent.putExtra(KeyUtil.KEY_USER_CENTER_TITLE,R.string.sex)
                intent.putExtra(KeyUtil.KEY_USER_CENTER_CONTENT,findViewById<TextView>(R.id.sex_tv).text.toString())
                startActivityForResult(intent,4)
            }
            R.id.personal_profile_rlyt -> {
                uploadBuryPointOfPageFunc(R.string.nickname,"关于我们条目点击事件","进入关于我们界面")
                uploadBuryPointOfPage(R.string.personal_info,getActiveDiffTime(),R.string.personal_profile)
                val intent = Intent(this, EditNicknameOrIntroActivity::class.java)
                intent.putExtra(KeyUtil.KEY_USER_CENTER_TITLE,R.string.personal_profile)
                // The placeholder shown for an empty intro is sent as "", so the editor does not
                // start with the placeholder as the user's intro.
                intent.putExtra(KeyUtil.KEY_USER_CENTER_CONTENT,
                    if(findViewById<TextView>(R.id.personal_profile_tv).text.toString()==getString(R.string.intro_null_tip))"" else findViewById<TextView>(R.id.personal_profile_tv).text.toString())
                startActivityForResult(intent,3)
            }

            R.id.avatar_set_rylt -> {
                uploadBuryPointOfPageFunc(R.string.personal_info,"头像条目点击事件","弹出头像编辑选择对话框")
                showAccountSettingDialog(true)
            }
        }
    }

    /**
     * The stored avatar gets a resize query appended, so "…/1.png" is saved as
     * "…/1.png?x-oss-process=image/resize,w_125". On success the page itself loads the unresized
     * url.
     */
    private fun alterAvatarInfo(avatarUrl: String) {
        val map = HashMap<String, Any>()
        map["avatar"] = avatarUrl + "?x-oss-process=image/resize,w_125"
        AUCManagerImpl.getThis()
            .modifyUserInfo(map, object : OnModifyUserInfoListener {
                override fun onModify(
                    success: Boolean,
                    resultCode: Int,
                    userInfoBean: UserBean?,
                    message: String?
                ) {
                    Log.v(
                        TAG,
                        "onModify success:" + success + ",resultCode:" + resultCode + ",message:" + message
                    )
                    // The popup is dismissed whatever the outcome; the avatar image is reloaded
                    // only on success and only if the page is not destroyed.
                    GlobalScope.launch(Dispatchers.Main) {
                        accSettingDialog?.dismiss()
                        if (success && !isDestroyed) {
                            Glide.with(this@PersonalInfoActivity).load(avatarUrl)
                                .transform(CircleCrop())
                                .into(findViewById<ImageView>(R.id.avatar_iv))
                        }
                    }
                    if (success) {
                        Z.showShorttimeToast(this@PersonalInfoActivity, getString(R.string.set_success))
                    } else {
                        Z.showShorttimeToast(
                            this@PersonalInfoActivity,
                            getString(R.string.set_failure)
                        )
                        // On failure the avatar falls back to the default image, which replaces
                        // whatever was shown before.
                        findViewById<ImageView>(R.id.avatar_iv).setImageResource(R.mipmap.avatar_default)
                    }
                }
            })
    }

    /**
     * Despite the parameter name, this receives a file path from the crop result. The object key
     * is "user/image/image/<date>/<millis>.png", where <date> comes from MyUtils.stampToTime for
     * the same timestamp. The waiting popup is hidden on success and on failure; progress is only
     * logged.
     */
    private fun uploadAvatar(uri: String) {
        showWaitingPOP()
        val currentTime = System.currentTimeMillis().toString()
        val date = MyUtils.stampToTime(currentTime, false)
        AUCManagerImpl.getThis()
            .upLoadFile("user/image/image/$date/$currentTime.png", uri,
                object : OnOSSUploadListener {
                    override fun onProgress(
                        request: PutObjectRequest,
                        currentSize: Long,
                        totalSize: Long,
                        progress: Int
                    ) {
                        Log.v(
                            TAG,
                            "upLoadFile_onProgress:$progress,totalSize:$totalSize,currentSize:$currentSize"
                        )
                    }

                    override fun onSuccess(
                        url: String,
                        request: PutObjectRequest?,
                        result: PutObjectResult?
                    ) {
                        Log.d(TAG, "upLoadFile_onSuccess url:$url")
                        disMissWaitingPOP()
                        // Upload and profile update run in sequence: the profile is changed only
                        // after the file is stored, and it uses the url the upload returns.
                        alterAvatarInfo(url)
                    }

                    override fun onFailure(e: String?) {
                        disMissWaitingPOP()
                        updateTextView()
                        Log.e(TAG, "upLoadFile_onFailure:$e")
                    }

                })
    }

    /**
     * Handler() binds to the Looper of the calling thread, so the reset runs on that thread's
     * queue rather than at once.
     */
    private fun updateTextView() {
        Handler().post { findViewById<ImageView>(R.id.avatar_iv).setImageResource(R.mipmap.avatar_default) }
    }

    /**
     * Routes each result by request code. Codes 2, 4 and 6709 check for RESULT_OK; code 1 returns
     * early when there is no data; code 3 reloads whatever the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.v(TAG, "onActivityResult requestCode:" + requestCode + " ,resultCode:" + resultCode)
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        when (requestCode) {
            // A cancelled pick has no data and returns here. Otherwise the DATA column of the
            // picked Uri gives the file path; if the cursor is null or empty, nothing is cropped.
            1 -> if (data==null||data.data == null) return else {
                Log.w(TAG, "SELECT_IMAGE data:" + data.data)
                val cursor = contentResolver.query(
                    data.data!!,
                    projection,
                    null,
                    null,
                    null
                )
                if (cursor != null && cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                    val photoPath = cursor.getString(columnIndex)
                    Z.Log(
                        TAG,
                        "onActivityResult_selectImage photoPath:$photoPath,columnIndex:$columnIndex"
                    )
                    jumpToCropActivity(photoPath)
                }
                cursor?.close()
            }
            // Turns the FileProvider Uri back into a file path for the crop screen. Any exception
            // shows the failure toast instead of cropping.
            2 -> if (resultCode == RESULT_OK) {
                try {
                    val imagePath = FileUtil.getFileFromContentUri(this, imageUri)

                    Log.v(
                        TAG,
                        "openCamera_result :" + imageUri + ",imagePath:" + imagePath
                    )
                    jumpToCropActivity(imagePath)
                } catch (e: Exception) {
                    Log.e(TAG, "openCamera_result error:" + e.message)
                    Z.showShorttimeToast(this@PersonalInfoActivity, getString(R.string.set_failure))
                }
            }
            // The nickname and intro editors get a full reload from the server, which repaints
            // every field.
            3->{
                execGetInfo()
            }
            // Age and sex are redrawn from the UserBean cached in MemoryCacheManager, not from the
            // server, and only on RESULT_OK. A null cached bean leaves both texts as they were.
            4->{
                if(resultCode== RESULT_OK){
                    MemoryCacheManager.getInstance().userBean?.let {
                        if (!it.ageGroup.isNullOrBlank()) {
                            findViewById<TextView>(R.id.age_tv).text =
                                getAgeByAgeId(it.ageGroup)
                        }
                        it.sex?.let { sex ->
                            if (sex.isNotEmpty()) {
                                findViewById<TextView>(R.id.sex_tv).text =
                                    getString(if (sex.toInt() == 1) R.string.man else R.string.woman)
                            }
                        }
                    }
                }

            }
            6709->{
                if (resultCode == RESULT_OK && data != null) {
                    // The crop screen returns its output file's address (file://) under
                    // "crop_image_path"; the upload takes its path. A missing address skips the upload.
                    val resultPath = data.getStringExtra("crop_image_path")
                    Log.v(TAG,"onActivityResult_CROP resultPath:${resultPath}")

                    resultPath?.let {
                        uploadAvatar(Uri.parse(resultPath).path!!)
                    }
                }
            }
        }
    }

    private fun handleImageBeforeKitKat(data: Intent) {
        val uri = data.data
        getImagePath(uri!!, "")
    }


    private fun getImagePath(uri: Uri, selection: String?): String {
        var path = ""
        val cursor = contentResolver.query(uri, null, selection, null, null)
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
            }
            cursor.close()
        }
        return path
    }

    /**
     * Sends the source path as "ImagePath" and sets KEY_IS_UPLOAD_AVATAR to true. Request code
     * 6709 must match the branch in onActivityResult that reads "crop_image_path".
     */
    private fun jumpToCropActivity(path: String) {
        uploadBuryPointOfPage(R.string.personal_info,getActiveDiffTime(),"头像裁剪")
        val intent =
            Intent(this@PersonalInfoActivity, CropImageActivity::class.java)
        intent.putExtra("ImagePath", path)
        intent.putExtra(KeyUtil.KEY_IS_UPLOAD_AVATAR,true)
        startActivityForResult(
            intent,
            6709
        )
    }

    override fun bleStatus(status: BleConnectStatus?) {
    }
}
