/*
 * Callback for byte progress, with a done flag and a key.
 */
package com.dormerio.edifierconnect.neobuds_s.http;

public interface ProgressListener {

    void onProgress(long currentBytes, boolean done,String key);



}
