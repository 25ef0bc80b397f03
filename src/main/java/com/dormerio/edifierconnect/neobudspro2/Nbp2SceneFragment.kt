/*
 * Drives a scene-mode screen for a connected earbud device, sends commands through
 * sendData2Serivce and reacts to the device's replies in receiveDataFromService, which dispatches
 * on the command type. The device's supportList value picks the extra content. For 3 it is a
 * Rajawali 3D head model whose pose follows head-tracking data; the model list comes from the
 * server, and each model is downloaded, unzipped and cached on external storage. For 5 it is an FM
 * tuner with a ruler, step buttons and a list of saved frequencies that is held on the device.
 * Shared state links these paths: currMode, supportList, fmFreqC, the surface/renderer pair and
 * the last applied pose. Mode taps only send commands; the visible selection changes when a device
 * reply reaches setSelectState.
 */
package com.dormerio.edifierconnect.neobudspro2

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.adapter.HeadModelAdapter
import com.dormerio.edifierconnect.adapter.SceneModeAdapter
import com.dormerio.edifierconnect.base.NewBaseFragment
import com.dormerio.edifierconnect.common.CommonFmFreqCollectActivity
import com.dormerio.edifierconnect.common.CommonFmSearchActivity
import com.dormerio.edifierconnect.mode.EqBean
import com.dormerio.edifierconnect.mode.FmCollectBean
import com.dormerio.edifierconnect.mode.HeadModelBean
import com.dormerio.edifierconnect.neobuds_s.compat.subscribeWithDisposable
import com.dormerio.edifierconnect.neobuds_s.http.Api
import com.dormerio.edifierconnect.neobuds_s.http.HttpClient
import com.dormerio.edifierconnect.neobuds_s.http.ModelDownloadHttpClient
import com.dormerio.edifierconnect.notification.NotificationOptManager
import com.dormerio.edifierconnect.proxy.MemoryCacheManager
import com.dormerio.edifierconnect.service.file.ExternalFileManager
import com.dormerio.edifierconnect.utile.CommandData
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.FileUtil
import com.dormerio.edifierconnect.utile.FileUtils
import com.dormerio.edifierconnect.utile.GlideUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesManager
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.TAG_CN
import com.dormerio.edifierconnect.utile.TAG_EN
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.edifierconnect.utile.isS10
import com.dormerio.edifierconnect.utile.parseXML
import com.dormerio.edifierconnect.view.ScaleView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.rajawali3d.animation.AnimationQueue
import org.rajawali3d.math.Quaternion
import org.rajawali3d.view.ISurface
import org.rajawali3d.view.SurfaceView

/**
 * Views are looked up through requireView() each time they are used, so the direct handlers only
 * work while the view exists. The callbacks that may arrive later (download progress, model load
 * and timers) use view? and activity? instead.
 */
class Nbp2SceneFragment : NewBaseFragment() {
    private val TAG = "Nbp2SceneFragment"
    private lateinit var modeAdapter: SceneModeAdapter
    private lateinit var headModelAdapter: HeadModelAdapter
    /**
     * Receives the model download subscription in downModelFile and is cleared in onDestroyView,
     * so the download chain is disposed together with the view.
     */
    private val disposable = CompositeDisposable() // 管理订阅关系
    /**
     * Created as a new pair with renderer by loadSampleModel or loadSampleModelLocal, and null
     * until the first model load. enableHeadTracking pauses and resumes both, and the reset
     * animations return early while it is null.
     */
    private var surface: SurfaceView? = null
    private var renderer: LoadObjModelRenderer? = null
    private var isVisibleToUser = true
    /**
     * Starts from the value cached under KEY_SUPPORTLIST and is replaced by the second byte of a
     * queryMode reply. It is compared as a boxed value against 1, 2, 3 and 5 to choose mode lists,
     * animations and extra views; 3 enables the 3D model and 5 enables the FM controls.
     */
    private var supportList: Any? =
        MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.KEY_SUPPORTLIST)
    /**
     * Index of the active scene mode, matching the adapter position. It is set by a tap and by
     * queryMode. Mode 2 together with supportList 3 is the case that drives head tracking.
     */
    private var currMode = 0
    /**
     * Lets setSelectState apply its first call even when the adapter already shows that position.
     */
    var isFirst = true
    /**
     * Cleared by a timer 3 s after a selection is applied. Only after that does onResume stop a
     * GIF background.
     */
    private var isFirstIn = true
    /**
     * lastX, lastY and lastZ hold the last pose given to the model. setSpaceAudioXYZ skips a
     * repeated pose, and both reset animations set all three to 0.0.
     */
    private var lastX = 0.0
    private var lastY = 0.0
    private var lastZ = 0.0
    private var lastHomePagePotions = -1
    /**
     * First byte of the command 163 reply. It is sent back with every setFmCollectList call and
     * passed to both FM activities, and it stays -1 until that reply arrives.
     */
    private var isHasTop = -1
    /**
     * Set to 1 before an add request and to 0 before a removal request.
     */
    private var isCollect = 1//0删除；1添加

    /**
     * Server model list with an extra entry of id -1 inserted at index 0. For that entry
     * onItemSelected loads the model through loadSampleModelLocal instead of looking for a
     * download.
     */
    private val product3DModels = mutableListOf<HeadModelBean>()
    /**
     * Saved FM frequencies parsed from command 163. It is a var because that handler replaces it
     * with a de-duplicated copy, and the collect click caps it at 20 entries.
     */
    private var fmFreqC = mutableListOf<FmCollectBean>()
    /**
     * Id of the model currently chosen in the spinner, or -1 for the index 0 entry. Download
     * callbacks compare against it so that only the model still selected gets shown.
     */
    var currentLoadModelId = -1


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout depends on the skin. Both layouts must contain every id looked up below,
        // because most lookups are unwrapped with !! or chained on requireView().
        return inflater.inflate(
            if (skinValue == SkinType.NEOBUDS_PRO2) R.layout.fragment_scene_mode_nbp2 else R.layout.fragment_scene_mode_820,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the NEOBUDS_PRO2 skin gets the darker background behind the mode area.
        if (skinValue == SkinType.NEOBUDS_PRO2){
            requireView()?.findViewById<ConstraintLayout>(R.id.game_mode_rlyt)?.setBackgroundColor(resources.getColor(R.color.gray_1e1e))
        }
        if (isS10()){
            requireView()?.findViewById<ImageView>(R.id.imgHiResLogo)?.visibility = View.VISIBLE
        }

        // Must be initialised before the spinner selection can start a download through
        // downModelFile.
        ModelDownloadHttpClient.init(requireContext())
        headModelAdapter = HeadModelAdapter(requireContext())
        requireView()?.findViewById<Spinner>(R.id.headType_sp)?.adapter = headModelAdapter
        forbidReceiveData = false
        // The logo is hidden for audio type 0. Type 1 shows the grey QCM image and any other type
        // shows the grey Hi-Res image, and queryAudioDecode later switches it to a coloured
        // version.
        requireView()?.findViewById<ImageView>(R.id.qcm_logo_iv)?.setVisibility(if (getAudioType() != 0) View.VISIBLE else View.GONE)
        requireView()?.findViewById<ImageView>(R.id.qcm_logo_iv)?.setImageResource(if (getAudioType() == 1) R.mipmap.qcm_logo_grey else R.mipmap.hi_res_logo_grey)
        // Creates modeAdapter, which is lateinit. It has to run before the adapter is assigned
        // below and before the click listener is set, or those lines would throw.
        setRecyclerViewData(false)
        requireView()?.findViewById<ImageView>(R.id.qcm_logo_iv)?.setOnClickListener{
            if (getAudioType() == 1){
                showQcmSkipFfagment()
            }
        }
        requireView()?.findViewById<RecyclerView>(R.id.mode_rv)?.adapter = modeAdapter
        // The tap only records currMode and sends the request. The highlighted item changes later,
        // when a device reply calls setSelectState.
        modeAdapter.setOnItemClickListener { position ->
            currMode = position
            val bs = commandData.setSceneModeState(position)
            sendData2Serivce(bs)
        }
        // Sends the calibration request, then plays the reset animation and shows the calibrating
        // tip. The outcome arrives as command 141.
        requireView()?.findViewById<TextView>(R.id.nbp2_calibrate_tv)?.setOnClickListener {
            val bs = commandData.calibrateHeadTracking()
            sendData2Serivce(bs)
            startReset()
        }
        requireView()?.findViewById<Spinner>(R.id.headType_sp)?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Removes the previous 3D surface first, so that the frame holds only one model
                // view. loadSampleModel adds its new surface without removing anything itself.
                if (surface != null) {
                    requireView()!!.findViewById<FrameLayout>(R.id.model_root_view)
                        .removeView(surface)
                }
                requireView()?.findViewById<RelativeLayout>(R.id.model_loading_rlyt)
                    ?.setVisibility(View.VISIBLE)
                requireView()?.findViewById<TextView>(R.id.loadDes)?.setText(R.string.model_loading)
                // Remembers the chosen position in preferences, so that getProduct3DModel can
                // select it again after the list is reloaded.
                val mode = headModelAdapter.getItem(position)
                headModelAdapter.setCurPosition(position)
                currentLoadModelId = mode.id ?: -1
                SharedPreferencesManager.putInt("space_audio_model_position", position)
                // A null id or any id other than -1 is treated as a server model. Only the id -1
                // entry at index 0 falls through to loadSampleModelLocal.
                if (mode.id == null || mode.id != -1) {
                    var name = mode.name
                    name = parseXML(
                        name,
                        if (MyUtils.isZh()) TAG_CN else TAG_EN
                    )
                    val filePath = mode.file_path_url
                    // Takes the base name of the zip from the URL. For example,
                    // ".../models/head_a.zip" gives "head_a".
                    val fileNameWithExtension = filePath?.substring(filePath.lastIndexOf("/") + 1, filePath.lastIndexOf(".zip")) ?: ""
                    name = name.replace("\n","").trim()
                    // The cache directory key is the localised model name plus that base name. It
                    // is the same key downModelFile uses as its unzip target, so a finished
                    // download is found here on the next selection.
                    val file3DPathByUuid = ExternalFileManager.get().getExternal3DModelPathByUuid(name + fileNameWithExtension)
                    val nodelDir = if(file3DPathByUuid != null) File(file3DPathByUuid) else null
                    if (nodelDir != null && nodelDir.exists()) {
                        // 模型已下载，直接从本地目录加载
                        lifecycleScope.launch {
                            val modelPath = file3DPathByUuid ?: return@launch
                            val objFiles = withContext(Dispatchers.IO) {
                                FileUtil.getFileNameBySuffix(modelPath, ".obj")
                            }
                            val bgFiles = withContext(Dispatchers.IO) {
                                FileUtil.getFilesBySuffixAndFuzzyMatch(modelPath, ".png", "model_background")
                            }
                            // The first .obj file found is rendered. PNG files whose names match
                            // "model_background" become the backdrop, and an empty match is passed
                            // on as null.
                            if (objFiles != null && objFiles.isNotEmpty()) {
                                loadSampleModel(
                                    File(objFiles[0].toURI()),
                                    if (bgFiles == null || bgFiles.isEmpty()) null else bgFiles
                                )
                            }
                        }
                    } else {
                        // No unzipped directory exists yet, so the model is fetched, unzipped and
                        // then loaded by downModelFile.
                        downModelFile(mode)
                    }
                } else {
                    loadSampleModelLocal()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }



        // Runs after the spinner listener is attached, because the completion step calls
        // setSelection, which leads to onItemSelected loading a model.
        getProduct3DModel()

        // While dragging, only the label follows the ruler. When the drag ends, the value is split
        // at the dot and sent as two integers, for example 98.5 gives setFmStatus(98, 5), and the
        // saved-state icon is refreshed.
        requireView()?.findViewById<ScaleView>(R.id.scaleView)?.setOnScaleChangeListener(object : ScaleView.OnScaleChangeListener{
            override fun OnChange(index: Double) {
                requireView()?.findViewById<TextView>(R.id.tvFmFreq)?.setText(index.toString())
            }

            override fun OnEndChange(index: Double) {
                var parts = index.toString().split(".")
                Log.i(TAG, "OnChange: $index   $parts")
                if (parts.size == 2) {
                    sendData2Serivce(commandData.setFmStatus(parts[0].toInt(), parts[1].toInt()))
                }
                queryCollect(index)
            }

        })
        // Sends a step command with 1 as the first argument and locks the FM controls. A command
        // 161 reply whose first byte is 0 calls setViewEnable(true) again.
        requireView()?.findViewById<ImageView>(R.id.ivSubtract)?.setOnClickListener {
            sendData2Serivce(commandData.setFmStatus(1,0,0,0))
            setViewEnable(false)

        }
        // Same as the step above, but with 2 as the first argument.
        requireView()?.findViewById<ImageView>(R.id.ivAdd)?.setOnClickListener {
            sendData2Serivce(commandData.setFmStatus(2,0,0,0))
            setViewEnable(false)
        }
        requireView()?.findViewById<RelativeLayout>(R.id.rlFmCollect)?.setOnClickListener {
            // If the icon is not selected, the current frequency is not saved, so the tap adds it.
            // Otherwise the tap removes it.
            var isAdd = requireView()?.findViewById<ImageView>(R.id.ivfmCollectStatus)?.isSelected == false
            if (isAdd){//添加
                // The saved list holds at most 20 frequencies; when it is full only a prompt is
                // shown.
                if (fmFreqC.size >= 20){
                    showPromptDialog(
                        resources.getString(R.string.title_tip),
                        resources.getString(R.string.fm_collect_full),
                        { })
                    return@setOnClickListener
                }
                val fmFreq = requireView().findViewById<TextView>(R.id.tvFmFreq).text
                val fmFreqList = fmFreq.split(".")
                val mutableList = mutableListOf<String>()
                // The whole list is sent, not just the change, flattened into integer and fraction
                // strings. For example, saved 98.5 and 101.1 plus a displayed "90.3" give
                // ["98","5","101","1","90","3"].
                if (fmFreqC.isNotEmpty()){
                    for (value in fmFreqC){
                        var freq = value.double.toString().split(".")
                        mutableList.add(freq[0].toInt().toString())
                        mutableList.add(freq[1].toInt().toString())
                    }
                }
                for (value in fmFreqList){
                    mutableList.add(value)
                }
                isCollect = 1
                // The button stays disabled until command 164 re-enables it and requests the list
                // again.
                requireView()?.findViewById<RelativeLayout>(R.id.rlFmCollect)?.isEnabled = false
                sendData2Serivce(commandData.setFmCollectList(isHasTop,mutableList))
            }else{//删除
                // Matches the displayed text against each entry's Double.toString() and drops the
                // last match. With no match the unchanged list is sent again.
                val index = fmFreqC.indexOfLast { it.double.toString() == requireView()?.findViewById<TextView>(R.id.tvFmFreq)?.text }
                if (index != -1){
                    fmFreqC.removeAt(index)
                }
                val mutableList = mutableListOf<String>()
                if (fmFreqC.isNotEmpty()){
                    for (value in fmFreqC){
                        val freq = value.double.toString().split(".")
                        mutableList.add(freq[0].toInt().toString())
                        mutableList.add(freq[1].toInt().toString())
                    }
                }
                isCollect = 0
                sendData2Serivce(commandData.setFmCollectList(isHasTop,mutableList))
                requireView()?.findViewById<RelativeLayout>(R.id.rlFmCollect)?.isEnabled = false
            }

        }
        requireView()?.findViewById<RelativeLayout>(R.id.rlFmCollectList)?.setOnClickListener {
            // Passes a copy of the saved list, the displayed frequency and isHasTop to the list
            // screen.
            val ac = Intent(requireContext(), CommonFmFreqCollectActivity::class.java)
            ac.putExtra("mutableList", ArrayList(fmFreqC))
            ac.putExtra("current_fm",requireView()?.findViewById<TextView>(R.id.tvFmFreq)?.text.toString())
            ac.putExtra("is_has_top",isHasTop)
            startActivity(ac)
        }
        requireView()?.findViewById<TextView>(R.id.tvAllFreqSearch)?.setOnClickListener{
            // The device answers with command 162, which opens the search screen.
            sendData2Serivce(commandData.queryFmCachelist())
        }

    }

    /**
     * Turns the FM step buttons and both collect buttons on or off as a group. The ruler's touch
     * flag receives the inverted value.
     */
    private fun setViewEnable(isEnable :Boolean){
        requireView()?.findViewById<ImageView>(R.id.ivAdd)?.isEnabled = isEnable
        requireView()?.findViewById<ImageView>(R.id.ivSubtract)?.isEnabled = isEnable
        requireView()?.findViewById<ScaleView>(R.id.scaleView)?.setTouchEnable(!isEnable)
        requireView()?.findViewById<RelativeLayout>(R.id.rlFmCollect)?.isEnabled = isEnable
        requireView()?.findViewById<RelativeLayout>(R.id.rlFmCollectList)?.isEnabled = isEnable
    }
    /**
     * Head tracking is turned on for supportList 3 before super.onResume, whatever currMode is.
     * Afterwards it requests the game state, and for audio type 2 also the decoder, whose reply is
     * command 104.
     */
    override fun onResume() {
        if (supportList == 3) {
            enableHeadTracking(true)
        }
        super.onResume()
        // Once the first-entry period is over, a GIF background still attached from before is
        // stopped instead of replayed.
        if (!isFirstIn) {
            if (requireView()?.findViewById<ImageView>(R.id.game_mode_bg_iv)!!.drawable is GifDrawable) {
                val gifDrawable =
                    requireView()?.findViewById<ImageView>(R.id.game_mode_bg_iv)!!.drawable as GifDrawable
                gifDrawable.stop()
            }
        }
        sendData2Serivce(commandData.getGameState())
        if (getAudioType() == 2){
            sendData2Serivce(commandData.queryAudioDecoding())
        }
    }

    override fun onPause() {
        // Mirrors onResume: stops rendering and tells the device to stop head tracking.
        if (supportList == 3) {
            enableHeadTracking(false)
        }
        super.onPause()
    }

    override fun onDestroyView() {
        // Disposes an in-flight model download before the view goes away.
        disposable.clear()
        super.onDestroyView()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        // Toggles rendering and device head tracking with visibility, but only while the space
        // audio mode (2) is active on a supportList 3 device.
        if (currMode == 2) {
            if (supportList == 3) {
                if (!isVisibleToUser) {
                    enableHeadTracking(false)
                } else {
                    enableHeadTracking(true)
                }
            }
        }
    }

    /**
     * 开启/关闭空间音效 头部追踪
     */
    private fun enableHeadTracking(isEnable: Boolean) {
        // Switches the local rendering and the device-side tracking together. The surface and
        // renderer calls are skipped through ?. when no model has been loaded.
        Log.i(TAG, "enableHeadTracking: $isEnable")
        if (isEnable) {
            surface?.onResume()
            renderer?.startRendering()
            renderer?.onResume()
            sendData2Serivce(commandData.enableHeadTracking(true))
        } else {
            surface?.onPause()
            renderer?.stopRendering()
            renderer?.onPause()
            sendData2Serivce(commandData.enableHeadTracking(false))
        }
    }

    /**
     * 获取产品3D模型数据
     */
    @SuppressLint("CheckResult")
    private fun getProduct3DModel() {
        // Without a product bean nothing is requested, so the spinner receives no list and no
        // model is loaded from it.
        val productBean = DormerioApplication.getProductBean() ?: return
        // The request runs on a new thread. doOnNext replaces the list with the server data, and
        // because doOnTerminate sits after observeOn, its block runs on the main thread after
        // either success or error.
        HttpClient.create(
            Api::class.java
        )
            .getProduct3DModel(1, productBean.id)
            .map { result -> result.data as List<HeadModelBean>? }
            .doOnNext { headModelBeen ->
                product3DModels.clear()
                if (headModelBeen != null) {
                    product3DModels.addAll(headModelBeen)
                }
            }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate {
                // Inserts the id -1 entry in front of whatever was fetched, so even after an error
                // the spinner has one item. The spinner is shown only when the server added at
                // least one model.
                product3DModels.add(0, HeadModelBean(id = -1))
                try {
                    if (product3DModels.size > 1) {
                        requireView()?.findViewById<Spinner>(R.id.headType_sp)
                            ?.setVisibility(View.VISIBLE)
                    }
                    headModelAdapter.setModeListData(product3DModels)
                    // Restores the saved position, which triggers onItemSelected and with it the
                    // model load.
                    requireView()?.findViewById<Spinner>(R.id.headType_sp)
                        ?.setSelection(SharedPreferencesManager.getInt("space_audio_model_position", 0))
                } catch (e: Exception) {
                    Log.e(TAG, "--------------->init 3d model error: ", e)
                }
                Log.e(TAG, "--------------->getProduct3DModel")
            }
            .subscribe({ }, { e -> Log.e(TAG, "getProduct3DModel error: ", e) })
    }

    /**
     * 头部追踪 3D模型下载
     */
    private fun downModelFile(modelMode: HeadModelBean) {
        // The flag lives on the bean, so a second selection of the same model while it downloads
        // does nothing.
        if (modelMode.isDownloading == true) {
            return
        }
        val filePath = modelMode.file_path_url
        // The zip keeps its full file name, for example "head_a.zip", while the unzip directory
        // uses the name plus "head_a". The two cache paths therefore differ.
        var fileName = filePath?.substring(filePath.lastIndexOf("/") + 1)
        var name = modelMode.name
        name = parseXML(name, if (MyUtils.isZh()) TAG_CN else TAG_EN)
        name = name.replace("\n","").trim()
        // An empty localised name would give a directory key without the model name, so it stops
        // here.
        if (name.isEmpty()) {
            return
        }
        val file3DPathByUuid = ExternalFileManager.get().getExternal3DModelPathByUuid(fileName)
        val saveFile = File(file3DPathByUuid)
        // The chain runs only when the zip is not yet on disk. If the zip is already there, this
        // method neither downloads nor loads anything.
        if (!saveFile.exists()) {
            if (modelMode.file_path_url.isNullOrEmpty()) {
                return
            }
            val id = modelMode.id ?: -1
            // Set before the request starts. It is cleared only in doOnError.
            modelMode.isDownloading = true

            val observable = ModelDownloadHttpClient.createWithProgress(
                Api::class.java,
                modelMode.file_path_url,
                id.toString(),
                { _, _, progress, _ ->
                    // 在加载提示中显示当前模型的下载进度
                    if (currentLoadModelId == modelMode.id) {
                        activity?.runOnUiThread {
                            view?.findViewById<TextView>(R.id.loadDes)?.text = progress.toString()
                        }
                    }
                }
            )
                .download(modelMode.file_path_url)
                .map { response ->
                    FileUtil.copyFile(response, saveFile)
                }
                .map({ zipFile ->
                    val fileNameWithExtension = modelMode.file_path_url!!.substring(modelMode.file_path_url!!.lastIndexOf("/") + 1, modelMode.file_path_url!!.lastIndexOf(".zip"))
                    val unzipPath = ExternalFileManager.get().getExternal3DModelPathByUuid(name+fileNameWithExtension)
                    FileUtils.UnZipFolder(zipFile!!.absolutePath, unzipPath)
                })
                .map({ unzipPath ->
                    val objFiles = FileUtil.getFileNameBySuffix(unzipPath, ".obj")
                    val pngFiles = FileUtil.getFilesBySuffixAndFuzzyMatch(unzipPath, ".png", "model_background")
                    Pair(objFiles, pngFiles)
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { throwable ->
                    modelMode.isDownloading = false
                    Z.showLongtimeToast(requireContext(), resources.getString(R.string.head_model_download_error))
                    requireView()?.findViewById<Spinner>(R.id.headType_sp)?.setSelection(0)
                    loadSampleModelLocal()
                    Log.d("message", "------------->doOnError")
                }

            // Subscribes through the fragment's disposable, which onDestroyView clears.
            observable.subscribeWithDisposable(
                disposable) { listPair ->
                val fileList = listPair.first
                val bgFileList = listPair.second
                if (fileList == null || fileList.isEmpty()) {
                    Log.e(TAG, "downModelFile fileList is Null!")
                    return@subscribeWithDisposable
                }
                requireView()?.findViewById<TextView>(R.id.loadDes)?.setText(R.string.model_loading)
                // The user may have changed the selection while the download ran. Index 0 loads
                // the local model, another server model is ignored, and only a matching id is
                // rendered.
                if (currentLoadModelId == -1) {
                    loadSampleModelLocal()
                } else {
                    if (currentLoadModelId == modelMode.id) {
                        val modelFile: File = fileList[0]
                        if (bgFileList.isEmpty()) {
                            loadSampleModel(File(modelFile.toURI()), null)
                        } else {
                            loadSampleModel(File(modelFile.toURI()), bgFileList)
                        }
                    }
                }
            }
        }
    }
    /**
     * 头部追踪模型加载
     */
    internal fun loadSampleModel(objFile: File, bg: List<File>?) {
        // Only supportList 3 devices render a model, so on others no surface is created and the
        // loading overlay stays as it is.
        if (supportList != 3) {
            return
        }
        try {
            // Builds a new surface and renderer pair at 60 fps in continuous mode, links them both
            // ways and adds the surface to the model frame. loadListener hides the loading overlay
            // once the model is ready.
            surface = SurfaceView(requireContext())
            renderer = LoadObjModelRenderer(objFile, bg, requireContext()).apply {
                setOnModelLoadListener(loadListener)
            }
            surface!!.setFrameRate(60.0)
            surface!!.setRenderMode(ISurface.RENDERMODE_CONTINUOUSLY)
            surface!!.setSurfaceRenderer(renderer)
            surface?.setVisibility(View.VISIBLE)
            renderer?.setRenderSurface(surface)
            requireView()!!.findViewById<FrameLayout>(R.id.model_root_view).addView(surface)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Same setup as loadSampleModel, but it removes the old surface itself and passes null for
     * both the .obj file and the backgrounds.
     */
    private fun loadSampleModelLocal() {
        if (supportList != 3) {
            return
        }
        if (surface != null) {
            requireView()!!.findViewById<FrameLayout>(R.id.model_root_view).removeView(surface)
        }
        try {
            surface = SurfaceView(requireContext())
            renderer = LoadObjModelRenderer(null, null, requireContext()).apply {
                setOnModelLoadListener(loadListener)
            }
            surface!!.setFrameRate(60.0)
            surface!!.setRenderMode(ISurface.RENDERMODE_CONTINUOUSLY)
            surface!!.setSurfaceRenderer(renderer)
            surface?.setVisibility(View.VISIBLE)
            requireView()!!.findViewById<FrameLayout>(R.id.model_root_view).addView(surface)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }


    /**
     * The renderer calls onModelLoadComplete, which hides the loading overlay on the main thread;
     * view? covers a callback that arrives after the view is gone. A load error is only logged, so
     * the overlay remains visible.
     */
    @SuppressLint("StaticFieldLeak")
    private val loadListener: LoadObjModelRenderer.OnModelLoadListener = object : LoadObjModelRenderer.OnModelLoadListener {
        override fun onModelLoadComplete() {
            lifecycleScope.launch(Dispatchers.IO) {
                // 模型加载完成后隐藏加载提示
                withContext(Dispatchers.Main) {
                    view?.findViewById<RelativeLayout>(R.id.model_loading_rlyt)?.visibility = View.GONE
                }
            }
        }

        override fun onModelLoadError(exception: Exception) {
            Log.i(TAG, "onModelLoadError: $exception")
        }
    }

    /**
     * Dispatches each device reply by command type; data holds that reply's payload bytes.
     */
    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        when (commandType) {
            8 -> {
                queryMode(data)
            }
            9 -> {
                setMode(data)
            }
            104 -> queryAudioDecode(data)
            0xF2 -> {
                // Needs at least six bytes. Any value of byte 5 other than 1 plays the short reset
                // animation.
                if (data[5].toInt() != 0X01) {
                    sendShortResetXYZ()
                }

            }
            141 -> {
                // Calibration result in byte 0: 1 shows the success tip and 2 restarts the reset
                // animation and returns early, skipping the rest. Any other value shows the
                // failure tip.
                requireView()?.findViewById<LinearLayout>(R.id.nbp2_calibrating_tip)?.setVisibility(View.GONE)
                val result = data[0].toInt()
                when (result) {
                    1 -> {
                        requireView()?.findViewById<LinearLayout>(R.id.nbp2_calibrate_tip_ok)?.setVisibility(
                            View.VISIBLE
                        )
                    }
                    2 -> {
                        startReset()
                        return
                    }
                    else -> {
                        requireView()?.findViewById<LinearLayout>(R.id.nbp2_calibrate_tip_fail)?.setVisibility(
                            View.VISIBLE
                        )
                    }
                }
                // After a success or failure tip, head tracking is enabled again and a one-shot
                // timer hides both tips after 2 s. It restores the calibrate button on the UI
                // thread, and the timer cancels its own thread.
                sendData2Serivce(commandData.enableHeadTracking(true))
                //2秒后隐藏
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        timer.cancel()
                        activity?.runOnUiThread {
                            view?.findViewById<LinearLayout>(R.id.nbp2_calibrate_tip_ok)?.visibility = View.GONE
                            view?.findViewById<LinearLayout>(R.id.nbp2_calibrate_tip_fail)?.visibility = View.GONE
                            view?.findViewById<TextView>(R.id.nbp2_calibrate_tv)?.visibility = View.VISIBLE
                        }
                    }
                }, 2000)
            }
            142 -> {
                // The pose comes as three sign and magnitude byte pairs, so each axis ranges from
                // -255 to 255. For example, [1,30,0,10,0,5] gives x=-30, y=10, z=5.
                var x = data[1].toInt() and 0xff
                var y = data[3].toInt() and 0xff
                var z = data[5].toInt() and 0xff

                // 如果符号位为1，取反
                if (data[0].toInt() == 0x01) {
                    x = 0 - x
                }
                if (data[2].toInt() == 0x01) {
                    y = 0 - y
                }
                if (data[4].toInt() == 0x01) {
                    z = 0 - z
                }
                setSpaceAudioXYZ(x.toDouble(), y.toDouble(), z.toDouble())

            }

            160 -> {
                // Only a status byte of 0 is used. Bytes 1 and 2 become "integer.fraction", for
                // example 98 and 5 give 98.5, which moves the ruler and refreshes the saved-state
                // icon.
                if (data[0].toInt() != 0) return
                val freq = "${data[1].toInt() and 0xff}.${data[2].toInt() and 0xff}"
                requireView()?.findViewById<ScaleView>(R.id.scaleView)?.setNowIndex(freq.toDouble())
                queryCollect(freq.toDouble())
            }
            161 -> {
                // For a first byte of 1 or 2 the frequency is read from bytes 2 and 3. For 0 it is
                // read from bytes 1 and 2, and the FM controls locked by a step tap are unlocked.
                if (data[0].toInt() == 1 || data[0].toInt() == 2){
                    val freq = "${data[2].toInt() and 0xff}.${data[3].toInt() and 0xff}"
                    requireView()?.findViewById<ScaleView>(R.id.scaleView)?.setNowIndex(freq.toDouble())
                    queryCollect(freq.toDouble())
                }else if (data[0].toInt() == 0){
                    //0 设置回复
                    val freq = "${data[1].toInt() and 0xff}.${data[2].toInt() and 0xff}"
                    requireView()?.findViewById<ScaleView>(R.id.scaleView)?.setNowIndex(freq.toDouble())
                    queryCollect(freq.toDouble())
                    setViewEnable(true)
                }
            }
            162 -> {
                // Passes the raw reply bytes to the search screen, together with the same list,
                // frequency and isHasTop extras as the list screen.
                startActivity(
                    Intent(requireContext(), CommonFmSearchActivity::class.java)
                        .putExtra("current_fm",requireView()?.findViewById<TextView>(R.id.tvFmFreq)?.text.toString())
                        .putExtra("is_has_top", isHasTop)
                        .putExtra("mutableList", ArrayList(fmFreqC))
                        .putExtra("fm_data",data))
            }
            163 -> {
                // Byte 0 becomes isHasTop, and the rest is read as integer and fraction pairs. For
                // example, [1,98,5,101,1] gives 98.5 and 101.1, while a single 0 byte means an
                // empty list.
                isHasTop = data[0].toInt() and 0xFF
                fmFreqC.clear()
                if (data.size == 1 && (data[0].toInt() and 0xFF) == 0){
                    return
                }
                for (i in 1 until data.size step 2) {
                    val freqNearby = "${data[i].toInt() and 0xff}.${data[i + 1].toInt() and 0xff}"
                    fmFreqC.add(FmCollectBean(0, freqNearby.toDouble(), false))
                }
                // Removes duplicate FmCollectBean entries, then refreshes the icon for the
                // frequency on display.
                fmFreqC = fmFreqC.distinct().toMutableList()
                queryCollect(requireView()?.findViewById<TextView>(R.id.tvFmFreq)?.text.toString().toDouble())
            }
            164 ->{
                // Re-enables the collect button and requests the list again, so fmFreqC is always
                // rebuilt from the device's answer.
                requireView()?.findViewById<RelativeLayout>(R.id.rlFmCollect)?.isEnabled = true
                sendData2Serivce(commandData.queryFmCollectlist())
            }
        }
    }

    private fun queryCollect(fmFreq : Double){
        // The icon is selected only if some saved entry equals the frequency as an exact Double.
        // The loop stops at the first match, so a false set for an earlier entry is overwritten.
        if (fmFreqC.isEmpty()){
            requireView()?.findViewById<ImageView>(R.id.ivfmCollectStatus)?.isSelected = false
            return
        }
        for (e in fmFreqC) {
            if (fmFreq == e.double) {
                requireView()?.findViewById<ImageView>(R.id.ivfmCollectStatus)?.isSelected = true
                break
            } else {
                requireView()?.findViewById<ImageView>(R.id.ivfmCollectStatus)?.isSelected = false
            }
        }
    }
    private fun queryMode(data: ByteArray) {
        // Byte 0 is the mode. The optional byte 1 replaces supportList, rebuilds the mode list
        // and, for 5, requests the saved FM list.
        currMode = data[0].toInt() and 0xFF
        if (data.size > 1) {
            supportList = data[1].toInt() and 0xFF
            // supportList was just given an Int, so this cast holds.
            DormerioApplication.supportSceneList = (supportList as Int?)!!
            setRecyclerViewData(true)
            if (supportList == 5) {
                sendData2Serivce(commandData.queryFmCollectlist())
            }
        }
        MemoryCacheManager.getInstance()
            .setDataToNotificationMap(ConstantUtil.KEY_SUPPORTLIST, supportList)
        setSelectState(currMode)
        // Picks the widget item from the mode (0 gives 17, 2 gives 18, anything else 3) unless
        // supportList is 0. In that case the game-mode flag is stored and 3 is always used.
        if (supportList != 0) {
            updateWidgetList(
                if (currMode == 0) 17 else if (currMode == 2) 18 else 3,
                currMode
            )
        } else {
            DormerioApplication.notifyOperateBean.gameMode = currMode == 1
            updateWidgetList(3, currMode)
        }
        NotificationOptManager.getInstance(activity?.applicationContext).showNotification()
        MemoryCacheManager.getInstance()
            .setDataToNotificationMap(ConstantUtil.KEY_GAMEMODE_STATE, currMode == 1)
        if (currMode == 2) {
            if (supportList == 3) {
                // Turns head tracking on only for mode 2 on a supportList 3 device.
                sendData2Serivce(CommandData.getInstance().enableHeadTracking(true))
            }
        }
    }

    private fun setMode(data: ByteArray) {
        // Applies a mode change reply the same way as queryMode, but leaves currMode and
        // supportList unchanged.
        val mode = data[0].toInt() and 0xff
        setSelectState(mode)
        if (supportList != 0) {
            updateWidgetList(
                if (mode == 0) 17 else if ((mode == 2)) 18 else 3,
                mode
            )
        } else {
            DormerioApplication.notifyOperateBean.gameMode = mode == 1
            updateWidgetList(3, mode)
        }
        NotificationOptManager.getInstance(activity?.applicationContext).showNotification()
        MemoryCacheManager.getInstance()
            .setDataToNotificationMap(ConstantUtil.KEY_GAMEMODE_STATE, mode == 1)
    }

    private fun queryAudioDecode(data: ByteArray){
        // Codes 1, 4 and 6 in byte 0 select the coloured QCM, Hi-Res and LHDC logos. Any other
        // code goes back to the grey logo chosen by audio type, and an empty payload changes
        // nothing.
        if (data.isNotEmpty()){
            when(data[0].toInt()){
                1 ->{
                    requireView()?.findViewById<ImageView>(R.id.qcm_logo_iv)?.setImageResource(R.mipmap.qcm_logo)
                }
                4 ->{
                    requireView()?.findViewById<ImageView>(R.id.qcm_logo_iv)?.setImageResource(R.mipmap.hi_res_logo)
                }
                6 ->{
                    requireView()?.findViewById<ImageView>(R.id.qcm_logo_iv)?.setImageResource(R.mipmap.lhdc_logo)
                }
                else ->{
                    requireView()?.findViewById<ImageView>(R.id.qcm_logo_iv)?.setImageResource(if (getAudioType() == 1) R.mipmap.qcm_logo_grey else R.mipmap.hi_res_logo_grey)
                }
            }
        }

    }

    /**
     * 设置空间音效3D模型姿态数据
     */
    private fun setSpaceAudioXYZ(x: Double, y: Double, z: Double) {
        Log.i(TAG, "setSpaceAudioXYZ: x:$x,y:$y,z:$z")
        // A repeated pose is skipped, so no new animation is queued for it.
        if (x == lastX && y == lastY && z == lastZ) {
            return
        }
        requireView()?.findViewById<TextView>(R.id.pitch_tv)!!.text = x.toString()
        requireView()?.findViewById<TextView>(R.id.yaw_tv)!!.text = y.toString()
        requireView()?.findViewById<TextView>(R.id.roll_tv)!!.text = z.toString()
        // The quaternion is built as fromEuler(yaw=y, pitch=x, roll=z), matching the labels above.
        // A 400 ms decelerating animation then turns the model toward the pose on the current
        // scene.
        val rotateAnimation3D =
            RotateAnimation3D(Quaternion().fromEuler(y, x, z))
        rotateAnimation3D.durationMilliseconds = 400
        rotateAnimation3D.setTransformable3D(renderer?.mModel)
        rotateAnimation3D.interpolator = DecelerateInterpolator()
        renderer?.currentScene?.registerAnimation(rotateAnimation3D)
        rotateAnimation3D.play()
        lastX = x
        lastY = y
        lastZ = z
    }

    /**
     * 重置空间音效3D模型姿态数据
     */
    private fun sendResetXYZ() {
        // Needs a loaded surface, mode 2 and supportList 3.
        if (surface == null) {
            return
        }
        if (currMode != 2 || supportList != 3) {
            return
        }
        // Existing pose animations are cleared so they do not fight the queue. The queue turns the
        // model about Y by 1°, 90°, -90°, 1° and then back to 0°, taking 3500 ms in total.
        renderer?.currentScene?.clearAnimations()
        val list = AnimationQueue()
        var rotateAnimation3D =
            org.rajawali3d.animation.RotateAnimation3D(0.0, 1.0, 0.0)
        rotateAnimation3D.durationMilliseconds = 1000
        rotateAnimation3D.setTransformable3D(renderer?.mModel)
        rotateAnimation3D.interpolator = DecelerateInterpolator()
        list.addAnimation(rotateAnimation3D)
        rotateAnimation3D =
            org.rajawali3d.animation.RotateAnimation3D(0.0, 90.0, 0.0)
        rotateAnimation3D.durationMilliseconds = 500
        rotateAnimation3D.setTransformable3D(renderer?.mModel)
        rotateAnimation3D.interpolator = DecelerateInterpolator()
        list.addAnimation(rotateAnimation3D)
        rotateAnimation3D =
            org.rajawali3d.animation.RotateAnimation3D(0.0, -90.0, 0.0)
        rotateAnimation3D.durationMilliseconds = 1000
        rotateAnimation3D.setTransformable3D(renderer?.mModel)
        rotateAnimation3D.interpolator = DecelerateInterpolator()
        list.addAnimation(rotateAnimation3D)
        rotateAnimation3D =
            org.rajawali3d.animation.RotateAnimation3D(0.0, 1.0, 0.0)
        rotateAnimation3D.durationMilliseconds = 500
        rotateAnimation3D.setTransformable3D(renderer?.mModel)
        rotateAnimation3D.interpolator = DecelerateInterpolator()
        list.addAnimation(rotateAnimation3D)
        rotateAnimation3D =
            org.rajawali3d.animation.RotateAnimation3D(0.0, 0.0, 0.0)
        rotateAnimation3D.durationMilliseconds = 500
        rotateAnimation3D.setTransformable3D(renderer?.mModel)
        rotateAnimation3D.interpolator = DecelerateInterpolator()
        list.addAnimation(rotateAnimation3D)
        requireView()?.findViewById<TextView>(R.id.pitch_tv)!!.text = "0.0"
        requireView()?.findViewById<TextView>(R.id.yaw_tv)!!.text = "0.0"
        requireView()?.findViewById<TextView>(R.id.roll_tv)!!.text = "0.0"
        // Zeroing the stored pose makes the next non-zero tracking sample animate again.
        lastX = 0.0
        lastY = 0.0
        lastZ = 0.0
        renderer?.currentScene?.registerAnimation(list)
        list.play()
    }

    /**
     * 重置空间音效3D模型姿态数据
     */
    private fun sendShortResetXYZ() {
        // A shorter reset with two steps: 1° about Y, then back to 0°, over 1500 ms in total. The
        // labels and the stored pose are zeroed the same way.
        if (surface == null) {
            return
        }
        if (currMode != 2 && supportList != 3) {
            return
        }
        renderer?.currentScene?.clearAnimations()
        val list = AnimationQueue()
        var rotateAnimation3D =
            org.rajawali3d.animation.RotateAnimation3D(0.0, 1.0, 0.0)
        rotateAnimation3D.durationMilliseconds = 1000
        rotateAnimation3D.setTransformable3D(renderer?.mModel)
        rotateAnimation3D.interpolator = DecelerateInterpolator()
        list.addAnimation(rotateAnimation3D)
        rotateAnimation3D =
            org.rajawali3d.animation.RotateAnimation3D(0.0, 0.0, 0.0)
        rotateAnimation3D.durationMilliseconds = 500
        rotateAnimation3D.setTransformable3D(renderer?.mModel)
        rotateAnimation3D.interpolator = DecelerateInterpolator()
        list.addAnimation(rotateAnimation3D)
        requireView()?.findViewById<TextView>(R.id.pitch_tv)!!.text = "0.0"
        requireView()?.findViewById<TextView>(R.id.yaw_tv)!!.text = "0.0"
        requireView()?.findViewById<TextView>(R.id.roll_tv)!!.text = "0.0"
        lastX = 0.0
        lastY = 0.0
        lastZ = 0.0
        renderer?.currentScene?.registerAnimation(list)
        list.play()
    }

    /**
     * 设置选中状态
     *
     * @param result 选中的模式
     */
    private fun setSelectState(result: Int) {
        // Does nothing unless the fragment is resumed. After the first call, a mode equal to the
        // adapter's current position is skipped.
        if (isResumed()) {
            if (!isFirst) {
                if (modeAdapter.curPosition == result) {
                    return
                }
            }
            isFirst = false
            modeAdapter.curPosition = result
            MemoryCacheManager.getInstance()
                .setDataToNotificationMap(ConstantUtil.KEY_SCENE_MODE_INDEX, result)
            // On supportList 3, mode 2 hides the GIF, shows the space audio panel and enables head
            // tracking. Any other mode plays that mode's one-time GIF.
            if (supportList == 3) {
                if (result == 2) {
                    requireView()?.findViewById<ImageView>(R.id.game_mode_bg_iv)!!
                        .setVisibility(View.INVISIBLE)
                    requireView()!!.findViewById<View>(R.id.layout_space_audio)
                        .setVisibility(View.VISIBLE)
                    sendData2Serivce(
                        commandData.enableHeadTracking(true)
                    )
                } else {
                    requireView()?.findViewById<ImageView>(R.id.game_mode_bg_iv)!!
                        .setVisibility(View.VISIBLE)
                    requireView()!!.findViewById<View>(R.id.layout_space_audio)
                        .setVisibility(View.INVISIBLE)
                    GlideUtil.loadOneTimeGif(
                        activity,
                        getAnimRes(result),
                        requireView()?.findViewById(R.id.game_mode_bg_iv)
                    )
                }
            }else if (supportList == 5) {
                // On supportList 5, mode 1 shows the FM group and asks for the FM status 1 s later
                // on the main looper. Other modes play the GIF.
                if (result == 1) {
                    requireView()?.findViewById<ImageView>(R.id.game_mode_bg_iv)!!
                        .setVisibility(View.INVISIBLE)
                    requireView()?.findViewById<Group>(R.id.groupFm)!!
                        .setVisibility(View.VISIBLE)
                    Handler().postDelayed({
                        sendData2Serivce(commandData.queryFmStatus())
                    }, 1000)
                } else {
                    requireView()?.findViewById<ImageView>(R.id.game_mode_bg_iv)!!
                        .setVisibility(View.VISIBLE)
                    requireView()?.findViewById<Group>(R.id.groupFm)!!
                        .setVisibility(View.INVISIBLE)
                    GlideUtil.loadOneTimeGif(
                        activity,
                        getAnimRes(result),
                        requireView()?.findViewById(R.id.game_mode_bg_iv)
                    )
                }
            } else {
                GlideUtil.loadOneTimeGif(
                    activity,
                    getAnimRes(result),
                    requireView()?.findViewById(R.id.game_mode_bg_iv)
                )
            }
            //延迟3秒关闭初次进入标记
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    isFirstIn = false
                    timer.cancel()
                }
            }, 3000)
        }
    }

    /**
     * Sets one grid column per mode, so all modes sit in a single row. The first call creates
     * modeAdapter; a reset call, made after supportList changes, only replaces its items.
     */
    private fun setRecyclerViewData(isReset: Boolean = false) {
        val controlItem = getControlItem()
        val manager = GridLayoutManager(activity, controlItem.size)
        val activity = activity
        if (activity == null) {
            return
        }
        requireView()?.findViewById<RecyclerView>(R.id.mode_rv)!!.setLayoutManager(manager)
        if (!isReset) {
            modeAdapter = SceneModeAdapter(activity, controlItem)
        }else{
            modeAdapter.setModeBeanList(getControlItem())
        }
    }



    private fun getAnimRes(result: Int): Int {
        // Chooses the background GIF from supportList, skin and mode. For supportList 2 or 3 every
        // mode above 1 gets the movie or theatre animation.
        return if (supportList == 1) {
            if (result == 0) R.mipmap.music_mode_bg_anim else R.mipmap.game_mode_bg_anim
        } else if (supportList == 2 || supportList == 3) {
            if (skinValue == SkinType.NEOBUDS_PRO2){
                when (result) {
                    0 -> R.mipmap.anim_music_mode_dark
                    1 -> R.mipmap.anim_game_mode_dark
                    else -> R.mipmap.anim_movie_mode_dark
                }
            }else{
                when (result) {
                    0 -> R.mipmap.music_mode_bg_anim
                    1 -> R.mipmap.game_mode_bg_anim
                    else -> R.mipmap.theatre_mode_bg_anim
                }
            }
        } else if (supportList == 5){
            if (result == 0) R.mipmap.music_mode_bg_anim else R.mipmap.game_mode_bg_anim
        } else {
            if (result == 0) R.mipmap.game_off_bg_anim_nbs else R.mipmap.game_mode_bg_anim
        }
    }

    /**
     * 获取控制模式列表
     *
     * @return List<EqBean>
     */
    private fun getControlItem(): MutableList<EqBean> {
        // Builds two entries for supportList 1, 5 and the default case, and three for 2 and 3. The
        // list order gives the mode index sent by a tap.
        val controlItem: MutableList<EqBean> = ArrayList()
        MyUtils.isEN()
        if (supportList == 1) { //2选
            var array = resources.getStringArray(R.array.scene_mode_1)
            controlItem.add(
                EqBean(
                    array[0],
                    R.drawable.selector_home_music_mode,
                    getAnimRes(0)
                )
            )
            controlItem.add(
                EqBean(
                    array[1],
                    R.drawable.selector_home_game_mode,
                    getAnimRes(1)
                )
            )
        } else if (supportList == 2) { //3选
            var array = resources.getStringArray(R.array.scene_mode_2)
            controlItem.add(
                EqBean(
                    array[0],
                    R.drawable.selector_home_music_mode,
                    getAnimRes(0)
                )
            )
            controlItem.add(
                EqBean(
                    array[1],
                    R.drawable.selector_home_game_mode,
                    getAnimRes(1)
                )
            )
            controlItem.add(
                EqBean(
                    array[2],
                    R.drawable.selector_home_theatre_mode,
                    getAnimRes(2)
                )
            )
        } else if (supportList == 3) {
            // For supportList 3 the labels come from string resources rather than an array, and
            // the icons change with the NEOBUDS_PRO2 skin.
            controlItem.add(
                EqBean(
                    getString(R.string.music_prm_sound), if (skinValue == SkinType.NEOBUDS_PRO2)R.drawable.selector_home_music_mode_nbp2 else R.drawable.selector_home_music_mode,
                    getAnimRes(0)
                )
            )
            controlItem.add(
                EqBean(
                    getString(R.string.game), if (skinValue == SkinType.NEOBUDS_PRO2) R.drawable.selector_home_game_mode_nbp2 else R.drawable.selector_home_game_mode,
                    getAnimRes(1)
                )
            )

            controlItem.add(
                EqBean(
                    getString(R.string.space_audio), if (skinValue == SkinType.NEOBUDS_PRO2) R.drawable.selector_home_space_mode_nbp2 else R.drawable.selector_home_space_mode,
                    getAnimRes(1)
                )
            )
        } else if (supportList == 5){
            val array = resources.getStringArray(R.array.scene_mode_5)
            controlItem.add(
                EqBean(
                    array[0],
                    R.drawable.selector_home_music_mode,
                    getAnimRes(0)
                )
            )
            controlItem.add(
                EqBean(
                    array[1],
                    R.drawable.selector_sence_fm_mode,
                    getAnimRes(1)
                )
            )
        }
        else {
            val array = resources.getStringArray(R.array.scene_mode_0)
            controlItem.add(
                EqBean(
                    array[0],
                    R.drawable.selector_game_off_mode2,
                    getAnimRes(0)
                )
            )
            controlItem.add(
                EqBean(
                    array[1],
                    R.drawable.selector_game_mode2,
                    getAnimRes(1)
                )
            )
        }
        return controlItem
    }


    private fun startReset(){
        // Plays the full reset animation and replaces the calibrate button with the calibrating
        // tip, which command 141 hides again.
        sendResetXYZ()
        requireView()?.findViewById<TextView>(R.id.nbp2_calibrate_tv)!!.setVisibility(View.INVISIBLE)
        requireView()?.findViewById<LinearLayout>(R.id.nbp2_calibrating_tip)!!.setVisibility(View.VISIBLE)
    }

}
