/*
 * Shared state handed to every connector: device ids, context, state and read listeners, and a
 * mutable sender.
 */
package com.dormerio.connector

import android.content.Context

class Core(
      val pvs: Array<PV>,
      val context: Context,
      // 通知状态修改
      val stateChangeListener: (StateConnector)->Unit,
      val readListener:(ByteArray)->Unit
) {
      var sender: Sender? = null
      var target:Any? = null
}
