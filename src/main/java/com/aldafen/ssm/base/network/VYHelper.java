/*
 * Reconfigures an existing OkHttpClient in place so that its TLS connections accept any server
 * certificate chain and any host name, then returns the same instance. It does this by writing the
 * client's private hostnameVerifier and sslSocketFactoryOrNull fields through reflection. It
 * therefore depends on those field names existing in the OkHttp class on the classpath.
 */
package com.aldafen.ssm.base.network;

import java.lang.reflect.Field;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

@Deprecated
public class VYHelper {

    public static OkHttpClient ignoreSSLHandshake(OkHttpClient old) {
        try {
            // Create a trust manager that does not validate certificate chains
            final TrustManager[] trustAllCerts = new TrustManager[]{
                    new X509TrustManager() {
                        @Override
                        public void checkClientTrusted(X509Certificate[] chain, String authType) {
                        }

                        @Override
                        public void checkServerTrusted(X509Certificate[] chain, String authType) {
                        }

                        @Override
                        public X509Certificate[] getAcceptedIssuers() {
                            return new X509Certificate[0];
                        }
                    }
            };

            // Install the all-trusting trust manager
            final SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustAllCerts, new SecureRandom());
            HostnameVerifier ignoreHostnameVerifier = (String name, SSLSession sslSession) -> true;
            Class<?> clazz = Class.forName("okhttp3.OkHttpClient");
            Field hostnameVerifier = clazz.getDeclaredField("hostnameVerifier");
            hostnameVerifier.setAccessible(true);
            hostnameVerifier.set(old, ignoreHostnameVerifier);

            Field sslSocketFactoryOrNull = clazz.getDeclaredField("sslSocketFactoryOrNull");
            sslSocketFactoryOrNull.setAccessible(true);
            sslSocketFactoryOrNull.set(old, sslContext.getSocketFactory());

        } catch (Throwable throwable) {
            // Any failure, such as a missing field, is only printed and the client is returned as
            // is. If the verifier was already set when the second field failed, only the verifier
            // stays replaced.
            throwable.printStackTrace();
        }
        return old;
    }
}
