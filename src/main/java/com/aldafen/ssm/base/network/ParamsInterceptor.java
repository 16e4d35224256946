/*
 * Intercepts each outgoing OkHttp request and gathers its query parameters into a map sorted by
 * name. When the URL has none, it reads the body as UTF-8 text instead. It then passes on a
 * request rebuilt from the original's builder with nothing changed, so the chain sees the same
 * url, headers and body.
 */
package com.aldafen.ssm.base.network;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class  ParamsInterceptor implements Interceptor {
    private static final String SALT = "SALT_PLACEHOLDER";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder newBuilder = request.newBuilder();

        HttpUrl httpUrl = request.url();
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        HttpUrl newHttpUrl = urlBuilder.build();
        RequestBody requestBody = request.body();

        // The TreeMap keeps keys in name order, and each value is the list of all values for that
        // name, so ids=1&ids=2 maps ids to [1, 2].
        TreeMap<String, Object> paramMap = new TreeMap<>();
        Set<String> nameSet = newHttpUrl.queryParameterNames();
        String url = newHttpUrl.url().toString();
        String body = null;
        if (!nameSet.isEmpty()) {
            for (String key : nameSet) {
                paramMap.put(key, newHttpUrl.queryParameterValues(key));
            }
        } else if (requestBody != null) {
            Buffer buffer = new Buffer();
            Charset UTF8 = StandardCharsets.UTF_8;
            requestBody.writeTo(buffer);
            MediaType contentType = requestBody.contentType();
            if (UTF8 != null) {
                body = buffer.readString(UTF8);
            }
        }
        Request newRequest = newBuilder.build();
        return chain.proceed(newRequest);
    }

}
