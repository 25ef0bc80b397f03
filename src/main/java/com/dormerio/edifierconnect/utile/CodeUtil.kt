/*
 * Distinct request codes 1 to 8, one per screen or system prompt, so result callbacks can tell
 * which request returned.
 */
package com.dormerio.edifierconnect.utile

object CodeUtil {

   const   val REQUEST_CODE_OPEN_ABLUM=1//打开相册

   const  val REQUEST_CODE_CAPTURE=2//打开相机

   const  val REQUEST_CODE_ALTER_PERONAL_INFO=3//点击进入修改信息界面

   const  val REQUEST_CODE_ALTER_SEX_OR_AGE=4//点击进入修改性别界面

   const   val REQUEST_CODE_AMB_SETTING =5

   const val REQUEST_CODE_OPEN_BLUETOOTH=6 //开启系统蓝牙弹窗


   const val REQUEST_CODE_OPEN_LOCATION=7//打开定位服务


   const val REQUEST_CODE_OPEN_GPS=8//打开系统GPS权限


}
