/*
 * Wraps CacheHolder reads and writes behind typed accessors for the server addresses, environment
 * name, update flag, server-supplied display text, the logged-in user record and a few UI flags.
 * Every getter reads the store again on each access, so a value written here or elsewhere shows up
 * on the next read. String getters turn a missing or blank entry into a fixed fallback. All user
 * fields come from one JSON record under the userInfo key, which Gson parses on every read, and
 * the avatar and name setters write that whole record back.
 */
package com.elravia.base.util

import app.cache.store.CacheHolder
import com.google.gson.Gson
import com.elravia.base.net.SpUserInfoBean

object AppPrefs {
    /**
     * Both instance and Companion point at the object itself, so Java callers can use
     * AppPrefs.instance or AppPrefs.Companion as plain static fields.
     */
    @JvmField
    val instance = this

    @JvmField
    val Companion = this

    /**
     * One Gson is shared by every user-record getter and setter below.
     */
    private val gson = Gson()

    fun setH5BaseUrl(url: String) {
        CacheHolder.writeString("key_base_h5_url_new", url)
    }

    val h5BaseUrl: String
        get() {
            val key = "key_base_h5_url_new"
            // A missing entry and a blank one both fall back to the default, so storing an empty
            // string restores it.
            return CacheHolder.readString(key)?.let {
                if (it.isBlank()) "https://h5.company.example" else it
            } ?: "https://h5.company.example"
        }

    fun setBaseUrl(url: String) {
        CacheHolder.writeString("key_base_url_new", url)
    }

    val baseUrl: String
        get() {
            val key = "key_base_url_new"
            // Uses the same fallback rule as the H5 address.
            return CacheHolder.readString(key)?.let {
                if (it.isBlank()) "https://api.company.example" else it
            } ?: "https://api.company.example"
        }

    fun setEnv(env: String) {
        CacheHolder.writeString("key_env", env)
    }

    val env: String
        get() = CacheHolder.readString("key_env")?.let {
            if (it.isBlank()) "release" else it
        } ?: "release"


    fun setNeedToUpdate(needToUpdate: Boolean) {
        CacheHolder.writeBoolean("isNeedToUpdate", needToUpdate)
    }

    val isNeedToUpdate: Boolean
        get() = CacheHolder.readBoolean("isNeedToUpdate") ?: false

    @JvmStatic
    val sellerExpressFirst: String
        get() {
            // The stored value holds parts joined by &. For "a&b" this returns "a", and a value
            // without & gives an empty string rather than the whole value.
            val key = "global_seller_express_list"
            return CacheHolder.readString(key)?.let {
                if (it.isBlank()) {
                    ""
                } else {
                    if (it.contains("&")) {
                        it.split("&")[0]
                    } else {
                        ""
                    }
                }
            } ?: ""
        }


    @JvmStatic
    val sellerExpressSecond: String
        get() {
            val key = "global_seller_express_list"
            return CacheHolder.readString(key)?.let {
                if (it.isBlank()) "" else {
                    if (it.contains("&")) {
                        // Index 1 always exists here, because a string containing & splits into at
                        // least two parts. For "a&b&c" this returns "b".
                        it.split("&")[1]
                    } else {
                        ""
                    }
                }
            } ?: ""
        }

    val liveSaleCountsExplain: String
        get() {
            val key = "global_live_sale_counts_explain"
            return CacheHolder.readString(key)?.let {
                // ifBlank turns whitespace-only text into an empty string.
                it.ifBlank { "" }
            } ?: ""
        }


    val saleDaysExplain: String
        get() {
            val key = "global_sale_days_explain"
            return CacheHolder.readString(key)?.let {
                it.ifBlank { "" }
            } ?: ""
        }

    val companyAddress: String
        get() {
            val key = "global_common_company_address"
            return CacheHolder.readString(key)?.let {
                it.ifBlank { "示例市示例区示例路1号" }
            } ?: "示例市示例区示例路1号"
        }

    val companyPhone: String
        get() {
            val key = "global_common_company_phone"
            return CacheHolder.readString(key)?.let {
                it.ifBlank { "4000-000-000" }
            } ?: "4000-000-000"
        }


    val mobile: String
        get() {
            val key = "userInfo"
            return CacheHolder.readString(key)?.let {
                // The whole user record is parsed on each read. A null parse result, as Gson gives
                // for the JSON text null, also yields an empty string.
                if (it.isBlank()) "" else gson.fromJson(
                    it,
                    SpUserInfoBean::class.java
                )?.mobile ?: ""
            } ?: ""
        }


    val userInfo: SpUserInfoBean?
        get() {
            val key = "userInfo"
            return CacheHolder.readString(key)?.let {
                // Returns null for a missing or blank record. Each call builds a fresh object, so
                // changes must be written back, as the setters below do.
                if (it.isBlank()) null else gson.fromJson(it, SpUserInfoBean::class.java)
            }
        }

    @JvmStatic
    val isLoggedIn: Boolean
        get() = CacheHolder.readString("isLogin") == "1"

    val token: String
        get() {
            val key = "userInfo"
            return CacheHolder.readString(key)?.let {
                if (it.isBlank()) "" else gson.fromJson(
                    it,
                    SpUserInfoBean::class.java
                )?.token ?: ""
            } ?: ""
        }
    val traceId: String
        get() {
            val key = "userInfo"
            return CacheHolder.readString(key)?.let {
                if (it.isBlank()) ""
                else
                    gson.fromJson(it, SpUserInfoBean::class.java)?.traceId?.toString() ?: ""
            } ?: ""
        }

    val userId: String
        get() {
            val key = "userInfo"
            return CacheHolder.readString(key)?.let {
                if (it.isBlank()) ""
                else
                    gson.fromJson(it, SpUserInfoBean::class.java)?.userId?.toString() ?: ""
            } ?: ""
        }

    val userName: String
        get() {
            val key = "userInfo"
            return CacheHolder.readString(key)?.let {
                if (it.isBlank()) "" else gson.fromJson(
                    it,
                    SpUserInfoBean::class.java
                )?.userName ?: ""
            } ?: ""
        }

    // 更新头像
    fun setAvatar(newAvatar: String) {
        // Reads the record, changes one field and writes the whole record back, so the other
        // fields keep their stored values.
        CacheHolder.writeString("userInfo", gson.toJson(userInfo?.apply { avatar = newAvatar }))
    }

    // 更新用户名
    fun setUserName(newUserName: String) {
        CacheHolder.writeString("userInfo", gson.toJson(userInfo?.apply { userName = newUserName }))
    }

    val splashAuthorizeReaded: String?
        get() {
            val key = "SplashAuthorizeReaded"
            return CacheHolder.readString(key)

        }

    fun setSplashAuthorizeReaded(readed: String) = CacheHolder.writeString("SplashAuthorizeReaded", readed)

    // 是否读取开屏页授权
    fun isSplashAuthorized(): Boolean {
        // Only the exact value "1" counts as authorized. Null or any other text is false.
        return splashAuthorizeReaded == "1"
    }

    fun enableNoticeType(noticeType: Int) {
        // The key is the prefix followed by the number, so type 3 uses notice_type3.
        CacheHolder.writeBoolean("notice_type" + noticeType, true)
    }

    fun isNoticeTypeEnabled(noticeType: Int): Boolean {
        // Types that were never enabled read as false.
        return CacheHolder.readBoolean("notice_type" + noticeType) ?: false
    }
}
