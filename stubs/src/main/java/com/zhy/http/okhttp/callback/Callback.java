// Stand-in for Callback (com.zhy:okhttputils, not served here): result hooks of a RequestCall, all
// called on the main thread. parseNetworkResponse runs on OkHttp's worker thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {

    public void onBefore(Request request, int id) {
    }

    public void onAfter(int id) {
    }

    /** Upload progress from 0 to 1 of a body of total bytes. */
    public void inProgress(float progress, long total, int id) {
    }

    /** Whether a response counts as success; by default HTTP 2xx. */
    public boolean validateReponse(Response response, int id) {
        return response.isSuccessful();
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
