/*
 * Fetches the audio list for a fixed product id from the HTTP API whenever an intent is handled,
 * and stores every returned group through the audio DAO's insertOrUpdate. It then turns the first
 * group's audio entries into a stream of single items and subscribes through
 * subscribeWithoutError. Two private helpers build a local file name from an audio entry and move
 * a file by copying it and then deleting the source.
 */
package com.dormerio.edifierconnect.service

import android.app.IntentService
import android.content.Intent
import android.util.Log
import com.dormerio.edifierconnect.database.AppDatabase
import com.dormerio.edifierconnect.database.MusicGroupBean
import com.dormerio.edifierconnect.neobuds_s.compat.subscribeWithoutError
import com.dormerio.edifierconnect.neobuds_s.http.Api
import com.dormerio.edifierconnect.neobuds_s.http.HttpClient
import com.dormerio.library.Z
import com.dorriza.pushdemo.getFileNameByUrl
import io.reactivex.Observable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream

class AudioService : IntentService("AudioService") {
    private val TAG = "AudioService"
    /**
     * Fixed product id passed to getAudioListById; nothing in this class changes it.
     */
    private var productId = 179
    override fun onHandleIntent(intent: Intent?) {
        // init runs on every handled intent, before HttpClient.create builds the Api.
        HttpClient.init(applicationContext)
        var toItem =
                HttpClient.create(Api::class.java)
                        .getAudioListById(productId).map { it.data }
                        .doOnNext { list ->
                            Log.v(TAG, "getAudioListById-list:" + list)
                            if (list != null) {
                                for (audioBean in list){
                                    var musicDao= AppDatabase.getInstance(applicationContext).audioDao
                                    musicDao.insertOrUpdate(audioBean)
                                }
                            }
                        }
                        .flatMap { list ->
                            var audioList = list.first().audio
                            Log.v(TAG, "flatMap_audioList_SIZE:" + audioList.size);

                            // The spread operator passes the list as varargs, so each
                            // AudioListBean is emitted on its own.
                            Observable.fromArray<MusicGroupBean.AudioListBean>(
                                    *audioList.toTypedArray())
                        }

        // The chain does nothing until this subscribe call, so the fetch and the database writes
        // start here.
        toItem.subscribeWithoutError()

    }

    /**
     * The name joins audio_name, an underscore and whatever getFileNameByUrl returns for the link,
     * so a name "Rain" gives "Rain_" followed by that result.
     */
    private fun getLocalFileName(audioBean: MusicGroupBean.AudioListBean) =
            audioBean.audio_name + "_" + getFileNameByUrl(audioBean.audio_link_url)

    /**
     * Returns newFile after copying, or null if oldfile does not exist or any step throws.
     */
    private fun copyFile(oldfile: File, newFile: File): File? {
        try {
            var bytesum = 0 //初始化字节数
            var byteread = 0 //初始化读取的字节数
            //将oldfile变成InputStream
            if (oldfile.exists()) { //文件存在时
                val inStream: InputStream = FileInputStream(oldfile)
                //定义newFile为FileOutputStream
                val fs: FileOutputStream = try { FileOutputStream(newFile) } catch (e: Exception) { inStream.close(); throw e }
                var buffer = ByteArray(1444) //存放中转数据
                inStream.use { fs.use {
                    // read returns -1 at end of file, and each loop writes only the byteread bytes
                    // just filled.
                    while (inStream.read(buffer).also { byteread = it } != -1) {
                        bytesum += byteread //读取的数据为-1则文件读取完毕
                        println(bytesum) //打印当前读取的总量
                        fs.write(buffer, 0, byteread) //输出流写入数据
                    }
                } }
                inStream.close() //读取输入流结束
                // The source is deleted only after the copy loop finishes, so a copy that throws
                // leaves the original in place.
                oldfile.delete()
                fs.close() //关闭输出流
                return newFile
            }
            return null
        } catch (e: Exception) {
            Z.Log(TAG, "复制单个文件操作出错")
            return null
        }
    }
}
