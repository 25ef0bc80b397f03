// Stand-in for the AMap track SDK (com.amap.api.track, not served by the Maven registry); the
// track service is not rebuilt, see AMapTrackClient.
package com.amap.api.track.query.model;

/** The last gathered point of a terminal; the stand-in gathers none, so it keeps no ids. */
public class LatestPointRequest {
    public LatestPointRequest(long sid, long tid) {
    }
}
