// Stand-in for the AMap track SDK (com.amap.api.track, not served by the Maven registry); the
// track service is not rebuilt, see AMapTrackClient.
package com.amap.api.track.query.model;

public class AddTrackRequest {
    private final long tid;

    public AddTrackRequest(long sid, long tid) {
        this.tid = tid;
    }

    public long getTid() {
        return tid;
    }
}
