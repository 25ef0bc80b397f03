/*
 * Keeps hex-encoded commands in a queue whose head is the one sent to the device and awaiting a
 * reply. insertData waits, under a shared lock, until the queue is empty or its timeout passes,
 * then queues and sends the new command. receiveData removes the head when a matching reply
 * arrives, sends the next command and wakes the waiting inserters.
 */
package com.dormerio.edifierconnect.proxy

import android.util.Log
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.utile.CommandData
import java.util.concurrent.LinkedBlockingQueue

object InsertDataPool {
    /**
     * The head stays queued until a matching reply or a timeout removes it.
     */
    private val queue = LinkedBlockingQueue<String>()
    private val lock = Object()
    private val TAG = "InsertDataPool"
    /**
     * Wait in milliseconds used by the byte-array insertData.
     */
    private val peroidTime=1000

    fun receiveData(data: ByteArray) {
        synchronized(lock) {
            val comandString = CommandData.getInstance().Bytes2HexString(data)
            Log.v(
                TAG,
                "receiveData data:" + comandString + ",queue.isEmpty:" + queue.isEmpty()
            )
            // With nothing pending every reply is ignored, and this early return skips notifyAll.
            if (queue.isEmpty()) {
                return
            } else {
                // The reply must be at least three bytes long, because the command type is read
                // from byte 2.
                val header = data[0].toInt() and 0xFF
                if(header != 0xbb && header != 0xcc) return
                val pendingCommand = queue.peek()
                val replyCommandType = data[2].toInt() and 0xFF
                val pendingCommandType = CommandData.getInstance().HexString2Bytes(pendingCommand)[2].toInt() and 0xFF
                // For example, a reply bb xx 05 removes a pending command whose byte 2 is also 05.
                if(pendingCommandType == replyCommandType) {
                    queue.remove()
                    sendData()
                }else if(pendingCommandType == 0xc1 && replyCommandType == 0x16){
                    queue.remove()
                    sendData()
                }
            }
            (lock as Object).notifyAll()
        }
    }

    @Throws(Exception::class)
    fun insertData(sendData: ByteArray) {
        val commandData = CommandData.getInstance().Bytes2HexString(sendData)
        insertData(peroidTime.toLong(), commandData)
    }

    @Throws(Exception::class)
    fun insertData(timeout: Long, sendData: String) {
        try {
            Log.i(TAG,"insertingData sendData:"+sendData)
            synchronized(lock) {
                Log.i(TAG,"insertData sendData:"+sendData)
                // A zero or negative timeout waits with no limit until the queue is empty.
                if (timeout <= 0) {
                    while (!queue.isEmpty()) {
                        (lock as Object).wait()
                    }
                    queue.offer(sendData)
                    sendData()
                } else {
                    // remain is recomputed after each wait because wait can return early: with a
                    // timeout of 1000 and a wake-up after 400, the next wait is 600.
                    val endTime = System.currentTimeMillis() + timeout
                    var remain = timeout
                    while ((!queue.isEmpty() && remain > 0.toLong())) {
                        (lock as Object).wait(remain)
                        remain = endTime - System.currentTimeMillis()
                    }
                    // Still busy after the timeout: the stale head is dropped, and sendData is
                    // queued and sent in its place.
                    if (!queue.isEmpty()) {
                        Log.w(TAG, "insertData_timeoutCommand:" + queue.remove())
                        sendData()
                    }
                    queue.offer(sendData)
                    sendData()
                }
            }
        } catch (e: Exception) {
            // Failures while queueing are silently dropped.
        }

    }

    /**
     * Sends the head again without removing it.
     */
    fun sendData() {
        if (!queue.isEmpty()) {
            sendDataToDevice(queue.peek())
        }

    }

    /**
     * If bindService is null nothing is sent, but the command stays queued.
     */
    fun sendDataToDevice(data: String) {
        val commandData = CommandData.getInstance().HexString2Bytes(data)
        Log.d(TAG, "sendDataToDevice data:" + data)
        DormerioApplication.bindService?.sendData(commandData)
    }
}
