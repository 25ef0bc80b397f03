package com.dormerio.edifierconnect.mode

/**
 * FM最爱列表刷新
 */
class RefreshFmCollect {
}
