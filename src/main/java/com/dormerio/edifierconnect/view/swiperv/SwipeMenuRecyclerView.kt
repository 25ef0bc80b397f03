package com.dormerio.edifierconnect.view.swiperv

/**
 * Tag identifying this file's messages in Android logcat output.
 */
private const val TAG = "SwipeMenuRecyclerView"
