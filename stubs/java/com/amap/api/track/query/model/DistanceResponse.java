// Stand-in for the AMap track SDK (com.amap.api.track, not served by the Maven registry); the
// track service is not rebuilt, see AMapTrackClient.
package com.amap.api.track.query.model;

public class DistanceResponse extends TrackResponse {
    private final double distance;

    public DistanceResponse(double distance, String errorMsg) {
        super(errorMsg);
        this.distance = distance;
    }

    /** Metres. */
    public double getDistance() {
        return distance;
    }
}
