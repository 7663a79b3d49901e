package com.elravia.base.ext

import com.elravia.base.util.MiteVia

/*
* 功能描述： 将对象转换为 JSON 字符串
*/
fun <T> T.toJsonString(): String {
    // A null receiver gives the string "null".
    return MiteVia.gson.toJson(this)
}
