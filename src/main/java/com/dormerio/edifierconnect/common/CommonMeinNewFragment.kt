/*
 * Builds and runs the "mine" tab of the main screen. It inflates one of several layouts chosen by
 * the stored skin value, attaches click handlers to its rows, and opens the matching activity when
 * a row is tapped. Two flags decide which rows are visible: isAbroadNet, set from an IP location
 * lookup or, when offline, from the device language, and DormerioApplication.isLogin, refreshed by
 * a token check. The usual path is onResume or becoming visible, then getMustListFromServer,
 * setLoginViewVisible and execCheckTokenIsValid, ending in setLoginStatus, which redraws the user
 * header and stores the returned user. onCreateView must run first because it sets skin, which
 * every later branch reads.
 */
package com.dormerio.edifierconnect.common

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.dormerio.edifierconnect.CommonAboutActivity
import com.dormerio.edifierconnect.CommonSmallComponentActivity
import com.dormerio.edifierconnect.CustomizedActivity
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.FAQActivity
import com.dormerio.edifierconnect.MultiSkinMainActivity
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.SpeakerEqSelfSetActivity
import com.dormerio.edifierconnect.auc.AUCManagerImpl
import com.dormerio.edifierconnect.auc.listener.OnRefreshTokenListener
import com.dormerio.edifierconnect.auc.pojo.UserBean
import com.dormerio.edifierconnect.base.NoDataBaseFragment
import com.dormerio.edifierconnect.base.TapFragmentPagerAdapter
import com.dormerio.edifierconnect.liveData.LiveDataManager
import com.dormerio.edifierconnect.login.InputInviteCodeActivity
import com.dormerio.edifierconnect.mode.LocationInfoBean
import com.dormerio.edifierconnect.neobuds_s.compat.subscribeWithDisposable
import com.dormerio.edifierconnect.neobuds_s.http.Api
import com.dormerio.edifierconnect.neobuds_s.http.HttpClient
import com.dormerio.edifierconnect.s3000.SoundEffectSelfSettingActivity
import com.dormerio.edifierconnect.sports.repository.SportRepository
import com.dormerio.edifierconnect.sports.view.sport_mein.SportMeinActivity
import com.dormerio.edifierconnect.user_center.PersonalInfoActivity
import com.dormerio.edifierconnect.user_center.UserLoginActivity
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.KeyUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SharedPreferencesManager
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPage
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPageFunc
import com.dormerio.library.AndroidBottomSoftBar
import com.dormerio.library.Z
import com.dormerio.library.net.NetworkHelper
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.makeramen.roundedimageview.RoundedImageView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Implements the pager adapter's RefeshFragment and handles nearly every row click itself in
 * onClick; the headphone position row is the one exception and has its own lambda.
 */
class CommonMeinNewFragment : NoDataBaseFragment(), View.OnClickListener,
    TapFragmentPagerAdapter.RefeshFragment {
    private val TAG = "CommonMeinNewFragment"

    /**
     * Kept current by the invite-code LiveData observer registered in setViewOnClickListener, and
     * empty until that LiveData emits.
     */
    private var inviteCode: String = ""
    /**
     * True when the IP lookup reports a country other than China, or, with no network, when
     * MyUtils.isZh reports a non-Chinese device. While true it hides the login, personal info,
     * location and sports rows and skips the token refresh.
     */
    private var isAbroadNet = false
    /**
     * Holds the location request subscription. It is cleared before each new request and in
     * onDestroyView, so only the latest reply, and only while the view exists, reaches
     * setLoginViewVisible.
     */
    private val disposable = CompositeDisposable()
    /**
     * Login prompt opened from the headphone position row. It is kept so a second tap while the
     * prompt is showing does not stack another one.
     */
    private var loginTipDialog: BasePopupView? = null
    /**
     * Set when a login was started from the headphone position row. setLoginStatus replays a click
     * on that row after a successful login and then resets this flag.
     */
    private var isLocationLogin = false
    /**
     * Skin id loaded from shared preferences in onCreateView; it stays 0 until then.
     */
    private var skin = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(TAG, "---onCreate----")
    }

    /**
     * Reacts to a single command type from the device service. When that type arrives and the
     * application-wide JUMP_WAY_CUSTOMIZED flag is 0, the flag is set to -1 before jumping, so
     * repeated messages open the customized page only once until something sets the flag back to
     * 0.
     */
    override fun receiveDataFromService(
        receivedData: ByteArray?,
        commandType: Int
    ) {
        super.receiveDataFromService(receivedData, commandType)
        if (commandType == 196) {
            if (DormerioApplication.JUMP_WAY_CUSTOMIZED == 0) {
                DormerioApplication.JUMP_WAY_CUSTOMIZED = -1
                jumpToCustomizedActivity()
            }
        }
    }

    /**
     * Chooses the sound-effect page from the skin and, for several skins, from the code reported
     * for device function 13. It logs a page event when hosted by MultiSkinMainActivity and then
     * opens the page after a delay. Example: NEOBUDS_S with code 12 opens
     * SpeakerEqSelfSetActivity, NEOBUDS_S with code 7 opens CommonCustomizedActivity, and a skin
     * matched by no branch keeps CustomizedActivity.
     */
    private fun jumpToCustomizedActivity() {
        var intent = Intent(activity, CustomizedActivity::class.java)
        when {
            skin == SkinType.S3000 -> {
                intent =
                    Intent(activity, SoundEffectSelfSettingActivity::class.java)
                if (activity is MultiSkinMainActivity) {
                    uploadBuryPointOfPage(
                        "主页_我的",
                        (activity as MultiSkinMainActivity).activeDiffTime,
                        R.string.sound_effect_self_setting
                    )
                }
            }

            skin == SkinType.NEOBUDS_S || isCommonSkin() || skin == SkinType.NEW_X || skin == SkinType.NEOBUDS_PRO2 -> {
                intent = Intent(activity, CommonCustomizedActivity::class.java)
                // isHaveFunction returns an int code here, not a yes/no answer; only the five
                // codes tested below switch to the speaker EQ page.
                val fun_13 = DeviceFunction.sharedInstance().isHaveFunction(13)

                if (fun_13 == 10 || fun_13 == 12 || fun_13 == 18 || fun_13 == 15 || fun_13 == 16) {
                    intent = Intent(activity, SpeakerEqSelfSetActivity::class.java)
                    if (activity is MultiSkinMainActivity) {

                        uploadBuryPointOfPage(
                            "主页_我的",
                            (activity as MultiSkinMainActivity).activeDiffTime,
                            R.string.sound_effect_self_setting
                        )
                    }
                } else {
                    if (activity is MultiSkinMainActivity) {

                        uploadBuryPointOfPage(
                            "主页_我的",
                            (activity as MultiSkinMainActivity).activeDiffTime,
                            R.string.customized
                        )
                    }
                }
            }

            else -> {
                if (activity is MultiSkinMainActivity) {

                    uploadBuryPointOfPage(
                        "主页_我的",
                        (activity as MultiSkinMainActivity).activeDiffTime,
                        R.string.customized
                    )
                }
            }
        }

        // Every chosen page receives customized_type 0, whichever branch picked it.
        intent.putExtra(
            "customized_type",
            0
        )

        // If the target page is already in the task, the pages above it are closed and it is
        // brought forward instead of being stacked a second time.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Posted 350 ms later on the calling thread's looper and started from the host activity
        // with request code 5, so the result goes to the activity, not to this fragment. If the
        // fragment is detached by then, activity is null and nothing starts.
        Handler().postDelayed(Runnable {
            this@CommonMeinNewFragment.activity?.startActivityForResult(
                intent,
                5
            )
        }, 350)

    }

    /**
     * Shows the sound-effect row only for the listed skins or function-13 codes, and only when
     * DEVICE_TYPE is set and is none of three excluded UUID strings. In that case it also clears
     * forbidReceiveData so receiveDataFromService can act on device data. Click listeners are
     * attached last because they need the inflated view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val fun_13 = DeviceFunction.sharedInstance().isHaveFunction(13)

        Log.i(TAG, "onActivityCreated isLogin:" + DormerioApplication.isLogin+",fun_13:"+fun_13)

        // This test mixes the skin field and skinValue; NEOBUDS_PRO2 is matched through skinValue
        // only.
        if (skin == SkinType.NB3 || skin == SkinType.NEOBUDS_PRO || skinValue == SkinType.NEOBUDS_PRO2 ||
            skin == SkinType.NEOBUDS_S ||
            skin == SkinType.S3000 ||
            fun_13 == 7 || fun_13 == 12 || fun_13 == 15 || fun_13 == 16 || fun_13 == 10 || fun_13 == 18 || fun_13 == 19
        ) {
            if (DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString() != "00008e00-0000-1000-8000-00805f9b34fb" && DormerioApplication.DEVICE_TYPE.toString() != "0000bf00-0000-1000-8000-00805f9b34fb" && DormerioApplication.DEVICE_TYPE.toString() != "00002a00-0000-1000-8000-00805f9b34fb") {
                view!!.findViewById<RelativeLayout>(R.id.eq_files_rlyt).visibility = View.VISIBLE
                forbidReceiveData = false
            }
        }

        DormerioApplication.getProductBean()?.let {
            // For products whose headsetType is 4, the row title is replaced with the eq_file
            // string; without a product bean the layout's own title stays.
            if (it.headsetType == 4) {
                // 修改音效档案条目名称
                view?.findViewById<TextView>(R.id.eq_files_tv)?.apply {
                    text = getString(R.string.eq_file)
                }
            }
        }
        setViewOnClickListener()
    }

    // 创建视图，通过资源文件R中的布局进行填充
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Skin is loaded here, before any other lifecycle method reads it. Each skin maps to its
        // own layout, and every branch except DREAMPODS_PRO adds a status-bar spacer on top of
        // contentView, some with a fixed colour and the rest with the default.
        skin = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")
        Log.i(TAG, "onCreateView skin:" + skin)

        var view: View

        if (skin == SkinType.MINIONS_V2) {
            view =
                inflater.inflate(R.layout.fragment_mein_minions_v2, container, false)
            val llyt = view.findViewById<LinearLayout>(R.id.contentView)
            addTransParentStatusView(activity, llyt, Color.parseColor("#3D3E3F"))
        } else if (skin == SkinType.S3000) {
            view = inflater.inflate(R.layout.fragment_mein_s3000, container, false)
            val llyt = view.findViewById<LinearLayout>(R.id.contentView)
            addTransParentStatusView(activity, llyt)
        } else {
            // This branch and the NEOBUDS_PRO2 branch test skinValue instead of the skin field
            // loaded above; branch order means HECATE and later skins are reached only when this
            // test fails.
            if (skinValue == SkinType.NEOBUDS_PRO || skinValue == SkinType.STAX_S3) {
                view = inflater.inflate(R.layout.fragment_mein_neo, container, false)
                val llyt = view.findViewById<LinearLayout>(R.id.contentView)
                addTransParentStatusView(activity, llyt)
            } else if (skin == SkinType.HECATE) {
                view = inflater.inflate(R.layout.fragment_mein_h, container, false)
                val llyt = view.findViewById<LinearLayout>(R.id.contentView)
                addTransParentStatusView(activity, llyt)
            } else if (skin == SkinType.DREAMPODS_PRO) {
                view = inflater.inflate(R.layout.fragment_mein_dpp, container, false)
            } else if (skin == SkinType.MINIONS) {
                view = inflater.inflate(R.layout.fragment_mein_min, container, false)
                val llyt = view.findViewById<LinearLayout>(R.id.contentView)
                addTransParentStatusView(activity, llyt, Color.parseColor("#000000"))
            } else if (skin == SkinType.NEW_X) {
                view = inflater.inflate(R.layout.fragment_mein_nx, container, false)
                val llyt = view.findViewById<LinearLayout>(R.id.contentView)
                addTransParentStatusView(activity, llyt)
            } else if (skinValue == SkinType.NEOBUDS_PRO2) {
                view = inflater.inflate(R.layout.fragment_mein_nbp2, container, false)
                val llyt = view.findViewById<LinearLayout>(R.id.contentView)
                addTransParentStatusView(activity, llyt)
            } else {
                // NEOBUDS_S and every unmatched skin share the same white status-bar spacer and
                // differ only in the layout.
                if (skin == SkinType.NEOBUDS_S) {
                    view =
                        inflater.inflate(R.layout.fragment_mein_neobuds_s, container, false)
                } else {
                    view = inflater.inflate(R.layout.fragment_mein_com, container, false)
                }
                val llyt = view.findViewById<LinearLayout>(R.id.contentView)
                addTransParentStatusView(
                    activity,
                    llyt,
                    resources.getColor(R.color.white)
                )
            }
        }

        // Runs the configuration handler once at creation so densityH reflects the current screen
        // height from the start, not the default 1.0.
        val config: Configuration = resources.configuration
        onConfigurationChanged(config)
        return view
    }

    /**
     * Every lookup is null-safe, so an id missing from the inflated skin layout is skipped
     * silently instead of failing.
     */
    private fun setViewOnClickListener() {
        // 设置各条目的点击事件
        view?.findViewById<RelativeLayout>(R.id.eq_files_rlyt)?.setOnClickListener(this)
        view?.findViewById<RelativeLayout>(R.id.sports_rlyt)?.setOnClickListener(this)
        view?.findViewById<RelativeLayout>(R.id.support_product_rlyt)?.setOnClickListener(this)
        view?.findViewById<RelativeLayout>(R.id.show_scomponent_rlyt)?.setOnClickListener(this)
        view?.findViewById<RelativeLayout>(R.id.faq_rlyt)?.setOnClickListener(this)
        view?.findViewById<RelativeLayout>(R.id.about_us_rlyt)?.setOnClickListener(this)
        // On HECATE the not-logged-in text gets no listener and stays inert.
        if (skin != SkinType.HECATE) {
            view?.findViewById<TextView>(R.id.not_login_tv)?.setOnClickListener(this)
        }
        view?.findViewById<ImageView>(R.id.user_info_enter_iv)?.setOnClickListener(this)
        view?.findViewById<TextView>(R.id.personal_info_tv)?.setOnClickListener(this)
        view?.findViewById<LinearLayout>(R.id.login_parent_rlyt)?.setOnClickListener(this)
        view?.findViewById<LinearLayout>(R.id.user_info_llyt)?.setOnClickListener(this)
        view?.findViewById<ImageView>(R.id.userVia)?.setOnClickListener(this)
        view?.findViewById<RelativeLayout>(R.id.pair_popupwindow_rlyt)?.setOnClickListener(this)

        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed
        // and added again when this method runs for a new view.
        LiveDataManager.getLiveDataOfInviteCodeChange().observe(viewLifecycleOwner) { result ->
            Log.w(TAG, "getLiveDataOfInviteCodeChange result:$result")
            inviteCode = result
        }

        // Logged-in users go straight to the position page. Everyone else sees a login prompt, and
        // choosing to log in sets isLocationLogin so that setLoginStatus can return to this row
        // afterwards.
        view?.findViewById<RelativeLayout>(R.id.headpone_position_rlyt)?.setOnClickListener {
            if (DormerioApplication.isLogin) {
                uploadBuryPointOfPageFunc(
                    "主页_我的",
                    "耳机位置" + " 条目 点击事件",
                    R.string.headphone_position,
                )
                startActivity(Intent(activity, ComHeadphonePositionActivity::class.java))
            } else {
                uploadBuryPointOfPageFunc(
                    "主页_我的",
                    "未登录按钮点击事件",
                    "进入登录页面",
                )

                // 耳机位置功能需要登录，未登录时弹出登录提示
                if (loginTipDialog == null || loginTipDialog?.isShow == false) {
                    // A new dialog is built only when none exists or the previous one is no longer
                    // showing, so repeated taps keep the visible prompt.
                    loginTipDialog = showTouchOutsidePromptDialog(
                        getString(R.string.warm_tips),
                        getString(R.string.request_login_content_my),
                        getString(R.string.goto_login),
                        getString(R.string.cancel_pop),
                    ) {
                        isLocationLogin = true
                        execuLogin()
                    }
                }
            }
        }
        // Applies the location row rule as soon as listeners are attached, before the location
        // lookup has answered.
        showLocationView()
    }

    /**
     * 是否显示定位条目
     */
    private fun showLocationView() {

        // The row shows only when the stored support flag is true and isAbroadNet is false. A
        // missing key defaults to false, so the row stays hidden until the flag has been written.
        val isSupport = SharedPreferencesManager.getBoolean(KeyUtil.KEY_IS_SUPPORT_EARPHONE_LOCATION, false)
        Log.d(TAG, "showLocationView isSupport:" + isSupport+"，isAbroadNet："+isAbroadNet)

        view?.findViewById<RelativeLayout>(R.id.headpone_position_rlyt)?.visibility =
            if (isSupport && !isAbroadNet) View.VISIBLE else View.GONE
    }

    /**
     *  设备位置寻找定位
     */
    private fun isSupportFindDevice(): Boolean {
        // 设备位置寻找定位 只在非海外 并且 配置里有支持的设备 时显示
        Z.Log(TAG, "isSupportFindDevice_isAbroadNet:$isAbroadNet")
        if (isAbroadNet) return false
        val findResult = SharedPreferencesManager.getString("support_find_product")
        Z.Log(TAG, "isSupportFindDevice_findResult:$findResult")
        return findResult.isNotEmpty()
    }

    // 展示离线默认头像，参数 true: 登录默认头像，false: 未登录默认头像
    private fun setOfflineAvatar(isShowDefault: Boolean) {
        // Sets up to two image views: first the rounded avatar_riv for three skins, then userVia
        // for all skins. Only MINIONS and MINIONS_V2 use isShowDefault to choose between the
        // logged-in default and the offline image. Both callers are in setLoginStatus, which
        // returns before this point when the view is gone.
        if (skin == SkinType.NEOBUDS_PRO) {
            val radiosImageView = view!!.findViewById<RoundedImageView>(R.id.avatar_riv)
            radiosImageView?.apply {
                setImageResource(R.mipmap.avatar_offline_neo)
            }
        } else if (skin == SkinType.STAX_S3) {
            val radiosImageView = view!!.findViewById<RoundedImageView>(R.id.avatar_riv)
            radiosImageView?.apply {
                setImageResource(R.mipmap.avatar_offline_neo)
            }
        } else if (skin == SkinType.S3000) {
            val radiosImageView = view!!.findViewById<RoundedImageView>(R.id.avatar_riv)
            radiosImageView?.apply {
                setImageResource(R.mipmap.avatar_offline_s3000)
            }
        }

        val imageView = view!!.findViewById<ImageView>(R.id.userVia)
        imageView?.apply {
            if (skin == SkinType.MINIONS) {
                if (isShowDefault) {
                    setImageResource(R.mipmap.avatar_default_min)
                } else {
                    setImageResource(R.mipmap.avatar_offline_min)
                }

            } else if (skin == SkinType.DREAMPODS_PRO) {
                setImageDrawable(null)
                setImageResource(R.mipmap.avatar_offline_dpp)
            } else if (skin == SkinType.HECATE) {
                setImageResource(R.mipmap.avatar_offline)
            } else if (skin == SkinType.NEOBUDS_S) {
                setImageResource(R.drawable.avatar_default_neobuds_s)
            } else if (skin == SkinType.MINIONS_V2) {
                if (isShowDefault) {
                    setImageResource(R.mipmap.avatar_default_min)
                } else {
                    setImageResource(R.drawable.avatar_default_minions_v2)
                }

            } else if (skin == SkinType.NEW_X) {
                setImageResource(R.mipmap.avatar_default_nx)
            } else if (isCommonSkin()) {
                setImageResource(R.mipmap.avatar_default_com)
            } else if (skin == SkinType.NEOBUDS_PRO2) {
                setImageResource(R.drawable.avatar_default_nbp2)
            } else {
                setImageResource(R.mipmap.default_avatar)
            }
        }
    }

    private fun isSupportCommunity(): Boolean {
        return getString(R.string.find) == "发现"
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    fun execuLogin() {
        // Used by the header rows and by the headphone position prompt. The login result is picked
        // up later by onResume, which reruns the location lookup and, at home, the token check.
        DormerioApplication.isOpenCommunityLogin = false
        startActivity(Intent(activity, UserLoginActivity::class.java))
    }

    private fun execuOneKeyLogin(token: String) {
    }

    // 登录条目是否显示控制
    private fun setLoginViewVisible() {

        // Applies isAbroadNet and isLogin to the header. Abroad hides the login area, personal
        // info, enter arrow and location row and shows the welcome layout. At home the login area
        // shows, and personal info and the arrow follow isLogin, except on HECATE, where personal
        // info shows whether or not the user is logged in.
        Log.v(TAG, "setLoginViewVisible" +
                " isAbroadNet:" + isAbroadNet + ",isLogin:" + DormerioApplication.isLogin)

        if (view?.findViewById<LinearLayout>(R.id.login_parent_rlyt) != null) {
            view?.findViewById<LinearLayout>(R.id.login_parent_rlyt)!!.visibility = if (isAbroadNet) View.GONE else View.VISIBLE
        }
        if (isAbroadNet) {
            if (view?.findViewById<RelativeLayout>(R.id.headpone_position_rlyt) != null) {
                view?.findViewById<RelativeLayout>(R.id.headpone_position_rlyt)!!.visibility =
                    View.GONE
            }
        }
        // 是否显示个人信息
        if (skin != SkinType.HECATE) {
            if (view?.findViewById<TextView>(R.id.personal_info_tv) != null) {
                view?.findViewById<TextView>(R.id.personal_info_tv)!!.visibility =
                    if (!isAbroadNet && DormerioApplication.isLogin) View.VISIBLE else View.GONE
            }
        } else {
            if (view?.findViewById<TextView>(R.id.personal_info_tv) != null) {
                view?.findViewById<TextView>(R.id.personal_info_tv)!!.visibility =
                    if (isAbroadNet) View.GONE else View.VISIBLE
            }
        }
        if (view?.findViewById<ImageView>(R.id.user_info_enter_iv) != null) {
            view?.findViewById<ImageView>(R.id.user_info_enter_iv)!!.visibility =
                if (!isAbroadNet && DormerioApplication.isLogin) View.VISIBLE else View.GONE
        }
        // 是否显示欢迎页
        if (view?.findViewById<LinearLayout>(R.id.welcome_layout) != null) {
            view?.findViewById<LinearLayout>(R.id.welcome_layout)!!.visibility =
                if (isAbroadNet) View.VISIBLE else View.GONE
        }
        // Only at home is the token refreshed; its callback redraws the header through
        // setLoginStatus. Abroad, the current isLogin value is left as it is.
        if (!isAbroadNet) {
            execCheckTokenIsValid()
        }
        // Both rows depend on isAbroadNet, which may have just changed, so their rules are applied
        // again here.
        showLocationView()
        setSportMyShow()
    }


    /**
     * Decides isAbroadNet. Offline it falls back to the device language and updates the rows at
     * once. Online it asks the IP location API with a 5 s timeout, and any error, including the
     * timeout, is replaced by a LocationInfoBean whose country comes from MyUtils.getCountry, so
     * the subscriber always receives a value.
     */
    private fun getMustListFromServer() {
        if (!NetworkHelper.get().isConnected) {
            activity?.apply {
                isAbroadNet = !MyUtils.isZh(this)
            }
            setLoginViewVisible()
            return
        }
        val observable: Observable<LocationInfoBean> =
            HttpClient.create(Api::class.java).getLocationInfoByIp()
                .timeout(5000, TimeUnit.MILLISECONDS)
                .map {
                    it.data
                }.onErrorReturn {
                    Log.e(TAG, "getMustListFromServer_error:" + it.message)
                    val infoBean = LocationInfoBean()
                    infoBean.country = MyUtils.getCountry(context)
                    infoBean
                }.doOnNext {
                }.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
        // Clearing first disposes a request still pending from an earlier resume or visibility
        // change, so only the latest reply updates the view.
        disposable.clear()
        observable.subscribeWithDisposable(disposable) {
            if (it != null) {
                // A null country leaves isAbroadNet and the rows unchanged. Example: the country
                // 中国 keeps isAbroadNet false and starts the token check, while any other country
                // string sets it true and hides the login area.
                if (it.country != null) {
                    Log.v(TAG, "getLocationInfoByIp country:" + it.country)
                    isAbroadNet = it.country != "中国"
                    setLoginViewVisible()
                }
            }
        }
    }

    /**
     * Ratio of the current screen height to 812, recomputed in onConfigurationChanged and read by
     * transformSize.
     */
    var densityH = 1.0

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val screenLayout = newConfig.screenLayout
        val size: Int = screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        // The value is displayMetrics.heightPixels, so the ratio is in pixels. Example: a 1624 px
        // tall screen gives densityH 2.0, and transformSize(550) then returns 1100.
        val screenHeightDp = this.resources.displayMetrics.heightPixels
        // 相对 812 像素高度的缩放比例
        this.densityH = screenHeightDp.toDouble() / 812.0.toDouble()
        Log.d(
            "bugly-CommonMeinNewFragment",
            "onConfigurationChanged: $size" + ", screenHeightDp:" + screenHeightDp + ",densityH:" + densityH + ",Htest:" + transformSize(
                550
            )
        )
    }

    /**
     * For products whose headsetType is 0 or 1, the word Headphone in the position row title
     * becomes Earbuds, matched without regard to case. With no product bean the title stays as
     * loaded from resources.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 耳机位置显示文案
        var headphonePositionTitleS = getString(R.string.headphone_position)
        DormerioApplication.getProductBean()?.let {

            if (it.headsetType == 1 || it.headsetType == 0) {
                headphonePositionTitleS =
                    headphonePositionTitleS.replace("Headphone", "Earbuds", true)
            }
        }

        view.findViewById<TextView>(R.id.headpone_position_tv)?.let {
            it.text = headphonePositionTitleS
        }
    }

    /**
     * The product is truncated toward zero. Example: 550 with densityH 1.1 gives 605, and with
     * 0.999 gives 549 rather than 550.
     */
    private fun transformSize(oldValue: Int): Int {
        return (oldValue * densityH).toInt()
    }

    // 打开邀请码输入页面，非默认文案时带上已有的邀请码
    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    fun inviteClick(codeStr: String) {
        // Started from the host activity with request code 20, so the result is delivered to the
        // activity; if the fragment is detached, activity is null and nothing opens.
        val clickIntent = Intent(activity, InputInviteCodeActivity::class.java)
        if (codeStr != getString(R.string.invite_code)) {
            clickIntent.putExtra("invite_code", codeStr)
        }
        activity?.startActivityForResult(clickIntent, 20)
    }

    /**
     * Six header views share one action: open personal info when logged in, otherwise start the
     * login. Every other row logs a page event and then opens its page. Ids not listed here do
     * nothing, and the headphone position row is handled by its own listener.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.not_login_tv,
            R.id.personal_info_tv,
            R.id.login_parent_rlyt,
            R.id.user_info_llyt,
            R.id.user_info_enter_iv,
            R.id.userVia -> {
                if (DormerioApplication.isLogin) {
                    uploadBuryPointOfPageFunc(
                        "主页_我的",
                        "个人信息按钮点击事件",
                        "进入个人信息界面",
                    )
                    startActivity(Intent(activity, PersonalInfoActivity::class.java))
                } else {
                    uploadBuryPointOfPageFunc(
                        "主页_我的",
                        "未登录按钮点击事件",
                        "进入登录页面",
                    )
                    execuLogin()
                }
            }

            R.id.support_product_rlyt -> {
                uploadBuryPointOfPageFunc(
                    "主页_我的",
                    "支持的设备条目点击事件",
                    R.string.help_product_,
                )
                startActivity(Intent(activity, CommonSeriesActivity::class.java))
            }
            R.id.show_scomponent_rlyt -> {
                uploadBuryPointOfPageFunc(
                    "主页_我的",
                    "添加小组件条目点击事件",
                    R.string.show_scomponent,
                )
                startActivity(Intent(activity, CommonSmallComponentActivity::class.java))
            }
            R.id.faq_rlyt -> {
                uploadBuryPointOfPageFunc(
                    "主页_我的",
                    "常见问题条目点击事件",
                    R.string.faq,
                )
                // Uses the same skin grouping as the customized branch of
                // jumpToCustomizedActivity, but tests skinValue; every other skin gets
                // FAQActivity.
                if (skinValue == SkinType.NEOBUDS_S || isCommonSkin() || skinValue == SkinType.NEW_X) {
                    startActivity(Intent(activity, CommonFaqActivity::class.java))
                } else {
                    startActivity(Intent(activity, FAQActivity::class.java))
                }

            }
            R.id.about_us_rlyt -> {
                uploadBuryPointOfPageFunc(
                    "主页_我的",
                    "关于我们条目点击事件",
                    R.string.menu_about,
                )
                startActivity(Intent(activity, CommonAboutActivity::class.java))
            }
            R.id.pair_popupwindow_rlyt -> {
                uploadBuryPointOfPageFunc(
                    "主页_我的",
                    "配对弹窗条目点击事件",
                    R.string.pair_popupWindow,
                )
                startActivity(Intent(activity, PairPopupWindowSettingActivity::class.java))
            }
            R.id.sports_rlyt -> {
                uploadBuryPointOfPageFunc(
                    "主页_我的",
                    "运动条目点击事件",
                    R.string.sports_my,
                )
                // The sports page needs both the isLogin flag and a stored user with a non-zero
                // id. A missing stored user or a null id gives 0 and sends the user to the login
                // page instead.
                val account: UserBean? =
                    SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) as UserBean?
                val id = account?.id ?: 0
                if (!DormerioApplication.isLogin || id == 0) {
                    startActivity(Intent(activity, UserLoginActivity::class.java))
                } else {
                    startActivity(Intent(activity, SportMeinActivity::class.java))
                }
            }
            R.id.eq_files_rlyt -> {
                // 进入音效档案界面
                uploadBuryPointOfPageFunc(
                    "主页_我的",
                    "音效档案条目点击事件",
                    R.string.eq_file,
                )
                // Reaches the same page chooser as the device message in receiveDataFromService,
                // but without the JUMP_WAY_CUSTOMIZED check.
                jumpToCustomizedActivity()
            }
        }
    }

    /**
     * Leaving the tab sets JUMP_WAY_CUSTOMIZED to -1, so a later device message cannot open the
     * customized page while the tab is hidden. Becoming visible reruns the lookup only while
     * isAbroadNet is false; once it is true, only onResume refreshes it.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.i(TAG, "setUserVisibleHint isVisibleToUser:" + isVisibleToUser)

        if (!isVisibleToUser) {
            DormerioApplication.JUMP_WAY_CUSTOMIZED = -1
        }
        if (isVisibleToUser) {
            if (isAbroadNet) return
            getMustListFromServer()
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "----onResume---")
        // Each resume reruns the lookup, which also picks up a login finished in UserLoginActivity
        // or a logout made elsewhere.
        getMustListFromServer()
    }

    override fun onDestroyView() {
        // Cleared before the view is torn down so a pending location reply cannot reach
        // setLoginViewVisible after the view is gone.
        disposable.clear()
        super.onDestroyView()
    }

    /**
     * Hides the sports row at once when logged out or abroad. Otherwise the row keeps its state
     * until the person info request answers, then shows only if a profile came back with a height
     * above 0; a failed request or a null profile hides it.
     */
    private fun setSportMyShow() {
        try {
            var isShow = false
            if (!DormerioApplication.isLogin || isAbroadNet) {
                view?.findViewById<RelativeLayout>(R.id.sports_rlyt)?.visibility = View.GONE
                return
            }

            SportRepository.getPersonInfo(lifecycleScope) { isSuccess, sportPerson, error ->
                if (isSuccess && sportPerson != null) {
                    //身高不为0表示已设置
                    isShow = sportPerson.height > 0
                }
                // The view change is moved to the main dispatcher in lifecycleScope, so it is
                // cancelled if the fragment is destroyed before the callback runs.
                lifecycleScope.launch(Dispatchers.Main) {
                    try {
                        view?.findViewById<RelativeLayout>(R.id.sports_rlyt)?.visibility =
                            if (isShow) View.VISIBLE else View.GONE
                    } catch (e: Exception) {
                        Log.e("bugly-CommonMeinNewFragment", "setSportMyShow: $e")
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("bugly-CommonMeinNewFragment", "setSportMyShow: $e")
            e.printStackTrace()
        }
    }

    // 检验登录状态是否有效
    private fun execCheckTokenIsValid() {
        // Asks AUCManagerImpl to refresh the token. Every result, success or not, goes to
        // setLoginStatus, so a failed refresh shows the logged-out header and clears the stored
        // authorization.
        AUCManagerImpl.getThis().refreshToken(object :
            OnRefreshTokenListener {
            override fun onRefresh(
                success: Boolean,
                resultCode: Int,
                userLoginBean: UserBean?,
                message: String?
            ) {
                Log.v(
                    TAG,
                    "refreshToken success:" + success + ",message:" + message + ",resultCode:" + resultCode
                )
                // This launch is not tied to the fragment lifecycle, so setLoginStatus checks
                // isAdded and the view itself before touching anything.
                GlobalScope.launch(Dispatchers.Main) {
                    setLoginStatus(success, userLoginBean)
                }
            }
        })
    }

    /**
     * Writes the login result into DormerioApplication.isLogin and redraws the header. On success
     * it stores the user, loads the avatar with Glide into the view the skin uses, circle-cropped
     * for skins not named here, or falls back to the default avatar. It then fills in nickname and
     * intro, shows personal info and the arrow, and replays any pending headphone position click.
     * On failure it hides the arrow, shows the offline avatar and clears the stored authorization.
     */
    internal fun setLoginStatus(isLogin: Boolean, loginBean: UserBean?) {
        Log.i(TAG, "setLoginStatus isLogin:" + isLogin + ",loginBean:" + loginBean)
        // Returns when the fragment has no host, since requireActivity, getString and resources
        // below all need one.
        if (!this@CommonMeinNewFragment.isAdded || this@CommonMeinNewFragment.isDetached)
            return

        // 视图已销毁时不再更新界面
        if (view == null) {
            return
        }
        view!!.findViewById<TextView>(R.id.not_login_tv)?.apply {
            visibility = if (isLogin) View.GONE else View.VISIBLE
        }
        view!!.findViewById<LinearLayout>(R.id.user_info_llyt)?.apply {
            visibility = if (isLogin) View.VISIBLE else View.GONE
        }
        // The global flag is set before setSportMyShow, which reads it to decide whether to query
        // the sports profile.
        DormerioApplication.isLogin = isLogin
        setSportMyShow()
        if (isLogin) {
            // 存储登录信息
            if (loginBean != null) {
                // Only a non-null bean replaces the stored user; a success without a bean keeps
                // whatever was stored before.
                SharedPreferencesManager.putObject(KeyUtil.KEY_LOGIN_USERINFOBEAN, loginBean)
            }
            if (loginBean != null) {
                val avatar = loginBean.avatar
                val nickname = loginBean.nickname
                if (!avatar.isNullOrEmpty()) {
                    if (skin == SkinType.DREAMPODS_PRO) {
                        Glide.with(requireActivity())
                            .load(avatar)
                            .into(view!!.findViewById<ImageView>(R.id.userVia))
                    } else if (skin == SkinType.NEOBUDS_PRO || skin == SkinType.STAX_S3 || skin == SkinType.S3000) {
                        Glide.with(requireActivity())
                            .load(avatar)
                            .into(view!!.findViewById<RoundedImageView>(R.id.avatar_riv))
                    } else {
                        Glide.with(requireActivity())
                            .load(avatar)
                            .transform(CircleCrop())
                            .into(view!!.findViewById<ImageView>(R.id.userVia))
                    }
                } else {
                    setOfflineAvatar(true)
                }
                if (view!!.findViewById<TextView>(R.id.nickname_tv) != null) {
                    view!!.findViewById<TextView>(R.id.nickname_tv)!!.text = nickname
                }
                if (view!!.findViewById<TextView>(R.id.info_tv) != null) {
                    val intro = loginBean.intro
                    view!!.findViewById<TextView>(R.id.info_tv)!!.text =
                        if (intro.isNullOrEmpty()) getString(R.string.intro_null_tip) else intro
                }
            }
            // For HECATE this replaces the login_in text that a failed login puts on the same
            // view.
            if (skin == SkinType.HECATE || skin == SkinType.NEOBUDS_PRO || skinValue == SkinType.NEOBUDS_PRO2) {
                if (view!!.findViewById<TextView>(R.id.personal_info_tv) != null) {
                    view!!.findViewById<TextView>(R.id.personal_info_tv)!!.text =
                        getString(R.string.personal_info)
                }
            }

            view!!.findViewById<TextView>(R.id.personal_info_tv)?.apply {
                visibility = View.VISIBLE
            }
            view!!.findViewById<ImageView>(R.id.user_info_enter_iv)?.apply {
                visibility = View.VISIBLE
            }

            if (skin == SkinType.MINIONS_V2) {
                view!!.findViewById<CardView>(R.id.userVia_cv)
                    .setCardBackgroundColor(resources.getColor(R.color.yellow_FFE8))
            }

            // 由耳机位置条目触发的登录，登录后继续进入该条目
            if (isLocationLogin) {
                // Replays the tap that started the login. The row's listener now sees isLogin true
                // and opens the position page, and the flag is reset so later logins do not repeat
                // it.
                view!!.findViewById<RelativeLayout>(R.id.headpone_position_rlyt).performClick()
                isLocationLogin = false
            }
        } else {
            if (skin == SkinType.MINIONS_V2) {
                view!!.findViewById<CardView>(R.id.userVia_cv)
                    .setCardBackgroundColor(resources.getColor(R.color.transparent))
            }
            view!!.findViewById<ImageView>(R.id.user_info_enter_iv)?.apply {
                visibility = View.GONE
            }
            // HECATE keeps personal info visible while logged out and turns it into the login
            // entry; every other skin hides it.
            if (skin == SkinType.HECATE) {
                if (view!!.findViewById<TextView>(R.id.personal_info_tv) != null) {
                    view!!.findViewById<TextView>(R.id.personal_info_tv)!!.visibility =
                        View.VISIBLE
                }
                view!!.findViewById<TextView>(R.id.personal_info_tv).text = getString(R.string.login_in)
            } else {

                if (view!!.findViewById<TextView>(R.id.personal_info_tv) != null) {
                    view!!.findViewById<TextView>(R.id.personal_info_tv)!!.visibility =
                        View.GONE
                }
            }
            // 展示离线默认头像
            setOfflineAvatar(false)
            // 清除登录授权
            AUCManagerImpl.getThis().clearAuthorization()
        }
    }

    private fun showAgreeDialog() {
        XPopup.Builder(activity)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .asCustom(object : CenterPopupView(requireContext()) {
                private var content: TextView? = null
                private var cancel: Button? = null
                private var ok: Button? = null
                private var title: TextView? = null
                override fun getImplLayoutId(): Int {
                    return if (skinValue == SkinType.NEOBUDS_PRO) {
                        R.layout.prompt_layout_s3
                    } else if (skinValue == SkinType.HECATE) {
                        R.layout.prompt_layout_hecate
                    } else if (skinValue == SkinType.DREAMPODS_PRO) {
                        R.layout.prompt_layout_dpp
                    } else if (skinValue == SkinType.MINIONS) {
                        R.layout.prompt_layout_min
                    } else if (skinValue == SkinType.MINIONS_V2) {
                        R.layout.prompt_layout_minions_v2
                    } else if (skinValue == SkinType.S3000) {
                        R.layout.prompt_layout_s3000
                    } else if (skinValue == SkinType.NB3) {
                        R.layout.prompt_layout_nb3
                    } else if (skinValue == SkinType.NEOBUDS_S) {
                        R.layout.prompt_layout_nbs
                    } else if (skinValue == SkinType.STAX_S3) {
                        R.layout.prompt_layout_s3
                    } else if (skinValue == SkinType.NEW_X) {
                        R.layout.prompt_layout_nx
                    } else if (skinValue == SkinType.NEOBUDS_PRO2) {
                        R.layout.prompt_layout_nbp2
                    } else {
                        R.layout.prompt_layout_nb3
                    }
                }

                override fun onCreate() {
                    //初始化一些控件和数据
                    initView()
                }

                private fun initView() {
                }

                @RequiresApi(api = Build.VERSION_CODES.N)
                override fun applySize(isShowNavBar: Boolean) {
                    //获取屏幕旋转方向
                    val windowManager = context.getSystemService(
                        Context.WINDOW_SERVICE
                    ) as WindowManager
                    val display: Display = windowManager.getDefaultDisplay()
                    val dRotation = display.getRotation()

                    //获取到该组件的布局样式
                    val contentView =
                        popupContentView
                    //内容居中显示
                    val lp =
                        contentView.layoutParams as FrameLayout.LayoutParams
                    lp.gravity = Gravity.CENTER
                    contentView.setLayoutParams(lp)

                    val navBarHeight =
                        AndroidBottomSoftBar.getHasVirtualKey(this@CommonMeinNewFragment.activity)
                    when (dRotation) {
                        Surface.ROTATION_0 -> contentView.setPadding(
                            contentView.paddingLeft,
                            contentView.paddingTop,
                            contentView.paddingRight,
                            navBarHeight
                        )

                        Surface.ROTATION_90, Surface.ROTATION_270 -> contentView.setPadding(
                            contentView.paddingLeft,
                            contentView.paddingTop,
                            contentView.paddingRight,
                            0
                        )

                        Surface.ROTATION_180 -> {}
                    }
                }
            }).show()
    }

    fun accelerateLoginPage(timeout: Int) {
    }

}
