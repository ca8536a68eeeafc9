/*
 * Builds a TLS SSLSocketFactory backed by the platform's default X509 trust manager. Both
 * properties are recomputed on every read, and sslSocketFactory reads trustManager each time.
 */
package com.quareren.rummy.retrofit

import com.quareren.rummy.extensions.printTrace
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * @Description: Custom SSL/network socket.
 */

object SocketFactory {
    /**
     * Returns null when the TLS context cannot be created or initialised, after printing the
     * trace. An IllegalStateException from trustManager is not caught here and propagates to the
     * caller.
     */
    val sslSocketFactory: SSLSocketFactory?
        get() {
            try {
                // Validate server certificates with the platform's default trust manager.
                val trustManagers = arrayOf<TrustManager>(trustManager)
                val sslContext = SSLContext.getInstance("TLS")
                // Passing null key managers means no client certificate is offered. Passing null
                // randomness lets SSLContext use its default source.
                sslContext.init(null, trustManagers, null)
                return sslContext.socketFactory
            } catch (exception: KeyManagementException) {
                printTrace(exception)
            } catch (exception: NoSuchAlgorithmException) {
                printTrace(exception)
            }
            return null
        }

    val trustManager: X509TrustManager
        get() {
            val trustManagerFactory = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm()
            )
            // A null KeyStore makes the factory load the system's default trusted certificates.
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers = trustManagerFactory.trustManagers
            // Throws IllegalStateException unless there is exactly one trust manager and it is an
            // X509TrustManager, so the cast below cannot fail.
            check(!(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)) {
                "Unexpected default trust managers:" + trustManagers.contentToString()
            }
            return trustManagers[0] as X509TrustManager
        }
}
