/*
 * Keeps a launch counter and a "has commented" flag in the private SharedPreferences file
 * score_info, and decides from them when to show the rating prompt. Callers bump the counter with
 * launchTimeSelfAdd and ask isNeedToJump whether to prompt. They call userHasCommented once the
 * user rates, which turns off all later prompts. Creating an instance also uploads a page tracking
 * event.
 */
package com.dormerio.edifierconnect.feedback

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPageFunc

/**
 * 记录主页面停留次数和评论信息的SharedPreferences
 */
class ScorePreferences(val context: Context) {
    private val container: SharedPreferences

    companion object {
        const val NAME = "score_info"
        const val LAUNCHER_TIMES = "LAUNCHER_TIMES"
        const val USER_HAS_COMMENTED = "USER_HAS_COMMENTED"
    }

    init {
        uploadBuryPointOfPageFunc(R.string.setting ,"顶部星评按钮点击事件", "弹出框设置星评")
        container = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
    }

    fun isNeedToJump(): Boolean {
        val currentLaunchTime = container.getInt(LAUNCHER_TIMES, 0)


        Log.v("dzq", "current launch time:$currentLaunchTime")
        // The prompt is due on every fifth count, including zero. Counts 0, 5 and 10 give true and
        // 6 gives false, so a fresh install prompts before the first increment unless the flag is
        // set.
        return (currentLaunchTime % 5 == 0) && !isCommented()
    }

    fun launchTimeSelfAdd() {
        Log.v("dzq", "自加一次")
        val currentLaunchTime = container.getInt(LAUNCHER_TIMES, 0)
        // apply() updates the in-memory value at once and writes to disk in the background, so the
        // next getInt already sees the new count.
        container.edit().putInt(LAUNCHER_TIMES, currentLaunchTime + 1).apply()
    }

    private fun isCommented(): Boolean {
        return container.getBoolean(USER_HAS_COMMENTED, false)
    }

    fun userHasCommented() {
        container.edit().putBoolean(USER_HAS_COMMENTED, true).apply()
    }
}
