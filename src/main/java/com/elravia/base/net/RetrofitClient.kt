/*
 * Builds the app's HTTP stack, giving each Retrofit instance its own freshly built OkHttpClient
 * with logging, fixed timeouts, no proxy, the platform trust manager and hostname verifier, and
 * finally the subclass's customizeClient changes. The constructor builds retrofit, which uses
 * Retrofit's standard Gson converter, and newRetrofit, which uses this package's
 * GsonConverterFactory.create2(); both are bound to the companion's baseUrl at build time. Because
 * this runs in the base constructor, customizeClient is invoked before any subclass property
 * initializers have run.
 */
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
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

abstract class RetrofitClient {

    /**
     * Holds the client from the most recent build; after construction it is newRetrofit's client,
     * not the one inside retrofit.
     */
    lateinit var mOkHttpClient: OkHttpClient
    lateinit var retrofit: Retrofit
    lateinit var newRetrofit: Retrofit

    val okHttpClient: OkHttpClient
        get() {
            // 客户端尚未创建时先创建
            if (!::mOkHttpClient.isInitialized) {
                createRetrofit()
                createNewRetrofit()
            }
            return mOkHttpClient
        }

    init {
        retrofit = createRetrofit()
        newRetrofit = createNewRetrofit()
    }

    /**
     * Loads the platform default trust store by passing a null KeyStore; returns null if the
     * factory fails or offers no X509 manager, in which case createOkHttpClient leaves OkHttp's
     * default TLS setup in place.
     */
    open fun createTrustManager(): X509TrustManager? {
        var trustManager: X509TrustManager? = null
        try {
            // 使用系统默认的信任管理器
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            factory.init(null as KeyStore?)
            trustManager = factory.trustManagers.filterIsInstance<X509TrustManager>().firstOrNull()
        } catch (e: Exception) {
        }
        return trustManager
    }

    /**
     * 配置自己全局okHttpClient
     * @param builder okhttp3.OkHttpClient.Builder
     */
    protected abstract fun customizeClient(builder: OkHttpClient.Builder)

    private fun createOkHttpClient(): OkHttpClient {

        val builder = OkHttpClient.Builder()

        val logInterceptor = HttpLoggingInterceptor()

        //设置okHttp的日志拦截器
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)
        builder.addInterceptor(logInterceptor)

        // customizeClient runs last before build(), so a subclass can override these defaults.
        builder.connectTimeout(15L, TimeUnit.SECONDS)
                .readTimeout(20L, TimeUnit.SECONDS)
                .writeTimeout(20L, TimeUnit.SECONDS)
                .proxy(Proxy.NO_PROXY)
                .retryOnConnectionFailure(true)
        //设置自定义信任管理器
        val trustManager: X509TrustManager? = createTrustManager()
        if (trustManager != null) {
            val sslSocketFactory = createSslSocketFactory()
            builder.sslSocketFactory(sslSocketFactory, trustManager)
        }

        //设置HostnameVerifier
        val hostnameVerifier = createHostnameVerifier()
        builder.hostnameVerifier(hostnameVerifier)

        //设置自定义配置
        customizeClient(builder)

        return builder.build()
    }

    /**
     * 设置SslSocketFactory
     * @return javax.net.ssl.SSLSocketFactory
     */
    private fun createSslSocketFactory(): SSLSocketFactory {
        try {
            val sslContext: SSLContext = SSLContext.getInstance("SSL")
            // Calls createTrustManager again, so the context gets a separate instance from the one
            // passed to the builder; any init failure is rethrown as an unchecked
            // RuntimeException.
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

    private fun createNewRetrofit(): Retrofit {
        mOkHttpClient = createOkHttpClient()
        newRetrofit = Retrofit.Builder()
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create2())
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .baseUrl(
                        baseUrl
                )
                .build()
        return newRetrofit
    }

    private fun createRetrofit(): Retrofit {
        mOkHttpClient = createOkHttpClient()
        retrofit = Retrofit.Builder()
                .client(mOkHttpClient)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .baseUrl(
                        baseUrl
                )
                .build()
        return retrofit
    }

    companion object {
        /**
         * Read once when the companion is initialized; resetBaseUrl rereads the preference, but
         * Retrofit instances already built keep the old URL until createRetrofit or
         * createNewRetrofit runs again.
         */
        var baseUrl: String = AppPrefs.instance.baseUrl

        fun resetBaseUrl() {
            baseUrl = AppPrefs.instance.baseUrl
        }
    }


}
