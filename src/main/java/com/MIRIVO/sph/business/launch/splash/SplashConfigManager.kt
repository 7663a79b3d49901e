/*
 * Keeps the app's global configuration in CacheHolder. Local defaults are written once per app
 * version name, then the server is asked for entries newer than the stored version code, and each
 * returned key/value overwrites the cache. fetchGlobalConfig runs both steps in that order. A
 * changed privacy policy version resets the splash authorization read flag to "0".
 */
package com.MIRIVO.sph.business.launch.splash

import android.annotation.SuppressLint
import com.MIRIVO.sph.business.launch.GlobalConfigRepository
import com.MIRIVO.sph.business.launch.bean.GlobalConfigBean
import com.elravia.base.net.BaseObserver
import com.elravia.base.net.ResponseTransformers
import com.elravia.base.net.XsException
import com.elravia.base.util.AppPrefs
import com.garrolia.basekit.utils.StringUtils2
import app.cache.store.CacheHolder

object SplashConfigManager {
    private val repository by lazy { GlobalConfigRepository() }

    /**
     * 保存部分需要本地默认的配置
     */
    private fun saveDefaultConfigs() {
        val lastUpdateVersion = CacheHolder.readString("LastGlobalConfigUpdateAppVersion")
        val currentVersion = StringUtils2.getAppVersionName()
        // Runs when no version was recorded or the recorded one differs from the current name, for
        // example stored "1.2" against current "1.3". A matching name skips every write.
        if (lastUpdateVersion.isNullOrBlank() || lastUpdateVersion != currentVersion) {//每个版本只更新一次
            val defaultMap = hashMapOf<String, String>().apply {
                put("global_common_company_phone", "400-000-0000")
                put("global_common_company_address", "示例市示例区示例路1号A座101")
                put("global_seller_delivery_barcode_alert", "请将好物收件码写到包裹外侧。或截图保存，送到晴川售后部时展示给收件员。")
                put("global_seller_delivery_process", "选择自行送货至晴川售后部，我们将为您生成一个好物收货码。|请将好物收件码写到包裹外侧，或截图保存。|自行送到晴川售后部。展示给收件员即可收件。")
                put("global_seller_express_list", "1|2|3|4|5|6|7|8|9|10|11|100|12|14|99|13&顺丰速运|申通快递|圆通速递|韵达快递|百世汇通|天天快递|优速快递|EMS|中通快递|宅急送|全峰快递|其他|京东快递|闪送|线下寄送|德邦速运")
                put("global_sale_days_explain", "在架天数&从“第一次上架”或“上一次滞销降价”的时间开始，截止至当前时间，累计在架天数。")
                put("global_live_sale_counts_explain", "上播次数&从“第一次上架”或“上一次滞销降价”的时间开始，截止至当前时间，已被选进直播档期的次数。")
                put("global_self_reduce_policy_open", "您的商品在90天展示期满后仍未售出，到手价自动降至80%继续售卖。")
                put("global_self_reduce_policy_close", "您的商品在90天展示期满后仍未售出，商品将自动下架；若要重新上架销售，须按平台建议进行降价后，才能继续上架售卖。")
                put("global_seller_address_alert", "售出商品退回、或寄卖商品召回，将默认回寄至此地址")
            }
            // Overwrites any value already cached under these keys, including values stored by an
            // earlier fetch.
            for ((key, value) in defaultMap) {
                CacheHolder.writeString(key, value)
            }
            CacheHolder.writeString("LastGlobalConfigUpdateAppVersion", currentVersion)
        }
    }

    @SuppressLint("CheckResult")
    fun fetchGlobalConfig() {
        // Defaults are written synchronously first, so values from a later successful fetch
        // overwrite them.
        saveDefaultConfigs()
        var versionCode = CacheHolder.readString("GlobalConfigVersion")
        // A missing or blank stored version is sent as "0".
        if (versionCode.isNullOrBlank()) {
            versionCode = "0"
        }
        repository.fetchConfig(versionCode)
                .compose(ResponseTransformers.unwrap())
                .subscribeWith(ConfigCallback())
    }

    private class ConfigCallback : BaseObserver<GlobalConfigBean>() {
        override fun onSuccess(result: GlobalConfigBean) {
            // A null list leaves the cache and the stored version unchanged.
            result.configList ?: return
            result.configList?.let {
                // An empty list also keeps the old GlobalConfigVersion, so the next fetch sends
                // the same code.
                if (it.isNotEmpty()) {
                    for (bean in it) {
                        if (bean.key == "global_privacy_policy_version") {
                            val oldVersion = CacheHolder.readString("global_privacy_policy_version")
                            // The comparison runs before the write below stores the new value.
                            // With no stored version, as on a first run, the flag is left alone.
                            if (!oldVersion.isNullOrBlank() && bean.value != CacheHolder.readString("global_privacy_policy_version")) {
                                AppPrefs.setSplashAuthorizeReaded("0")
                            }
                        }

                        // Entries with a null key are skipped, and each value is written as
                        // received.
                        bean.key?.let { key ->
                            CacheHolder.writeString(key, bean.value)
                        }
                    }
                    //保存版本号
                    CacheHolder.writeString("GlobalConfigVersion", result.versionCode.toString())
                }
            }
        }

        /**
         * Errors are ignored, which leaves the defaults and previously cached values in place.
         */
        override fun onXsError(e: XsException) {}
    }
}
