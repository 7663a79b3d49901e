/*
 * Both the list and its items are nullable and mutable; versionCode stays 0 when the answer omits
 * it.
 */
package com.MIRIVO.sph.business.launch.bean

/**
 * The server's global config: the entries changed since the version asked for, and the newest
 * version, which the next request sends back.
 */
class GlobalConfigBean {
    var configList: List<Item>? = null
    var versionCode: Int = 0

    class Item {
        var key: String? = null
        var value: String? = null
    }
}
