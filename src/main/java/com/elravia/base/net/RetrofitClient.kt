package com.elravia.base.net

import com.elravia.base.util.AppPrefs
import java.net.Proxy
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.d0
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.t

abstract class RetrofitClient {

    /**
     * Each create call replaces this, so after init it holds the client built for newRetrofit, not
     * the one inside retrofit.
     */
    lateinit var mOkHttpClient: d0
    lateinit var retrofit: t
    lateinit var newRetrofit: t

    val okHttpClient: d0
        get() {
            // 客户端尚未创建时先创建
            if (!::mOkHttpClient.isInitialized) {
                createRetrofit()
                createNewRetrofit()
            }
            return mOkHttpClient
        }

    /**
     * Runs in the superclass constructor, so a subclass's customizeClient runs before that
     * subclass's own properties are initialized.
     */
    init {
        retrofit = createRetrofit()
        newRetrofit = createNewRetrofit()
    }

    /**
     * Returns null on any failure; the custom SSL socket factory step is then skipped.
     */
    open fun createTrustManager(): X509TrustManager? {
        var trustManager: X509TrustManager? = null
        try {
            // 使用系统默认的信任管理器
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the system default trust store.
            factory.init(null as KeyStore?)
            trustManager = factory.trustManagers.filterIsInstance<X509TrustManager>().firstOrNull()
        } catch (e: Exception) {
        }
        return trustManager
    }

    /**
     * 配置自己全局okHttpClient
     * @param builder okhttp3.d0.a
     */
    protected abstract fun customizeClient(builder: d0.a)

    private fun createOkHttpClient(): d0 {

        val builder = d0.a()

        val logInterceptor = HttpLoggingInterceptor()

        //设置okHttp的日志拦截器
        logInterceptor.c(HttpLoggingInterceptor.Level.BASIC)
        builder.a(logInterceptor)

        builder.e(15L, TimeUnit.SECONDS)
                .P(20L, TimeUnit.SECONDS)
                .S(20L, TimeUnit.SECONDS)
                .O(Proxy.NO_PROXY)
                .Q(true)
        //设置自定义信任管理器
        val trustManager: X509TrustManager? = createTrustManager()
        if (trustManager != null) {
            val sslSocketFactory = createSslSocketFactory()
            builder.R(sslSocketFactory, trustManager)
        }

        //设置HostnameVerifier
        val hostnameVerifier = createHostnameVerifier()
        builder.L(hostnameVerifier)

        //设置自定义配置
        customizeClient(builder)

        return builder.c()
    }

    /**
     * 设置SslSocketFactory
     * @return javax.net.ssl.SSLSocketFactory
     */
    private fun createSslSocketFactory(): SSLSocketFactory {
        // Any failure is rethrown unchecked, so client creation fails with it.
        try {
            val sslContext: SSLContext = SSLContext.getInstance("SSL")
            sslContext.init(null, arrayOf(createTrustManager()), SecureRandom())
            return sslContext.socketFactory
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    /**
     * 配置自己HostnameVerifier
     * @return javax.net.ssl.HostnameVerifier
     */
    private fun createHostnameVerifier(): HostnameVerifier {

        return HttpsURLConnection.getDefaultHostnameVerifier()
    }

    private fun createNewRetrofit(): t {
        mOkHttpClient = createOkHttpClient()
        newRetrofit = t.b()
                .g(mOkHttpClient)
                .b(i_2.b.a())
                .a(retrofit2.adapter.rxjava2.g_2.d())
                .c(
                        baseUrl
                )
                .e()
        return newRetrofit
    }

    private fun createRetrofit(): t {
        mOkHttpClient = createOkHttpClient()
        retrofit = t.b()
                .g(mOkHttpClient)
                .b(retrofit2.y.a.a.f())
                .c(
                        baseUrl
                )
                .e()
        return retrofit
    }

    companion object {
        /**
         * Read once when the companion loads; resetBaseUrl re-reads it, but only Retrofit
         * instances built afterward use the new value.
         */
        var baseUrl: String = AppPrefs.instance.baseUrl

        fun resetBaseUrl() {
            baseUrl = AppPrefs.instance.baseUrl
        }
    }


}
