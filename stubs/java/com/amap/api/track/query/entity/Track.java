// Stand-in for the AMap track SDK (com.amap.api.track, not served by the Maven registry); the
// track service is not rebuilt, see AMapTrackClient.
package com.amap.api.track.query.entity;

import java.util.ArrayList;

/** A track with its points; count is the total number of points, of which points is one page. */
public class Track {
    private final long trid;
    private final int count;
    private final ArrayList<Point> points;

    public Track(long trid, int count, ArrayList<Point> points) {
        this.trid = trid;
        this.count = count;
        this.points = points;
    }

    public long getTrid() {
        return trid;
    }

    public int getCount() {
        return count;
    }

    public ArrayList<Point> getPoints() {
        return points;
    }

    public TrackPoint getStartPoint() {
        return points.isEmpty() ? null : new TrackPoint(points.get(0));
    }

    public TrackPoint getEndPoint() {
        return points.isEmpty() ? null : new TrackPoint(points.get(points.size() - 1));
    }
}
