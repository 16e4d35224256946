/*
 * Swaps the socket factory of an existing OkHttpClient in place, through reflection, for one from
 * a new TLS context, keeping its hostname verifier and returning the same instance.
 */
package com.aldafen.ssm.base.network;

import java.lang.reflect.Field;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;

import okhttp3.OkHttpClient;

@Deprecated
public class VYHelper {

    public static OkHttpClient ignoreSSLHandshake(OkHttpClient old) {
        try {
            // Install the platform default trust managers
            final SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null managers make the JDK use its default key and trust managers.
            sslContext.init(null, null, new SecureRandom());
            HostnameVerifier defaultHostnameVerifier = old.hostnameVerifier();
            Class<?> clazz = Class.forName("okhttp3.OkHttpClient");
            Field hostnameVerifier = clazz.getDeclaredField("hostnameVerifier");
            hostnameVerifier.setAccessible(true);
            // Writes back the client's own verifier, so this field keeps its value.
            hostnameVerifier.set(old, defaultHostnameVerifier);

            Field sslSocketFactoryOrNull = clazz.getDeclaredField("sslSocketFactoryOrNull");
            sslSocketFactoryOrNull.setAccessible(true);
            sslSocketFactoryOrNull.set(old, sslContext.getSocketFactory());

        } catch (Throwable throwable) {
            // Any failure, such as a missing field, is only printed, and the client is returned as
            // it stands.
            throwable.printStackTrace();
        }
        return old;
    }
}
