/*
 * A local HTTP server, built on the JDK's com.sun.net.httpserver, that answers the app's network
 * calls during tests. Each request goes through handle: it joins a doubled leading slash back into
 * the path, records the request headers and merges a form-encoded body into the query parameters.
 * It then routes by path prefix to the account centre, the older web API, the feedback module,
 * object-storage PUTs, file downloads or the vendor REST handler. Vendor GETs read the JSON table
 * in the data folder that is named after the last path segment, filtered by the query fields and
 * paged; POST and PUT rows are kept in memory per path, and a GET of the plural path serves them.
 * Posted rows, sessions, SMS codes, users, stored objects and feedback are held in concurrent maps
 * by the one instance that start() keeps until stop(), while the data files are read again on each
 * request.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the vendor's servers (not the vendor's code): a small HTTP server on this machine,
 * on the address the app's BASE_URL setting names (system property "ec.server.url", default
 * http://127.0.0.1:18080/). It answers the vendor REST paths the app calls from the JSON files in
 * stubs/server-data (one file per table, rows filtered by the request's query) and from what the
 * app has posted to it, and holds a plain stand-in of the account centre (SMS code, password and
 * SMS login, register, token check, user info and edits, STS). Nothing is canned: every answer is
 * read from the data files or the state the requests built.
 *
 * Reply shapes follow the app's beans: vendor paths answer {"code":"0","message","data","uuid"}
 * (database.MinResponse; "200"/"204" on the paths whose callers read those), the account centre
 * answers {"code":0,"data","message","serverTime"} (auc.pojo.ResponseBean) and sends the session
 * token in the "jb-authorization" header.
 */
public final class StandInServer {

    public static final String SIGN_SECRET = System.getProperty("ec.sign.secret", "SIGN_SECRET_PLACEHOLDER");
    private static final String AES_KEY = System.getProperty("ec.aes.key", "ec-aes-key-00000");
    private static final String AES_IV = System.getProperty("ec.aes.iv", "ec-aes-iv-000000");
    private static final String PRODUCT_NAME = "dormerio-forum";
    private static final String TOKEN_HEADER = "jb-authorization";

    /** Paths whose query the server checks against the request signature. */
    private static final java.util.Set<String> SIGNED = new java.util.HashSet<>(java.util.Arrays.asList(
            "home/api/v1/encrypt-products", "home/api/v1/ota-upgrade", "home/api/v1/user-whitelist"));
    /**
     * Paths whose callers read "200" where the others read "0"; a GET of them answers "204" when its
     * table has not changed since the UpdateTime the request sent.
     */
    private static final java.util.Set<String> STATUS_CODES = new java.util.HashSet<>(java.util.Arrays.asList(
            "home/api/v1/product-audio-groups", "home/api/v1/audio-user-collect-statistics"));

    private static StandInServer running;

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final File dataDir;
    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();

    /** Rows posted to each path, in order. */
    private final Map<String, List<JsonObject>> posted = new ConcurrentHashMap<>();
    /** Headers of the last request to each path (lower-case names, first value), with "host". */
    private final Map<String, Map<String, String>> lastHeaders = new ConcurrentHashMap<>();
    /** Objects put to the object storage, by key. */
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    /** SMS codes sent, by phone + "|" + type. */
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Phones whose code was validated, by phone + "|" + type. */
    private final Map<String, Boolean> smsValidated = new ConcurrentHashMap<>();
    /** Session tokens to user id. */
    private final Map<String, Integer> sessions = new ConcurrentHashMap<>();
    /** Accounts: loaded from users.json, then added to by register and edits. */
    private final List<JsonObject> users = Collections.synchronizedList(new ArrayList<>());

    private StandInServer(File dataDir, String host, int port) throws IOException {
        this.dataDir = dataDir;
        JsonElement stored = readData("users");
        if (stored != null && stored.isJsonArray()) {
            for (JsonElement e : stored.getAsJsonArray()) users.add(e.getAsJsonObject());
        }
        server = bind(new InetSocketAddress(host, port));
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** The test JVM before this one on the same port may still be exiting: wait for its port. */
    private static HttpServer bind(InetSocketAddress address) throws IOException {
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            try {
                return HttpServer.create(address, 0);
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > end) throw e;
                try {
                    Thread.sleep(500);
                } catch (InterruptedException interrupted) {
                    throw e;
                }
            }
        }
    }

    /**
     * Starts the server once per JVM on the host and port of the "ec.server.url" setting, serving
     * the data in "ec.server.data" (default stubs/server-data). Later calls return the same one.
     */
    public static synchronized StandInServer start() throws IOException {
        if (running == null) {
            URI uri = URI.create(System.getProperty("ec.server.url", "http://127.0.0.1:18080/"));
            File data = new File(System.getProperty("ec.server.data", "stubs/server-data"));
            running = new StandInServer(data, uri.getHost(), uri.getPort() < 0 ? 80 : uri.getPort());
        }
        return running;
    }

    public void stop() {
        server.stop(0);
        synchronized (StandInServer.class) {
            if (running == this) running = null;
        }
    }

    /** The rows posted to a path (without leading slash), oldest first. */
    public List<JsonObject> posted(String path) {
        List<JsonObject> rows = posted.get(trim(path));
        return rows == null ? Collections.emptyList() : new ArrayList<>(rows);
    }

    /** The headers of the last request to a path (without leading slash); names in lower case. */
    public Map<String, String> lastHeaders(String path) {
        return lastHeaders.getOrDefault(trim(path), Collections.emptyMap());
    }

    /** The last SMS code the account centre sent to this phone for this type (what the SMS would carry). */
    public String smsCode(String phone, String type) {
        return smsCodes.get(phone + "|" + type);
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            // "//home/..." reads as an authority "home": the path starts with it, as web servers merge the slashes
            String path = trim((uri.getRawAuthority() == null ? "" : "/" + uri.getRawAuthority()) + uri.getPath());
            Map<String, String> headers = new HashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            lastHeaders.put(path, headers);
            Map<String, String> params = parseQuery(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            JsonObject json = null;
            if (body.length > 0) {
                if (type != null && type.contains("json")) {
                    JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                    if (e.isJsonObject()) json = e.getAsJsonObject();
                } else if (type != null && type.contains("form-urlencoded")) {
                    params.putAll(parseQuery(new String(body, StandardCharsets.UTF_8)));
                }
            }
            if (path.matches("api/(sms|login|register|user|oss|wx|qq|third|mail)/.*")) {
                account(ex, path, params, json);
            } else if (path.startsWith("Api/App/")) {
                legacy(ex, path.substring("Api/App/".length()));
            } else if (path.startsWith("v2/plugin/") || path.startsWith("module/feedback/")) {
                feedback(ex, path, json);
            } else if ("PUT".equals(ex.getRequestMethod()) && path.matches("(bucket-main|bucket-test|stand-in)/.+")) {
                // object storage (path style): the object is kept and served under files/<key>
                objects.put(path.substring(path.indexOf('/') + 1), body);
                Map<String, String> etag = new HashMap<>();
                etag.put("ETag", "\"" + UUID.nameUUIDFromBytes(body) + "\"");
                send(ex, 200, "", etag);
            } else if (path.startsWith("files/")) {
                file(ex, path.substring("files/".length()));
            } else {
                vendor(ex, path, params, json, body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "{\"code\":\"500\",\"message\":\"" + e + "\"}", null);
        }
    }

    // ---------------------------------------------------------------- vendor REST

    private void vendor(HttpExchange ex, String path, Map<String, String> params, JsonObject json,
                        byte[] body) throws Exception {
        String method = ex.getRequestMethod();
        if (SIGNED.contains(path) && !SignCheck.valid(params)) {
            sendMin(ex, "1001", "sign error", JsonNull.INSTANCE);
            return;
        }
        switch (path) {
            case "dormerio_provider/public/user-ip": {
                JsonObject data = new JsonObject();
                data.addProperty("country", country(ex));
                sendMin(ex, "0", "ok", data);
                return;
            }
            case "home/api/v1/encrypt-products": {
                JsonElement products = readData("products");
                Map<String, String> headers = new HashMap<>();
                JsonElement mac = readData("mac-segment");
                if (mac != null && mac.isJsonPrimitive()) headers.put("dormerio-mac", mac.getAsString());
                sendJson(ex, minResponse("0", "ok", new JsonPrimitive(encrypt(gson.toJson(absoluteLinks(products))))), headers);
                return;
            }
            case "dormerio_provider/public/getSeriesForApp":
                // The app reads a bare list of ProductSeries here: the series this app shows.
                JsonElement series = readData("series");
                if (params.containsKey("app") && series != null) {
                    Map<String, String> byApp = new HashMap<>();
                    byApp.put("support_app", params.get("app"));
                    series = filter(series, byApp);
                }
                sendJson(ex, series == null ? new JsonArray() : series, null);
                return;
            case "home/api/v1/ota-upgrade":
                sendMin(ex, "0", "ok", newestFirmware(params));
                return;
            case "home/api/v1/user-whitelist": {
                JsonObject data = new JsonObject();
                data.addProperty("check_code", whitelistCode(ex));
                sendMin(ex, "0", "ok", data);
                return;
            }
            case "home/api/v1/sport/user-sport-statistics":
                sendMin(ex, "0", "ok", sportStatistics(params.get("user_id")));
                return;
            case "home/api/v1/sport/my-medal":
                sendMin(ex, "0", "ok", medals(sportRecords(params.get("user_id"))));
                return;
            case "home/api/v1/user-trace-records": {
                // One page of the user's records that started in the asked range, newest first.
                long from = Long.parseLong(params.getOrDefault("start_time", "0"));
                long to = Long.parseLong(params.getOrDefault("end_time", String.valueOf(Long.MAX_VALUE)));
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject r : sportRecords(params.get("user_id"))) {
                    long start = r.get("start_time").getAsLong();
                    if (start >= from && start <= to) rows.add(0, r);
                }
                JsonObject page = new JsonObject();
                page.add("list", filter(toArray(rows), params, "page"));
                page.addProperty("page", parseInt(params.getOrDefault("page", "1")));
                page.addProperty("page_rows", parseInt(params.getOrDefault("page_rows", "0")));
                page.addProperty("total", rows.size());
                sendMin(ex, "0", "ok", page);
                return;
            }
            case "home/api/v1/aliyun-sts-token": {
                // A short-lived key for the object storage, which this server also stands in for.
                JsonObject sts = new JsonObject();
                sts.addProperty("accessKeyId", "stand-in-" + UUID.randomUUID());
                sts.addProperty("accessKeySecret", UUID.randomUUID().toString());
                sts.addProperty("securityToken", UUID.randomUUID().toString());
                sts.addProperty("expiration", String.valueOf(System.currentTimeMillis() / 1000 + 3600));
                sendMin(ex, "0", "ok", sts);
                return;
            }
            case "home/api/v1/user-terminal": {
                // One track terminal per user, made on the first query.
                JsonObject t = new JsonObject();
                t.addProperty("sid", 1);
                t.addProperty("tid", 1000 + parseInt(params.getOrDefault("user_id", "0")));
                t.addProperty("name", "user-" + params.getOrDefault("user_id", "0"));
                sendMin(ex, "0", "ok", t);
                return;
            }
            case "home/api/v1/user-id-position-records": {
                // The user's earbuds, one entry a MAC, with the places posted for it, newest first.
                Map<String, JsonObject> byMac = new LinkedHashMap<>();
                for (JsonObject r : posted("home/api/v1/user-position-record")) {
                    if (!r.get("user_id").getAsString().equals(params.get("user_id"))) continue;
                    JsonObject device = byMac.computeIfAbsent(r.get("mac").getAsString(), mac -> {
                        JsonObject d = new JsonObject();
                        for (String f : new String[]{"mac", "name", "model", "user_id"}) d.add(f, r.get(f));
                        d.addProperty("app", params.getOrDefault("app", "1"));
                        d.add("location", new JsonArray());
                        return d;
                    });
                    JsonObject place = new JsonObject();
                    for (String f : new String[]{"address", "latitude", "longitude", "map_type", "os", "state"}) place.add(f, r.get(f));
                    place.addProperty("create_time", r.get("timestamp").getAsString());
                    place.add("create_timestamp", r.get("create_time"));
                    JsonArray places = device.getAsJsonArray("location");
                    JsonArray sorted = new JsonArray();
                    sorted.add(place);
                    sorted.addAll(places);
                    device.add("location", sorted);
                }
                JsonArray list = new JsonArray();
                byMac.values().forEach(list::add);
                sendMin(ex, "0", "ok", list);
                return;
            }
            case "home/api/v1/user":
            case "home/api/v1/user-trace-record":
                if ("GET".equals(method)) {
                    // One row: the newest one posted to this path that matches the query.
                    JsonArray rows = filter(toArray(posted(path)), params).getAsJsonArray();
                    sendMin(ex, "0", "ok", rows.size() == 0 ? JsonNull.INSTANCE : rows.get(rows.size() - 1));
                    return;
                }
                break;
            default:
                break;
        }
        if ("POST".equals(method) || "PUT".equals(method)) {
            JsonObject row = json != null ? json : new JsonObject();
            if (json == null) {
                for (Map.Entry<String, String> p : params.entrySet()) row.addProperty(p.getKey(), p.getValue());
                if (params.isEmpty() && body.length > 0) {
                    row.addProperty("body", new String(body, StandardCharsets.UTF_8));
                }
            }
            for (String h : new String[]{"site", "app_type", "app_version", "p_mac", "p_id", "p_model", "u_id"}) {
                String v = ex.getRequestHeaders().getFirst(h);
                if (v != null && !row.has(h)) row.addProperty(h, v);
            }
            row.addProperty("create_time", System.currentTimeMillis() / 1000);
            List<JsonObject> rows = posted.computeIfAbsent(path, k -> Collections.synchronizedList(new ArrayList<>()));
            row.addProperty("id", rows.size() + 1);
            rows.add(row);
            sendMin(ex, STATUS_CODES.contains(path) ? "200" : "0", "ok", row);
            return;
        }
        // GET: a table in server-data named after the last path segment, else rows posted to the
        // path that writes this resource (its singular form), filtered by the query.
        String name = path.substring(path.lastIndexOf('/') + 1);
        JsonElement table = readData(name);
        if (table == null) {
            String writePath = path.endsWith("s") ? path.substring(0, path.length() - 1) : path;
            writePath = writePath.replace("user-id-position-record", "user-position-record");
            List<JsonObject> rows = posted.get(writePath);
            if (rows == null && !path.startsWith("home/api/v1/")) {
                send(ex, 404, "{\"code\":\"404\",\"message\":\"no such path\"}", null);
                return;
            }
            JsonArray array = new JsonArray();
            if (rows != null) for (JsonObject r : new ArrayList<>(rows)) array.add(r);
            table = array;
        }
        // UpdateTime: when this table last changed (seconds), which the app stores per path and
        // sends back on its next request.
        Map<String, String> headers = new HashMap<>();
        File source = new File(dataDir, name + ".json");
        if (source.isFile()) headers.put("UpdateTime", String.valueOf(source.lastModified() / 1000));
        JsonElement rows = filter(table, params);
        String code = "0";
        if (STATUS_CODES.contains(path)) {
            String sent = ex.getRequestHeaders().getFirst("UpdateTime");
            boolean unchanged = sent != null && sent.matches("\\d+") && source.isFile()
                    && Long.parseLong(sent) >= source.lastModified() / 1000;
            code = unchanged ? "204" : "200";
            if (unchanged) rows = new JsonArray();
        }
        sendJson(ex, minResponse(code, "ok", name.contains("audio") ? absoluteLinks(rows) : rows), headers);
    }

    /**
     * Audio links in the data (fields named *_url) and the products' manual links are paths on
     * this server; the app plays and shows them from the whole address.
     */
    private JsonElement absoluteLinks(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) absoluteLinks(x);
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                JsonElement v = f.getValue();
                if ((f.getKey().endsWith("_url") || f.getKey().equals("ProductManualLink")) && v.isJsonPrimitive() && !v.getAsString().isEmpty()
                        && !v.getAsString().startsWith("http")) {
                    f.setValue(new JsonPrimitive(System.getProperty("ec.server.url", "http://127.0.0.1:18080/") + v.getAsString()));
                } else {
                    absoluteLinks(v);
                }
            }
        }
        return e;
    }

    private static JsonArray toArray(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject r : rows) array.add(r);
        return array;
    }

    /** The sport records the user posted (user-trace-record). */
    private List<JsonObject> sportRecords(String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : posted("home/api/v1/user-trace-record")) {
            if (r.has("user_id") && r.get("user_id").getAsString().equals(userId)) out.add(r);
        }
        return out;
    }

    private static long sum(List<JsonObject> rows, String field) {
        long total = 0;
        for (JsonObject r : rows) if (r.has(field)) total += (long) r.get(field).getAsDouble();
        return total;
    }

    /** Totals, today's sums, this week's days (Sunday first) and the current medal, from the records. */
    private JsonObject sportStatistics(String userId) {
        List<JsonObject> records = sportRecords(userId);
        java.time.ZoneId zone = java.time.ZoneId.systemDefault();
        java.time.LocalDate today = java.time.LocalDate.now(zone);
        java.util.Set<java.time.LocalDate> days = new java.util.HashSet<>();
        List<JsonObject> todays = new ArrayList<>();
        for (JsonObject r : records) {
            java.time.LocalDate d = java.time.Instant.ofEpochSecond(r.get("start_time").getAsLong()).atZone(zone).toLocalDate();
            days.add(d);
            if (d.equals(today)) todays.add(r);
        }
        JsonObject total = new JsonObject();
        total.addProperty("date_count", days.size());
        total.addProperty("total_duration", sum(records, "duration"));
        total.addProperty("total_distance", sum(records, "distance"));
        total.addProperty("total_calorie_count", sum(records, "calorie_count"));
        JsonObject day = new JsonObject();
        day.addProperty("total_step_count", sum(todays, "step_count"));
        day.addProperty("total_calorie_count", sum(todays, "calorie_count"));
        JsonArray week = new JsonArray();
        java.time.LocalDate sunday = today.minusDays(today.getDayOfWeek().getValue() % 7);
        for (int i = 0; i < 7; i++) {
            java.time.LocalDate d = sunday.plusDays(i);
            JsonObject w = new JsonObject();
            w.addProperty("date", d.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE));
            w.addProperty("date_w", String.valueOf(i));
            w.addProperty("hasData", days.contains(d));
            week.add(w);
        }
        // The medal in use: the first of the first medal's ranks not yet reached (else its last).
        JsonObject medal = new JsonObject();
        JsonArray all = medals(records).getAsJsonArray();
        long distance = sum(records, "distance");
        if (all.size() > 0) {
            JsonObject rank = null;
            for (JsonElement e : all.get(0).getAsJsonObject().getAsJsonArray("medalRankConfig")) {
                rank = e.getAsJsonObject();
                if (!rank.get("light_up").getAsBoolean()) break;
            }
            medal.addProperty("title", rank.get("title").getAsString());
            medal.addProperty("img_url", rank.get("img_url").getAsString());
            medal.addProperty("small_logo_url", rank.get("small_logo_url").getAsString());
            medal.addProperty("total_distance", Math.max(1, parseInt(rank.get("upgrade_need_meter").getAsString())));
            medal.addProperty("active_distance", distance);
            medal.addProperty("is_complete", rank.get("light_up").getAsBoolean() ? 1 : 0);
            medal.addProperty("is_use", 1);
        }
        JsonObject out = new JsonObject();
        out.add("medal_info", medal);
        out.add("today_trace_statistics", day);
        out.add("total_trace_statistics", total);
        out.add("week_trace_statistics", week);
        return out;
    }

    /**
     * The medals of the table sport-medals, each rank lit when the user's total distance reaches
     * its upgrade_need_meter; the highest lit rank is the current one.
     */
    private JsonElement medals(List<JsonObject> records) {
        JsonElement table = readData("sport-medals");
        if (table == null) return new JsonArray();
        long distance = sum(records, "distance");
        String base = System.getProperty("ec.server.url", "http://127.0.0.1:18080/") + "files/";
        JsonArray out = table.deepCopy().getAsJsonArray();
        for (JsonElement m : out) {
            JsonObject current = null;
            for (JsonElement e : m.getAsJsonObject().getAsJsonArray("medalRankConfig")) {
                JsonObject rank = e.getAsJsonObject();
                boolean lit = distance >= parseInt(rank.get("upgrade_need_meter").getAsString());
                rank.addProperty("light_up", lit);
                rank.addProperty("is_current", false);
                rank.addProperty("current_rank_odometer", String.valueOf(distance));
                rank.addProperty("img_url", base + rank.get("img").getAsString());
                rank.addProperty("small_logo_url", base + rank.get("small_logo").getAsString());
                if (lit) current = rank;
            }
            if (current != null) current.addProperty("is_current", true);
        }
        return out;
    }

    private String country(HttpExchange ex) {
        JsonElement table = readData(System.getProperty("ec.ip.country", "ip-country"));
        String ip = ex.getRemoteAddress().getAddress().getHostAddress();
        if (table != null && table.isJsonObject()) {
            JsonObject t = table.getAsJsonObject();
            if (t.has(ip)) return t.get(ip).getAsString();
            if (t.has("default")) return t.get("default").getAsString();
        }
        return "";
    }

    private JsonElement newestFirmware(Map<String, String> params) {
        JsonElement table = readData("firmware");
        String current = params.getOrDefault("current_version", "0");
        JsonObject best = null;
        if (table != null) {
            for (JsonElement e : filter(table, params, "product_id").getAsJsonArray()) {
                JsonObject row = e.getAsJsonObject();
                String v = row.get("FirmwareVersionNo").getAsString();
                if (compareVersion(v, current) > 0
                        && (best == null || compareVersion(v, best.get("FirmwareVersionNo").getAsString()) > 0)) {
                    best = row;
                }
            }
        }
        if (best == null) return JsonNull.INSTANCE;
        best = best.deepCopy();
        String link = best.get("FirmwareLinkUrl").getAsString();
        if (!link.startsWith("http")) {
            best.addProperty("FirmwareLinkUrl", System.getProperty("ec.server.url", "http://127.0.0.1:18080/") + link);
        }
        return best;
    }

    private int whitelistCode(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("Authorization");
        Integer userId = token == null ? null : sessions.get(token);
        if (userId == null) return -1;
        JsonElement list = readData("whitelist");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                if (e.getAsInt() == userId) return 0;
            }
        }
        return -2;
    }

    static int compareVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseInt(x[i]) : 0, q = i < y.length ? parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private String encrypt(String plain) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE,
                new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(AES_IV.getBytes(StandardCharsets.UTF_8)));
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * The rows of a table whose fields equal the query values, for the query keys the rows have
     * (or only the given keys). Pagination: page (from 1) and page_rows cut the result.
     */
    private JsonElement filter(JsonElement table, Map<String, String> params, String... keys) {
        if (table == null) return new JsonArray();
        if (!table.isJsonArray()) return table;
        JsonArray out = new JsonArray();
        for (JsonElement e : table.getAsJsonArray()) {
            if (!e.isJsonObject()) {
                out.add(e);
                continue;
            }
            JsonObject row = e.getAsJsonObject();
            boolean keep = true;
            for (Map.Entry<String, String> p : params.entrySet()) {
                if (keys.length > 0 && !contains(keys, p.getKey())) continue;
                if (isPagingOrSign(p.getKey())) continue;
                JsonElement v = row.get(p.getKey());
                if (v != null && v.isJsonPrimitive() && !v.getAsString().equals(p.getValue())) keep = false;
            }
            if (keep) out.add(row);
        }
        int rows = parseInt(params.getOrDefault("page_rows", "0"));
        if (rows > 0) {
            int page = Math.max(1, parseInt(params.getOrDefault("page", "1")));
            JsonArray cut = new JsonArray();
            for (int i = (page - 1) * rows; i < Math.min(out.size(), page * rows); i++) cut.add(out.get(i));
            return cut;
        }
        return out;
    }

    private static boolean isPagingOrSign(String key) {
        return key.equals("page") || key.equals("page_rows") || key.equals("sign") || key.equals("timestamp");
    }

    private static boolean contains(String[] keys, String key) {
        for (String k : keys) if (k.equals(key)) return true;
        return false;
    }

    private void file(HttpExchange ex, String name) throws IOException {
        byte[] stored = objects.get(name);
        if (stored != null) {
            ex.getResponseHeaders().add("Content-Type", "application/octet-stream");
            ex.sendResponseHeaders(200, stored.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(stored);
            }
            return;
        }
        File f = new File(new File(dataDir, "files"), name);
        // a folder's address serves its index page, as a web server does
        if (f.isDirectory()) f = new File(f, "index.html");
        if (name.contains("..") || !f.isFile()) {
            send(ex, 404, "", null);
            return;
        }
        byte[] bytes = Files.readAllBytes(f.toPath());
        ex.getResponseHeaders().add("Content-Type", f.getName().endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The older web API (/Api/App/*, library.net.ResponseDataBean): {"errorcode":0,"data":"<json>"}
     * from the table of the same name; errorcode 1 when the stand-in holds no such table (for
     * example no running campaign for checkActivySwitch).
     */
    private void legacy(HttpExchange ex, String name) throws IOException {
        JsonElement table = readData(name);
        JsonObject o = new JsonObject();
        o.addProperty("errorcode", table == null ? 1 : 0);
        o.addProperty("data", table == null ? "" : gson.toJson(table));
        sendJson(ex, o, null);
    }

    // ---------------------------------------------------------------- feedback module stand-in

    /** Tokens handed out by apply_token. */
    private final java.util.Set<String> feedbackTokens = ConcurrentHashMap.newKeySet();
    /** Feedback threads by _id. */
    private final Map<String, JsonObject> feedbacks = new ConcurrentHashMap<>();
    /** The records of all threads, oldest first. */
    private final List<JsonObject> feedbackRecords = Collections.synchronizedList(new ArrayList<>());

    /**
     * The IoT cloud's feedback module (feedback.FeedbackIml): apply_token hands out a token for an
     * app id; with it a thread is opened (feedback/save) and updated, records are added to a thread
     * the user wrote (source 1), listed newest first and deleted; the labels are the table
     * feedback-labels. Bare JSON answers, as the module gives them.
     */
    private void feedback(HttpExchange ex, String path, JsonObject json) throws IOException {
        JsonObject body = json == null ? new JsonObject() : json;
        if (path.equals("v2/plugin/apply_token")) {
            if (!body.has("app_id")) {
                send(ex, 400, "{\"error\":\"app_id missing\"}", null);
                return;
            }
            String token = UUID.randomUUID().toString();
            feedbackTokens.add(token);
            JsonObject o = new JsonObject();
            o.addProperty("access_token", token);
            sendJson(ex, o, null);
            return;
        }
        if (!feedbackTokens.contains(String.valueOf(ex.getRequestHeaders().getFirst("Access-Token")))) {
            send(ex, 403, "{\"error\":\"invalid token\"}", null);
            return;
        }
        String op = path.substring(path.indexOf("/api/") + 5);
        String id = op.substring(op.lastIndexOf('/') + 1);
        JsonObject row = body.deepCopy();
        if (op.equals("feedback/save")) {
            row.addProperty("_id", UUID.randomUUID().toString());
            feedbacks.put(row.get("_id").getAsString(), row);
            sendJson(ex, row, null);
        } else if (op.startsWith("feedback/update/") && feedbacks.containsKey(id)) {
            for (Map.Entry<String, JsonElement> e : body.entrySet()) feedbacks.get(id).add(e.getKey(), e.getValue());
            sendJson(ex, feedbacks.get(id), null);
        } else if (op.equals("feedback_record/save") && body.has("feedback_id")
                && feedbacks.containsKey(body.get("feedback_id").getAsString())) {
            row.addProperty("_id", UUID.randomUUID().toString());
            row.addProperty("source", 1);
            feedbackRecords.add(row);
            sendJson(ex, row, null);
        } else if (op.equals("feedback_record/list")) {
            JsonArray list = new JsonArray();
            synchronized (feedbackRecords) {
                for (int i = feedbackRecords.size() - 1; i >= 0; i--) list.add(feedbackRecords.get(i));
            }
            JsonObject o = new JsonObject();
            o.addProperty("count", list.size());
            o.add("list", list);
            sendJson(ex, o, null);
        } else if (op.startsWith("feedback_record/delete/")
                && feedbackRecords.removeIf(r -> r.get("_id").getAsString().equals(id))) {
            sendJson(ex, new JsonObject(), null);
        } else if (op.equals("feedback_label/list")) {
            JsonObject o = new JsonObject();
            JsonElement labels = readData("feedback-labels");
            o.add("label", labels == null ? new JsonArray() : labels);
            sendJson(ex, o, null);
        } else {
            send(ex, 404, "{\"error\":\"no such feedback or path\"}", null);
        }
    }

    // ---------------------------------------------------------------- account centre stand-in

    private void account(HttpExchange ex, String path, Map<String, String> p, JsonObject json) throws IOException {
        String method = ex.getRequestMethod();
        Integer session = sessionUser(ex);
        switch (path) {
            case "api/sms/v1/send": {
                String phone = p.get("phone");
                if (phone == null || !md5(PRODUCT_NAME + ":" + phone).equals(p.get("token"))) {
                    sendAuc(ex, 4001, "token error", null, null);
                    return;
                }
                String code = String.format("%06d", random.nextInt(1_000_000));
                smsCodes.put(phone + "|" + p.get("type"), code);
                smsValidated.remove(phone + "|" + p.get("type"));
                System.out.println("[stand-in server] SMS code for " + phone + " (" + p.get("type") + "): " + code);
                sendAuc(ex, 0, "ok", null, null);
                return;
            }
            case "api/sms/v1/valid": {
                String key = p.get("phone") + "|" + p.get("type");
                String code = smsCodes.get(key);
                if (code == null || !code.equals(p.get("code"))) {
                    sendAuc(ex, 4002, "wrong verification code", null, null);
                    return;
                }
                smsCodes.remove(key);
                smsValidated.put(key, true);
                sendAuc(ex, 0, "ok", null, null);
                return;
            }
            case "api/login/v1/sms": {
                String phone = p.get("phone");
                if (smsValidated.remove(phone + "|sms_login") == null) {
                    sendAuc(ex, 4002, "code not validated", null, null);
                    return;
                }
                JsonObject user = findUser("phone", phone);
                if (user == null) user = addUser(phone, null, new JsonObject());
                login(ex, user);
                return;
            }
            case "api/login/v1/pwd":
            case "api/login/v1/mail": {
                String field = path.endsWith("pwd") ? "phone" : "mail";
                JsonObject user = findUser(field, p.get(field));
                if (user == null || !user.has("password") || !user.get("password").getAsString().equals(p.get("password"))) {
                    sendAuc(ex, 4003, "wrong account or password", null, null);
                    return;
                }
                login(ex, user);
                return;
            }
            case "api/register/v1": {
                JsonObject info = json == null ? new JsonObject() : json;
                String phone = info.has("phone") ? info.get("phone").getAsString() : null;
                if (phone == null || smsValidated.remove(phone + "|register") == null) {
                    sendAuc(ex, 4002, "code not validated", null, null);
                    return;
                }
                if (findUser("phone", phone) != null) {
                    sendAuc(ex, 4004, "account exists", null, null);
                    return;
                }
                JsonObject user = addUser(phone, info.has("password") ? info.get("password").getAsString() : null, info);
                login(ex, user);
                return;
            }
            case "api/user/v1/password/reset": {
                JsonObject user = findUser("phone", p.get("phone"));
                if (user == null || smsValidated.remove(p.get("phone") + "|reset_pwd") == null) {
                    sendAuc(ex, 4002, "code not validated", null, null);
                    return;
                }
                user.addProperty("password", p.get("password"));
                sendAuc(ex, 0, "ok", null, null);
                return;
            }
            case "api/login/v1/check": {
                if (session == null) {
                    sendAuc(ex, 401, "not logged in", null, null);
                    return;
                }
                sessions.remove(ex.getRequestHeaders().getFirst(TOKEN_HEADER));
                login(ex, findUser("id", String.valueOf(session)));
                return;
            }
            case "api/user/v1": {
                if (session == null) {
                    sendAuc(ex, 401, "not logged in", null, null);
                    return;
                }
                JsonObject user = findUser("id", String.valueOf(session));
                if ("PUT".equals(method) && json != null) {
                    for (String f : new String[]{"nickname", "avatar", "intro", "ageGroup", "sex"}) {
                        if (json.has(f)) user.add(f, json.get(f));
                    }
                }
                sendAuc(ex, 0, "ok", publicUser(user), null);
                return;
            }
            case "api/user/v1/password/change": {
                JsonObject user = session == null ? null : findUser("id", String.valueOf(session));
                if (user == null || !p.getOrDefault("oldPassword", "").equals(
                        user.has("password") ? user.get("password").getAsString() : "")) {
                    sendAuc(ex, 4003, "wrong password", null, null);
                    return;
                }
                user.addProperty("password", p.get("password"));
                sendAuc(ex, 0, "ok", null, null);
                return;
            }
            case "api/user/v1/logout":
            case "api/user/v1/account/remove": {
                if (session == null) {
                    sendAuc(ex, 401, "not logged in", null, null);
                    return;
                }
                sessions.remove(ex.getRequestHeaders().getFirst(TOKEN_HEADER));
                if (path.endsWith("remove")) users.remove(findUser("id", String.valueOf(session)));
                sendAuc(ex, 0, "ok", null, null);
                return;
            }
            case "api/oss/v1/sts": {
                if (session == null) {
                    sendAuc(ex, 401, "not logged in", null, null);
                    return;
                }
                JsonObject sts = new JsonObject();
                sts.addProperty("accessKeyId", "stand-in-" + session);
                sts.addProperty("accessKeySecret", UUID.randomUUID().toString());
                sts.addProperty("securityToken", UUID.randomUUID().toString());
                sts.addProperty("expiration", String.valueOf(System.currentTimeMillis() / 1000 + 3600));
                String base = System.getProperty("ec.server.url", "http://127.0.0.1:18080/");
                sts.addProperty("baseUrl", base + "files");
                sts.addProperty("bucket", "stand-in");
                sts.addProperty("endpoint", base);
                sendAuc(ex, 0, "ok", sts, null);
                return;
            }
            default:
                sendAuc(ex, 404, "not offered by the stand-in", null, null);
        }
    }

    private Integer sessionUser(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst(TOKEN_HEADER);
        return token == null || token.isEmpty() ? null : sessions.get(token);
    }

    private void login(HttpExchange ex, JsonObject user) throws IOException {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.get("id").getAsInt());
        Map<String, String> headers = new HashMap<>();
        headers.put(TOKEN_HEADER, token);
        sendAuc(ex, 0, "ok", publicUser(user), headers);
    }

    private JsonObject findUser(String field, String value) {
        if (value == null) return null;
        synchronized (users) {
            for (JsonObject u : users) {
                if (u.has(field) && !u.get(field).isJsonNull() && u.get(field).getAsString().equals(value)) return u;
            }
        }
        return null;
    }

    private JsonObject addUser(String phone, String password, JsonObject info) {
        JsonObject u = new JsonObject();
        synchronized (users) {
            int id = 1;
            for (JsonObject o : users) id = Math.max(id, o.get("id").getAsInt() + 1);
            u.addProperty("id", id);
            u.addProperty("phone", phone);
            if (password != null) u.addProperty("password", password);
            for (String f : new String[]{"nickname", "avatar", "intro", "ageGroup", "sex", "mail"}) {
                if (info.has(f)) u.add(f, info.get(f));
            }
            if (!u.has("nickname")) u.addProperty("nickname", "user" + id);
            users.add(u);
        }
        return u;
    }

    private static JsonObject publicUser(JsonObject user) {
        JsonObject out = user.deepCopy();
        out.remove("password");
        return out;
    }

    // ---------------------------------------------------------------- helpers

    private JsonElement readData(String name) {
        File f = new File(dataDir, name + ".json");
        if (!f.isFile()) return null;
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + f, e);
        }
    }

    private JsonObject minResponse(String code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data);
        o.addProperty("uuid", UUID.randomUUID().toString());
        return o;
    }

    private void sendMin(HttpExchange ex, String code, String message, JsonElement data) throws IOException {
        sendJson(ex, minResponse(code, message, data), null);
    }

    private void sendAuc(HttpExchange ex, int code, String message, JsonElement data,
                         Map<String, String> headers) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        o.addProperty("message", message);
        o.addProperty("serverTime", System.currentTimeMillis() / 1000);
        sendJson(ex, o, headers);
    }

    private void sendJson(HttpExchange ex, JsonElement body, Map<String, String> headers) throws IOException {
        send(ex, 200, gson.toJson(body), headers);
    }

    private static void send(HttpExchange ex, int status, String body, Map<String, String> headers) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
        if (headers != null) headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String trim(String path) {
        String p = path;
        while (p.startsWith("/")) p = p.substring(1);
        return p;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b & 0xFF));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The request signature rule the app's SignTool follows, checked on the server side. */
    static final class SignCheck {
        static boolean valid(Map<String, String> params) {
            TreeMap<String, String> sorted = new TreeMap<>(params);
            String sign = sorted.remove("sign");
            StringBuilder text = new StringBuilder();
            for (Map.Entry<String, String> e : sorted.entrySet()) {
                if (text.length() > 0) text.append('&');
                text.append(e.getKey()).append('=').append(e.getValue());
            }
            text.append("&secret=").append(SIGN_SECRET);
            return md5(text.toString()).toUpperCase().equals(sign);
        }
    }

    /** Runs the stand-in alone: java standin.server.StandInServer (stops with the process). */
    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stand-in server on " + System.getProperty("ec.server.url", "http://127.0.0.1:18080/"));
        Thread.currentThread().join();
    }
}
