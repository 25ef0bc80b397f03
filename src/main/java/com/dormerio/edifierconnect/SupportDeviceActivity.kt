/*
 * Shows a product support page made of horizontal RecyclerView rows: one row of products stored in
 * the app database, and four rows of published catalogue products from OTAHelper, grouped by
 * headset type. The layout depends on skinValue. The database read runs on an RxJava new thread
 * and is bound on the main thread. The catalogue is sorted on a RunnableThreadPollManager worker,
 * which posts each row's binding to its view. The two jobs are independent, so the rows can fill
 * in either order. Taps in the my-device and tws rows open ProductRecapActivity with the bean as
 * the "product" extra; taps in the other rows go to showManual.
 */
package com.dormerio.edifierconnect

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dormerio.edifierconnect.adapter.SupportDeviceAdapter
import com.dormerio.edifierconnect.base.ProductBaseActivity
import com.dormerio.edifierconnect.database.AppDatabase
import com.dormerio.edifierconnect.mode.ProductBean
import com.dormerio.edifierconnect.service.OTAHelper
import com.dormerio.library.RunnableThreadPollManager

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class SupportDeviceActivity : ProductBaseActivity() {

    /**
     * Log tag, used only by the database-size log in showUsedDevice.
     */
    private val TAG = "SupportDeviceActivity"

    /**
     * Picks one of three layouts from skinValue. For example, 11 gives the _g layout, 3 gives _h,
     * and 5, or any value not listed, falls to _n. All three layouts must contain the five
     * RecyclerView ids looked up below.
     */
    override fun getContentViewResId(): Int {
        return when(skinValue){
            4,11,6,111,2,7->{
                R.layout.activity_support_device_g
            }
            3->{
                R.layout.activity_support_device_h
            }
            else->{
                R.layout.activity_support_device_n
            }
        }
    }

    /**
     * Starts the database row load first, then hands catalogue sorting to the pool, so this method
     * returns without waiting on either.
     */
    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        titleBar.setTitleText(R.string.help_product)
        showUsedDevice()
        // This block runs off the main thread; it touches views only inside post blocks, which run
        // on the UI thread.
        RunnableThreadPollManager.getInstance().submitRunnable{
            val bList = OTAHelper.getAllProductBeans()
            val tws_list = ArrayList<ProductBean>()
            val head_list = ArrayList<ProductBean>()
            val neck_list = ArrayList<ProductBean>()
            val audio_list = ArrayList<ProductBean>()
            // Null entries are skipped. Only published products whose productAppName is exactly
            // "Dormerio Connect" are sorted by headsetType: 1 goes to tws, 2 to head, 3 to neck, 4
            // to audio. Any other type joins no row.
            for (b in bList) {
                if (b != null) {
                    if (b.isIsPublish) {
                        if (b.productAppName == "Dormerio Connect") {
                            if (b.productAppName == "Dormerio Connect") {
                                when(b.headsetType){
                                    1-> tws_list.add(b)
                                    2-> head_list.add(b)
                                    3-> neck_list.add(b)
                                    4-> audio_list.add(b)
                                }
                            }
                        }
                    }

                    // The lists are (re)bound on the UI thread for every non-null product, each
                    // to a copy taken here, as this thread goes on appending to the lists
                    val tws_rows = ArrayList(tws_list)
                    val neck_rows = ArrayList(neck_list)
                    val head_rows = ArrayList(head_list)
                    val audio_rows = ArrayList(audio_list)
                    // Each pass replaces the row's layout manager and adapter with new ones. With
                    // three non-null products, for example, every row is rebound three times, and
                    // the last binding holds the full sorted lists.
                    findViewById<RecyclerView>(R.id.tws_device_rv).post {
                        findViewById<RecyclerView>(R.id.tws_device_rv).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                        val adapter = SupportDeviceAdapter(this, tws_rows)
                        findViewById<RecyclerView>(R.id.tws_device_rv).adapter = adapter
                        // A tws tap opens the recap screen, as a tap in the my-device row does.
                        // The neck, head and audio rows use showManual instead.
                        adapter.setOnItemClickListener {
                            val intent = Intent(this, ProductRecapActivity::class.java)
                            intent.putExtra("product", it)
                            this.startActivity(intent)
                        }
                    }

                    // Neck row; its items come only from headsetType 3.
                    findViewById<RecyclerView>(R.id.neck_device_rv).post {
                        findViewById<RecyclerView>(R.id.neck_device_rv).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                        val adapter = SupportDeviceAdapter(this, neck_rows)
                        findViewById<RecyclerView>(R.id.neck_device_rv).adapter = adapter
                        adapter.setOnItemClickListener {
                            showManual(it)
                        }
                    }

                    // Head row; its items come only from headsetType 2.
                    findViewById<RecyclerView>(R.id.head_device_rv).post {
                        findViewById<RecyclerView>(R.id.head_device_rv).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                        val adapter = SupportDeviceAdapter(this, head_rows)
                        findViewById<RecyclerView>(R.id.head_device_rv).adapter = adapter
                        adapter.setOnItemClickListener {
                            showManual(it)
                        }
                    }

                    // Audio row; its items come only from headsetType 4.
                    findViewById<RecyclerView>(R.id.audio_device_rv).post {
                        findViewById<RecyclerView>(R.id.audio_device_rv).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                        val adapter = SupportDeviceAdapter(this, audio_rows)
                        findViewById<RecyclerView>(R.id.audio_device_rv).adapter = adapter
                        adapter.setOnItemClickListener {
                            showManual(it)
                        }
                    }
                }
            }

        }

    }

    /**
     * Reads every ProductBean from productDao on a fresh thread. It emits that list once, and the
     * observer binds it to my_device_rv on the main thread.
     */
    private fun showUsedDevice(){
        Observable.create<List<ProductBean>> {
            val productBeans = AppDatabase.getInstance(this@SupportDeviceActivity).productDao.allProductBean
            // The thread name is logged to show that the DAO query runs away from the main thread.
            Log.i(TAG, "productBeans_size:${productBeans?.size},curThreadName:${Thread.currentThread().name}")
            it.onNext(productBeans)
        }.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :Observer<List<ProductBean>>{
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(productBeans: List<ProductBean>) {
                // Inside the anonymous Observer, a bare this means the observer, so the activity
                // is named explicitly for the layout manager, adapter and Intent.
                findViewById<RecyclerView>(R.id.my_device_rv).layoutManager = LinearLayoutManager(this@SupportDeviceActivity, RecyclerView.HORIZONTAL, false)
                val adapter = SupportDeviceAdapter(this@SupportDeviceActivity, productBeans)
                findViewById<RecyclerView>(R.id.my_device_rv).adapter = adapter
                adapter.setOnItemClickListener {
                    val intent = Intent(this@SupportDeviceActivity, ProductRecapActivity::class.java)
                    intent.putExtra("product", it)
                    this@SupportDeviceActivity.startActivity(intent)
                }
            }

            override fun onError(e: Throwable) {
            }
        })
    }

}
