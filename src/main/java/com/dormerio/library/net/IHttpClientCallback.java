/*
 * Result callback for an OkHttp Call: onFailure carries the IOException, onResponse a
 * ResponseDataBean.
 */
package com.dormerio.library.net;

import java.io.IOException;

import okhttp3.Call;

public interface IHttpClientCallback {
    public void onFailure(Call call, final IOException e);
    public void onResponse(Call call, final ResponseDataBean responseData);
}
