/*
 * Keeps one OkHttpClient in a static field behind a lazily created singleton, so every caller
 * shares the same client and timeouts. init must run before getOkHttpClient, which throws
 * NullPointerException while the client is unset and returns null whenever isNotAllowExec reports
 * true. close cancels the shared dispatcher's calls but leaves the client in place.
 */
package com.dormerio.edifierconnect.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 单例CBYOkHttpClient 超时设置
 */
public class CBYOkHttpClientAgent {

  private static final String TAG = "CBYOkHttpClientAgent";

  private static CBYOkHttpClientAgent instance;

  private static OkHttpClient okHttpClient;

  private static final int TIME_READ = 30;

  private static final int TIME_WRITE = 30;

  private static final int TIME_OUT_CONNECT = 30;

  private static final int TIME_PINT_INTERVAL = 1;

  private boolean notAllowExec;

  private CBYOkHttpClientAgent() {

  }

  public static CBYOkHttpClientAgent getInstance() {
    if (instance == null) {
      synchronized (CBYOkHttpClientAgent.class) {
        if (instance == null) {
          instance = new CBYOkHttpClientAgent();
        }
      }
    }
    return instance;
  }

  /**
   * Each call builds a new client with 30-second connect, read and write timeouts and replaces the
   * stored one; calls already running on the previous client are left alone.
   */
  public void init() {
    okHttpClient =
        new OkHttpClient.Builder()
            .connectTimeout(TIME_OUT_CONNECT, TimeUnit.SECONDS)
            .readTimeout(TIME_READ, TimeUnit.SECONDS)
            .writeTimeout(TIME_WRITE, TimeUnit.SECONDS)
            .build();
  }

  public OkHttpClient getOkHttpClient() {
    if (isNotAllowExec()) {
      return null;
    }

    if (okHttpClient == null) {
      throw new NullPointerException("OkHttpClient Not Init");
    }

    return okHttpClient;
  }

  public boolean isNotAllowExec() {
    return notAllowExec;
  }

  // Intentionally does nothing; notAllowExec keeps its default value.
  public void setNotAllowExec(boolean notAllowExec) {
  }

  /**
   * Cancels both queued and running calls; the client stays set, so getOkHttpClient keeps
   * returning it afterwards.
   */
  public void close() {
    if (okHttpClient != null) {
      okHttpClient.dispatcher().cancelAll();
    }
  }
}
