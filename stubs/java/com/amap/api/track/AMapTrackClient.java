// Stand-in for the AMap track SDK client (com.amap.api.track, not served by the Maven registry),
// written from its one caller. The track server is not rebuilt: terminals and tracks are kept in
// this process, the track service starts and stops as asked, and while gathering, the phone's GPS
// positions (LocationManager) are added to the running track, whose distance is the length of the
// path through them. Answers arrive on the main thread, as a server's would, after the call
// returns. The status numbers are the ones the caller checks.
package com.amap.api.track;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.track.query.entity.Track;
import com.amap.api.track.query.model.AddTerminalRequest;
import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackRequest;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.DistanceRequest;
import com.amap.api.track.query.model.DistanceResponse;
import com.amap.api.track.query.model.LatestPointRequest;
import com.amap.api.track.query.model.LatestPointResponse;
import com.amap.api.track.query.model.OnTrackListener;
import com.amap.api.track.query.model.ParamErrorResponse;
import com.amap.api.track.query.model.QueryTerminalRequest;
import com.amap.api.track.query.model.QueryTerminalResponse;
import com.amap.api.track.query.model.QueryTrackRequest;
import com.amap.api.track.query.model.QueryTrackResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AMapTrackClient {
    private static final int STATUS_FAILED = -1;
    private static final int TRACK_STARTED = 2005;
    private static final int GATHER_STARTED = 2009;
    private static final int GATHER_STOPPED = 2013;
    private static final int TRACK_STOPPED = 2014;

    private static final Map<String, Long> terminals = new HashMap<>();
    private static final Set<Long> tracks = new HashSet<>();
    private static final Map<Long, List<android.location.Location>> points = new HashMap<>();
    private static long lastId;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private long runningTrack;
    private LocationListener gatherer;

    public AMapTrackClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Gather and upload intervals in seconds. */
    public void setInterval(int gatherInterval, int packInterval) {
    }

    /**
     * Does nothing in this stub, whereas the AMap client uses this size for its local cache of
     * gathered points.
     */
    public void setCacheSize(int size) {
    }

    /**
     * Ignored in this stub, which always locates through LocationManager.GPS_PROVIDER; the AMap
     * client switches its location mode with this value.
     */
    public void setLocationMode(int mode) {
    }

    public void queryTerminal(QueryTerminalRequest request, OnTrackListener listener) {
        Long tid;
        synchronized (terminals) {
            tid = terminals.get(request.getSid() + "/" + request.getTerminal());
        }
        long found = tid == null ? 0 : tid;
        main.post(() -> listener.onQueryTerminalCallback(new QueryTerminalResponse(found, null)));
    }

    public void addTerminal(AddTerminalRequest request, OnTrackListener listener) {
        long tid;
        synchronized (terminals) {
            tid = terminals.computeIfAbsent(request.getSid() + "/" + request.getName(), k -> ++lastId);
        }
        main.post(() -> listener.onCreateTerminalCallback(new AddTerminalResponse(tid, null)));
    }

    public void addTrack(AddTrackRequest request, OnTrackListener listener) {
        if (request.getTid() <= 0) {
            main.post(() -> listener.onParamErrorCallback(new ParamErrorResponse("invalid terminal id")));
            return;
        }
        long trid;
        synchronized (terminals) {
            trid = ++lastId;
            tracks.add(trid);
        }
        main.post(() -> listener.onAddTrackCallback(new AddTrackResponse(trid, null)));
    }

    public void startTrack(TrackParam param, OnTrackLifecycleListener listener) {
        runningTrack = param.getTrackId();
        main.post(() -> listener.onStartTrackCallback(TRACK_STARTED, "track service started"));
    }

    public void startGather(OnTrackLifecycleListener listener) {
        if (runningTrack == 0) {
            main.post(() -> listener.onStartGatherCallback(STATUS_FAILED, "track service not started"));
        } else {
            long trid = runningTrack;
            if (gatherer == null) {
                gatherer = location -> {
                    synchronized (terminals) {
                        points.computeIfAbsent(trid, k -> new ArrayList<>()).add(location);
                    }
                };
                LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                try {
                    // The 1000 ms period is fixed in this stub, so the gather interval passed to
                    // setInterval has no effect, unlike in the AMap client.
                    manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, gatherer, Looper.getMainLooper());
                } catch (SecurityException e) {
                    gatherer = null;
                    main.post(() -> listener.onStartGatherCallback(STATUS_FAILED, "no location permission"));
                    return;
                }
            }
            main.post(() -> listener.onStartGatherCallback(GATHER_STARTED, "gathering started"));
        }
    }

    public void stopGather(OnTrackLifecycleListener listener) {
        endGather();
        main.post(() -> listener.onStopGatherCallback(GATHER_STOPPED, "gathering stopped"));
    }

    private void endGather() {
        if (gatherer != null) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(gatherer);
            gatherer = null;
        }
    }

    public void stopTrack(TrackParam param, OnTrackLifecycleListener listener) {
        endGather();
        runningTrack = 0;
        main.post(() -> listener.onStopTrackCallback(TRACK_STOPPED, "track service stopped"));
    }

    public void queryDistance(DistanceRequest request, OnTrackListener listener) {
        boolean known = isKnown(request.getTrid());
        double distance = distance(request.getTrid());
        main.post(() -> listener.onDistanceCallback(known
                ? new DistanceResponse(distance, null) : new DistanceResponse(0, "no such track")));
    }

    public void queryTerminalTrack(QueryTrackRequest request, OnTrackListener listener) {
        boolean known = isKnown(request.getTrid());
        // The single track here always has count 0 and no points, even after positions were
        // gathered; the AMap client answers with the track's recorded points.
        main.post(() -> listener.onQueryTrackCallback(known
                ? new QueryTrackResponse(Collections.singletonList(new Track(request.getTrid(), 0, new ArrayList<>())), null)
                : new QueryTrackResponse(Collections.emptyList(), "no such track")));
    }

    public void queryLatestPoint(LatestPointRequest request, OnTrackListener listener) {
        // Always fails in this stub; the AMap client answers with the terminal's last uploaded
        // point.
        main.post(() -> listener.onLatestPointCallback(new LatestPointResponse(null, "no point gathered")));
    }

    /** The length of the path through the track's positions, in metres. */
    private static double distance(long trid) {
        double total = 0;
        synchronized (terminals) {
            List<android.location.Location> path = points.getOrDefault(trid, Collections.emptyList());
            for (int i = 1; i < path.size(); i++) total += path.get(i - 1).distanceTo(path.get(i));
        }
        return total;
    }

    private static boolean isKnown(long trid) {
        synchronized (terminals) {
            return tracks.contains(trid);
        }
    }
}
