// Stand-in for the AMap track SDK (com.amap.api.track, not served by the Maven registry); the
// track service is not rebuilt, see AMapTrackClient.
package com.amap.api.track.query.model;

public class QueryTerminalRequest {
    private final long sid;
    private final String terminal;

    public QueryTerminalRequest(long sid, String terminal) {
        this.sid = sid;
        this.terminal = terminal;
    }

    public long getSid() {
        return sid;
    }

    public String getTerminal() {
        return terminal;
    }
}
