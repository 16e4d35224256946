/*
 * Supplies an SSLSocketFactory and a HostnameVerifier that log each check and then hand it to the
 * platform defaults. getSSLSocketFactory puts a TrustAllManager into a new SSLContext, while the
 * verifier wraps the default HttpsURLConnection one.
 */
package com.aldafen.ssm.base.network

import com.aldafen.ssm.base.utils.L

import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.cert.X509Certificate

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object SSMSSLSocketClient {

    /**
     * Despite its name, each trust check is passed to the system trust manager after the auth type
     * is logged.
     */
    class TrustAllManager : X509TrustManager {
        // 证书校验交给系统默认的信任管理器
        private val systemTrustManager: X509TrustManager by lazy {
            // Built on first use: the default factory initialised with a null KeyStore loads the
            // system store, and its first X509TrustManager is kept.
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            factory.init(null as KeyStore?)
            factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        }

        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
            L.e(authType)
            systemTrustManager.checkClientTrusted(chain, authType)
        }

        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
            L.e(authType)
            systemTrustManager.checkServerTrusted(chain, authType)
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return arrayOf()
        }
    }


    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    fun getSSLSocketFactory(): SSLSocketFactory {
        val sslContext = SSLContext.getInstance("SSL")
        // Each call builds a new context with a new TrustAllManager and SecureRandom.
        sslContext.init(null, arrayOf<TrustManager>(TrustAllManager()), SecureRandom())
        return sslContext.socketFactory
    }


    fun getHostnameVerifier(): HostnameVerifier {
        return HostnameVerifier { s, sslsession ->
            L.e("$s:$sslsession")
            // The result is whatever the platform default verifier returns for this host and
            // session.
            HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslsession)
        }
    }

}
