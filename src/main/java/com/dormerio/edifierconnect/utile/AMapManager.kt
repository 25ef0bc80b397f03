/*
 * Records a sport route live through the AMap track service and replays stored routes on an AMap
 * view. Starting a sport is a chain of asynchronous calls whose responses all return to this
 * object: query the terminal, add one if missing, add a track, start the track, then start
 * gathering, with the final outcome passed to onStartListener. While gathering, the map's location
 * updates feed the GPS level listener and a live polyline. Replay goes through querySportTrack,
 * which loads points page by page into latLngs; drawSportTrack then draws the line and fits the
 * camera to it. Ids, listeners and point lists are shared singleton state that release resets.
 */
package com.dormerio.edifierconnect.utile

import android.graphics.Bitmap
import android.graphics.Color
import android.location.Location
import android.util.Log
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.maps.utils.overlay.MovingPointOverlay
import com.amap.api.track.AMapTrackClient
import com.amap.api.track.OnTrackLifecycleListener
import com.amap.api.track.TrackParam
import com.amap.api.track.query.entity.Point
import com.amap.api.track.query.entity.Track
import com.amap.api.track.query.entity.TrackPoint
import com.amap.api.track.query.model.AddTerminalRequest
import com.amap.api.track.query.model.AddTerminalResponse
import com.amap.api.track.query.model.AddTrackRequest
import com.amap.api.track.query.model.AddTrackResponse
import com.amap.api.track.query.model.DistanceRequest
import com.amap.api.track.query.model.DistanceResponse
import com.amap.api.track.query.model.HistoryTrackResponse
import com.amap.api.track.query.model.LatestPointRequest
import com.amap.api.track.query.model.LatestPointResponse
import com.amap.api.track.query.model.OnTrackListener
import com.amap.api.track.query.model.ParamErrorResponse
import com.amap.api.track.query.model.QueryTerminalRequest
import com.amap.api.track.query.model.QueryTerminalResponse
import com.amap.api.track.query.model.QueryTrackRequest
import com.amap.api.track.query.model.QueryTrackResponse
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R

/**
 * The object itself is passed as the listener to every track client call, so each response lands
 * in one of the override methods below and is matched against whatever ids and callbacks are
 * stored at that moment.
 */
object AMapManager : OnTrackListener, OnTrackLifecycleListener {

    /**
     * Levels returned by handleGPSAccuracy and passed to onGPSLevelListener; a higher value means
     * a smaller reported accuracy radius.
     */
    const val GPS_ACCURACY_LEVEL_WEAK = 0
    const val GPS_ACCURACY_LEVEL_MID = 1
    const val GPS_ACCURACY_LEVEL_STRONG = 2

    private const val TAG = "AMapManager"
    /**
     * The two interval values are passed to setInterval in init, and MAP_CACHE_SIZE to
     * setCacheSize.
     */
    private const val MAP_RECORD_INTERVAL = 2
    private const val MAP_REPORT_INTERVAL = 16
    private const val MAP_CACHE_SIZE = 80
    private const val MAP_TRACK_PLAY_TIME = 0

    /**
     * Number of points requested per page; onQueryTrackCallback keeps asking for further pages
     * until the collected points reach the track's count.
     */
    private const val MAP_PAGE_SIZE = 500

    /**
     * The page number and time window are saved by querySportTrack so that onQueryTrackCallback
     * can request the following pages with the same window.
     */
    private var mSportCurrentPageNum = 1
    private var mQueryStartTime: Long = 0
    private var mQueryEndTime: Long = 0

    /**
     * The client is created on first access, which happens in the init block, so the application
     * context must already exist when AMapManager is first touched.
     */
    private val mAMapTrackClient: AMapTrackClient by lazy {
        AMapTrackClient(DormerioApplication.context)
    }

    /**
     * Runs once per process, so these settings apply to every track started afterwards.
     */
    init {
        mAMapTrackClient.setInterval(MAP_RECORD_INTERVAL, MAP_REPORT_INTERVAL)
        mAMapTrackClient.setCacheSize(MAP_CACHE_SIZE)
        mAMapTrackClient.setLocationMode(1)
    }

    /**
     * Set from the tracks in each query response, where the last track wins, and read by addMove
     * to place the start and end markers.
     */
    private var startPoint: TrackPoint? = null
    private var endPoint: TrackPoint? = null

    /**
     * Starts from BaseData.terminalSID and is overwritten by the two query methods. Starting and
     * stopping a track read BaseData.terminalSID directly instead.
     */
    private var curSId: Long = BaseData.terminalSID
    /**
     * Stays null until onAddTrackCallback succeeds or a query method sets it; continueSport,
     * pauseSport and stopSport do nothing while it is null.
     */
    var curTrackId: Long? = null
        private set
    var curTerminalId: Long = BaseData.terminalTID
        private set
    /**
     * Each listener holds only the callback from the latest call of its kind, so a second call
     * replaces the first; release sets all of them to null.
     */
    private var onQueryTrackListener: ((Boolean, Boolean, Long) -> Unit)? = null
    private var onDistanceListener: ((Double) -> Unit)? = null
    private var onStartListener: ((Boolean, String) -> Unit)? = null
    private var onStopListener: ((Boolean, String) -> Unit)? = null
    private var onGPSLevelListener: ((Int) -> Unit)? = null
    /**
     * Collects live points across location updates; drawTimeSportTrack creates it on first use and
     * release discards it.
     */
    private var polylineOptions: PolylineOptions? = null
    /**
     * Replay points filled by onQueryTrackCallback and read by drawSportTrack and getBounds.
     */
    private val latLngs: MutableList<LatLng> = mutableListOf()

    private var mAMap: AMap? = null

    /**
     * isRunning gates live drawing. It becomes true only on a successful gather start and is
     * cleared by pause, stop results and release. isLocateCurrent triggers a single camera move,
     * and isFromShare makes a finished query draw itself.
     */
    private var isRunning = false
    private var isLocateCurrent = false
    private var isFromShare = false

    /**
     * A single listener instance lets the add and remove calls in initAMap, continueSport,
     * pauseSport, stopSport and release refer to the same registration.
     */
    private val mMyLocationChangeListener: AMap.OnMyLocationChangeListener =
        AMap.OnMyLocationChangeListener { location -> handleMyLocationChanged(location) }

    /**
     * Stores the map for later use, styles the location dot with a transparent accuracy circle,
     * turns on the location layer and registers the location listener. When isLocateCurrent is
     * true, the first location fix centers the camera.
     */
    fun initAMap(aMap: AMap, isLocateCurrent: Boolean = true) {
        Log.d("bugly-$TAG", "initAMap: $aMap")
        mAMap = aMap
        this.isLocateCurrent = isLocateCurrent
        val locationStyle: MyLocationStyle = MyLocationStyle()
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_sport_location_big))
        locationStyle.myLocationType(7)
        locationStyle.strokeColor(Color.TRANSPARENT)
        locationStyle.radiusFillColor(Color.argb(0, 0, 0, 0))
        locationStyle.strokeWidth(1.0f)
        aMap.myLocationStyle = locationStyle
        aMap.isMyLocationEnabled = true
        aMap.addOnMyLocationChangeListener(mMyLocationChangeListener)
        aMap.uiSettings.run {
            isZoomControlsEnabled = false
            isMyLocationButtonEnabled = false
            zoomPosition = 1
            isScrollGesturesEnabled = true
            // The later assignment decides, so the my-location button ends up enabled.
            isMyLocationButtonEnabled = true
            isZoomGesturesEnabled = true
        }
    }

    /**
     * The result never returns directly. The callback is invoked false on a failed terminal query,
     * terminal creation, track creation or gather start, and true only from onStartGatherCallback.
     * A start-track status outside the accepted set is only logged.
     */
    fun startSport(callBack: ((Boolean, String) -> Unit)? = null) {
        onStartListener = callBack
        mAMapTrackClient.queryTerminal(
            QueryTerminalRequest(
                BaseData.terminalSID,
                BaseData.terminalName
            ), this
        )
    }

    /**
     * Gathering restarts here, but isRunning returns to true, and live drawing resumes, only when
     * onStartGatherCallback reports success; that also invokes the onStartListener kept from
     * startSport again.
     */
    fun continueSport() {
        curTrackId?.let {
            mAMap?.addOnMyLocationChangeListener(mMyLocationChangeListener)
            mAMapTrackClient.startGather(this)
        }
    }

    /**
     * Clearing isRunning first stops live drawing at once, without waiting for the gather-stop
     * response. The track stays open and curTrackId is kept, so continueSport can resume it.
     */
    fun pauseSport() {
        curTrackId?.let {
            isRunning = false
            mAMap?.removeOnMyLocationChangeListener(mMyLocationChangeListener)
            mAMapTrackClient.stopGather(this)
        }
    }

    /**
     * Stops the track named by curTrackId under curTerminalId, which createTrack set; the outcome
     * reaches callBack through onStopTrackCallback.
     */
    fun stopSport(callBack: ((Boolean, String) -> Unit)? = null) {
        curTrackId?.let {
            onStopListener = callBack
            mAMap?.removeOnMyLocationChangeListener(mMyLocationChangeListener)
            val trackParam = TrackParam(BaseData.terminalSID, curTerminalId).apply {
                setTrackId(it)
            }
            mAMapTrackClient.stopTrack(trackParam, this)
        }
    }

    /**
     * Overwrites curSId, curTerminalId and curTrackId, so a later stopSport targets these ids. On
     * failure onDistanceCallback only logs and callBack is not invoked.
     */
    fun querySportDistance(
        sid: Long,
        tid: Long,
        trid: Long,
        startTime: Long,
        endTime: Long,
        callBack: ((Double) -> Unit)?
    ) {

        onDistanceListener = callBack
        curSId = sid
        curTerminalId = tid
        curTrackId = trid
        Log.i(TAG, "onDistanceCallback: querySportDistance 当前轨迹id:$curTrackId")
        val request = DistanceRequest(
            curSId,
            curTerminalId,
            startTime,
            endTime,
            curTrackId!!
        )
        mAMapTrackClient.queryDistance(request, this)
    }

    /**
     * Page 1 starts a new load, since onQueryTrackCallback clears latLngs only when the stored
     * page number is 1. The fixed numeric arguments of the request are the same for every page.
     */
    fun querySportTrack(
        pageNum: Int,
        sid: Long,
        tid: Long,
        trid: Long,
        startTime: Long,
        endTime: Long,
        isFromShare: Boolean = false,
        callBack: ((Boolean, Boolean, Long) -> Unit)? = null
    ) {

        onQueryTrackListener = callBack
        curSId = sid
        curTerminalId = tid
        curTrackId = trid
        Log.i(TAG, "onQueryTrackListener: querySportTrack 当前轨迹id:$curTrackId")
        mSportCurrentPageNum = pageNum
        mQueryStartTime = startTime
        mQueryEndTime = endTime
        val request = QueryTrackRequest(
            curSId,
            curTerminalId,
            curTrackId!!,
            startTime,
            endTime,
            1,
            0,
            0,
            0,
            0,
            5000,
            1,
            pageNum,
            MAP_PAGE_SIZE
        )
        // Stored before the request is sent so the response callback reads the value belonging to
        // this query.
        this.isFromShare = isFromShare
        mAMapTrackClient.queryTerminalTrack(request, this)
    }

    /**
     * Needs latLngs filled by a completed query. It restyles the map for replay, adds the route
     * line, then fits the camera and adds the markers.
     */
    fun drawSportTrack(aMap: AMap) {
        if (latLngs.isEmpty()) {
            Log.i(TAG, "drawTrack: 没有轨迹信息！")
            return
        }
        setDrawTrackLocationStyle(aMap)
        addPolylineInPlayGround(aMap)
        addMove(aMap)
        Log.d("bugly-$TAG", "drawSportTrack end: ")
    }

    fun getMyAMap() = mAMap

    /**
     * The callback runs only from the single-argument overload and only with a non-null bitmap;
     * the two-argument overload does nothing.
     */
    fun getMapScreenShot(aMap: AMap, callBack: ((bitmap: Bitmap) -> Unit)?) {
        aMap.getMapScreenShot(object : AMap.OnMapScreenShotListener {
            override fun onMapScreenShot(bitmap: Bitmap?) {
                if (null != bitmap) {
                    callBack?.invoke(bitmap)
                }
            }

            override fun onMapScreenShot(bitmap: Bitmap?, status: Int) {

            }
        })
    }

    fun setOnGPSLevelListener(onGPSLevelListener: (Int) -> Unit) {
        this.onGPSLevelListener = onGPSLevelListener
    }

    /**
     * Returns the singleton to its starting state for the next screen; ids become 0 or null until
     * the next start or query. The track client is not called, so gathering and the track end only
     * through pauseSport or stopSport.
     */
    fun release() {
        isLocateCurrent = false
        isRunning = false
        mSportCurrentPageNum = 1
        onDistanceListener = null
        onQueryTrackListener = null
        onStartListener = null
        onStopListener = null
        polylineOptions = null
        onGPSLevelListener = null
        mAMap?.removeOnMyLocationChangeListener(mMyLocationChangeListener)
        mAMap = null
        startPoint = null
        endPoint = null
        curTerminalId = 0
        curSId = 0
        curTrackId = null
        latLngs.clear()
    }

    /**
     * Replay style: turns the location layer off and shows the scale control, while compass, zoom
     * controls and the my-location button are hidden.
     */
    private fun setDrawTrackLocationStyle(aMap: AMap) {
        val locationStyle: MyLocationStyle = MyLocationStyle()
        locationStyle.strokeColor(Color.TRANSPARENT)
        locationStyle.radiusFillColor(Color.argb(0, 0, 0, 0))
        locationStyle.strokeWidth(1.0f)
        aMap.myLocationStyle = locationStyle
        aMap.uiSettings.isMyLocationButtonEnabled = false
        aMap.uiSettings.isScaleControlsEnabled = true
        aMap.uiSettings.isZoomControlsEnabled = false
        aMap.uiSettings.isCompassEnabled = false
        aMap.isMyLocationEnabled = false
    }

    /**
     * A new PolylineOptions is built on each call, so each drawSportTrack call adds another line
     * over the same points.
     */
    private fun addPolylineInPlayGround(aMap: AMap) {
        val polylineOptions = PolylineOptions()
        aMap.addPolyline(
            polylineOptions.color(Color.argb(235, 229, 83, 47))
                .addAll(latLngs)
                .useGradient(true)
                .width(18f)
        )
    }

    /**
     * Includes every collected point. It is reached only through drawSportTrack, after latLngs was
     * checked to be non-empty.
     */
    private fun getBounds(): LatLngBounds {
        var boundsBuilder: LatLngBounds.Builder = LatLngBounds.builder()
        for (i in latLngs.indices) {
            boundsBuilder = boundsBuilder.include(
                latLngs[i]
            )
        }
        return boundsBuilder.build()
    }

    /**
     * The camera animates to fit all points with 300 pixels of padding. The markers are centered
     * on the stored start and end points and are skipped when those are null.
     */
    private fun addMove(aMap: AMap) {
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(getBounds(), 300))
        startPoint?.let {
            aMap.addMarker(
                MarkerOptions()
                    .position(LatLng(it.location.lat, it.location.lng))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_sport_start_point))
                    .anchor(0.5f, 0.5f)
            )
        }

        endPoint?.let {
            aMap.addMarker(
                MarkerOptions()
                    .position(LatLng(it.location.lat, it.location.lng))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_sport_end_point))
                    .anchor(0.5f, 0.5f)
            )
        }
    }

    /**
     * The marker is removed when the reported distance is exactly 0.0; other values are only
     * logged.
     */
    private fun onMoveDistanceChanged(smoothMarker: MovingPointOverlay, d: Double) {
        Log.i(TAG, "setMoveListener: distance$d")
        if (d == 0.0) {
            smoothMarker.removeMarker()
        }
    }

    /**
     * Handles each fix in order: location service check, GPS level, one-time camera move, then
     * live drawing. When the location service is off it returns early, so no GPS level is reported
     * either.
     */
    private fun handleMyLocationChanged(location: Location) {
        val locServiceEnable = isLocServiceEnable(DormerioApplication.context)
        Log.i(
            TAG,
            "initAMap: isLocateEnable:$locServiceEnable,isRunning:$isRunning,curLat${location.latitude}-curLon${location.longitude} "
        )
        if (!locServiceEnable) {
            return
        }

        // 跟新gps状态
        onGPSLevelListener?.invoke(handleGPSAccuracy(location.accuracy))

        mAMap?.let { aMap ->
            // 移动图
            if (isLocateCurrent) {
                // The flag is cleared before moving, so only the first fix after initAMap moves
                // the camera.
                isLocateCurrent = false
                moveLocation(aMap, location.latitude, location.longitude)
            }

            // 运动画线
            if (isRunning) {
                drawTimeSportTrack(location.latitude, location.longitude)
            }
        }
    }

    /**
     * A fix with latitude or longitude exactly 0.0 is dropped. Each kept point is appended to the
     * shared options, and the whole options object is added as a polyline covering every point so
     * far.
     */
    private fun drawTimeSportTrack(lat: Double, lng: Double) {
        if (lat == 0.0 || lng == 0.0) return
        val aMap = mAMap ?: return
        if (polylineOptions == null) {
            polylineOptions = PolylineOptions()
            polylineOptions?.let {
                it.color(Color.argb(235, 1, 180, 247))
                it.width(20f)
                it.useGradient(true)
            }

        }
        val boundsBuilder: LatLngBounds.Builder = LatLngBounds.builder()
        val latLng = LatLng(lat, lng)
        polylineOptions?.add(latLng)
        boundsBuilder.include(latLng)
        aMap.addPolyline(polylineOptions)
    }

    /**
     * Example: accuracy 30 gives STRONG, 48 gives STRONG, 100 gives MID, 143 gives MID, while 200
     * or -1 gives WEAK.
     */
    private fun handleGPSAccuracy(accuracy: Float): Int {
        Log.w(TAG, "handleGPSAccuracy accuracy:$accuracy")
        return when {
            accuracy < 0f || accuracy > 143f -> GPS_ACCURACY_LEVEL_WEAK
            accuracy > 48f -> GPS_ACCURACY_LEVEL_MID
            else -> GPS_ACCURACY_LEVEL_STRONG
        }
    }

    /**
     * The camera jumps without animation to the point at zoom 17, tilt 30 and bearing 0.
     */
    private fun moveLocation(aMap: AMap, curLat: Double, curLon: Double) {
        Log.w(TAG, "moveLocation curLat:$curLat,curLon:$curLon")
        aMap.moveCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    LatLng(
                        curLat,
                        curLon
                    ), 17f, 30f, 0f
                )
            )
        )
    }

    /**
     * The terminal id is stored before the request, because onAddTrackCallback and stopSport both
     * read curTerminalId.
     */
    private fun createTrack(terminalId: Long) {
        curTerminalId = terminalId
        val request = AddTrackRequest(BaseData.terminalSID, terminalId)
        mAMapTrackClient.addTrack(request, this)
    }

    /**
     * Adds a terminal named BaseData.terminalName under BaseData.terminalSID; the response arrives
     * in onCreateTerminalCallback.
     */
    private fun addTerminal() {
        val addTerminalRequest =
            AddTerminalRequest(BaseData.terminalName, BaseData.terminalSID)
        mAMapTrackClient.addTerminal(addTerminalRequest, this)
    }

    /**
     * The response goes to onLatestPointCallback, which appends the point to the live line.
     */
    private fun queryLatestPoint() {
        Log.i(TAG, "---------> queryLatestPoint")
        val latestPointRequest =
            LatestPointRequest(BaseData.terminalSID, curTerminalId)
        mAMapTrackClient.queryLatestPoint(latestPointRequest, this)
    }

    /*
      没有终端则会创建一个终端
       */
    override fun onQueryTerminalCallback(queryTerminalResponse: QueryTerminalResponse) {
        Log.i(TAG, "---------> onQueryTerminalCallback")
        if (queryTerminalResponse.isSuccess) {
            // Any tid above zero is reused directly to create the track.
            if (queryTerminalResponse.tid <= 0) {
                Log.i(TAG, "---------> onQueryTerminalCallback 0")
                addTerminal()
            } else {
                Log.i(TAG, "---------> onQueryTerminalCallback 1")
                createTrack(queryTerminalResponse.tid)
            }
        } else {
            onStartListener?.invoke(false, queryTerminalResponse.errorMsg)
            Log.e(TAG, "queryTerminal:" + queryTerminalResponse.errorMsg)
        }
    }

    /*
    创建一个终端
     */
    override fun onCreateTerminalCallback(addTerminalResponse: AddTerminalResponse) {
        Log.i(TAG, "---------> onCreateTerminalCallback")
        // On success the chain continues exactly as it does for an existing terminal.
        if (addTerminalResponse.isSuccess) {
            createTrack(addTerminalResponse.tid)
        } else {
            onStartListener?.invoke(false, addTerminalResponse.errorMsg)
            Log.e(
                TAG,
                "onCreateTerminalCallback:" + addTerminalResponse.errorMsg
            )
        }

    }

    override fun onDistanceCallback(distanceResponse: DistanceResponse) {
        Log.i(TAG, "---------> onDistanceCallback")
        // The distance is passed through unchanged. A failure is only logged and
        // onDistanceListener is not called.
        if (distanceResponse.isSuccess) {
            val distance = distanceResponse.distance
            onDistanceListener?.invoke(distance)
            Log.i(TAG, "onDistanceCallback: $distance, 当前轨迹id:$curTrackId")
        } else {
            Log.e(TAG, "onDistanceCallback: 查询失败" + distanceResponse.errorMsg)
        }
    }

    override fun onLatestPointCallback(latestPointResponse: LatestPointResponse) {
        Log.i(TAG, "---------> onLatestPointCallback " + latestPointResponse.isSuccess)
        // The point is drawn whether or not isRunning is set.
        if (latestPointResponse.isSuccess) {
            drawTimeSportTrack(
                latestPointResponse.latestPoint.point.lat,
                latestPointResponse.latestPoint.point.lng
            )
        } else {
            Log.e(TAG, "onLatestPointCallback: 查询失败")
        }
    }

    /**
     * History responses are only logged.
     */
    override fun onHistoryTrackCallback(historyTrackResponse: HistoryTrackResponse) {
        Log.i(TAG, "---------> onHistoryTrackCallback")
    }

    /**
     * Loads a track in pages of MAP_PAGE_SIZE points, collecting them in latLngs until the total
     * equals the track's count. For example, a count of 1200 takes three calls returning 500, 500
     * and 200 points. latLngs is cleared only on page 1, and mSportCurrentPageNum follows the page
     * number of each request.
     */
    override fun onQueryTrackCallback(queryTrackResponse: QueryTrackResponse) {
        Log.i(TAG, "---------> onQueryTrackCallback")
        if (queryTrackResponse.isSuccess) {
            // Clearing only on page 1 keeps the earlier pages' points when later pages arrive.
            if (mSportCurrentPageNum == 1) {
                latLngs.clear()
            }
            val tracks: List<Track> = queryTrackResponse.tracks
            var i = 0
            while (i < tracks.size) {
                val points: ArrayList<Point> = tracks[i].points

                startPoint = tracks[i].startPoint
                endPoint = tracks[i].endPoint

                Log.i(
                    TAG,
                    ("onQueryTrackCallback: pageNum:" + mSportCurrentPageNum + ",tracks:" + tracks.size +
                            ",trackId:" + tracks[i].trid +
                            ",current points size:" + tracks[i].points.size + ",total points size:" + tracks[i].count)
                )
                // A track whose id differs from curTrackId, for example a response that arrives
                // after a newer query changed it, ends processing without calling the listener.
                if (tracks[i].trid != curTrackId) {
                    return
                }
                // An empty track reports (false, false, -1) and ends processing.
                if (tracks[i].points.size == 0) {
                    onQueryTrackListener?.invoke(false, false, -1)
                    return
                }

                for (j in points.indices) {
                    latLngs.add(
                        LatLng(
                            points[j].lat,
                            points[j].lng
                        )
                    )
                }

                // Not all points are in yet, so the next page is requested with the same ids and
                // the same time window as the first page.
                if (latLngs.size < tracks[i].count) {
                    // querySportTrack then assigns this same number back to mSportCurrentPageNum.
                    // Passing onQueryTrackListener keeps the same callback across pages.
                    mSportCurrentPageNum++
                    Log.i(TAG, "onQueryTrackCallback: pageNum:" + mSportCurrentPageNum)
                    val endTime: Long = mQueryEndTime
                    val startTime: Long = mQueryStartTime
                    querySportTrack(
                        mSportCurrentPageNum,
                        curSId,
                        curTerminalId,
                        tracks[i].trid,
                        startTime,
                        endTime,
                        isFromShare,
                        onQueryTrackListener
                    )
                }
                // Only exact equality reports completion. The listener receives true, whether
                // count is above 0, and the track id, and the page is reset to 1 so the next query
                // starts fresh.
                if (latLngs.size == tracks[i].count) { // 当前轨迹点全部查询返回后才能画线
                    Log.i(TAG, "onQueryTrackCallback: reset pageNum " + tracks[i].count)
                    mSportCurrentPageNum = 1
                    onQueryTrackListener?.invoke(true, tracks[i].count > 0, tracks[i].trid)
                    // The flag is cleared before drawing, so only one completed load per
                    // querySportTrack call with isFromShare true draws automatically on the stored
                    // map.
                    if (isFromShare) {
                        isFromShare = false
                        mAMap?.let {
                            drawSportTrack(it)
                        }
                    }
                }
                i++
            }
        } else {
            // A failed page reports (false, false, -1) even if earlier pages succeeded.
            onQueryTrackListener?.invoke(false, false, -1)
            Log.e(TAG, "onQueryTrackCallback: 查询失败" + queryTrackResponse.errorMsg)
        }
    }

    override fun onAddTrackCallback(addTrackResponse: AddTrackResponse) {
        Log.i(TAG, "---------> onAddTrackCallback")
        if (addTrackResponse.isSuccess()) {
            // The new track id is stored first, because startTrack, stopSport and later queries
            // all read curTrackId.
            curTrackId = addTrackResponse.trid
            val trackParam = TrackParam(
                BaseData.terminalSID,
                curTerminalId
            ).apply {
                setTrackId(curTrackId!!)
            }
            mAMapTrackClient.startTrack(trackParam, this)
        } else {
            // Track creation failure ends the start chain and reports the error message.
            onStartListener?.invoke(false, addTrackResponse.errorMsg)

            Log.e(TAG, "onAddTrackCallback: 查询失败" + addTrackResponse.errorMsg)
        }
    }

    /**
     * Parameter errors are only logged and no listener is called.
     */
    override fun onParamErrorCallback(paramErrorResponse: ParamErrorResponse) {
        Log.i(TAG, "---------> onAddTrackCallback")
    }

    /**
     * Bind-service results are ignored.
     */
    override fun onBindServiceCallback(status: Int, msg: String?) {

    }

    override fun onStartGatherCallback(status: Int, msg: String?) {
        Log.i(TAG, "---------> onStartGatherCallback")

        // Statuses 2009 and 2010 count as success: isRunning turns on live drawing and the start
        // listener gets true. Any other status reports false with msg or a default text.
        if (status == 2009 || status == 2010) {
            isRunning = true
            onStartListener?.invoke(true, "定位采集开启成功")
            Log.i(
                TAG,
                "OnTrackLifecycleListener: 定位采集开启成功！"
            )
            Log.i(
                TAG,
                "当前服务ID:" + BaseData.terminalSID + ",当前终端名称:" + BaseData.terminalName + ",当前终端ID：" + curTerminalId + ",当前轨迹id:" + curTrackId
            )
        } else {
            onStartListener?.invoke(false, msg ?: "定位采集开启异常")
            Log.i(
                TAG,
                "onStartGatherCallback: 定位采集开启异常！+ status:" + status + " msg:" + msg
            )
        }
    }

    override fun onStartTrackCallback(status: Int, msg: String?) {
        Log.i(TAG, "---------> onStartTrackCallback")
        // Only statuses 2005, 2006 and 2007 continue to startGather. Other statuses are only
        // logged, so onStartListener gets no result from this step.
        when (status) {
            2005,
            2006,
            2007 -> {
                mAMapTrackClient.startGather(this@AMapManager)
            }
            else -> Log.i(
                TAG,
                "OnTrackLifecycleListener: 轨迹上报服务服务启动异常！+ status:" + status + " msg:" + msg
            )
        }
    }

    override fun onStopGatherCallback(status: Int, msg: String?) {
        Log.i(TAG, "---------> onStopGatherCallback + status:" + status + " msg:" + msg)
        // Only status 2013 clears isRunning; other statuses are only logged.
        if (status == 2013) {
            isRunning = false
        }
    }

    override fun onStopTrackCallback(status: Int, msg: String?) {
        Log.i(TAG, "---------> onStopTrackCallback + status:" + status + " msg:" + msg)
        when (status) {
            // Status 2014 counts as success and clears isRunning. Any other status reports false
            // with msg or a default text. curTrackId is kept either way.
            2014 -> {
                isRunning = false
                onStopListener?.invoke(true, msg ?: "运动停止成功")
            }
            else -> {
                onStopListener?.invoke(false, msg ?: "运动停止失败")
            }
        }
    }
}
