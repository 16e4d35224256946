/*
 * Reports download progress for OkHttp responses whose url has a listener registered in a static
 * map. intercept wraps such a response body in one whose source counts bytes as they are read,
 * turning the count into a percent that is delivered only when it changes. Reporting happens on
 * whatever thread reads the body, and listeners must be removed by url when done.
 */
package com.aldafen.ssm.base.glide;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Reports the download percent of a Glide request to the listener registered for its url.
 */
public class ProgressInterceptor implements Interceptor {

    public interface ProgressListener {
        void onProgress(int percent);
    }

    /**
     * Concurrent because network threads read it while callers add and remove entries; one
     * listener per url string, and a second add replaces the first.
     */
    private static final Map<String, ProgressListener> LISTENERS = new ConcurrentHashMap<>();

    public static void addListener(String url, ProgressListener listener) {
        LISTENERS.put(url, listener);
    }

    public static void removeListener(String url) {
        LISTENERS.remove(url);
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // The lookup uses the request's full url string, so it must match the string given to
        // addListener exactly.
        ProgressListener listener = LISTENERS.get(request.url().toString());
        ResponseBody body = response.body();
        // Without a listener or a body the response passes through unchanged.
        if (listener == null || body == null) {
            return response;
        }
        return response.newBuilder().body(new ProgressBody(body, listener)).build();
    }

    private static class ProgressBody extends ResponseBody {
        private final ResponseBody body;
        private final BufferedSource source;

        ProgressBody(ResponseBody body, ProgressListener listener) {
            this.body = body;
            // Read once; -1 means the length is unknown.
            final long total = body.contentLength();
            this.source = Okio.buffer(new ForwardingSource(body.source()) {
                long read;
                int last = -1;

                @Override
                public long read(@NonNull Buffer sink, long byteCount) throws IOException {
                    long n = super.read(sink, byteCount);
                    // The -1 end marker is not counted as bytes.
                    read += n == -1 ? 0 : n;
                    // Example: total 2000 and 500 bytes read gives 25. With an unknown length it
                    // stays 0 until the end of the stream, then becomes 100.
                    int percent = total > 0 ? (int) (100 * read / total) : (n == -1 ? 100 : 0);
                    // Each distinct percent is sent once, however many reads it spans.
                    if (percent != last) {
                        last = percent;
                        listener.onProgress(percent);
                    }
                    return n;
                }
            });
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @NonNull
        @Override
        public BufferedSource source() {
            return source;
        }
    }
}
