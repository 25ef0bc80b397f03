/*
 * Shows a web page in a WebView, taking its URL and title from the launching Intent, and can first
 * show a promotional popup. initViewOnCreate reads the extras, sets up the WebView settings and
 * both clients, and wires the title-bar buttons and pull-to-refresh. CustomWebViewClient ends the
 * refresh and shows or hides the back button, and CustomWebChromeClient drives the progress bar
 * and the file chooser. Both back paths call webGoBack, which can jump over extra history entries
 * around payment pages. The file chooser's callback waits in uploadMessage until onActivityResult
 * delivers the result and clears it.
 */
package com.dormerio.edifierconnect

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.ContextMenu
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dormerio.edifierconnect.base.NoBledataBaseActivity
import com.dormerio.edifierconnect.login.bean.CheckActivityRsqBean
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesManager
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPage
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPageFunc
import com.dormerio.edifierconnect.proxy.MemoryCacheManager
import com.dormerio.edifierconnect.view.refreshLayout.SmartRefreshLayout
import com.dormerio.edifierconnect.view.refreshLayout.api.RefreshLayout
import com.dormerio.edifierconnect.view.refreshLayout.constant.RefreshState
import com.dormerio.library.net.NetworkHelper
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

class DormerioShopActivity : NoBledataBaseActivity() {
	/**
	 * Request code for the file chooser, matched again in onActivityResult.
	 */
	val REQUEST_SELECT_FILE = 100
	/**
	 * Pending file-chooser callback from the page. onShowFileChooser sets it and onActivityResult
	 * uses it once and clears it, so at most one is held.
	 */
	var uploadMessage: ValueCallback<Array<Uri>>? = null
	var title = ""
	/**
	 * Stays 0 when the title extra is a string, and uploadBuryPointOfPageFunc uses that 0 to
	 * choose the string title.
	 */
	var titleResId = 0
	val TAG = "LifaairWebActivity"
	/**
	 * Page to load. If it is empty, onResume calls restartApp.
	 */
	private var url = ""
	private lateinit var pbWeb: ProgressBar
	private lateinit var refreshView: RefreshLayout
	/**
	 * Does nothing on this screen.
	 */
	override fun receiveDataFromService(obj: Any?) {

	}

	@SuppressLint("SetJavaScriptEnabled")
	override fun initViewOnCreate(savedInstanceState: Bundle?) {
		super.initViewOnCreate(savedInstanceState)
		refreshView = findViewById<View>(R.id.refresh_view) as SmartRefreshLayout
		pbWeb = findViewById(R.id.pbWeb)
		intent?.let {
			url = it.getStringExtra(ConstantUtil.EXTRA_URL_WEB) ?: ""
			Log.d(TAG, "url:$url")
			val bundle = it.extras
			// The title extra may be a resource id or a string, so its type is read from the
			// bundle. getIntExtra would return the default 0 for a string.
			if (bundle?.get(ConstantUtil.EXTRA_TITLE_WEB) is Int) {
				titleResId = it.getIntExtra(ConstantUtil.EXTRA_TITLE_WEB, 0)
				titleBar.setTitleText(titleResId)
			} else {
				title = it.getStringExtra(ConstantUtil.EXTRA_TITLE_WEB).toString()
				titleBar.setTitleText(title)
			}
			val bean = it.getSerializableExtra(ConstantUtil.EXTRA_SHOW_ACTIVITY_BEAN)
			// The popup appears only when a bean was passed and MyUtils.isZh() is true.
			if (bean != null && MyUtils.isZh()) {
				showActivityView(bean as CheckActivityRsqBean)
			}
		}
		if (!isCommonSkin() && skinValue != SkinType.NEOBUDS_S && skinValue != SkinType.DREAMPODS_PRO) {
			titleBar.setRightImage(R.mipmap.exit_shop_w)
		} else {
			titleBar.setRightImage(R.mipmap.exit_shop)
		}
		findViewById<WebView>(R.id.shopWv).settings.apply {
			blockNetworkLoads = false
			domStorageEnabled = true
			javaScriptEnabled = true
			databaseEnabled = true
			// The first load prefers cached content. Refresh, back navigation and link clicks
			// later switch the cache mode.
			cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
		}
		// For the four fixed URLs that make isMultiWebUrl false, only the left back button shows.
		// For any other URL only the right exit button shows at first, and onPageFinished then
		// shows the back button once there is history.
		titleBar.rightViewGroup.visibility = if (!isMultiWebUrl(url)) View.GONE else View.VISIBLE
		titleBar.leftViewGroup.visibility = if (!isMultiWebUrl(url)) View.VISIBLE else View.GONE
		findViewById<WebView>(R.id.shopWv)?.loadUrl(url)
		findViewById<WebView>(R.id.shopWv)?.webViewClient = CustomWebViewClient()
		findViewById<WebView>(R.id.shopWv)?.webChromeClient = CustomWebChromeClient()
		// Goes back inside the web history when possible; otherwise it falls back to the
		// activity's back handling.
		titleBar.leftViewGroup.setOnClickListener {
			uploadBuryPointOfPageFunc("顶部导航返回键图标点击事件", false)
			if (findViewById<WebView>(R.id.shopWv)?.canGoBack()!!) {
				webGoBack()
			} else {
				onBackPressed()
			}
		}
		titleBar.rightViewGroup.setOnClickListener {
			uploadBuryPointOfPageFunc("顶部导航右上角图标点击事件", true)
			finish()
		}
		// Online, a refresh fetches from the network; offline, it reloads from the cache only.
		// onPageFinished stops the refresh animation.
		refreshView.setOnRefreshListener {
			if (NetworkHelper.get().isConnected) {
				findViewById<WebView>(R.id.shopWv).settings.cacheMode = WebSettings.LOAD_DEFAULT
			} else {
				findViewById<WebView>(R.id.shopWv).settings.cacheMode = WebSettings.LOAD_CACHE_ONLY
			}
			findViewById<WebView>(R.id.shopWv)?.reload()
		}
		// Needed so that a long press reaches onCreateContextMenu.
		registerForContextMenu(findViewById(R.id.shopWv)) // 注册长按事件;
	}

	/**
	 * Sends the event with the string title or the resource id, depending on whether titleResId is
	 * 0. The outcome text means going back a page only when the WebView can go back and the right
	 * button was not pressed; otherwise it means leaving the page.
	 */
	private fun uploadBuryPointOfPageFunc(app_func: String, isRight: Boolean) {
		if (titleResId == 0) {
			uploadBuryPointOfPageFunc(title, app_func, if (findViewById<WebView>(R.id.shopWv).canGoBack() && !isRight) "返回上一级网页" else "退出当前页面")
		} else {
			uploadBuryPointOfPageFunc(titleResId, app_func, if (findViewById<WebView>(R.id.shopWv).canGoBack() && !isRight) "返回上一级网页" else "退出当前页面")
		}
	}

	override fun onCreateContextMenu(menu: ContextMenu?, v: View?, menuInfo: ContextMenu.ContextMenuInfo?) {
		super.onCreateContextMenu(menu, v, menuInfo)
		// Ignores views that are not WebViews. For an image or a linked image, hitTestResult.extra
		// carries the image URL that goes to saveNetImage. Other hit types do nothing.
		val webView = v as? WebView ?: return
		val hitTestResult = webView.hitTestResult
		val imgUrl = hitTestResult.extra//获取图片URL
		//图片类型或带链接的图片类型
		if (hitTestResult.type == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
			saveNetImage(imgUrl)
		}
	}

	override fun getContentViewResId(): Int {
		return R.layout.activity_shop
	}

	private fun showActivityView(rsqBean: CheckActivityRsqBean) {
		// The popup can be closed with the back key but not by touching outside it.
		XPopup.Builder(this)
			.dismissOnBackPressed(true) // 按返回键是否关闭弹窗
			.dismissOnTouchOutside(false)
			.hasShadowBg(true)
			.asCustom(object : CenterPopupView(this@DormerioShopActivity) {
				private var ok: TextView? = null

				override fun getImplLayoutId(): Int {
					return R.layout.view_float_check_activity
				}

				@SuppressLint("CheckResult")
				override fun onCreate() {
					initView()
				}

				@SuppressLint("SetTextI18n")
				private fun initView() {
					val logo_URL = rsqBean.logo
					// With a null logo nothing is bound, so the popup has no image and no click
					// listeners.
					if (logo_URL != null) {
						Log.i(this@DormerioShopActivity.TAG, "logo_URL:$logo_URL")
						val iv = findViewById<ImageView>(R.id.activity_iv)
						val options1 = RequestOptions()
							.placeholder(R.mipmap.activity_placeholder)
							.error(R.mipmap.activity_placeholder)
						Glide.with(this)
							.load(logo_URL)
							.apply(options1)
							.into(iv)

						findViewById<ImageView>(R.id.activity_close_iv).setOnClickListener {
							uploadBuryPointOfPageFunc("${this@DormerioShopActivity.title}_活动弹窗", "顶部关闭图标点击事件", "退出弹窗")
							// The cached bean is cleared whether the popup is closed, the image is
							// tapped, or the logo is recorded below.
							MemoryCacheManager.getInstance().setCheckActivityBean(null)
							dismiss()
						}
						iv.setOnClickListener {
							// Opens a new instance of this screen with the bean's URL and string
							// title, so that instance takes the string-title branch.
							val intent = Intent(this@DormerioShopActivity, DormerioShopActivity::class.java)
							intent.apply {
								intent.putExtra(ConstantUtil.EXTRA_URL_WEB, rsqBean.url)
								intent.putExtra(ConstantUtil.EXTRA_TITLE_WEB, rsqBean.title)
							}
							startActivity(intent)
							MemoryCacheManager.getInstance().setCheckActivityBean(null)
							uploadBuryPointOfPage("${this@DormerioShopActivity.title}_活动弹窗", activeDiffTime!!, rsqBean.title)
							dismiss() //关闭弹窗
						}
						if (logo_URL.contains("https://")) {
							val logo_URL_GC = logo_URL.replace("https://", "")
							val urlSplit = logo_URL_GC.split("/")
							val dataMiddle = urlSplit[urlSplit.size - 1]
							Log.i(this@DormerioShopActivity.TAG, "logoName:$dataMiddle")
							SharedPreferencesManager.putBoolean(dataMiddle, true)
							MemoryCacheManager.getInstance().setCheckActivityBean(null)
						}
					}
				}
			})
			.show()
	}


	/**
	 * Returns false only for the two company URLs and the two instruction pages under SITE_URL.
	 */
	private fun isMultiWebUrl(url: String): Boolean {
		return url != CommonCompanyActivity.URL_EN && url != CommonCompanyActivity.URL_ZH && url != ConstantUtil.SITE_URL + "cn/instruction/ECPrivacyPolicy.html" && url != ConstantUtil.SITE_URL + "cn/instruction/ECServiceAgreement.html"
	}

	inner class CustomWebViewClient : WebViewClient() {
		override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
			// Any link click makes later loads use the network normally. Returning super lets the
			// WebView load the URL itself.
			view?.settings?.cacheMode = WebSettings.LOAD_DEFAULT
			Log.i(TAG, "shouldOverrideUrlLoading:" + request?.url)
			return super.shouldOverrideUrlLoading(view, request)
		}

		override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
			super.onPageStarted(view, url, favicon)
			Log.i(TAG, "onPageStarted__curLoadedUrl:$url")
		}

		override fun onPageFinished(view: WebView?, url: String?) {
			super.onPageFinished(view, url)
			Log.i(TAG, "onPageFinished__curLoadedUrl:$url")
			// Ends pull-to-refresh only when a refresh is actually running.
			if (findViewById<SmartRefreshLayout>(R.id.refresh_view).state == RefreshState.Refreshing) {
				findViewById<SmartRefreshLayout>(R.id.refresh_view).finishRefresh()
			}
			// For the fixed URLs, the buttons set in initViewOnCreate stay as they are.
			if (!isMultiWebUrl(this@DormerioShopActivity.url)) {
				return
			}
			if (!findViewById<WebView>(R.id.shopWv).canGoBack()) {
				titleBar.leftViewGroup.visibility = View.GONE
			} else {
				titleBar.leftViewGroup.visibility = View.VISIBLE
			}
		}
	}

	override fun onResume() {
		super.onResume()
		// Checked on every resume, so an empty URL sends the user back through restartApp.
		if (TextUtils.isEmpty(url)) {
			restartApp()
		}
	}

	/**
	 * Sets the cache mode for the page being returned to (network when online, cache only when
	 * offline) before stepping back in history.
	 */
	override fun onBackPressed() {
		if (findViewById<WebView>(R.id.shopWv)?.canGoBack()!!) {
			if (NetworkHelper.get().isConnected) {
				findViewById<WebView>(R.id.shopWv).settings.cacheMode = WebSettings.LOAD_DEFAULT
			} else {
				findViewById<WebView>(R.id.shopWv).settings.cacheMode = WebSettings.LOAD_CACHE_ONLY
			}
			webGoBack()
		} else {
			super.onBackPressed()
		}
	}

	private fun webGoBack(){
		// Everything from here to the history loop only logs the back/forward list.
		Log.i(TAG, "back currentItem :${findViewById<WebView>(R.id.shopWv).copyBackForwardList().currentItem?.originalUrl}  , currentIndex :${findViewById<WebView>(R.id.shopWv).copyBackForwardList().currentIndex}")
		val webBackForwardList = findViewById<WebView>(R.id.shopWv).copyBackForwardList()
		val count = webBackForwardList.size
		for (i in 0 until count) {
			val item = webBackForwardList.getItemAtIndex(i)
			Log.i(TAG, "back item :${item.originalUrl}")
		}

		val currentIndex = findViewById<WebView>(R.id.shopWv).copyBackForwardList().currentIndex
		val currentItem = findViewById<WebView>(R.id.shopWv).copyBackForwardList().getItemAtIndex(currentIndex)
		var indexTh = currentIndex - 1

		// On a payment-host page this goes back two entries when the current index is at least 2
		// and that move is allowed, otherwise one. For example, at index 3 it lands on index 1.
		if (currentItem.originalUrl.toString().startsWith("https://wx.tenpay.com/")) {
			indexTh = currentIndex - 2
			if (indexTh < 0) {
				findViewById<WebView>(R.id.shopWv).goBack()
			} else {
				if (findViewById<WebView>(R.id.shopWv).canGoBackOrForward(-2)) {
					findViewById<WebView>(R.id.shopWv).goBackOrForward(-2)
				} else {
					findViewById<WebView>(R.id.shopWv).goBack()
				}
			}
			return
		}
		// Below index 3 this is always a single step back. Otherwise it checks the previous entry,
		// and if that entry is on the payment host it jumps back three. For example, at index 4
		// with a payment page at index 3 it lands on index 1.
		indexTh = currentIndex - 3
		if (indexTh < 0) {
			findViewById<WebView>(R.id.shopWv).goBack()
		} else {
			indexTh = currentIndex - 1
			val itemIndexTh = findViewById<WebView>(R.id.shopWv).copyBackForwardList().getItemAtIndex(indexTh)
			if (itemIndexTh.originalUrl.toString().startsWith("https://wx.tenpay.com/")) {
				Log.i(TAG, "back startsWith true:" + itemIndexTh.originalUrl)
				if (findViewById<WebView>(R.id.shopWv).canGoBackOrForward(-3)) {
					findViewById<WebView>(R.id.shopWv).goBackOrForward(-3)
				} else {
					findViewById<WebView>(R.id.shopWv).goBack()
				}
				Log.i(TAG, "back startsWith true:" + findViewById<WebView>(R.id.shopWv).originalUrl)
				Log.i(TAG, "back startsWith index:" + findViewById<WebView>(R.id.shopWv).copyBackForwardList().currentIndex)
			} else {
				Log.i(TAG, "back startsWith false:" + itemIndexTh.originalUrl)
				findViewById<WebView>(R.id.shopWv).goBack()
			}
		}
	}


	/**
	 * parseResult turns the result code and the returned Intent into the Uri array the page
	 * expects. The callback is then cleared so the next chooser starts fresh.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
		super.onActivityResult(requestCode, resultCode, intent)
		if (requestCode == REQUEST_SELECT_FILE) {
			if (uploadMessage == null) {
				return
			}
			uploadMessage!!.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent))
			uploadMessage = null
		}
	}

	inner class CustomWebChromeClient : WebChromeClient() {
		override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
			// Double check that we don't have any existing callbacks
			if (uploadMessage != null) {
				uploadMessage!!.onReceiveValue(null)
				uploadMessage = null
			}
			uploadMessage = filePathCallback
			val intent = fileChooserParams?.createIntent()
			try {
				startActivityForResult(intent, REQUEST_SELECT_FILE)
			} catch (e: ActivityNotFoundException) {
				uploadMessage = null
				Toast.makeText(baseContext, "Cannot Open File Chooser", Toast.LENGTH_LONG).show()
				// If no app can handle the chooser Intent, the callback is dropped and false tells
				// the WebView that no result will come.
				return false
			}
			return true
		}

		override fun onProgressChanged(view: WebView?, newProgress: Int) {
			super.onProgressChanged(view, newProgress)
			// Hides the bar once loading is done. For example, 60 shows 60, while 100 resets the
			// bar to 0.
			pbWeb.progress = if (newProgress >= 100) 0 else newProgress


		}
	}

	/**
	 * Bluetooth status changes are ignored on this screen.
	 */
	override fun bleStatus(status: BleConnectStatus?) {

	}
}
