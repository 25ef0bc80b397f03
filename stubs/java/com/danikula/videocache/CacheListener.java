// Stand-in for videocache's CacheListener (com.danikula.videocache, not served by the Maven
// registry): told how much of a URL's cache file is written.
package com.danikula.videocache;

import java.io.File;

public interface CacheListener {
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
