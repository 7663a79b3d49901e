/*
 * Holds one process-wide Retrofit instance and hands out service proxies from it. The object's
 * init runs buildRetrofit on first access, which sets mOkHttpClient and mRetrofit before
 * getService can read them. Gson converts bodies, RxJava2 adapts calls, and services are cached by
 * canonical class name.
 */
package com.MIRIVO.sph.business.common

import com.elravia.base.net.RetrofitClient as BaseRetrofitClient
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object RetrofitClient {

    private lateinit var mOkHttpClient: OkHttpClient

    private lateinit var mRetrofit: Retrofit

    private val serviceCache = HashMap<String, Any>()

    private fun buildOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        val interceptor = HttpLoggingInterceptor()
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)
        builder.addInterceptor(interceptor)
        builder.connectTimeout(15, TimeUnit.SECONDS)
        builder.readTimeout(20, TimeUnit.SECONDS)
        builder.writeTimeout(20, TimeUnit.SECONDS)
        // NO_PROXY makes every connection go direct and ignores any system proxy setting.
        builder.proxy(Proxy.NO_PROXY)
        builder.retryOnConnectionFailure(true);
        return builder.build()
    }

    private fun buildRetrofit(): Retrofit {
        mOkHttpClient = buildOkHttpClient()
        val builder = Retrofit.Builder()
        builder.client(mOkHttpClient)
        builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        // The base URL is read from the base module's client, so both clients use the same base
        // URL.
        builder.baseUrl(BaseRetrofitClient.baseUrl)
        mRetrofit = builder.build()
        return mRetrofit
    }

    /**
     * A cache hit returns the stored proxy. On a miss, a proxy is created and stored so that later
     * calls for the same class hit the cache.
     */
    fun <S> getService(serviceClass: Class<S>) = serviceCache[serviceClass.canonicalName] as S
        ?: run {
            mRetrofit.create(serviceClass)?.apply {
                serviceCache[serviceClass.canonicalName] = this
            }
            mRetrofit.create(serviceClass)
        }

    init {
        buildRetrofit()
    }
}
