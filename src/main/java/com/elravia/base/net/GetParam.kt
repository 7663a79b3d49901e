/*
 * Sorted query-parameter map that stamps a server-adjusted timestamp on creation and, on build(),
 * appends an MD5 sign computed over all values.
 */
package com.elravia.base.net

import com.elravia.base.util.AppEnv
import com.elravia.base.util.SignUtils
import java.util.TreeMap

class GetParam : TreeMap<String, Any>() {
    init {
        //默认加上时间戳
        add("timestamp", System.currentTimeMillis() - AppEnv.AppInfo.serverTimeOffset())
    }


    /**
     * TreeMap iterates by key, so {b=2, a=1, timestamp=T} hashes "12T" plus the suffix; sign is
     * added after hashing, so call build() once, after the last parameter.
     */
    private fun generateSign() {
        val sBuilder = StringBuilder()
        for ((_, value) in this) {
            sBuilder.append(value)
        }

        //拼接上后缀
        sBuilder.append("YOUR_SIGN_SALT")
        val signStr = sBuilder.toString()
        //MD5 摘要签名
        val sign = SignUtils.md5(signStr)
        add("sign", sign)
    }

    fun add(key: String, value: Any): GetParam {
        put(key, value)
        return this
    }

    /**
     * 剔除 null "null" “” 字符串
     */
    fun addParam(key: String, value: Any?): GetParam {
        if (!(value == null || value == "null" || value == "")) {
            this[key] = value
        }
        return this
    }


    fun build(): GetParam {
        generateSign()
        return this
    }
}
