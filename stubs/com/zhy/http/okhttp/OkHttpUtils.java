package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for okhttp-utils (not served here): each form post is handed on to the real OkHttp 3,
 * and the callback answers on the main thread.
 */
public class OkHttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static class PostFormBuilder {
        private final FormBody.Builder mForm = new FormBody.Builder();
        private String mUrl;

        public PostFormBuilder params(Map<String, String> params) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Entries with a null value are left out here; okhttp-utils hands each one to
                // FormBody.Builder.add, which throws on null.
                if (entry.getValue() != null) {
                    mForm.add(entry.getKey(), entry.getValue());
                }
            }
            return this;
        }

        public PostFormBuilder url(String url) {
            mUrl = url;
            return this;
        }

        public RequestCall build() {
            return new RequestCall(new Request.Builder().url(mUrl).post(mForm.build()).build());
        }
    }

    public static class RequestCall {
        private final Request mRequest;

        RequestCall(Request request) {
            mRequest = request;
        }

        public <T> void execute(final Callback<T> callback) {
            // Every call's id is 0 here, as this builder has no id setter like okhttp-utils' has.
            final int id = 0;
            CLIENT.newCall(mRequest).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    MAIN.post(() -> callback.onError(call, e, id));
                }

                @Override
                public void onResponse(final Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            throw new IOException("request failed with code " + response.code());
                        }
                        final T body = callback.parseNetworkResponse(response, id);
                        MAIN.post(() -> callback.onResponse(body, id));
                    } catch (final Exception e) {
                        MAIN.post(() -> callback.onError(call, e, id));
                    } finally {
                        response.close();
                    }
                }
            });
        }
    }
}
