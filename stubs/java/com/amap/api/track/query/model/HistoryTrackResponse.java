// Stand-in for the AMap track SDK (com.amap.api.track, not served by the Maven registry); the
// track service is not rebuilt, see AMapTrackClient.
package com.amap.api.track.query.model;

/** Answer to a history query; the app asks none, so the stand-in never sends one. */
public class HistoryTrackResponse extends TrackResponse {
    public HistoryTrackResponse(String errorMsg) {
        super(errorMsg);
    }
}
