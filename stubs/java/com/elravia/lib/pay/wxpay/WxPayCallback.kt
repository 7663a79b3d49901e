// Stand-in for the pay library's WeChat pay callback (the maker's WeChat pay wrapper is not served).
package com.elravia.lib.pay.wxpay

interface WxPayCallback {
    fun onSuccess()
    fun onCancel()
    fun onError(message: String)
    fun onComplete()
}
