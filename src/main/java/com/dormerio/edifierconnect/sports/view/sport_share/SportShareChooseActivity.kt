/*
 * Lets the user choose one image from a swipeable pager and send it through the system share
 * sheet. Before the activity starts, the caller's bitmap and optional watermark are put in
 * companion fields, and any poster list is put in the intent as JSON. When the activity opens, it
 * adds the shared bitmap first. It then loads the posters, either from that JSON or from the view
 * model's `posterUdpate` when no list was passed. Poster images load through Glide, the watermark
 * is drawn over each one, and each is added to the adapter.
 */
package com.dormerio.edifierconnect.sports.view.sport_share

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.view.get
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.databinding.ActivitySportShareChooseBinding
import com.dormerio.edifierconnect.music.uitls.StatusBarUtil
import com.dormerio.edifierconnect.sports.adapter.SportShareChooseAdapter
import com.dormerio.edifierconnect.sports.bean.PosterImage
import com.dormerio.edifierconnect.utile.SportUtil
import com.dormerio.edifierconnect.utile.showToast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File

class SportShareChooseActivity : AppCompatActivity() {
    private val vb by lazy {
        ActivitySportShareChooseBinding.inflate(layoutInflater)
    }

    private val vm by lazy {
        ViewModelProvider(this)[SportShareChooseModel::class.java]
    }

    private val viewPagerAdapter : SportShareChooseAdapter by lazy {
        SportShareChooseAdapter(this)
    }

    /**
     * The bitmaps are held in static fields rather than placed in the intent, and they stay there
     * until `onDestroy` recycles them.
     */
    companion object{
        var shareBitmap : Bitmap ?= null
        var watermarkBitmap : Bitmap ?= null

        /**
         * When `list` is null, no `share_poster_data` extra is set. `initShareData` then asks the
         * view model for posters.
         */
        fun startSportShareChooseActivity(context: Context,bitmap: Bitmap, watermark : Bitmap ?= null, list: List<PosterImage> ?= null){
            shareBitmap = bitmap
            watermarkBitmap = watermark
            val intent = Intent(context,SportShareChooseActivity::class.java)

            list?.let {
                val gson = Gson()
                val posterData = gson.toJson(it)
                intent.putExtra("share_poster_data",posterData)
            }

            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(vb.root)
        initView()
        // The observer is registered before `initData` and `getPoster` run, so a poster update
        // from those calls is not missed.
        initOberver()
        vm.initData(lifecycleScope)
        initShareData()
    }

    private fun initView(){
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setCommonUI(this, true)
        vb.root.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0)
        vb.ivBack.setOnClickListener {
            finish()
        }
        vb.shareViewPager.adapter = viewPagerAdapter
        // Keeps up to three pages on each side of the current one built, so the page transformer
        // has neighbours to draw.
        vb.shareViewPager.offscreenPageLimit =3
        vb.shareViewPager.setPageTransformer(ViewPageTransform())
        // If the pager's first child is a RecyclerView, its over-scroll glow is turned off.
        val recyclerView = vb.shareViewPager[0]
        if (recyclerView is RecyclerView) {
            recyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        }
        vb.share.setOnClickListener {
            shareByChoose()
        }
    }

    private fun initOberver(){
        vm.posterUdpate.observe(this){
            val posterDatas = it?.image_list?.toMutableList()
            updatePosterDatas(posterDatas)
        }
    }

    /**
     * Each poster loads on its own, so pages may be added in the order their loads finish rather
     * than in list order.
     */
    private fun updatePosterDatas(list : MutableList<PosterImage>?){
        list?.forEach { posterImage: PosterImage ->

            loadImageFromGlide(posterImage.img_url){ it ->
                var resultBitmap = it
                // If the load failed, `resultBitmap` stays null and no watermark is applied. The
                // poster is still added with a null `img_bitmap`, and `shareByChoose` reloads it
                // from `img_url`.
                watermarkBitmap?.let { watermark->
                    resultBitmap?.let { resultBitmap = overlapImages(it, watermark) }
                }
                posterImage.img_bitmap = resultBitmap
                // The adapter change is posted to the pager's message queue rather than made
                // inside the Glide callback.
                vb.shareViewPager.post {
                    viewPagerAdapter.addData(posterImage)
                }
            }

        }
    }

    private fun initShareData(){
        // The shared bitmap is added before any poster, so it becomes the first page.
        shareBitmap?.let {
            var shareData : Bitmap = it
            watermarkBitmap?.let { watermark->
                shareData = overlapImages(shareData,watermark)
            }

            vb.shareViewPager.post {
                viewPagerAdapter.addData(shareData)
            }
        }

        val posterData = intent.getStringExtra("share_poster_data")
        val gson = Gson()
        // Gson returns null when the extra is missing, which leads to the same fetch as an empty
        // list.
        val list: MutableList<PosterImage>? = gson.fromJson(posterData, object : TypeToken<MutableList<PosterImage>>() {}.type)
        if (list == null || list.isEmpty()){
            vm.getPoster()
        }else{
            updatePosterDatas(list)
        }
    }

    private fun sysShare(bitmap : Bitmap,title: String,desc : String) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        // 赋值一个路径到这个uri
        val path = SportUtil.saveBmp(this,bitmap,100)
        val imageFile = File(path)
        // From API 24, file URIs cannot be passed to other apps. The image is therefore shared as
        // a FileProvider content URI, with the package name as authority, plus a read grant for
        // the receiving app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val contentUri = FileProvider.getUriForFile(this, packageName, imageFile)
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFile))
        }
        shareIntent.type = "image/*"
        val shareChooserIntent = Intent.createChooser(shareIntent, getString(R.string.share))

        // 仅在有应用能处理分享时打开选择器
        if (shareIntent.resolveActivity(packageManager) != null) {
            startActivity(shareChooserIntent)
        }
    }

    private fun shareByChoose(){
        // The adapter holds three kinds of item (Bitmap, String URL or PosterImage), and the page
        // currently shown decides which branch shares.
        when (val data = viewPagerAdapter.getDataAt(vb.shareViewPager.currentItem)){
            is Bitmap ->{
                sysShare(data,getString(R.string.sport_share_to),"desc")
            }
            is String ->{
                loadImageFromGlide(data){
                    it?.let { bitmap->
                        sysShare(bitmap,getString(R.string.sport_share_to),"desc")
                    }?: showToast(getString(R.string.sport_share_failed))
                }
            }
            is PosterImage ->{

                // A poster whose load failed earlier has no bitmap. It is fetched again here, and
                // a toast is shown if that load fails too.
                if (data.img_bitmap == null){
                    loadImageFromGlide(data.img_url){
                        it?.let { bitmap->
                            sysShare( bitmap,getString(R.string.sport_share_to),"desc")
                        }?: showToast(getString(R.string.sport_share_failed))
                    }
                }else {
                    data.img_bitmap?.let {
                        sysShare(it,getString(R.string.sport_share_to),"desc")
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Glide delivers the result only through the listener, and `submit()` starts the load with no
     * view target. Both callbacks return false, so Glide goes on with its normal handling after
     * `callback` runs.
     */
    private fun loadImageFromGlide(url: String, callback: (Bitmap?) -> Unit) {
        Glide.with(this)
            .asBitmap()
            .load(url)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    callback.invoke(null) // 加载失败回调返回 null
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    callback.invoke(resource) // 加载成功回调返回 bitmap
                    return false
                }
            }).submit()
    }


    /**
     * Builds a bitmap the size of the foreground. The background is scaled by the larger ratio so
     * that it covers the whole area, centred and cropped, and the foreground is drawn on top.
     * Example: a 1000x500 background under a 500x500 foreground gives widthRatio 0.5 and
     * heightRatio 1.0, so ratio is 1.0. The scaled background stays 1000x500, with dx =
     * -(1000-500)*0.5 = -250 and dy = 0, which trims 250 px from each side.
     */
    private fun overlapImages(backgroundImage: Bitmap, foregroundImage: Bitmap): Bitmap {
        // 计算缩放比例，使得 back 的宽高与 fore 的宽高一致
        val widthRatio = foregroundImage.width.toFloat() / backgroundImage.width.toFloat()
        val heightRatio = foregroundImage.height.toFloat() / backgroundImage.height.toFloat()
        // 使用 widthRatio 和 heightRatio 中较大的一个作为缩放比例
        val ratio = if (widthRatio > heightRatio) widthRatio else heightRatio
        val resultBitmap = Bitmap.createBitmap(foregroundImage.width, foregroundImage.height, foregroundImage.config)
        val canvas = Canvas(resultBitmap)

        // 缩放背景图（back）
        val matrix = Matrix()
        matrix.setScale(
            ratio,
            ratio
        )
        // 计算平移的距离使back居中显示
        val dx = -(backgroundImage.width.toFloat() * ratio - resultBitmap.width.toFloat()) * 0.5f
        val dy = -(backgroundImage.height.toFloat() * ratio - resultBitmap.height.toFloat()) * 0.5f

        matrix.postTranslate(dx, dy)
        canvas.drawBitmap(backgroundImage, matrix, null)
        canvas.drawBitmap(foregroundImage, 0f, 0f, null)
        return resultBitmap
    }

    override fun onDestroy() {
        super.onDestroy()
        // On a configuration change the recreated activity reads the same static bitmaps again, so
        // they are left untouched.
        if (isChangingConfigurations) return
        shareBitmap?.let {
            if(!it.isRecycled){
                it.recycle()
            }
        }
        watermarkBitmap?.let {
            if(!it.isRecycled){
                it.recycle()
            }
        }
        // The fields are cleared so that a later launch starts with no bitmap left over from this
        // one.
        shareBitmap = null
        watermarkBitmap = null
    }

}
