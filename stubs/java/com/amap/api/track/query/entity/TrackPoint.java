// Stand-in for the AMap track SDK (com.amap.api.track, not served by the Maven registry); the
// track service is not rebuilt, see AMapTrackClient.
package com.amap.api.track.query.entity;

public class TrackPoint {
    private final Point location;

    public TrackPoint(Point location) {
        this.location = location;
    }

    public Point getLocation() {
        return location;
    }
}
