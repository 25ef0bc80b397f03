/*
 * Declares HTTP endpoints for Retrofit: @GET arguments go into the query string, and
 * @FormUrlEncoded @POST arguments go into form fields. A path starting with "/" replaces the path
 * of the client's base URL, a path without it is resolved against that base path, and a full URL
 * ignores the base URL. requestApi and requestStatisticsApi build this interface on two different
 * clients, so one method can reach different hosts. Observable and Call methods send nothing until
 * subscribed or executed. Suspend methods send when called and return the decoded body, throwing
 * HttpException on a non-2xx status. Most calls carry a timestamp and sign pair computed by the
 * caller.
 */
package com.dormerio.edifierconnect.neobuds_s.http

import com.dormerio.edifierconnect.database.AdvBean
import com.dormerio.edifierconnect.database.BasePageResp
import com.dormerio.edifierconnect.database.DiyFileBean
import com.dormerio.edifierconnect.database.MinResponse
import com.dormerio.edifierconnect.database.MusicGroupBean
import com.dormerio.edifierconnect.login.bean.RefreshTokenRsqBean
import com.dormerio.edifierconnect.mode.BeepBean
import com.dormerio.edifierconnect.mode.FirmwareVersionBeanNew
import com.dormerio.edifierconnect.mode.HeadModelBean
import com.dormerio.edifierconnect.mode.HoneyColorBean
import com.dormerio.edifierconnect.mode.LocationInfoBean
import com.dormerio.edifierconnect.mode.LocationRecordBean
import com.dormerio.edifierconnect.mode.ShopInfoBean
import com.dormerio.edifierconnect.music.bean.AlbumBean
import com.dormerio.edifierconnect.music.bean.AllAudioClassBean
import com.dormerio.edifierconnect.music.bean.GroupInfo
import com.dormerio.edifierconnect.music.bean.MusicAlbumBean
import com.dormerio.edifierconnect.music.bean.MusicInfoBean
import com.dormerio.edifierconnect.music.bean.WeatherBean
import com.dormerio.edifierconnect.neobuds_s.model.ProductSeries
import com.dormerio.edifierconnect.neobuds_s.model.Uid
import com.dormerio.edifierconnect.new_x.LightEffectBean
import com.dormerio.edifierconnect.sports.bean.OssFileTokenResult
import com.dormerio.edifierconnect.sports.bean.PersonInfoBean
import com.dormerio.edifierconnect.sports.bean.PosterMaterialsBean
import com.dormerio.edifierconnect.sports.bean.SportMedal
import com.dormerio.edifierconnect.sports.bean.SportStatisticsBean
import com.dormerio.edifierconnect.sports.bean.SportTraceRecordBean
import com.dormerio.edifierconnect.sports.bean.SportUserTerminalBean
import com.dormerio.edifierconnect.whiteList.CheckWhiteListHelper
import io.reactivex.Observable
import java.io.File
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

// Without wildcards: Retrofit refuses the Map<String, ?> Kotlin would write for the @FieldMap maps.
@JvmSuppressWildcards
interface Api {

    /**
     * The app query is fixed in the path, so every call sends app=DormerioConnect without an
     * argument.
     */
    @GET("dormerio_provider/public/getAppMarqueeForApp?app=DormerioConnect")
    fun adv(): Observable<List<AdvBean>>

    /**
     * Each argument is sent as one form field, and Retrofit turns the Int fields into their
     * decimal text. The result is a plain Call, so nothing is sent until the caller runs execute()
     * or enqueue(). Whoever reads the raw ResponseBody must also close it.
     */
    @FormUrlEncoded
    @POST("/api/v1/app_marquee_statistics")
    fun appMarqueeStatistics(
        @Field("timestamp") timestamp: String,
        @Field("sign") sign: String,
        @Field("adv_id") adv_id: Int,
        @Field("adv_title") adv_title: String,
        @Field("adv_des") adv_des: String,
        @Field("adv_action") adv_action: String,
        @Field("adv_skip_type") adv_skip_type: String,
        @Field("adv_skip_target_value") adv_skip_target_value: String,
        @Field("adv_skip_target_type") adv_skip_target_type: String,
        @Field("adv_skip_target_title") adv_skip_target_title: String,
        @Field("adv_area_show") adv_area_show: Int,
        @Field("adv_is_require_login") adv_is_require_login: Int
    ): Call<ResponseBody>?

    @FormUrlEncoded
    @POST("/api/v1/fast_charge_statistics")
    fun postFastChargeStatistics(
        @Field("timestamp") timestamp: String,
        @Field("sign") sign: String,
        @Field("data") data:String
    ): Call<ResponseBody>

    @POST("/api/v1/fast_charge_statistics")
    fun postFastChargeStatistics(): Call<ResponseBody>

    /**
     * Sends a form POST of two string fields beside the timestamp and sign. Like the other
     * Call-returning statistics methods here, it stays unsent until executed or enqueued, and its
     * ResponseBody must be read or closed by the caller.
     */
    @FormUrlEncoded
    @POST("/api/v1/p_statistics")
    fun postLeakStatistics(
        @Field("timestamp") timestamp: String,
        @Field("sign") sign: String,
        @Field("p_func") p_func: String,
        @Field("p_specific_func") p_specific_func: String
    ): Call<ResponseBody>


    /**
     * Retrofit skips the base URL for this full URL, so the request reaches that host whichever
     * client built the Api. The return type names the model package's Response wrapper in full
     * because retrofit2.Response is imported under the same short name.
     */
    @FormUrlEncoded
    @POST("https://m.audio-vendor.example/Api/App/getUidByToken")
    fun getUidByToken(
        @Field("token") token: String
    ): Observable<com.dormerio.edifierconnect.neobuds_s.model.Response<Uid>>

    /**
     * Unlike getUidByToken, this uses a leading-slash path, so it goes to the base URL's host with
     * the path replaced by /Api/App/getUserTokenByRSA. Retrofit URL-encodes the code argument and
     * sends it as the single form field.
     */
    @FormUrlEncoded
    @POST("/Api/App/getUserTokenByRSA")
    fun getUserTokenByRSA(@Field("code") code: String): Observable<com.dormerio.edifierconnect.neobuds_s.model.Response<RefreshTokenRsqBean>>


    /**
     * @param os 0,unknow 1,android,2.ios
     * @param product_id
     */
    @GET("/home/api/v1/product-model-materials")
    fun getProduct3DModel(
        @Query("os") os: Int = 0,
        @Query("product_id") product_id: Int
    ): Observable<MinResponse<List<HeadModelBean>>>


    /**
     * 获取所有音频组标签
     */
    @GET("/home/api/v1/all-audio-classs")
    fun allAudioClasss(
        @Query("timestamp") timestamp: String,
        @Query("sign") sign: String
    ): Observable<MinResponse<List<AllAudioClassBean>>>

    /**
     * 获取所有音频分类
     */
    @GET("/home/api/v1/audios")
    fun audios(
        @Query("timestamp") timestamp: String,
        @Query("sign") sign: String,
        @Query("user_id") user_id: String,
        @Query("keyword") keyword: String,
        @Query("page") page: Int,
        @Query("page_rows") page_rows: Int,
        @Query("group_id") group_id: Int,
        @Query("class_id") class_id: Int
    ): Observable<MinResponse<GroupInfo>>


    /**
     * 获取推荐音频接口
     */
    @GET("/home/api/v1/recommend-audios")
    fun recommendAudios(
        @Query("timestamp") timestamp: String,
        @Query("sign") sign: String,
        @Query("user_id") user_id: String
    ): Observable<MinResponse<List<MusicInfoBean>>>

    /**
     * 获取天气设置
     */
    @GET("/home/api/v1/weather-setting")
    fun weatherSetting(
        @Query("timestamp") timestamp: String,
        @Query("sign") sign: String,
        @Query("city_id") city_id: String
    ): Observable<MinResponse<WeatherBean>>

    //历史收藏
    @GET("/home/api/v1/user-collect-audios")
    fun userCollectAudios(
        @Query("timestamp") timestamp: String,
        @Query("sign") sign: String,
        @Query("page") page: Int,
        @Query("page_rows") page_rows: Int,
        @Query("user_id") user_id: Int
    ): Observable<MinResponse<GroupInfo>>

    //收藏接口 添加取消
    @FormUrlEncoded
    @POST("/home/api/v1/audio-user-collect-record")
    fun audioUserCollectRecord(
        @Field("timestamp") timestamp: String,
        @Field("sign") sign: String,
        @Field("type") type: Int,
        @Field("user_id") user_id: Int,
        @Field("audio_id") audio_id: Int
    ): Observable<MinResponse<Any>>

    //收藏统计
    @FormUrlEncoded
    @POST("/home/api/v1/audio-user-collect-statistics")
    fun audioUserCollectRecordStatistics(
        @FieldMap map: Map<String, Any>
    ): Observable<MinResponse<Any>>


    //组音频
    @GET("/home/api/v1/group-audios")
    fun groupAudios(
        @Query("timestamp") timestamp: String,
        @Query("sign") sign: String,
        @Query("page") page: Int,
        @Query("page_rows") page_rows: Int,
        @Query("class_id") class_id: Int,
        @Query("user_id") user_id: Int
    ): Observable<MinResponse<AlbumBean>>

    //热门
    @GET("/home/api/v1/hot-collect-audios")
    fun hotCollectAudios(
        @Query("timestamp") timestamp: String,
        @Query("sign") sign: String,
        @Query("page") page: Int,
        @Query("page_rows") page_rows: Int,
        @Query("class_id") class_id: Int,
        @Query("user_id") user_id: Int
    ): Observable<MinResponse<GroupInfo>>

    //热门
    @GET("/home/api/v1/hot-play-audios")
    fun hotPlayAudios(
        @Query("timestamp") timestamp: String,
        @Query("sign") sign: String,
        @Query("page") page: Int,
        @Query("page_rows") page_rows: Int,
        @Query("class_id") class_id: Int,
        @Query("user_id") user_id: Int
    ): Observable<MinResponse<GroupInfo>>

    /**
     * Reads the same product-audio-groups path as getAudioListById below, but decodes the list
     * items as MusicAlbumBean and sends no timestamp or sign. The path has no leading slash, so it
     * is resolved against the base URL's path.
     */
    @GET("/home/api/v1/product-audio-groups")
    fun musicH180Plus(@Query("product_id") product_id: Int): Observable<MinResponse<List<MusicAlbumBean>>>

    /**
     * 获取耳机定位记录
     */
    @GET("/home/api/v1/user-id-position-records")
    fun getEarPhoneLocationInfo(
        @Query("timestamp") timestamp: String,
        @Query("sign") sign: String,
        @Query("user_id") user_id: String,
        @Query("app") app: String
    ): Observable<MinResponse<List<LocationRecordBean>>>
    //单次播放统计
    @FormUrlEncoded
    @POST("/home/api/v1/audio-user-play-record")
    fun audioUserPalyRecord(
        @Field("timestamp") timestamp: String,
        @Field("sign") sign: String,
        @Field("is_complete") is_complete: Int,
        @Field("user_id") user_id: Int,
        @Field("audio_id") audio_id: Int
    ): Observable<MinResponse<Any>>

    //播放统计
    @FormUrlEncoded
    @POST("/home/api/v1/audio-user-play-statistics")
    fun audioUserPlayRecordStatistics(
        @FieldMap map: Map<String, Any>
    ): Observable<MinResponse<Any>>


    //定位信息传输接口
    @FormUrlEncoded
    @POST("/home/api/v1/user-position-record")
    fun sendLocationInfo(
        @Field("timestamp") timestamp: String,
        @Field("sign") sign: String,
        @Field("mac") mac: String,
        @Field("name") name: String,
        @Field("model") model: String,
        @Field("user_id") user_id: String,
        @Field("longitude") longitude: String,
        @Field("latitude") latitude: String,
        @Field("address") address: String,
        @Field("map_type") map_type: String,
        @Field("os") os: String,
        @Field("state") state: String
    ): Observable<com.dormerio.edifierconnect.neobuds_s.model.Response<RefreshTokenRsqBean>>
    //OTA升级信息记录接口
    @FormUrlEncoded
    @POST("/dormerio_provider/public/ota-upgrade-record")
    fun addOTAUpgradeRecords(
        @FieldMap map: Map<String, Any>
    ): Observable<MinResponse<Any>>
        //OTA升级信息统计接口
    @FormUrlEncoded
    @POST("dormerio_provider/public/ota-upgrade-record")
    fun otaStatistics(
        @Field("name") name: String,
        @Field("model") model: String,
        @Field("mac") mac: String,
        @Field("current_version") current_version: String,
        @Field("target_version") target_version: String,
        @Field("app_version") app_version: String,
        @Field("phone_model") phone_model: String,
        @Field("state") state: Int,
        @Field("result_state") result_state: Int?,
        @Field("duration") duration: Int?,
        @Field("error_code") error_code: Int?

    ): Observable<String>


    /**
     * 获取蜂蜜颜色列表
     */
    @GET("/home/api/v1/product-light-colors")
    fun getHoneyColorData(
        @Query("product_id") product_id: Int
    ): Observable<MinResponse<List<HoneyColorBean>>>

    /**
     * 获取diy文件
     */
    @GET("/home/api/v1/product-light-effects")
    fun getDiyFileData(
        @Query("product_id") product_id: Int
    ): Observable<MinResponse<List<DiyFileBean>>>


    /**
     * 获取diy文件
     */
    @GET("/home/api/v1/product-light-effects")
    fun getDiyFileData(@Query("product_id") product_id: Int,@Query("firmware_version") firmware_version: String): Observable<MinResponse<List<DiyFileBean>>>

    /**
     * 获取diy文件
     */
    @GET("/home/api/v1/product-light-effects")
    fun getDiyFileDataOfAmb(@Query("product_id") product_id: Int,@Query("firmware_version") firmware_version: String): Observable<MinResponse<Any>>
    /**
     * 获取OTA升级信息
     * product_id=54353&mac=AB:CD:EF:00:11:22&current_version=1.1.1.1&app_version=2.0
     */
    @GET("/home/api/v1/ota-upgrade")
    fun getOTAUpdateData(
        @Header("Authorization") token: String,//用户token authorization
        @Query("timestamp") timestamp: String,
        @Query("sign") sign: String,
        @Query("os") os: Int = 1, //1-android;2-ios
        @Query("product_id") product_id: Int,
        @Query("mac") mac: String,
        @Query("current_version") current_version: String,
        @Query("app_version") app_version: String
    ): Observable<MinResponse<FirmwareVersionBeanNew>>

    /**
     * 获取加密的产品列表
     */
    @GET("/home/api/v1/encrypt-products")
    fun getProductsEncrypt(
        @Header("Authorization") token: String,
        @Query("timestamp") timestamp: String,
        @Query("sign") sign: String,
        @Query("os") os: Int = 1
    ): Observable<Response<ResponseBody>>

    /**
     * product_id is a String here, while the other product endpoints take an Int; either way it
     * reaches the query string as the same text. Unlike the light-effect file queries above, this
     * call also carries timestamp and sign.
     */
    @GET("/home/api/v1/product-light-effect-sort")
    fun getLightEffectSort(
        @Query("timestamp") timestamp: String,
        @Query("sign") sign: String,
        @Query("product_id") product_id: String
    ): Observable<MinResponse<LightEffectBean>?>



    /**
     * 音频组
     */
    @GET("/home/api/v1/product-audio-groups")
    fun getAudioListById(@Query("product_id") product_id: Int=0): Observable<MinResponse<List<MusicGroupBean>>>


    /**
     * 获取提示音
     */
    @GET("/home/api/v1/product-beeps")
    fun getBeepsOfProduct(@Query("product_id") product_id: Int): Observable<MinResponse<List<BeepBean>>>

    /**
     * 获取产品系列
     */
    @GET("dormerio_provider/public/getSeriesForApp")
    fun series(@Query("app") app: Int,@Query("skin") skin: Int,@Query("version") version: Int): Observable<List<ProductSeries>>



    /**
     * 获取IP地址定位
     */
    @GET("/dormerio_provider/public/user-ip")
    fun getLocationInfoByIp(): Observable<MinResponse<LocationInfoBean>>

    /**
     * Takes no parameters. The leading-slash /admin-server path drops any path in the base URL, so
     * the request goes to that host's root and the body is decoded as MinResponse<ShopInfoBean>.
     */
    @GET("/admin-server/version/getNewVersion")
    fun getShopNewVersion(): Observable<MinResponse<ShopInfoBean>>

    /**
     * 文件下载
     * @param path     下载接口/完整的下载地址
     */
    @GET
    fun download(@Url path: String?): Observable<File>

    //region 运动相关
    @GET("/home/api/v1/user-trace-records")
    suspend fun queryUserTraceRecords(
        @Query("timestamp") timestamp: String,
        @Query("sign") sign: String,
        @Query("page") page: Int,
        @Query("page_rows") page_rows: Int,
        @Query("user_id") user_id: Int,
        @Query("start_time") start_time: Long,
        @Query("end_time") end_time: Long
    ): MinResponse<BasePageResp<SportTraceRecordBean>>


    /**
     * This is a suspend call: Retrofit sends it when invoked and returns the decoded body,
     * throwing HttpException for a non-2xx status. Each map entry becomes one form field using its
     * toString() text. There are no separate timestamp or sign parameters, so the map alone
     * decides what is sent.
     */
    @FormUrlEncoded
    @POST("/home/api/v1/sport/my-medal")
    suspend fun queryMySportMedal(
        @FieldMap map: Map<String, Any>
    ): MinResponse<List<SportMedal>>

    /**
     * Fetches one trace record, selected by id and user_id in the query. addUserCollectRecord
     * below writes to the same path with POST.
     */
    @GET("/home/api/v1/user-trace-record")
    suspend fun queryUserTraceRecordDetail(
        @Query("timestamp") timestamp: String,
        @Query("sign") sign: String,
        @Query("user_id") user_id: Int,
        @Query("id") id: Int,
    ): MinResponse<SportTraceRecordBean>


    /**
     * Despite its name, this posts to user-trace-record, the same path queryUserTraceRecordDetail
     * reads with GET. Each map entry is sent as a form field, and the reply is decoded as
     * MinResponse<Any>, with no specific payload type.
     */
    @FormUrlEncoded
    @POST("/home/api/v1/user-trace-record")
    suspend fun addUserCollectRecord(@FieldMap map: Map<String, Any>): MinResponse<Any>


    /**
     * Writes the profile fields to /home/api/v1/user as form data, and getPersonInfo reads the
     * same path with GET. Every measurement is an Int, so the caller must round any fractional
     * height or weight before the call.
     */
    @FormUrlEncoded
    @POST("/home/api/v1/user")
    suspend fun addPersonInfo(
        @Field("timestamp") timestamp: String,
        @Field("sign") sign: String,
        @Field("user_id") user_id: Int,
        @Field("sex") sex: Int,
        @Field("age") age: Int,
        @Field("height") height: Int,
        @Field("weight") weight: Int
    ): MinResponse<Any>

    /**
     * Reads the profile that addPersonInfo writes, keyed by user_id in the query. A non-2xx status
     * surfaces as an exception from the suspend call instead of an error body.
     */
    @GET("/home/api/v1/user")
    suspend fun getPersonInfo(
        @Query("timestamp") timestamp: String,
        @Query("sign") sign: String,
        @Query("user_id") user_id: Int,
    ): MinResponse<PersonInfoBean>


    /**
     * Retrofit puts the token argument into the Authorization header exactly as given, so any
     * scheme prefix it needs must already be in the string. Timestamp and sign still travel in the
     * query.
     */
    @GET("/home/api/v1/aliyun-sts-token")
    suspend fun getFileAndToken(
        @Header("Authorization") token: String,
        @Query("timestamp") timestamp: String,
        @Query("sign") sign: String
    ): MinResponse<OssFileTokenResult>


    //region 运动第二期
    @GET("/home/api/v1/sport/all-post-materials")
    suspend fun queryPosterMaterials(
        @Query("timestamp") timestamp: String,
        @Query("sign") sign: String,
    ): MinResponse<PosterMaterialsBean>
    //endregion

    //region 第三期
    @GET("/home/api/v1/sport/user-sport-statistics")
    suspend fun querySportStatistics(
        @Query("timestamp") timestamp: String,
        @Query("sign") sign: String,
        @Query("user_id") user_id: Int
    ): MinResponse<SportStatisticsBean>

    /**
     * The Kotlin parameter is userId, but it is sent under the user_id query key. It is also a
     * String here, while the other sport calls pass user_id as an Int.
     */
    @GET("/home/api/v1/user-terminal")
    suspend fun querySportUserTerminal(
        @Query("timestamp") timestamp: String,
        @Query("sign") sign: String,
        @Query("user_id") userId: String,
    ): MinResponse<SportUserTerminalBean>
    //endregion

    @GET("/home/api/v1/user-whitelist")
    fun checkWhiteList(
        @Header("Authorization") token: String,
        @Query("timestamp") timestamp: String,
        @Query("sign") sign: String
    ):Observable<MinResponse<CheckWhiteListHelper.CheckWhiteListResponse>>

}
