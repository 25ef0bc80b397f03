/*
 * Singleton that runs a chain of USB connector steps and routes state, read and send data through
 * EventBus. init must come before get, core, monitor or abort: it builds the shared Core,
 * registers a receiver for USB attach and detach broadcasts, and maps connector classes to
 * instances. monitor enables and calls connect, which runs the chain from UsbFindConnector on a
 * new thread and subscribes ByteSender events to the Core's sender. abort or a detach broadcast
 * tears this down, and the enable flag gates state posts, broadcasts, monitor and abort.
 */
package com.dormerio.connector

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log
import com.dormerio.connector.impl.UsbConnector
import com.dormerio.connector.impl.UsbFindConnector
import com.dormerio.connector.impl.UsbPermissionConnector
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * 连接器
 */
class IntegratedConnector {

   /**
    * Set by init; the listeners and every connector in integrates share this one instance.
    */
   private var core:Core? = null

   // 连接所有能够使用的connector
   private var integrates: MutableMap<Class<out Connector>, Connector> = mutableMapOf()
   /**
    * Holds the chain subscription and the ByteSender subscription; connect and disConnect clear it
    * so that repeated connects do not stack subscriptions.
    */
   private var disposable = CompositeDisposable()

   /**
    * Gates state posting, USB broadcasts, monitor and abort; setUsb flips it without connecting or
    * disconnecting.
    */
   var enable = false

   /**
    * NORMAL when a run starts, ING while the steps run, FAIL when a step reports false, SUCCESS
    * when the chain reaches its end.
    */
   private var state = State.NORMAL

   companion object {

      @Volatile
      private var connector: IntegratedConnector? = null

      /**
       * Never creates the instance: before init it throws IllegalStateException.
       */
      fun get(): IntegratedConnector {
         if (connector == null) {
            synchronized(IntegratedConnector::class.java) {
               if (connector == null) {
                  throw IllegalStateException("IntegratedConnector not init !")
               }
            }
         }
         return connector!!
      }

      fun init(context:Context, pvs:Array<PV>){
         if (connector == null) {
            synchronized(IntegratedConnector::class.java) {
               connector = IntegratedConnector()
            }
         }
         // This runs even when the instance already exists, so a second init swaps in a new Core
         // and new connector instances.
         connector!!.core = Core(pvs, context,{
            if(get().enable){
               EventBus.postSticky(it)
               Log.v("dzq-integrated","发送状态：${it} ")
            }else{
               Log.e("dzq-integrated","状态：${it} 已拦截")
            }
         },{
            // Each chunk read from the device is wrapped and posted whether or not enable is set.
            EventBus.post(ByteReceiver(it))
         })
         // usb
         connector!!.registerUsbDevices()
         // 初始化实例.
         connector!!.integrates[UsbFindConnector::class.java] = UsbFindConnector(connector!!.core!!)
         // The keys are the classes a step's connect can name as the next step, so the chain can
         // only reach connectors registered here.
         connector!!.integrates[UsbPermissionConnector::class.java] = UsbPermissionConnector(connector!!.core!!)
         connector!!.integrates[UsbConnector::class.java] = UsbConnector(connector!!.core!!)
      }

      fun core():Core{
         return get().core!!
      }

      /**
       * 开启监听器.
       * PS:请只在一个地方调用.
       */
      fun monitor(){
         // Returning early while enabled keeps a second call from starting another chain.
         if(get().enable){
            Log.v("dzq-integrated","monitor 已拦截")
            return
         }
         Log.v("dzq-integrated","monitor")
         get().enable = true
         connect()
      }

      fun setUsb(isUsb:Boolean){
         get().enable = isUsb
      }

      /**
       * 断开监听器.
       * PS:请只在一个地方调用.
       */
      fun abort(){
         if(!get().enable){
            Log.v("dzq-integrated","abort  已拦截")
            return
         }
         Log.v("dzq-integrated","abort")
         // 须在关闭 enable 之前断开, 否则 disConnect 会直接返回
         disConnect()
         get().enable = false
      }

      /**
       * Clearing first drops any earlier chain and sender subscription, so a reattach restarts
       * from a clean set.
       */
      private fun connect(){
         Log.v("dzq-integrated","connect:${get().core!!.pvs.toList().joinToString { "${it.vid} - ${it.pid}"  }}")
         get().disposable.clear()
         // A single emission carries the first step's class, and the filter below runs the whole
         // chain synchronously for it on the new thread.
         Observable.just(UsbFindConnector::class.java)
               .doOnNext { get().state = State.NORMAL }
               .filter {
                  var find: Class<out Connector>? = it
                  get().state = State.ING
                  // 依次执行各 connector, 直到没有下一个
                  while (find != null) {
                     // A result of (true, next) moves to the next step, (true, null) ends the loop
                     // with success and (false, _) stops it; a class absent from integrates throws
                     // at the !! operator.
                     val connect = get().integrates[find]!!.connect()
                     Log.v("dzq-integrated","connect fun in ${find.simpleName}")
                     if (connect.first) {
                        find = connect.second
                     } else {
                        Log.e("dzq-integrated","connect fail in ${find.simpleName}")
                        get().state = State.FAIL
                        // Filtering the item out skips the SUCCESS step below, so the state stays
                        // FAIL.
                        return@filter false
                     }
                  }
                  return@filter true
               }
               .subscribeOn(Schedulers.newThread())
               .doOnNext {
                  // 修改状态成功.
                  get().state = State.SUCCESS
               }
               .subscribeWidthDisposable(get().disposable,{ })
         // 注册发送动作.
         EventBus.toObservable(ByteSender::class.java).subscribeOn(Schedulers.newThread())
               .subscribeWidthDisposable(get().disposable, {
                  // Sends only after some connector has set a sender; while sender is null, the
                  // bytes go nowhere.
                  core().sender?.send(it.bytes)
               })
      }

      /**
       * 断开连接
       */
      private fun disConnect(){
         if(!get().enable){
            Log.v("dzq-integrated","abort  已拦截")
            return
         }
         Log.v("dzq-integrated","disConnect")
         get().disposable.clear()
         get().integrates.values.forEach {
            it.release()
         }
         core().sender = null
         // Goes through the listener, so it is posted only while enable is true, which abort
         // ensures by calling this before clearing the flag.
         core().stateChangeListener(StateConnector.CONNECT_FAIL)
      }
   }

   /**
    * 监听 Usb.
    */
   private val usbReceiver = object : BroadcastReceiver() {
      override fun onReceive(context: Context, intent: Intent) {
         // Broadcasts are ignored until monitor or setUsb sets enable.
         if(!enable){
            return
         }
         if (intent.action.equals("android.hardware.usb.action.USB_DEVICE_ATTACHED")) {
            // Any attach reruns connect, which first clears the previous chain.
            connect()
         }
         if (intent.action.equals("android.hardware.usb.action.USB_DEVICE_DETACHED")) {
            //拔出USB设备
            disConnect()
         }
      }
   }

   /**
    * BLE 广播接收器, 目前未注册
    */
   private val bleReceiver = object : BroadcastReceiver() {
      override fun onReceive(context: Context, intent: Intent) {
         if(!enable){
            return
         }
      }
   }

   private fun registerUsbDevices() {
      val filter = IntentFilter()
      filter.addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED")
      filter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED")
      // Android 14 and later take an explicit export flag when a receiver is registered at
      // runtime; older versions use the two-argument form.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
         core!!.context.registerReceiver(usbReceiver, filter,Context.RECEIVER_EXPORTED)
      } else {
         core!!.context.registerReceiver(usbReceiver, filter)
      }
   }
}
