// Stand-in for the AMap track SDK (com.amap.api.track, not served by the Maven registry); the
// track service is not rebuilt, see AMapTrackClient.
package com.amap.api.track.query.model;

/**
 * One page (pageNum from 1, pageSize points) of a track's points between startTime and endTime.
 * The seven int options in between select point processing. The stand-in has no points to page
 * or process, so it keeps only the track id.
 */
public class QueryTrackRequest {
    private final long trid;

    public QueryTrackRequest(long sid, long tid, long trid, long startTime, long endTime,
                             int option1, int option2, int option3, int option4, int option5,
                             int option6, int option7, int pageNum, int pageSize) {
        this.trid = trid;
    }

    public long getTrid() {
        return trid;
    }
}
