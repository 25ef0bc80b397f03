// Stand-in for the IoT cloud SDK's REST task (cn.aldevia, outside code no file holds), written
// from its subclass XLinkAuthorizeRequestTask: a task that makes one REST call per try. A
// successful answer is the result unless interruptApiResult holds it back; an error answer fails
// the try with an XLinkRestfulError.ErrorWrapper.Error.
package cn.aldevia.sdk.v5.module.http;

import java.io.IOException;

import cn.aldevia.restful.XLinkRestfulError;
import cn.aldevia.sdk.task.Task;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class XLinkHttpRequestTask<T> extends Task<T> {
    private Call<T> call;

    protected XLinkHttpRequestTask(Builder builder) {
        super(builder);
    }

    /** A new call for each try. */
    protected abstract Call<T> getApiCall();

    /** Returning true keeps t from being the result; the subclass sets the result later. */
    protected boolean interruptApiResult(T t) {
        return false;
    }

    @Override
    protected void execute() {
        call = getApiCall();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                if (response.isSuccessful()) {
                    T body = response.body();
                    if (!interruptApiResult(body)) {
                        setResult(body);
                    }
                    return;
                }
                String text = null;
                try {
                    text = response.errorBody() == null ? null : response.errorBody().string();
                } catch (IOException ignored) {
                    // the status alone still tells the error
                }
                setError(new XLinkRestfulError.ErrorWrapper.Error(response.code(), text));
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                setError(t);
            }
        });
    }

    @Override
    public void onStop(Task<T> task, Result<T> result) {
        if (result.error != null && call != null) {
            call.cancel();
        }
        super.onStop(task, result);
    }

    protected abstract static class Builder<T extends XLinkHttpRequestTask<V>, B extends Builder, V>
            extends Task.Builder<T, B, V> {
    }
}
