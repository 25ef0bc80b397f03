// Stand-in for the AMap track SDK (com.amap.api.track, not served by the Maven registry); the
// track service is not rebuilt, see AMapTrackClient.
package com.amap.api.track.query.model;

/** Sent instead of a request's own answer when its ids are not valid. */
public class ParamErrorResponse extends TrackResponse {
    public ParamErrorResponse(String errorMsg) {
        super(errorMsg);
    }
}
