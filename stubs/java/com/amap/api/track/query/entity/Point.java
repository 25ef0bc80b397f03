// Stand-in for the AMap track SDK (com.amap.api.track, not served by the Maven registry); the
// track service is not rebuilt, see AMapTrackClient.
package com.amap.api.track.query.entity;

public class Point {
    private final double lat;
    private final double lng;

    public Point(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
