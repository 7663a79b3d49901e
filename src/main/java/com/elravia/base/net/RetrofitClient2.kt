/*
 * Builds the app's Retrofit services on a shared OkHttp client with a disk cache, a header
 * interceptor and a logging interceptor. Services are created once per interface class and stored
 * in a map. getService and getRetrofitService keep separate map entries because each uses a
 * different Retrofit instance. HeaderInterceptor rewrites each request URL for matching hosts and
 * adds identity, device and app-version headers read from the local cache and utility classes.
 */
package com.elravia.base.net

import app.cache.store.CacheHolder
import cn.jpush.android.api.JPushInterface
import com.elravia.base.log.logWarning
import com.elravia.base.util.DeviceId
import com.elravia.base.util.MiteVia
import com.mitevia.xsutil.json.util.JsonUtil
import okhttp3.Cache
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File

// One cache shared by every client built here, since a cache directory must have a single owner.
private val okHttpCache: Cache by lazy {
    File(MiteVia.appContext.cacheDir, "okHttpCache").let {
        // Ten MiB under the app's cache directory.
        Cache(it, 10 * 1024 * 1024)
    }
}

object RetrofitClient2 : RetrofitClient() {
    @JvmField
    val instance = this

    private val serviceCache = hashMapOf<String, Any>()

    override fun customizeClient(builder: OkHttpClient.Builder) {
        //设置缓存
        builder.cache(okHttpCache)
        // Interceptors run in the order they are added, so the logging interceptor sees the
        // rewritten URL and the added headers.
        builder.addInterceptor(HeaderInterceptor())
        builder.addInterceptor(HttpLogInterceptor())
    }




    /**
     * 按类名缓存 service
     */
    fun <S> getService(serviceClass: Class<S>): S {
        // Keyed by canonical name; a later call with the same interface returns the stored
        // instance without calling create again.
        serviceCache[serviceClass.canonicalName]?.let {
            return it as S
        }
        return retrofit.create(serviceClass).also { serviceCache[serviceClass.canonicalName] = it as Any }
    }

    /**
     * 按类名缓存 service
     */
    fun <S> getRetrofitService(serviceClass: Class<S>): S {
        // Kept apart from getService's entries: these services need the RxJava call adapter.
        serviceCache["rx:" + serviceClass.canonicalName]?.let {
            return it as S
        }
        return newRetrofit.create(serviceClass).also { serviceCache["rx:" + serviceClass.canonicalName] = it as Any }
    }
    
    class HeaderInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val oldRequest = chain.request()
            // 修改request之前的url
            val oldHttpUrl = oldRequest.url
            // 得到构建者
            val builder: HttpUrl.Builder
            val newUrl = baseUrl.toHttpUrlOrNull()
            // For hosts with this suffix, scheme, host and port come from baseUrl. Any other host
            // keeps its own, and only its path, credentials, query and fragment are copied.
            if (newUrl != null && oldHttpUrl.host.endsWith(".91xinshang.com")) {
                builder = newUrl.newBuilder()
            } else {
                logWarning("不是奢铺host")
                // 设置scheme，重构newUrl
                builder = HttpUrl.Builder()
                builder.scheme(oldHttpUrl.scheme)
                builder.host(oldHttpUrl.host)
                builder.port(oldHttpUrl.port)
            }

            // 下面这些属性可能会丢失需要先去oldRequest中解析出来，再设置进builder中
            oldHttpUrl.apply {
                // 这里是解析oldRequest设置进builder中
                // 添加路径
                pathSegments.forEachIndexed { index: Int, s: String ->
                    builder.addEncodedPathSegment(encodedPathSegments[index])
                }
                // 添加用户名、密码、参数、fragment碎片
                builder.encodedUsername(encodedUsername)
                builder.encodedPassword(encodedPassword)
                builder.encodedQuery(encodedQuery)
                builder.encodedFragment(encodedFragment)
            }
            val userInfo = CacheHolder.readString("userInfo")
            var userId = 0
            var token = ""
            // With no stored user, userId stays 0 and token stays "", and the headers are still
            // sent with those values.
            if (!userInfo.isNullOrBlank()) {
                val user = JsonUtil.fromJson(userInfo, SpUserInfoBean::class.java)
                user?.token?.let { token = it }
                user?.userId?.let { userId = it }
            }
            val newUrl2: HttpUrl = builder.build()
            println("newUrl:$newUrl2")
            val requestBuilder = oldRequest.let {
                val builder1: Request.Builder = it.newBuilder()
            // 公共请求头
            builder1.header("distinctId", "$userId")
            builder1.header("token", token)
            builder1.header("channel", "android")
            // Derived from userId; for example, userId 10 gives "1305756", and a logged-out user
            // sends "0".
            builder1.header("LGID", if (userId == 0)  "0"  else  "${userId * 3 + 1305726}")
            builder1.header("market", MiteVia.getMetaData("UMENG_CHANNEL"))

            val deviceToken = DeviceId.get()
            builder1.header("deviceToken", deviceToken)
            val deviceId = DeviceId.get()
            builder1.header("deviceId", deviceId)
            val plainDeviceId = DeviceId.plain
            builder1.header("plainDeviceId", plainDeviceId)


            builder1.header("deviceType", "phone")
            builder1.header("machineType", MiteVia.getMachineType())
            builder1.header(
                "appVersion",
                MiteVia.getAppVersion()
            )
            builder1.header(
                "appVersionCode",
                "${MiteVia.getAppVersionCode()}"
            )
            builder1.header("appId", MiteVia.getAppId())
            builder1.header("appCode", "901")
            builder1.header("jpushId", JPushInterface.getRegistrationID(
                MiteVia.appContext))
            // The rebuilt URL replaces the original, so the method, body and other headers go with
            // the new address.
            builder1.url(newUrl2)
                builder1
            }
            return chain.proceed(requestBuilder.build())
        }
    }

}
