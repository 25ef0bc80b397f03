// Stand-in for videocache's HttpProxyCacheServer (com.danikula.videocache, not served by the
// Maven registry), written from its callers. getProxyUrl hands a player either the cached file or
// a URL on a loopback server that fetches the source, streams it to the player and keeps a copy
// in the cache folder (oldest files dropped past maxCacheSize).
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpProxyCacheServer {
    private static final String TAG = "HttpProxyCacheServer";

    private final File cacheDir;
    private final long maxCacheSize;
    private final Map<String, List<CacheListener>> listeners = new ConcurrentHashMap<>();
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private ServerSocket serverSocket;

    private HttpProxyCacheServer(File cacheDir, long maxCacheSize) {
        this.cacheDir = cacheDir;
        this.maxCacheSize = maxCacheSize;
        cacheDir.mkdirs();
    }

    public boolean isCached(String url) {
        // In this stub a null url gives false, while the library's isCached rejects a null url
        // with an exception.
        return url != null && cacheFile(url).exists();
    }

    public void registerCacheListener(CacheListener listener, String url) {
        listeners.computeIfAbsent(url, k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    /** A file URL when url is cached, else the loopback URL that fetches and caches it. */
    public String getProxyUrl(String url) {
        File file = cacheFile(url);
        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis());
            notifyListeners(file, url, 100);
            return Uri.fromFile(file).toString();
        }
        try {
            int port = ensureServer();
            return "http://127.0.0.1:" + port + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            Log.w(TAG, "proxy not started, using source url", e);
            return url;
        }
    }

    private synchronized int ensureServer() throws IOException {
        if (serverSocket == null) {
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
            pool.execute(this::acceptLoop);
        }
        return serverSocket.getLocalPort();
    }

    private void acceptLoop() {
        while (true) {
            try {
                Socket socket = serverSocket.accept();
                pool.execute(() -> serve(socket));
            } catch (IOException e) {
                Log.w(TAG, "accept stopped", e);
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            String requestLine = readLine(in);
            String range = null;
            for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
                if (line.regionMatches(true, 0, "Range:", 0, 6)) range = line.substring(6).trim();
            }
            String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
            if (parts.length < 2) return;
            String url = URLDecoder.decode(parts[1].substring(1), "UTF-8");
            forward(url, range, s.getOutputStream());
        } catch (IOException e) {
            Log.w(TAG, "proxy request failed", e);
        }
    }

    /** Copies the source to the player; a whole (non-range) answer is also written to the cache. */
    private void forward(String url, String range, OutputStream out) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (range != null) connection.setRequestProperty("Range", range);
        int code = connection.getResponseCode();
        long length = connection.getContentLengthLong();
        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(code).append(' ')
                .append(connection.getResponseMessage()).append("\r\n");
        for (String name : Arrays.asList("Content-Type", "Content-Length", "Content-Range", "Accept-Ranges")) {
            String value = connection.getHeaderField(name);
            if (value != null) head.append(name).append(": ").append(value).append("\r\n");
        }
        head.append("Connection: close\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.US_ASCII));

        File target = cacheFile(url);
        File part = new File(cacheDir, target.getName() + ".download");
        // Only a whole 200 answer is cached in this stub. A range request is passed straight
        // through and leaves no cache file, and each player request opens its own source
        // connection, while the library shares one source fetch per URL among its clients.
        boolean caching = code == HttpURLConnection.HTTP_OK;
        InputStream body = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
        if (body == null) return;
        try (InputStream src = body; OutputStream copy = caching ? new FileOutputStream(part) : null) {
            byte[] buffer = new byte[8192];
            long done = 0;
            int lastPercent = -1;
            for (int n; (n = src.read(buffer)) != -1; ) {
                if (copy != null) copy.write(buffer, 0, n);
                out.write(buffer, 0, n);
                done += n;
                if (caching && length > 0) {
                    int percent = (int) (done * 100 / length);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        notifyListeners(part, url, percent);
                    }
                }
            }
            out.flush();
        } catch (IOException e) {
            part.delete();
            throw e;
        } finally {
            connection.disconnect();
        }
        if (caching && (length < 0 || part.length() == length) && part.renameTo(target)) {
            notifyListeners(target, url, 100);
            trimCache();
        } else {
            part.delete();
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c; (c = in.read()) != -1; ) {
            if (c == '\n') return line.toString();
            if (c != '\r') line.append((char) c);
        }
        return line.length() == 0 ? null : line.toString();
    }

    /**
     * Listeners are called on the proxy's worker threads in this stub, while the library posts
     * these callbacks to the main thread.
     */
    private void notifyListeners(File file, String url, int percent) {
        List<CacheListener> list = listeners.get(url);
        if (list == null) return;
        for (CacheListener listener : list) listener.onCacheAvailable(file, url, percent);
    }

    /** Drops the least recently used files until the cache fits in maxCacheSize. */
    private synchronized void trimCache() {
        File[] files = cacheDir.listFiles(f -> f.isFile() && !f.getName().endsWith(".download"));
        if (files == null) return;
        List<File> list = new ArrayList<>(Arrays.asList(files));
        list.sort((a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        long total = 0;
        for (File f : list) total += f.length();
        for (File f : list) {
            if (total <= maxCacheSize) break;
            long size = f.length();
            if (f.delete()) total -= size;
        }
    }

    private File cacheFile(String url) {
        String name = md5(url);
        String path = Uri.parse(url).getLastPathSegment();
        int dot = path == null ? -1 : path.lastIndexOf('.');
        if (dot >= 0 && path.length() - dot <= 5) name += path.substring(dot);
        return new File(cacheDir, name);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Builder {
        private final Context context;
        private long maxCacheSize = 512L * 1024 * 1024;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder maxCacheSize(long maxSize) {
            this.maxCacheSize = maxSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(new File(context.getCacheDir(), "video-cache"), maxCacheSize);
        }
    }
}
