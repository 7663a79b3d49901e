/*
 * Builds the ordered list of label/value rows for the device info screen, reading each value
 * synchronously from Build, system services, the data partition or AppPrefs. Nothing is cached, so
 * every call to getDeviceInfoList queries memory, storage, network and the clock again. The order
 * of the add calls is the display order, and the labels are the fixed strings written here.
 */
package com.MIRIVO.sph.business.user.setting.deviceinfo

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.text.TextUtils
import android.text.format.Formatter
import android.util.DisplayMetrics
import com.MIRIVO.sph.business.user.setting.deviceinfo.bean.DeviceInfoBean
import com.elravia.base.util.AppPrefs
import com.elravia.base.util.DeviceId
import com.elravia.base.util.MiteVia
import com.elravia.base.viewmodel.BaseViewModel2
import com.garrolia.basekit.utils.StringUtils2
import java.io.File
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

class DeviceInfoViewModel : BaseViewModel2() {

    fun getDeviceInfoList(): ArrayList<DeviceInfoBean> {
        val list = arrayListOf<DeviceInfoBean>()
        list.add(DeviceInfoBean("设备品牌", getBrand()))
        list.add(DeviceInfoBean("设备型号", getModelInfo()))
        list.add(DeviceInfoBean("硬件信息", getHardwareInfo()))
        list.add(DeviceInfoBean("分辨率", getResolution()))
        list.add(DeviceInfoBean("本地时间", getLocalTime()))
        list.add(DeviceInfoBean("本地语言", getLocale()))
        list.add(DeviceInfoBean("网络状态", getNetworkStatus()))
        list.add(DeviceInfoBean("App版本", getAppVersion()))
        list.add(DeviceInfoBean("用户ID", getUserId()))
        list.add(DeviceInfoBean("登录手机号", getPhoneNumber()))
        list.add(DeviceInfoBean("示例ID", DeviceId.get()))
        return list
    }

    private fun getBrand(): String {
        // Gives the fixed platform label, a slash, then the manufacturer.
        return "安卓" + "/" + Build.MANUFACTURER
    }

    private fun getModelInfo(): String {
        // trimIndent strips the shared leading indent, leaving four lines: model, product, build
        // display and release with SDK level.
        return """
            型号：${Build.MODEL}
            产品：${Build.PRODUCT}
            Build：${Build.DISPLAY}
            版本：Android ${Build.VERSION.RELEASE}(${Build.VERSION.SDK_INT})
            """.trimIndent()
    }

    private fun getHardwareInfo(): String {
        // The second ABI is appended after two spaces only when it is non-empty. Memory and
        // storage are both shown as available/total.
        return "CPU: ${Build.HARDWARE} \n${Build.CPU_ABI}${if (!TextUtils.isEmpty(Build.CPU_ABI2)) "  ${Build.CPU_ABI2}" else ""}\n内存：${getAvailableMemory()}/${getTotalMemory()}\n存储：${getStorageAvailable()}/${getStorageTotal()}"
    }

    private fun getResolution(): String {
        val dm: DisplayMetrics
        dm = MiteVia.app.resources.displayMetrics

        // scaledDensity is rounded to two decimals: 2.625 becomes 262.5, roundToInt gives 263, and
        // dividing by 100f gives 2.63.
        return "" + dm.widthPixels + "w * " + dm.heightPixels + "h\n" + "Density: " + dm.density + "/" + (100 * dm.scaledDensity).roundToInt() / 100f
    }

    private fun getLocalTime(): String {
        // Uses the longest date and time styles of the default locale.
        return DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.FULL).format(Date())
    }

    private fun getLocale(): String {
        // Display name followed by the language code, for example "English (United States) en".
        return "${Locale.getDefault().displayName} ${Locale.getDefault().language}"
    }

    private fun getNetworkStatus(): String {
        val connectivityManager =
            MiteVia.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val networkInfo = StringBuilder()
        if (connectivityManager != null) {
            // A null active network skips this block and falls through to the not-connected text.
            connectivityManager.activeNetworkInfo?.let {
                networkInfo.append(it.typeName)
                networkInfo.append(" ")
                networkInfo.append(it.subtypeName)
                return networkInfo.toString()
            }
        }
        return "未联网"
    }

    private fun getAppVersion(): String {
        // Version name, then the version code in parentheses, then the manifest metadata value
        // stored under UMENG_CHANNEL.
        return StringUtils2.getVersionName() + "(" + StringUtils2.getVersionCode() + ") " + StringUtils2.getMetaData("UMENG_CHANNEL")
    }

    fun getPhoneNumber(): String {
        val mobile = AppPrefs.instance.mobile
        // The stored number is read either way but is shown only when logged in; otherwise a
        // placeholder is returned.
        return if (AppPrefs.instance.isLoggedIn) mobile else "登录后显示"
    }

    fun getUserId(): String {
        val userId = AppPrefs.instance.userId
        return if (AppPrefs.instance.isLoggedIn) userId else "登录后显示"
    }

    private fun getStorageAvailable(): String {
        val dataDir: File = Environment.getDataDirectory()
        val stat = StatFs(dataDir.path)
        val blockSize = stat.blockSizeLong
        val availableBlocks = stat.availableBlocksLong
        // Free bytes are available blocks times block size, e.g. 1,000,000 × 4096 = 4,096,000,000,
        // which is then formatted into readable units.
        return Formatter.formatFileSize(
            MiteVia.app,
            availableBlocks * blockSize
        )
    }

    private fun getStorageTotal(): String {
        val dataDir: File = Environment.getDataDirectory()
        val stat = StatFs(dataDir.path)
        val blockSize = stat.blockSizeLong
        // blockCountLong counts every block on the data partition, so this total is never below
        // the available figure above.
        val totalBlocks = stat.blockCountLong
        return Formatter.formatFileSize(
            MiteVia.app,
            totalBlocks * blockSize
        )
    }

    /**
     * 可用运行内存大小
     */
    private fun getAvailableMemory(): String? {
        val activityManager =
            MiteVia.app
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val mi = ActivityManager.MemoryInfo()
        // getMemoryInfo fills mi in place; availMem is read only after this call.
        activityManager.getMemoryInfo(mi)
        return Formatter.formatFileSize(
            MiteVia.app,
            mi.availMem
        )
    }

    /**
     * 总的运行内存大小
     */
    private fun getTotalMemory(): String? {
        val activityManager =
            MiteVia.app
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val mi = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(mi)
        // totalMem comes from the same kind of fresh snapshot that getAvailableMemory takes.
        return Formatter.formatFileSize(
            MiteVia.app,
            mi.totalMem
        )
    }

}
