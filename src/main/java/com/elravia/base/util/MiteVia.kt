/*
 * A process-wide holder of the Application, set once by init. The rest of the module reaches
 * context, resources, package data, a shared Gson and the server time offset through it. Every
 * accessor that touches app throws UninitializedPropertyAccessException before init, so init must
 * run before any other call. The nested AppInfo and Analytics objects only forward to these same
 * fields.
 */
package com.elravia.base.util

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import com.google.gson.Gson
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Holder of the application and its environment, set up by XsBaseApplication.onCreate.
 */
object MiteVia {
    @JvmStatic
    lateinit var app: Application
        private set

    @JvmField
    val instance = this

    @JvmStatic
    val gson = Gson()

    /** Server time minus device time, in milliseconds. */
    @Volatile
    var serverTimeOffset = 0L

    @JvmStatic
    fun init(application: Application) {
        app = application
    }

    @JvmStatic
    val appContext: Context
        get() = app.applicationContext

    @JvmStatic
    val resource: Resources
        get() = app.resources

    @JvmStatic
    val packageName: String
        get() = app.packageName

    @JvmStatic
    val versionName: String
        get() = getAppVersion()

    fun getContext(): Context = appContext

    /** A meta-data value of the application's manifest entry, "" when absent. */
    @JvmStatic
    fun getMetaData(name: String): String {
        return try {
            val info = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            // metaData is null when the manifest entry has none. Either a null metaData or a
            // missing name gives "", and any value found is turned into its string form.
            info.metaData?.get(name)?.toString() ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    @JvmStatic
    fun getMachineType(): String = Build.MODEL ?: ""

    @JvmStatic
    fun getAppVersion(): String {
        return try {
            // A NameNotFoundException for the app's own package is caught, and the result falls
            // back to "" instead of failing.
            app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    @JvmStatic
    fun getAppVersionCode(): Long {
        return try {
            app.packageManager.getPackageInfo(app.packageName, 0).longVersionCode
        } catch (e: PackageManager.NameNotFoundException) {
            // 0 is the fallback when the lookup fails.
            0L
        }
    }

    @JvmStatic
    fun getAppId(): String = app.packageName

    object AppInfo {
        @JvmStatic
        fun density(): Float = app.resources.displayMetrics.density

        @JvmStatic
        fun timeOffset(): Long = serverTimeOffset

        @JvmStatic
        fun getResources(): Resources = resource

        @JvmStatic
        fun getApplication(): Application = app

        /** The WeChat open API of this app, made on first use. */
        @JvmStatic
        fun getWxApi(): IWXAPI? = wxApi ?: WXAPIFactory.createWXAPI(app, null).also { wxApi = it }

        /**
         * Caches the API made on the first getWxApi call; it stays null until then.
         */
        private var wxApi: IWXAPI? = null
    }

    object Analytics {
        @JvmStatic
        fun getTimeOffset(): Long = serverTimeOffset

        @JvmStatic
        fun getAppContext(): Context = appContext

        @JvmStatic
        fun getGson(): Gson = gson
    }
}
