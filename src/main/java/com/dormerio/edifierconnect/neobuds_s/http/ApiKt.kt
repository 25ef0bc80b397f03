/*
 * Builds two Api clients lazily on first access: requestApi through HttpClient and
 * requestStatisticsApi through HttpClientMusicStatistics.
 */
package com.dormerio.edifierconnect.neobuds_s.http

import com.dormerio.edifierconnect.utile.statistics.HttpClientMusicStatistics

val requestApi: Api by lazy {
    HttpClient.create(Api::class.java)
}

val requestStatisticsApi: Api by lazy {
    HttpClientMusicStatistics.create(Api::class.java)
}
