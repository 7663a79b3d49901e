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
        interceptor.c(HttpLoggingInterceptor.Level.BASIC)
        builder.a(interceptor)
        builder.e(15, TimeUnit.SECONDS)
        builder.P(20, TimeUnit.SECONDS)
        builder.S(20, TimeUnit.SECONDS)
        builder.proxy(Proxy.NO_PROXY)
        builder.Q(true);
        return builder.c()
    }

    private fun buildRetrofit(): Retrofit {
        mOkHttpClient = buildOkHttpClient()
        val builder = Retrofit.Builder()
        builder.g(mOkHttpClient)
        builder.b(retrofit2.y.a.a.f())
        builder.a(RxJava2CallAdapterFactory.d())
        builder.c(BaseRetrofitClient.getBaseUrl())
        mRetrofit = builder.build()
        return mRetrofit
    }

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
